/*
 * Keeps the intro screen's views in step with five bound values. Each setter stores its value,
 * sets its own bit in mDirtyFlags and requests a rebind. executeBindings takes and clears the bits
 * and runs only the updates whose mask matches. Nothing here is an observable, so the constructor
 * asks for zero watched fields and onFieldChange marks nothing. The start text calls the
 * listener's onTimeout when tapped.
 */
package app.tortator.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbemex.siwonlectureroom.R;

/**
 * Binds activity_today_word_intro.
 */
public class IntroBindingImpl extends IntroBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The info text has no binding expression, so it is found by its id into slot 3. It is
        // passed up as tvInfo2 and kept in no field here.
        sViewsWithIds.put(R.id.tv_info2, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.obvelio.tortator.view.custom.SettingView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    /**
     * Bits: 0x1 title, 0x2 handler, 0x4 listener, 0x8 screen name, 0x10 push flag, 0x20
     * everything. Each mask in executeBindings includes 0x20, so invalidateAll updates every view.
     */
    private long mDirtyFlags = -1L;

    public IntroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private IntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.obvelio.tortator.view.custom.SettingView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.obvelio.tortator.view.custom.SettingView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Ending with a full invalidation means the first pass sets all views even if no setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // Matches the ids each setter reports through notifyPropertyChanged; an unknown id returns
        // false.
        if (164 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (16 == variableId) {
            setHandler((android.view.View.OnClickListener) variable);
        }
        else if (99 == variableId) {
            setListener((app.word.listener.WordTimerListener) variable);
        }
        else if (17 == variableId) {
            setScreenName((java.lang.String) variable);
        }
        else if (110 == variableId) {
            // The flag arrives boxed and is unboxed for the setter, so a null value here throws
            // NullPointerException.
            setIsPushEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable android.view.View.OnClickListener handler) {
        this.mHandler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable app.word.listener.WordTimerListener listener) {
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public void setScreenName(@Nullable java.lang.String screenName) {
        this.mScreenName = screenName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setIsPushEnabled(boolean isPushEnabled) {
        this.mIsPushEnabled = isPushEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so there is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and zeroed under the lock, so a setter called during this pass sets
            // a bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        android.view.View.OnClickListener handler = mHandler;
        app.word.listener.WordTimerListener listener = mListener;
        java.lang.String screenName = mScreenName;
        boolean isPushEnabled = mIsPushEnabled;
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, title);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.mboundView1.setOnClickListener(handler);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // The listener is wrapped in a click lambda that calls onTimeout, and a null listener
            // clears the click listener. Example: only setListener gives 0x4, which matches 0x24
            // and no other mask.
            this.mboundView5.setOnClickListener(listener == null ? null : v -> listener.onTimeout());
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // A null screen name skips the call, so the view keeps whatever event type it had.
            if (screenName != null) com.obvelio.tortator.view.custom.SettingView.setEventType(this.mboundView4, screenName);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The push flag is also applied on every full update, as false when it was never set.
            com.obvelio.tortator.view.custom.SettingView.setPushEnable(this.mboundView4, isPushEnabled);
        }
    }
}
