/*
 * Abstract binding base for a writing screen with two edit fields, a post button, a cancel button,
 * a text view and two spinners, each spinner with its own item list and selection listener. It
 * declares six bindable inputs: a click listener, a QnaWritingViewModel and the two
 * list-and-listener pairs. Each input has an abstract setter for subclasses and a getter that
 * returns the protected field as stored. Eight of the fifteen views passed to the constructor are
 * kept as public fields.
 */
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

public abstract class PageBaseBinding extends ViewDataBinding {

    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected QnaWritingViewModel mViewModel;
    @Bindable
    protected ArrayList mFirstItems;
    @Bindable
    protected android.widget.AdapterView.OnItemSelectedListener mFirstSpinnerListener;
    @Bindable
    protected ArrayList mSecondItems;
    @Bindable
    protected android.widget.AdapterView.OnItemSelectedListener mSecondSpinnerListener;

    @NonNull
    public final Button btnContentPost;
    @NonNull
    public final EditText etTitle;
    @NonNull
    public final EditText etWriteText;
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final ImageButton ibCancel;
    @NonNull
    public final Spinner spinnerSite;
    @NonNull
    public final TextView tvTextCount;
    @NonNull
    public final Spinner spinnerType;

    /**
     * Mapping is by position and some names differ: the titleText argument becomes tvTextCount,
     * firstSpinner becomes spinnerSite and secondSpinner becomes spinnerType, so subclasses must
     * keep this exact argument order.
     */
    protected PageBaseBinding(final Object o, final View view, final int n, final Button submitButton, final EditText firstInput, final EditText secondInput, final FrameLayout contentContainer, final FrameLayout frameLayout, final FrameLayout frameLayout2, final ImageButton closeButton, final View view2, final ProgressBar progressBar, final AppBarLayout appBarLayout, final androidx.appcompat.widget.Toolbar toolbar, final Spinner firstSpinner, final Spinner secondSpinner, final TextView titleText, final TextView textView) {
        super(o, view, n);
        this.btnContentPost = submitButton;
        this.etTitle = firstInput;
        this.etWriteText = secondInput;
        this.contentContainer = contentContainer;
        this.ibCancel = closeButton;
        this.spinnerSite = firstSpinner;
        this.tvTextCount = titleText;
        this.spinnerType = secondSpinner;
    }

    public abstract void setClickListener(@Nullable final View.OnClickListener p0);

    /**
     * Every getter here returns null until a subclass setter assigns the matching protected field.
     */
    public abstract void setFirstItems(@Nullable final ArrayList p0);
    public ArrayList getFirstItems() { return mFirstItems; }

    public abstract void setFirstSpinnerListener(@Nullable final android.widget.AdapterView.OnItemSelectedListener p0);
    public android.widget.AdapterView.OnItemSelectedListener getFirstSpinnerListener() { return mFirstSpinnerListener; }

    public abstract void setSecondItems(@Nullable final ArrayList p0);
    public ArrayList getSecondItems() { return mSecondItems; }

    public abstract void setSecondSpinnerListener(@Nullable final android.widget.AdapterView.OnItemSelectedListener p0);
    public android.widget.AdapterView.OnItemSelectedListener getSecondSpinnerListener() { return mSecondSpinnerListener; }

    public abstract void setViewModel(@Nullable final QnaWritingViewModel p0);

    public View.OnClickListener getClickListener() { return mClickListener; }

    public QnaWritingViewModel getViewModel() { return mViewModel; }
}
