/*
 * Binds a question row from a QnaContents post, a separate text string, a position and a
 * QnaActionListener. Each setter stores its value, sets a dirty bit and requests a rebind.
 * executeBindings then refreshes the subject, date, writer, content and rating from the post, and
 * one more TextView from the text. The bits are 0x1 listener, 0x2 position, 0x4 text, 0x8 post and
 * 0x10 full refresh. The listener and position bits match no update mask, so they mark the binding
 * pending without changing a view; the row's click handler reads those fields when it is tapped
 * instead.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbemex.siwonlectureroom.R;

/**
 * Binds item_study_question.
 */
public class ItemStudyQuestionBinding extends QnaItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Six views are found by resource id at these indices of the ten-slot bindings array;
        // indices 0, 4, 5 and 9 are held directly below.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.rating_bar, 3);
        sViewsWithIds.put(R.id.writer_text, 6);
        sViewsWithIds.put(R.id.status_text, 7);
        sViewsWithIds.put(R.id.content_text, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView9;

    private long mDirtyFlags = -1L;

    public ItemStudyQuestionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemStudyQuestionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RatingBar) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the highest bit, so a full refresh satisfies every mask in
                // executeBindings, including the one that installs the click handler.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 173, 122, 16 and 17 pick the listener, the position, the text and the post; any
        // other id returns false.
        if (173 == variableId) {
            setViewModel((com.telbemex.siwonlectureroom.ui.listener.QnaActionListener) variable);
        }
        else if (122 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (16 == variableId) {
            setText((java.lang.String) variable);
        }
        else if (17 == variableId) {
            setQna((com.telbemex.siwonlectureroom.data.network.dto.QnaContents) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telbemex.siwonlectureroom.ui.listener.QnaActionListener viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    public void setPosition(int position) {
        // Kept as an int, and no view shows it; only the row's click handler reads mPosition.
        this.mPosition = position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable java.lang.String text) {
        this.mText = text;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setQna(@Nullable com.telbemex.siwonlectureroom.data.network.dto.QnaContents qna) {
        this.mQna = qna;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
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
        com.telbemex.siwonlectureroom.ui.listener.QnaActionListener viewModel = mViewModel;
        int position = mPosition;
        java.lang.String text = mText;
        com.telbemex.siwonlectureroom.data.network.dto.QnaContents qna = mQna;
        // Mask 0x18 means post or full refresh; a null post clears the subject and the date.
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, qna != null ? qna.getSubject() : null);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, qna != null ? qna.getWdate() : null);
        }
        // Mask 0x14 means only setText or a full refresh rewrites this view. Example: setText
        // alone leaves the flags at 0x4, so 0x4 & 0x14 updates it, while 0x4 & 0x18 is zero and
        // the post's views are left alone.
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, text);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.writerText, qna != null ? qna.getName() : null);
            // When the post or its isMine value is null, the colour helper receives an empty
            // string instead of null.
            com.telbemex.siwonlectureroom.ui.adapter.StudyQuestionAdapter.setMyTextColor(this.writerText, qna != null && qna.isMine() != null ? qna.isMine() : "");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, qna != null ? qna.getContent() : null);
            // A missing post shows zero stars.
            this.ratingBar.setRating(qna != null ? qna.getStar() : 0);
        }
        // The handler is set only on a full refresh, which the constructor triggers, so later
        // setters never replace it; values set later still reach it because it captures nothing.
        if ((dirtyFlags & 0x10L) != 0) {
            // a tap on the row opens the post: the listener, post and position current at the tap
            this.mboundView0.setOnClickListener(v -> {
                com.telbemex.siwonlectureroom.ui.listener.QnaActionListener listener = mViewModel;
                if (listener != null && mQna != null) listener.onQnaClick(mQna, mPosition);
            });
        }
    }
}
