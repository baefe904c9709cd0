// Replaces the unserved androidx.databinding runtime (data-binding library): the spinner entries adapter bindings call.
package androidx.databinding.adapters;

import android.widget.AbsSpinner;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;

import java.util.List;

public class AbsSpinnerBindingAdapter {
    /**
     * This stub has only the List form; the library also offers an array form of setEntries that
     * makes the same change check.
     */
    public static <T extends CharSequence> void setEntries(AbsSpinner view, List<T> entries) {
        if (entries == null) {
            view.setAdapter(null);
            return;
        }
        SpinnerAdapter oldAdapter = view.getAdapter();
        if (oldAdapter != null && oldAdapter.getCount() == entries.size()) {
            boolean changed = false;
            for (int i = 0; i < entries.size() && !changed; i++) {
                changed = !entries.get(i).equals(oldAdapter.getItem(i));
            }
            if (!changed) {
                return;
            }
        }
        ArrayAdapter<T> adapter = new ArrayAdapter<>(view.getContext(), android.R.layout.simple_spinner_item, entries);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        view.setAdapter(adapter);
    }
}
