/*
 * Binds one search result row to a SearchContents item and sends thumbnail taps to a
 * SearchContentsClickListener. Setting contents sets bit 0, and the next executeBindings pass
 * reloads the thumbnail url, the teacher line and the course name. Setting the view model changes
 * no view, because the view model is read only when a tap reaches handleClick. The thumbnail's
 * click listener is attached on full invalidation and calls handleClick, which reads the current
 * contents and view model at that moment.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbemex.siwonlectureroom.R;

public class SearchItemBinding2 extends SearchItemBinding implements app.binding.click.BindingClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views reached only by id. All four views come from
        // layout tags in slots 0 to 3.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView teacherText;
    @NonNull
    private final android.widget.TextView courseNameText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public SearchItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the length of the bindings array: root, thumbnail, teacher text and course name
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SearchItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, so onFieldChange never needs a rebind.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.thumbnail.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.teacherText = (android.widget.TextView) bindings[2];
        this.teacherText.setTag(null);
        this.courseNameText = (android.widget.TextView) bindings[3];
        this.courseNameText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.binding.click.BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 is part of both masks tested in executeBindings, so it rebinds the texts
                // and the thumbnail and also attaches the click listener.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setContents((com.telbemex.siwonlectureroom.data.network.dto.SearchContents) variable);
        }
        else if (10 == variableId) {
            setViewModel((com.telbemex.siwonlectureroom.ui.listener.SearchContentsClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContents(@Nullable com.telbemex.siwonlectureroom.data.network.dto.SearchContents Contents) {
        this.mContents = Contents;
        synchronized(this) {
            // Bit 0 reruns the thumbnail url and both texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.telbemex.siwonlectureroom.ui.listener.SearchContentsClickListener ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is tested by no mask, because the view model is only read in handleClick.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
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
        com.telbemex.siwonlectureroom.data.network.dto.SearchContents contents = mContents;
        java.lang.String contentsGetCname = null;
        java.lang.String teacherTextGetResourcesGetStringContentsGetPersonTeacherText = null;
        java.lang.String contentsGetPerson = null;
        java.lang.String contentsGetSiteCate = null;
        java.lang.String contentsGetSmallThumb = null;
        java.lang.String contentsGetSiteCateContentsGetSmallThumbCom = null;


        // Runs when contents changed or everything was invalidated (0x1 | 0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // With null contents all four fields stay null, yet the teacher string is still
                // formatted and firstNonEmpty is still called, both with null inputs.
                if (contents != null) {
                    // read contents.cname
                    contentsGetCname = contents.getCname();
                    // read contents.person
                    contentsGetPerson = contents.getPerson();
                    // read contents.siteCate
                    contentsGetSiteCate = contents.getSiteCate();
                    // read contents.smallThumb
                    contentsGetSmallThumb = contents.getSmallThumb();
                }


                // read @string/teacher_format
                teacherTextGetResourcesGetStringContentsGetPersonTeacherText = teacherText.getResources().getString(R.string.teacher_format, contentsGetPerson);
                // read ApiHelper.firstNonEmpty(contents.smallThumb, contents.siteCate)
                contentsGetSiteCateContentsGetSmallThumbCom = com.telbemex.siwonlectureroom.util.ApiHelper.firstNonEmpty(contentsGetSmallThumb, contentsGetSiteCate);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // mCallback1 never changes, so it is attached only on full invalidation.
            this.thumbnail.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The thumbnail url is whatever ApiHelper.firstNonEmpty returns when given smallThumb
            // first and siteCate second.
            com.telbemex.siwonlectureroom.ui.adapter.BindingAdapters.setThumbnailUrl(this.thumbnail, contentsGetSiteCateContentsGetSmallThumbCom);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teacherText, teacherTextGetResourcesGetStringContentsGetPersonTeacherText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseNameText, contentsGetCname);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // contents
        com.telbemex.siwonlectureroom.data.network.dto.SearchContents contents = mContents;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.telbemex.siwonlectureroom.ui.listener.SearchContentsClickListener viewModel = mViewModel;



        // With no view model set, a tap does nothing. Otherwise the contents read at tap time are
        // passed on, even if they are null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onSearchContentsClick(contents);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contents
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
