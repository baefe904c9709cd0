/*
 * Fills a my page profile header from a Member object and attaches a click listener to the name
 * text. The setters record dirty bits, and setVariable routes numeric ids to those setters.
 * executeBindings reads the member's id, name, registration date and image once per change. It
 * formats three of them through string resources and loads the image into the profile view. The
 * rest of the layout is only mapped, not bound: the coordinator layout, tab layout, tab line and
 * view pager.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbemex.siwonlectureroom.R;

public class MyPageProfileBinding extends MemberProfileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
        viewIds = new android.util.SparseIntArray();
        // These four views have no binding tags and are mapped by id into slots 6 to 9, passed to
        // super with the tagged views in slots 0 to 5.
        viewIds.put(com.telbemex.siwonlectureroom.R.id.cil_profile, 6);
        viewIds.put(com.telbemex.siwonlectureroom.R.id.tabs_menu, 7);
        viewIds.put(com.telbemex.siwonlectureroom.R.id.tab_line, 8);
        viewIds.put(com.telbemex.siwonlectureroom.R.id.viewpager_mypage, 9);
    }

    public MyPageProfileBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots are needed because the highest index used is 9, the view pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIds));
    }
    private MyPageProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            );
        // The tagged views are found through their tags during mapBindings, and the tags are
        // cleared here after mapping.
        this.rootLayout.setTag(null);
        this.profileImage.setTag(null);
        this.nameText.setTag(null);
        this.emailView.setTag(null);
        this.infoText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 (0x4) is included in both masks in executeBindings, so it makes the
                // member fields and the click listener bind again.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id matches the number its setter gives notifyPropertyChanged. Any other id returns
        // false.
        if (14 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (102 == variableId) {
            setMember((com.telbemex.siwonlectureroom.data.network.dto.Member) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setMember(@Nullable com.telbemex.siwonlectureroom.data.network.dto.Member Member) {
        this.mMember = Member;
        synchronized(this) {
            // Flag 1 (0x2) falls in mask 0x6, so a new member re-reads all four fields and
            // reformats every label.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(102);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // ClickListener
        android.view.View.OnClickListener ClickListener = mClickListener;
        // registeredDate
        java.lang.String mRegisterDate = null;
        // member
        com.telbemex.siwonlectureroom.data.network.dto.Member member = mMember;
        // kName
        java.lang.String mKName = null;
        // userImage
        java.lang.String mUserImage = null;
        // id
        java.lang.String mId = null;
        // formatted label texts
        java.lang.String emailViewText = null;
        java.lang.String statusTextText = null;
        java.lang.String infoTextText = null;

        // Mask 0x6 is the member flag plus full invalidation; a change to only the click listener
        // (0x1) skips this block.
        if ((dirtyFlags & 0x6L) != 0) {
                    // member != null
                    boolean memberJavaLangObjectNull = false;
                    // member.registerDate
                    java.lang.String memberRegisterDate = null;
                    // member.kName
                    java.lang.String memberKName = null;
                    // member.userImage
                    java.lang.String memberUserImage = null;
                    // member.id
                    java.lang.String memberId = null;

                    // With a null member, all four values stay null. They are still passed to the
                    // format calls and to loadImage below.
                    memberJavaLangObjectNull = (member) != (null);
                    if (memberJavaLangObjectNull) {
                        memberRegisterDate = member.getRegister_date();
                        memberKName = member.getK_name();
                        memberUserImage = member.getUser_image();
                        memberId = member.getId();
                    }

                    mRegisterDate = memberRegisterDate;
                    mKName = memberKName;
                    mUserImage = memberUserImage;
                    mId = memberId;
                    // Each label is built from a format string resource with one member value as
                    // its argument, resolved through that view's own Resources.
                    emailViewText = this.emailView.getResources().getString(R.string.mypage_id, mId);
                    statusTextText = this.statusText.getResources().getString(R.string.mypage_kname, mKName);
                    infoTextText = this.infoText.getResources().getString(R.string.mypage_join_date_format, mRegisterDate);
                }
        // This uses the same 0x6 mask as the block above, so the values are pushed only on passes
        // that computed them.
        if ((dirtyFlags & 0x6L) != 0) {
            com.telbemex.siwonlectureroom.ui.adapter.BindingAdapters.loadImage(this.profileImage, mUserImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailView, emailViewText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, infoTextText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, statusTextText);
        }
        // Mask 0x5 is the listener flag plus full invalidation. For example, after only setMember,
        // 0x2 & 0x5 is 0, so the name text keeps its listener.
        if ((dirtyFlags & 0x5L) != 0) {
            this.nameText.setOnClickListener(ClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ClickListener
        flag 1 (0x2L): member
        flag 2 (0x4L): null
    */
}
