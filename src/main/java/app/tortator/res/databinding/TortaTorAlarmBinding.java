/*
 * Holds typed references to the views of the alarm-setting layout and the one click-listener
 * variable that layout binds, and leaves the rebinding logic to TortaTorAlarmBindingImpl. The
 * subclass finds each view in the inflated tree and passes them to the constructor in a fixed
 * order. The constructor stores each one in a final field that never changes afterwards. The
 * listener lives in mListener: the subclass's setListener writes it, and getListener reads it
 * back.
 */
package app.tortator.res.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The fields and variables of its layout.
 */
public abstract class TortaTorAlarmBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TimePicker timePicker;
    @NonNull
    public final android.widget.TextView tvSelectTotal;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clSelectDayValues;
    @NonNull
    public final android.widget.TextView tvMonday;
    @NonNull
    public final android.widget.TextView tvTuesday;
    @NonNull
    public final android.widget.TextView tvWednesday;
    @NonNull
    public final android.widget.TextView tvThursday;
    @NonNull
    public final android.widget.TextView tvFriday;
    @NonNull
    public final android.widget.TextView tvSaturday;
    @NonNull
    public final android.widget.TextView tvSunday;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvConfirm;

    /**
     * The listener shared by the layout's clickable text views. It is null until setListener is
     * called, and the subclass reads it again on every bindings pass.
     */
    @Bindable
    protected android.view.View.OnClickListener mListener;

    protected TortaTorAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TimePicker timePicker,
        android.widget.TextView tvSelectTotal,
        androidx.constraintlayout.widget.ConstraintLayout clSelectDayValues,
        android.widget.TextView tvMonday,
        android.widget.TextView tvTuesday,
        android.widget.TextView tvWednesday,
        android.widget.TextView tvThursday,
        android.widget.TextView tvFriday,
        android.widget.TextView tvSaturday,
        android.widget.TextView tvSunday,
        android.widget.TextView tvCancel,
        android.widget.TextView tvConfirm) {
        // _localFieldCount tells the base class how many observable fields it may register; the
        // implementation passes 0 because it observes none.
        super(_bindingComponent, _root, _localFieldCount);
        this.timePicker = timePicker;
        this.tvSelectTotal = tvSelectTotal;
        this.clSelectDayValues = clSelectDayValues;
        this.tvMonday = tvMonday;
        this.tvTuesday = tvTuesday;
        this.tvWednesday = tvWednesday;
        this.tvThursday = tvThursday;
        this.tvFriday = tvFriday;
        this.tvSaturday = tvSaturday;
        this.tvSunday = tvSunday;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    public abstract void setListener(@Nullable android.view.View.OnClickListener listener);

    @Nullable
    public android.view.View.OnClickListener getListener() {
        return mListener;
    }
}
