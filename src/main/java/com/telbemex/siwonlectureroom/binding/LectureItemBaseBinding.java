/*
 * Abstract binding base for a free-lecture row. It publishes a thumbnail, a title and a price view
 * and declares four bindable inputs: a FreeLecture, a click listener, a selected index and a total
 * count. Each input pairs an abstract setter for subclasses with a getter that returns the
 * protected field as stored.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telbemex.siwonlectureroom.data.network.dto.FreeLecture;
import com.telbemex.siwonlectureroom.ui.listener.FreeLectureClickListener;

public abstract class LectureItemBaseBinding extends ViewDataBinding {

    @Bindable
    protected FreeLecture mLecture;
    @Bindable
    protected FreeLectureClickListener mPresenter;
    /**
     * Primitive ints start at 0, so getSelectedIndex and getTotalCount return 0 on a fresh binding
     * until a subclass setter assigns them.
     */
    @Bindable
    protected int mSelectedIndex;
    @Bindable
    protected int mTotalCount;

    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView priceText;

    /**
     * Of the six views passed, three become fields: the ImageView, the first TextView as titleText
     * and the third TextView as priceText. Subclasses rely on this position order.
     */
    protected LectureItemBaseBinding(final Object o, final View view, final int n, final CheckBox checkBox, final ImageView thumbnail, final TextView titleText, final TextView textView, final TextView priceText, final TextView textView2) {
        super(o, view, n);
        this.thumbnail = thumbnail;
        this.titleText = titleText;
        this.priceText = priceText;
    }

    public abstract void setLecture(@Nullable final FreeLecture p0);
    public FreeLecture getLecture() { return mLecture; }

    public abstract void setPresenter(@Nullable final FreeLectureClickListener p0);
    public FreeLectureClickListener getPresenter() { return mPresenter; }

    public abstract void setSelectedIndex(final int p0);
    public int getSelectedIndex() { return mSelectedIndex; }

    public abstract void setTotalCount(final int p0);
    public int getTotalCount() { return mTotalCount; }
}
