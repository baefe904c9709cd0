package com.telbemex.siwonlectureroom.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.telbemex.siwonlectureroom.viewmodel.QnaWritingViewModel;

import java.util.ArrayList;

/**
 * Base for the QnA writing page. It declares the bindable variables and the exposed views; the
 * subclass implements the setters and the dirty-bit tracking.
 */
public abstract class PageBaseBinding extends ViewDataBinding {

    @Bindable
    protected View.OnClickListener clickListener;
    @Bindable
    protected QnaWritingViewModel viewModel;
    /**
     * Raw ArrayList, so no element type is checked at compile time. The same holds for
     * secondItems.
     */
    @Bindable
    protected ArrayList firstItems;
    @Bindable
    protected android.widget.AdapterView.OnItemSelectedListener firstSpinnerListener;
    @Bindable
    protected ArrayList secondItems;
    @Bindable
    protected android.widget.AdapterView.OnItemSelectedListener secondSpinnerListener;

    @NonNull
    public final Button submitButton;
    @NonNull
    public final EditText firstInput;
    @NonNull
    public final EditText secondInput;
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final Spinner firstSpinner;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Spinner secondSpinner;

    /**
     * Only eight of the views are kept as fields. The extra FrameLayouts, view2, progressBar,
     * appBarLayout, toolbar and textView are accepted but not stored, so this class does not
     * expose them.
     */
    protected PageBaseBinding(final Object o, final View view, final int n, final Button submitButton, final EditText firstInput, final EditText secondInput, final FrameLayout contentContainer, final FrameLayout frameLayout, final FrameLayout frameLayout2, final ImageButton closeButton, final View view2, final ProgressBar progressBar, final AppBarLayout appBarLayout, final androidx.appcompat.widget.Toolbar toolbar, final Spinner firstSpinner, final Spinner secondSpinner, final TextView titleText, final TextView textView) {
        // o, view and n go to ViewDataBinding as the binding component, the root view and the
        // count of observed local fields.
        super(o, view, n);
        this.submitButton = submitButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.contentContainer = contentContainer;
        this.closeButton = closeButton;
        this.firstSpinner = firstSpinner;
        this.titleText = titleText;
        this.secondSpinner = secondSpinner;
    }

    public abstract void setClickListener(@Nullable final View.OnClickListener p0);

    public abstract void setFirstItems(@Nullable final ArrayList p0);

    public abstract void setFirstSpinnerListener(@Nullable final android.widget.AdapterView.OnItemSelectedListener p0);

    public abstract void setSecondItems(@Nullable final ArrayList p0);

    public abstract void setSecondSpinnerListener(@Nullable final android.widget.AdapterView.OnItemSelectedListener p0);

    public abstract void setViewModel(@Nullable final QnaWritingViewModel p0);
}
