/*
 * Pushes the notice dialog's texts, click listeners and visibility flags into its four TextViews.
 * Each setter stores its value, sets its own bit in mDirtyFlags under the object's lock, notifies
 * its property id and requests a rebind; setVariable routes ids to those setters. executeBindings
 * then takes and clears the flags and updates only the view properties whose bit, or the
 * full-invalidation bit 0x800, is set. onFieldChange always returns false, so the views change
 * only through the setters or invalidateAll.
 */
package app.login.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds dialog_obvelio_login_noti.
 */
public class DialogObvelioLoginNotiBindingImpl extends DialogObvelioLoginNotiBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * Bits 0x1 to 0x400 follow the setter order: message, link, positive, negative, then the link,
     * positive and negative listeners, then the message, link, positive and negative visibility
     * flags. 0x800 means full invalidation, and the -1 start leaves a binding pending.
     */
    private long mDirtyFlags = -1L;

    public DialogObvelioLoginNotiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped: index 0 is the root layout, 1 the message, 2 the link, 3 the
        // negative and 4 the positive TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogObvelioLoginNotiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Sets only 0x800, which every mask in executeBindings includes, so the first pass writes
        // all texts, listeners and visibility. If no setter has run, that means null texts and
        // GONE views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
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
        // Ids map to setters: 16 message, 17 link, 164 positive, 110 negative, 32 link listener,
        // 163 positive listener, 156 negative listener, and 139, 131, 65 and 122 the message,
        // link, positive and negative visibility flags. An unknown id changes nothing and returns
        // false.
        if (16 == variableId) {
            setMessage((java.lang.String) variable);
        }
        else if (17 == variableId) {
            setLink((java.lang.CharSequence) variable);
        }
        else if (164 == variableId) {
            setPositive((java.lang.String) variable);
        }
        else if (110 == variableId) {
            setNegative((java.lang.String) variable);
        }
        else if (32 == variableId) {
            setLinkListener((android.view.View.OnClickListener) variable);
        }
        else if (163 == variableId) {
            setPositiveListener((android.view.View.OnClickListener) variable);
        }
        else if (156 == variableId) {
            setNegativeListener((android.view.View.OnClickListener) variable);
        }
        else if (139 == variableId) {
            // The four visibility ids expect a non-null Boolean, because the value is unboxed into
            // the boolean setter.
            setIsShownMessage((java.lang.Boolean) variable);
        }
        else if (131 == variableId) {
            setIsShownLink((java.lang.Boolean) variable);
        }
        else if (65 == variableId) {
            setIsShownPositive((java.lang.Boolean) variable);
        }
        else if (122 == variableId) {
            setIsShownNegative((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable java.lang.String message) {
        // Every setter keeps this order: it stores the field, sets its bit under the lock,
        // notifies observers of its id, then requests a rebind. The field is therefore written
        // before a rebind can see the bit.
        this.mMessage = message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLink(@Nullable java.lang.CharSequence link) {
        this.mLink = link;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setPositive(@Nullable java.lang.String positive) {
        this.mPositive = positive;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }

    @Override
    public void setNegative(@Nullable java.lang.String negative) {
        this.mNegative = negative;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    public void setLinkListener(@Nullable android.view.View.OnClickListener linkListener) {
        this.mLinkListener = linkListener;
        synchronized(this) {
            // Bit 0x10 rebinds only the link view's click listener; a null listener is passed as
            // is to setOnClickListener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setPositiveListener(@Nullable android.view.View.OnClickListener positiveListener) {
        this.mPositiveListener = positiveListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    public void setNegativeListener(@Nullable android.view.View.OnClickListener negativeListener) {
        this.mNegativeListener = negativeListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public void setIsShownMessage(boolean isShownMessage) {
        this.mIsShownMessage = isShownMessage;
        synchronized(this) {
            // Bit 0x80 is tested as mask 0x880 to switch the message view between VISIBLE and
            // GONE.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    public void setIsShownLink(boolean isShownLink) {
        this.mIsShownLink = isShownLink;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    @Override
    public void setIsShownPositive(boolean isShownPositive) {
        this.mIsShownPositive = isShownPositive;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public void setIsShownNegative(boolean isShownNegative) {
        this.mIsShownNegative = isShownNegative;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a setter that runs during this
            // pass sets a fresh bit for the next rebind, and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String message = mMessage;
        java.lang.CharSequence link = mLink;
        java.lang.String positive = mPositive;
        java.lang.String negative = mNegative;
        android.view.View.OnClickListener linkListener = mLinkListener;
        android.view.View.OnClickListener positiveListener = mPositiveListener;
        android.view.View.OnClickListener negativeListener = mNegativeListener;
        boolean isShownMessage = mIsShownMessage;
        boolean isShownLink = mIsShownLink;
        boolean isShownPositive = mIsShownPositive;
        boolean isShownNegative = mIsShownNegative;
        // Each mask is one property bit plus 0x800. After setMessage alone the flags are 0x1, so
        // only this block runs and the other ten are skipped.
        if ((dirtyFlags & 0x801L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, message);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            this.mboundView1.setVisibility((isShownMessage) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x802L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, link);
        }
        if ((dirtyFlags & 0x900L) != 0) {
            this.mboundView2.setVisibility((isShownLink) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x810L) != 0) {
            this.mboundView2.setOnClickListener(linkListener);
        }
        // mboundView4 is the view at index 4, the positive button, and mboundView3 below is index
        // 3, the negative one, the same views as tvDialogPositive and tvDialogNegative.
        if ((dirtyFlags & 0x804L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, positive);
        }
        // 0xa00 is 0x200 (positive visibility) plus 0x800; likewise 0xc00 below is 0x400 (negative
        // visibility) plus 0x800.
        if ((dirtyFlags & 0xa00L) != 0) {
            this.mboundView4.setVisibility((isShownPositive) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x820L) != 0) {
            this.mboundView4.setOnClickListener(positiveListener);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, negative);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            this.mboundView3.setVisibility((isShownNegative) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            this.mboundView3.setOnClickListener(negativeListener);
        }
    }
}
