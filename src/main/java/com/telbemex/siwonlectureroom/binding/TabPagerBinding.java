/*
 * Abstract binding that exposes a TabLayout and ViewPager pair and has no bindable variables.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TabPagerBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabsCategory;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewpagerServiceCenter;

    protected TabPagerBinding(Object bindingComponent, View root, int localFieldCount
            , android.view.View appbar, com.google.android.material.tabs.TabLayout tabLayout
            , androidx.viewpager.widget.ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        // The tabLayout and viewPager arguments are published under the names tabsCategory and
        // viewpagerServiceCenter.
        this.tabsCategory = tabLayout;
        this.viewpagerServiceCenter = viewPager;
    }
}
