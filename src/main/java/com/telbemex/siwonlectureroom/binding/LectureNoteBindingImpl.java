/*
 * Binds a lecture note screen to a nullable Boolean enabled state and one click handler, on top of
 * the PdfViewerBinding parent. Each setter stores its value, sets a dirty bit and requests a
 * rebind. executeBindings copies and clears the bits under a lock, applies the enabled state to
 * contentLayout through BindingAdapters.setEnabled, and puts the same handler on three text views.
 * Bit 0x1 is the enabled state, 0x2 the handler and 0x4 a full invalidate.
 */
package com.telbemex.siwonlectureroom.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.telbemex.siwonlectureroom.R;

public class LectureNoteBindingImpl extends PdfViewerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 9 are found by id; slots 0 to 4 are the tagged views that the constructor
        // later clears.
        sViewsWithIds.put(R.id.rv_lecture_list, 5);
        sViewsWithIds.put(R.id.tv_badge_count, 6);
        sViewsWithIds.put(R.id.note_view, 7);
        sViewsWithIds.put(R.id.rl_note_cover, 8);
        sViewsWithIds.put(R.id.btn_show_note, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LectureNoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 10 slots, indices 0 to 9, which covers the highest id slot, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LectureNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the parent constructor's parameters; the 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (PDFView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags on the five tagged views, slots 0 to 4, once each is held in a
        // field.
        this.contentLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLectureTitle.setTag(null);
        this.pageText.setTag(null);
        this.tvLectureStatus.setTag(null);
        setRootTag(root);
        // Sets only bit 0x4, so the first pass applies both the enabled state and the handler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 60 selects the enabled state and 14 the click handler. Any other id returns false, and a
        // value of the wrong type throws ClassCastException in the cast.
        if (60 == variableId) {
            setEnabledState((java.lang.Boolean) variable);
        }
        else if (14 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnabledState(@Nullable java.lang.Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports property 60 to listeners; the layout itself changes only on the next
        // executeBindings.
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener Clickhandler) {
        this.mClickhandler = Clickhandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a setter that runs during the pass
        // marks work for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean enabled = mEnabled;
        android.view.View.OnClickListener clickhandler = mClickhandler;

        if ((dirtyFlags & 0x5L) != 0) {

            // safeUnbox turns a null Boolean into false, so an unset enabled state is applied as
            // false instead of throwing on unboxing.
            com.telbemex.siwonlectureroom.ui.adapter.BindingAdapters.setEnabled(this.contentLayout, androidx.databinding.ViewDataBinding.safeUnbox(enabled));
        }
        // Example: after a call to setOnClick alone, dirty is 0x2. That passes the 0x6 mask but
        // not 0x5, so only the three listeners are rewritten.
        if ((dirtyFlags & 0x6L) != 0) {

            this.tvLectureTitle.setOnClickListener(clickhandler);
            this.pageText.setOnClickListener(clickhandler);
            this.tvLectureStatus.setOnClickListener(clickhandler);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): enabled
        flag 1 (0x2L): clickhandler
        flag 2 (0x4L): null
    flag mapping end*/
}
