/*
 * Binds seven variables onto a device registration screen: empty text, footer text, loading flag,
 * subtitle, title, click listener and hint. Each setter stores its value, ORs one dirty bit
 * (emptyText 0x1, footer 0x2, loading 0x4, subtitle 0x8, title 0x10, listener 0x20, hint 0x40),
 * notifies its property id and requests a rebind. executeBindings takes and clears the bits under
 * the lock. It then picks, for each string, a formatted resource when the value is non-null or a
 * basic resource when it is null, and writes only the views whose mask matched. invalidateAll sets
 * 0x80, and every mask includes that bit, so a full pass rewrites every view.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbemex.player.ui.BindingAdapters;
import com.telbemex.siwonlectureroom.R;

public class DeviceRegisterBinding extends ListScreenBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.main_appbar, 8);
        sViewsWithIds.put(R.id.main_toolbar, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.line, 11);
        sViewsWithIds.put(R.id.ll_register_device, 12);
        sViewsWithIds.put(R.id.rv_device_list_layout, 13);
        sViewsWithIds.put(R.id.tv_limit_info, 14);
        sViewsWithIds.put(R.id.loading_progress, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // bits of the bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public DeviceRegisterBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 16-slot array, one slot per index from 0 to
        // 15, which the private constructor then casts to the expected view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DeviceRegisterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the views in its parameter order, so each slot index decides
        // which field a view lands in. For example, slot 7 becomes container and slot 1 becomes
        // closeButton, the two views the setTag calls below clear.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageButton) bindings[1]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ProgressBar) bindings[15]
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the binding tags that mapBindings used to locate these views, so the tag strings
        // do not remain on them after binding.
        this.container.setTag(null);
        this.closeButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.headerText.setTag(null);
        this.dateText.setTag(null);
        this.detailText.setTag(null);
        this.actionText.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Schedules the first pass with only the full bit set, so every view receives its initial
        // text, visibility and listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR. 0x80 alone matches every mask in executeBindings, and the
                // selection bits from 0x100 upward are worked out again during the pass rather
                // than kept from an earlier one.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed. This layout has no child bindings, so this
            // check is the whole answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes numeric variable ids to the typed setters and returns false for an id this layout
        // does not use, so the caller can tell the value was ignored. A value of the wrong type
        // fails at its cast with ClassCastException.
        boolean variableSet = true;
        if (103 == variableId) {
            setEmptyText((String) variable);
        }
        else if (135 == variableId) {
            setFooterText((String) variable);
        }
        else if (75 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (36 == variableId) {
            setSubtitle((String) variable);
        }
        else if (35 == variableId) {
            setTitle((String) variable);
        }
        else if (14 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (136 == variableId) {
            setHint((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        // Every setter follows the same order: store the field, OR its own bit under the lock,
        // notify the property id, then request a rebind. Title uses bit 0x10, which
        // executeBindings tests through the mask 0x90.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        // Subtitle's bit 0x8 feeds the mask 0x88, which controls dateText.
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setHint(@Nullable String Hint) {
        // Hint's bit 0x40 feeds the mask 0xc0, which controls actionText.
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }
    @Override
    public void setLoading(@Nullable Boolean IsLoading) {
        // Loading's bit 0x4 feeds the mask 0x84, which sets the container's visibility.
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    @Override
    public void setEmptyText(@Nullable String EmptyText) {
        // Empty text's bit 0x1 feeds the mask 0x81, which controls mboundView2.
        this.mEmptyText = EmptyText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Override
    public void setFooterText(@Nullable String FooterText) {
        // Footer text's bit 0x2 feeds the mask 0x82, which controls detailText.
        this.mFooterText = FooterText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        // The listener's bit 0x20 feeds the mask 0xa0, which attaches the listener to both
        // container and closeButton.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the local field count is 0, so only the
        // setters and invalidateAll mark bindings dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits in one locked step means a setter that runs during this
        // pass sets fresh bits for the next pass instead of losing its update.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, and every later step in the pass works from these
        // copies.
        java.lang.String emptyText = mEmptyText;
        java.lang.String footerText = mFooterText;
        java.lang.Boolean isLoading = mIsLoading;
        java.lang.String subtitle = mSubtitle;
        java.lang.String title = mTitle;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String hint = mHint;
        // The empty text is formatted into sir_format for mboundView2. Outside the 0x81 mask the
        // null result goes unused, because the setText below is guarded by the same mask.
        java.lang.String stringValueResources = (dirtyFlags & 0x81L) != 0 ? this.mboundView2.getResources().getString(R.string.sir_format, emptyText) : null;

        // the extra bits above 0x80 choose between the formatted and the basic string
        boolean isFooterText = false;
        // The null test selects a result bit. A non-null footer adds 0x200, so it is formatted
        // with registered_unit; a null footer adds 0x100, and the basic string is used below. For
        // example, footerText "3" with dirtyFlags 0x2 becomes 0x202, and detailText shows
        // registered_unit formatted with "3".
        if ((dirtyFlags & 0x82L) != 0) {
            isFooterText = footerText != null;
            if (isFooterText) {
                dirtyFlags |= 0x200L;
            }
            else {
                dirtyFlags |= 0x100L;
            }
        }
        // safeUnbox turns a null Boolean into false, and outside the 0x84 mask the value stays
        // false but is not applied.
        boolean isLoadingUnboxed = (dirtyFlags & 0x84L) != 0 ? androidx.databinding.ViewDataBinding.safeUnbox(isLoading) : false;
        boolean hasSubtitle = false;
        // A non-null subtitle adds 0x2000 for the formatted device_unit_limit string; a null
        // subtitle adds 0x1000 for the basic one.
        if ((dirtyFlags & 0x88L) != 0) {
            hasSubtitle = subtitle != null;
            if (hasSubtitle) {
                dirtyFlags |= 0x2000L;
            }
            else {
                dirtyFlags |= 0x1000L;
            }
        }
        boolean hasTitle = false;
        // A non-null title adds 0x8000 for the formatted device_unit string; a null title adds
        // 0x4000 for the basic one.
        if ((dirtyFlags & 0x90L) != 0) {
            hasTitle = title != null;
            if (hasTitle) {
                dirtyFlags |= 0x8000L;
            }
            else {
                dirtyFlags |= 0x4000L;
            }
        }
        boolean hasHint = false;
        // A non-null hint adds 0x800 for the formatted registered_unit_limit string; a null hint
        // adds 0x400 for the basic one.
        if ((dirtyFlags & 0xc0L) != 0) {
            hasHint = hint != null;
            if (hasHint) {
                dirtyFlags |= 0x800L;
            }
            else {
                dirtyFlags |= 0x400L;
            }
        }
        // These formatted strings are built only when the non-null bit was set in this pass, so
        // each format call receives a non-null argument.
        java.lang.String stringValueResourcesFooterText = (dirtyFlags & 0x200L) != 0 ? this.detailText.getResources().getString(R.string.registered_unit, footerText) : null;
        java.lang.String stringValueResourcesHint = (dirtyFlags & 0x800L) != 0 ? this.actionText.getResources().getString(R.string.registered_unit_limit, hint) : null;
        java.lang.String stringValueResourcesTitle = (dirtyFlags & 0x8000L) != 0 ? this.headerText.getResources().getString(R.string.device_unit, title) : null;
        java.lang.String stringValueResourcesSubtitle = (dirtyFlags & 0x2000L) != 0 ? this.dateText.getResources().getString(R.string.device_unit_limit, subtitle) : null;

        // A null footer takes the basic registered_unit_basic text in place of the formatted one.
        // Outside the 0x82 mask the value is cleared, which matches the guarded setText below.
        if ((dirtyFlags & 0x82L) != 0) {
            if (!isFooterText) {
                stringValueResourcesFooterText = this.detailText.getResources().getString(R.string.registered_unit_basic);
            }
        }
        else {
            stringValueResourcesFooterText = null;
        }
        // A null hint falls back to registered_unit_limit_basic. Outside the 0xc0 mask the value
        // is cleared.
        if ((dirtyFlags & 0xc0L) != 0) {
            if (!hasHint) {
                stringValueResourcesHint = this.actionText.getResources().getString(R.string.registered_unit_limit_basic);
            }
        }
        else {
            stringValueResourcesHint = null;
        }
        // A null subtitle falls back to device_unit_limit_basic. Outside the 0x88 mask the value
        // is cleared.
        if ((dirtyFlags & 0x88L) != 0) {
            if (!hasSubtitle) {
                stringValueResourcesSubtitle = this.dateText.getResources().getString(R.string.device_unit_limit_basic);
            }
        }
        else {
            stringValueResourcesSubtitle = null;
        }
        // The title makes the same formatted-or-basic choice, written as one expression and
        // guarded by the 0x90 mask.
        java.lang.String titleText = (dirtyFlags & 0x90L) != 0
                ? (hasTitle ? stringValueResourcesTitle : this.headerText.getResources().getString(R.string.device_unit_basic))
                : null;

        // 0xa0 is listener 0x20 OR full 0x80. The same listener, which may be null, goes to both
        // views, so it has to tell them apart by the clicked view.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.container.setOnClickListener(clickListener);
            this.closeButton.setOnClickListener(clickListener);
        }
        // The container's visibility follows the unboxed loading flag through the player module's
        // setVisibleGone adapter.
        if ((dirtyFlags & 0x84L) != 0) {
            BindingAdapters.setVisibleGone(this.container, isLoadingUnboxed);
        }
        // Each setText is guarded by the same mask that produced its value, so a view is written
        // only when its own input or the full bit changed.
        if ((dirtyFlags & 0x81L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringValueResources);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, titleText);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, stringValueResourcesSubtitle);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, stringValueResourcesFooterText);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, stringValueResourcesHint);
        }
    }
}
