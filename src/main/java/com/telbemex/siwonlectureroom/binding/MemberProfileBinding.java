/*
 * Abstract binding base for a member profile screen. The constructor keeps the root constraint
 * layout, profile image, tab layout, name, email, info and status texts, and the ViewPager as
 * public final fields. Two bindable values, a click listener and a Member, sit in protected
 * fields. Subclasses implement the setters, and the getters return the fields unchanged.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telbemex.siwonlectureroom.data.network.dto.Member;

public abstract class MemberProfileBinding extends ViewDataBinding {
    @Bindable
    protected android.view.View.OnClickListener mClickListener;
    @Bindable
    protected Member mMember;

    protected MemberProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ImageView profileImage
        , android.view.View overView
        , com.google.android.material.tabs.TabLayout tabLayout
        , android.widget.TextView nameText
        , android.widget.TextView emailText
        , android.widget.TextView infoText
        , android.widget.TextView statusText
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        // Constructor parameter names differ from the field names: tabLayout is stored as
        // tabsMenu, emailText as emailView and viewPager as viewpagerMypage.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.profileImage = profileImage;
        this.tabsMenu = tabLayout;
        this.nameText = nameText;
        this.emailView = emailText;
        this.infoText = infoText;
        this.statusText = statusText;
        this.viewpagerMypage = viewPager;
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView profileImage;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabsMenu;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView emailView;
    @NonNull
    public final android.widget.TextView infoText;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewpagerMypage;

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
    public android.view.View.OnClickListener getClickListener() { return mClickListener; }

    public abstract void setMember(@Nullable Member member);
    /**
     * Returns null until a subclass's setMember stores a value.
     */
    public Member getMember() { return mMember; }

}
