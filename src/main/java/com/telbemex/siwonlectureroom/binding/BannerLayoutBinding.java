/*
 * Binds a layout whose root view is a NavigationView to six bindable values and to an included
 * header-menu binding. Each setter stores its value, sets one bit in mDirtyFlags under the object
 * lock, notifies its property id and asks for a rebind. executeBindings then takes and clears
 * those bits and updates only the views whose mask matches. The profile's enabled and dirty
 * observables are re-registered whenever a pass reads them, so their later changes set their own
 * bits through onFieldChange. The header menu gets the lifecycle owner, the click listener and
 * five of the values, and it is executed at the end of every pass.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.telbemex.player.ui.BindingAdapters;
import com.telbemex.siwonlectureroom.R;
import com.telbemex.siwonlectureroom.data.network.dto.Sementic;
import com.telbemex.siwonlectureroom.ui.listener.SementicListener;
import com.telbemex.siwonlectureroom.viewmodel.HomeViewModel2;

public class BannerLayoutBinding extends MainDrawerBinding {

    /**
     * Include table for mapBindings. The view at slot 1 contains one included layout,
     * view_header_right_menu, whose binding lands in slot 14 and is passed to the superclass as a
     * SementicItemBinding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that are found by id rather than by binding tag, with their slots in the bindings
     * array (15 to 19).
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 20 here, the 20 passed to mapBindings and the highest slot used (19) have to agree,
        // so adding a view means raising both counts.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, 
                        new String[] {"view_header_right_menu"},
                        new int[] {14},
                        new int[] {R.layout.view_header_right_menu});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_button, 15);
        sViewsWithIds.put(R.id.space_id, 16);
        sViewsWithIds.put(R.id.banner_view, 17);
        sViewsWithIds.put(R.id.sign_divider, 18);
        sViewsWithIds.put(R.id.cl_sign, 19);
    }

    /**
     * Bits: 0x1 header menu, 0x2 profile.enabled, 0x4 profile.dirty, 0x8 semantic, 0x10 nickname,
     * 0x20 drawerItem, 0x40 profile, 0x80 clickListener, 0x100 expanded and 0x200 everything. The
     * field starts at -1 (all bits set) until invalidateAll in the constructor replaces it with
     * 0x200.
     */
    private long mDirtyFlags = -1L;

    public BannerLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 20-slot array, which the private constructor
        // then casts slot by slot to the view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private BannerLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable slots (0 to 2), which onFieldChange dispatches
        // on.
        super(bindingComponent, root, 3
            , (com.telbemex.ui.banner.BannerView) bindings[17]
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[13]
            , (SementicItemBinding) bindings[14]
            , (com.google.android.material.navigation.NavigationView) bindings[0]
            , (android.view.View) bindings[18]
            , (android.widget.Space) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the binding tags these views were located by, once mapping is done.
        this.divider.setTag(null);
        this.drawerLayout.setTag(null);
        this.frameLayout.setTag(null);
        this.navigationView.setTag(null);
        this.titleView.setTag(null);
        this.tvName.setTag(null);
        this.tvNoShow.setTag(null);
        this.logoutView.setTag(null);
        this.tvPhoneOutNum.setTag(null);
        this.tvVersion.setTag(null);
        this.tvWithdrawal.setTag(null);
        this.txtLogin.setTag(null);
        this.txtSetting.setTag(null);
        this.txtSubLogin.setTag(null);
        // Stores this binding on the root view so that it can be looked up from that view later.
        setRootTag(root);
        // This runs last because it touches headerMenu and requests a rebind that reads every view
        // field assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 on its own is enough, because every mask in executeBindings includes it.
                mDirtyFlags = 0x200L;
        }
        // The included binding is invalidated as well, so that its own views are rebound.
        headerMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if either this layout or the header menu has unapplied changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps binding variable ids to setters and returns false for an unknown id. A value of the
        // wrong type throws ClassCastException, and for id 68 a null throws NullPointerException
        // when it is unboxed to boolean.
        if (143 == variableId) {
            setSemantic((com.telbemex.siwonlectureroom.data.network.dto.Sementic) variable);
        }
        else if (171 == variableId) {
            setNickname((java.lang.String) variable);
        }
        else if (144 == variableId) {
            setDrawerItem((com.telbemex.siwonlectureroom.ui.listener.SementicListener) variable);
        }
        else if (101 == variableId) {
            setProfile((com.telbemex.siwonlectureroom.viewmodel.HomeViewModel2) variable);
        }
        else if (14 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (68 == variableId) {
            setExpanded((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSemantic(@Nullable Sementic semantic) {
        this.semantic = semantic;
        synchronized(this) {
            // Bit 0x8 is read only by mask 0x208, so a new semantic reaches only
            // headerMenu.setSemanticInfo.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    public void setNickname(@Nullable String nickname) {
        this.nickname = nickname;
        synchronized(this) {
            // 0x10 matches only 0x210, so nickname goes only to headerMenu.setTitle.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(171);
        super.requestRebind();
    }

    @Override
    public void setDrawerItem(@Nullable SementicListener drawerItem) {
        this.drawerItem = drawerItem;
        synchronized(this) {
            // 0x20 matches only 0x220 (headerMenu.setListItem).
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Override
    public void setProfile(@Nullable HomeViewModel2 profile) {
        this.profile = profile;
        synchronized(this) {
            // 0x40 is part of 0x246, 0x242, 0x244 and 0x240. A new profile therefore re-reads
            // enabled and dirty, re-registers both observables and is passed to
            // headerMenu.setLectureDetail.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // 0x80 matches only 0x280, which sets the listener on the header menu and on ten
            // views.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized(this) {
            // 0x100 matches only 0x300, so expanded goes only to headerMenu.setSelected.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding observes with the same owner as this one.
        headerMenu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is cast to the header binding. Slots 1 and 2 are the observables that
        // executeBindings registers with updateRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderMenu((SementicItemBinding) object, fieldId);
            case 1 :
                return onChangeProfileEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeProfileSubscribed((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderMenu(SementicItemBinding HeaderMenu, int fieldId) {
        // Only field id 0 (a change to the whole observable) marks the bit. Any other id returns
        // false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ProfileEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 by itself matches 0x246 and 0x242, so only the enabled value is re-read
                    // and only the four visibility calls run.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileSubscribed(androidx.databinding.ObservableField<java.lang.Boolean> ProfileSubscribed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Slot 2 holds profile.dirty. 0x4 re-runs only the dirty read and the
                    // frameLayout visibility call.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the bits and clears them under the lock. A setter that runs while bindings
        // execute sets fresh bits and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> profileEnabled = null;
        java.lang.Boolean profileEnabledGet = null;
        boolean profileEnabledValue = false;
        boolean profileNotEnabled = false;
        androidx.databinding.ObservableField<java.lang.Boolean> profileDirty = null;
        java.lang.Boolean profileDirtyGet = null;
        boolean profileDirtyValue = false;
        // Each value is read into a local once per pass.
        com.telbemex.siwonlectureroom.data.network.dto.Sementic semantic = this.semantic;
        java.lang.String nickname = this.nickname;
        com.telbemex.siwonlectureroom.ui.listener.SementicListener drawerItem = this.drawerItem;
        com.telbemex.siwonlectureroom.viewmodel.HomeViewModel2 profile = this.profile;
        android.view.View.OnClickListener clickListener = this.clickListener;
        boolean expanded = this.expanded;

        // The profile's observables are read only when profile, enabled, dirty or everything is
        // dirty.
        if ((dirtyFlags & 0x246L) != 0) {
            if ((dirtyFlags & 0x242L) != 0) {
                if (profile != null) {
                    // read profile.enabled
                    profileEnabled = profile.getEnabled();
                }
                // updateRegistration moves slot 1's listener to the current observable, or drops
                // it when that observable is null, so a later change to it calls
                // onChangeProfileEnabled.
                updateRegistration(1, profileEnabled);
                if (profileEnabled != null) {
                    profileEnabledGet = profileEnabled.get();
                }
                // safeUnbox turns null into false. Example: with profile null, profileEnabled and
                // its value stay null, profileEnabledValue is false and profileNotEnabled is true.
                profileEnabledValue = androidx.databinding.ViewDataBinding.safeUnbox(profileEnabledGet);
                profileNotEnabled = !profileEnabledValue;
            }
            if ((dirtyFlags & 0x244L) != 0) {
                if (profile != null) {
                    // read profile.dirty
                    profileDirty = profile.getDirty();
                }
                // Same for slot 2: changes to profile.dirty come back through
                // onChangeProfileSubscribed.
                updateRegistration(2, profileDirty);
                if (profileDirty != null) {
                    profileDirtyGet = profileDirty.get();
                }
                // A null profile, observable or value gives false here.
                profileDirtyValue = androidx.databinding.ViewDataBinding.safeUnbox(profileDirtyGet);
            }
        }

        if ((dirtyFlags & 0x242L) != 0) {
            // With the example above, divider, titleView and tvWithdrawal get true and
            // tvPhoneOutNum gets false. The two groups always receive opposite flags.
            BindingAdapters.setVisible(this.divider, profileNotEnabled);
            BindingAdapters.setVisible(this.titleView, profileNotEnabled);
            BindingAdapters.setVisible(this.tvPhoneOutNum, profileEnabledValue);
            BindingAdapters.setVisible(this.tvWithdrawal, profileNotEnabled);
        }
        if ((dirtyFlags & 0x244L) != 0) {
            // frameLayout follows the dirty value alone.
            BindingAdapters.setVisible(this.frameLayout, profileDirtyValue);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            // The header menu gets the same listener as the ten views below.
            headerMenu.setClickListener(clickListener);
            this.titleView.setOnClickListener(clickListener);
            this.tvName.setOnClickListener(clickListener);
            this.tvNoShow.setOnClickListener(clickListener);
            this.logoutView.setOnClickListener(clickListener);
            this.tvPhoneOutNum.setOnClickListener(clickListener);
            this.tvVersion.setOnClickListener(clickListener);
            this.tvWithdrawal.setOnClickListener(clickListener);
            this.txtLogin.setOnClickListener(clickListener);
            this.txtSetting.setOnClickListener(clickListener);
            this.txtSubLogin.setOnClickListener(clickListener);
        }
        // the included header menu receives the same variables
        if ((dirtyFlags & 0x300L) != 0) {
            headerMenu.setSelected(expanded);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            headerMenu.setLectureDetail(profile);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            headerMenu.setSemanticInfo(semantic);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            headerMenu.setListItem(drawerItem);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            headerMenu.setTitle(nickname);
        }
        // Runs the header menu's pending bindings now, on every pass, so that its views are
        // updated in the same pass as this layout's.
        executeBindingsOn(headerMenu);
    }
}
