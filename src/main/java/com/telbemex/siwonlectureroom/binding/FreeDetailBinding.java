/*
 * Abstract base of the free-lecture detail binding. It declares four bindable variables and
 * exposes eight views as public final fields. Subclasses implement the setters, which must write
 * the protected m-fields so the getters here return the last value set. FreeDetailBindingImpl does
 * this and then schedules a rebind that pushes the values into the views.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telbemex.siwonlectureroom.viewmodel.FreeDetailViewModel;

public abstract class FreeDetailBinding extends ViewDataBinding {
    /**
     * Presenter whose loading field decides, in the implementation, whether the progress bar or
     * the scrolling content is visible. Null until setPresenter runs.
     */
    @Bindable
    protected FreeDetailViewModel mPresenter;
    /**
     * Detail result whose lecture and teacher parts supply the thumbnail URL and four of the
     * texts.
     */
    @Bindable
    protected com.telbemex.siwonlectureroom.data.network.FreeDetailResult mFreeDetail;
    /**
     * Listener that the implementation attaches to buttonClose.
     */
    @Bindable
    protected View.OnClickListener mClickListener;
    /**
     * Separate string that the implementation writes into textCount.
     */
    @Bindable
    protected String mLectureName;
    @NonNull
    public final android.widget.ImageButton buttonClose;
    @NonNull
    public final android.widget.ImageView imageThumbnail;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView textTitle;
    @NonNull
    public final android.widget.TextView textSubtitle;
    @NonNull
    public final android.widget.TextView textPrice;
    @NonNull
    public final android.widget.TextView textDate;
    @NonNull
    public final android.widget.TextView textCount;

    /**
     * Subclasses must cast their views in exactly this parameter order. Only the exposed views are
     * copied to fields, after the superclass constructor has run.
     */
    protected FreeDetailBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.ImageButton buttonClose
            , android.widget.ImageView imageThumbnail, android.widget.LinearLayout content
            , android.widget.ProgressBar progressBar, android.widget.TextView textTitle
            , android.widget.TextView textSubtitle, android.widget.TextView textPrice
            , android.widget.TextView textDate, android.widget.TextView textCount
            , android.widget.TextView textPlaylistTitle, android.view.View view) {
        super(bindingComponent, root, localFieldCount);
        this.buttonClose = buttonClose;
        this.imageThumbnail = imageThumbnail;
        this.progressBar = progressBar;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.textPrice = textPrice;
        this.textDate = textDate;
        this.textCount = textCount;
    }

    /**
     * The getters return the protected fields directly, so they reflect only values passed through
     * the setters.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
    public android.view.View.OnClickListener getClickListener() { return mClickListener; }

    public abstract void setFreeDetail(@Nullable com.telbemex.siwonlectureroom.data.network.FreeDetailResult freeDetail);
    public com.telbemex.siwonlectureroom.data.network.FreeDetailResult getFreeDetail() { return mFreeDetail; }

    public abstract void setPresenter(@Nullable com.telbemex.siwonlectureroom.viewmodel.FreeDetailViewModel presenter);
    public com.telbemex.siwonlectureroom.viewmodel.FreeDetailViewModel getPresenter() { return mPresenter; }

    public abstract void setLectureName(@Nullable String lectureName);
    public String getLectureName() { return mLectureName; }
}
