/*
 * Abstract binding for a screen that combines a PDFView inside a RelativeLayout with a close
 * button and a TabLayout over a ViewPager. It declares no bindable variables, so it only hands the
 * inflated views to callers through public final fields.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PdfTabBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button buttonClose;
    @NonNull
    public final com.github.barteksc.pdfviewer.PDFView pdfView;
    @NonNull
    public final android.widget.RelativeLayout layoutPdf;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Subclasses pass views in this parameter order. The exposed ones are assigned after the
     * superclass constructor.
     */
    protected PdfTabBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.Button buttonClose, com.github.barteksc.pdfviewer.PDFView pdfView
            , android.widget.RelativeLayout layoutPdf, android.view.View tabLine
            , com.google.android.material.tabs.TabLayout tabLayout
            , androidx.viewpager.widget.ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.buttonClose = buttonClose;
        this.pdfView = pdfView;
        this.layoutPdf = layoutPdf;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
