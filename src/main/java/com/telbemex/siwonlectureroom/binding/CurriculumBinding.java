/*
 * Abstract binding for a curriculum list screen. It exposes an empty-state text, a progress bar,
 * an expandable list and two texts. It also declares two bindable variables: a MyPageViewModel and
 * a click listener. Subclasses implement the setters and store the values into mCurriculum and
 * mClickListener, and the getters here return those fields unchanged.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telbemex.siwonlectureroom.viewmodel.MyPageViewModel;

public abstract class CurriculumBinding extends ViewDataBinding {

    /**
     * Null until a subclass's setCurriculum stores a value; getCurriculum returns whatever was
     * last stored here.
     */
    @Bindable
    protected MyPageViewModel mCurriculum;
    /**
     * Listener supplied from outside. How it reaches the views is left to the subclass's
     * setClickListener.
     */
    @Bindable
    protected android.view.View.OnClickListener mClickListener;
    @NonNull
    public final TextView textEmpty;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.ExpandableListView listCurriculum;
    @NonNull
    public final android.widget.TextView textTitle;
    @NonNull
    public final android.widget.TextView textCount;

    /**
     * View arguments arrive in a fixed order that subclasses must follow when passing their views.
     * The exposed ones are assigned after the superclass constructor, as final fields require.
     */
    protected CurriculumBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout containerCurriculum
            , android.widget.TextView textEmpty, android.view.View appbar
            , android.widget.ProgressBar progressBar
            , android.widget.ExpandableListView listCurriculum
            , android.widget.TextView textTitle, android.widget.TextView textName
            , android.widget.TextView textCount) {
        super(bindingComponent, root, localFieldCount);
        this.textEmpty = textEmpty;
        this.progressBar = progressBar;
        this.listCurriculum = listCurriculum;
        this.textTitle = textTitle;
        this.textCount = textCount;
    }

    /**
     * Left to subclasses, which decide how a new listener is applied to the views.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
    public android.view.View.OnClickListener getClickListener() { return mClickListener; }

    public abstract void setCurriculum(@Nullable MyPageViewModel curriculum);
    public MyPageViewModel getCurriculum() { return mCurriculum; }
}
