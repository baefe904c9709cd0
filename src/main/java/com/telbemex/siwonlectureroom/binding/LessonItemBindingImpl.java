/*
 * Binds one lesson row: on a rebind it copies the course name, lesson name and total time of a
 * LessonInfo into three text views. A click on the row's root view goes to handleClick, which
 * hands the current LessonInfo to the LessonInfoListener. Setters set dirty bits under the object
 * lock and request a rebind. executeBindings refreshes the texts when the lessonInfo bit or
 * full-rebind bit is set, and attaches the click listener only on a full rebind.
 */
package com.telbemex.siwonlectureroom.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telbemex.siwonlectureroom.R;
import com.telbemex.siwonlectureroom.data.local.LessonInfo;
import app.binding.click.BindingClickListener;
import com.telbemex.siwonlectureroom.ui.listener.LessonInfoListener;

public class LessonItemBindingImpl extends LessonItemBinding implements BindingClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The checkbox and thumbnail take slots 4 and 5 without binding expressions; the three
        // text views in slots 1–3 are found by their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cb_select_lesson, 4);
        sViewsWithIds.put(R.id.iv_thumbnail, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * One listener built in the constructor and set on the root view; because handleClick reads
     * the fields when the row is clicked, the listener never needs replacing.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    // dirty bits: 0x1 lessonInfo, 0x2 callback, 0x4 full rebind
    private long mDirtyFlags = -1L;
    public LessonItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                 @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LessonItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CheckBox) bindings[4]
                , (ImageView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textTitle.setTag(null);
        this.textDate.setTag(null);
        this.textTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // The ids match those that setLessonInfo and setCallback pass to
            // notifyPropertyChanged; the callback is stored in mViewModel.
            case 97 :
                setLessonInfo((LessonInfo) variable);
                break;
            case 10 :
                setCallback((LessonInfoListener) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setLessonInfo(@Nullable LessonInfo LessonInfo) {
        this.mLessonInfo = LessonInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    public void setCallback(@Nullable LessonInfoListener Callback) {
        this.mViewModel = Callback;
        synchronized(this) {
            // No branch in executeBindings tests 0x2; a new listener still takes effect because
            // handleClick reads mViewModel at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // lessonInfo
        LessonInfo lessonInfo = mLessonInfo;
        // lessonInfo != null
        boolean lessonInfoJavaLangObjectNull = false;


        // lessonInfo.lessonName
        java.lang.String lessonInfoLessonTitle = null;
        // lessonInfo.totalTime
        java.lang.String lessonInfoTotalTime = null;
        // lessonInfo.courseName
        java.lang.String lessonInfoCourseName = null;

        // The getters run only when lessonInfo is present and the lessonInfo bit or full-rebind
        // bit is set; otherwise the three strings stay null.
        lessonInfoJavaLangObjectNull = (lessonInfo) != (null);
        if ((dirtyFlags & 0x5L) != 0 && lessonInfoJavaLangObjectNull) {
            lessonInfoCourseName = lessonInfo.getCourseName();
            lessonInfoLessonTitle = lessonInfo.getLessonName();
            lessonInfoTotalTime = lessonInfo.getTotalTime();
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Set only on a full rebind (0x4), since the same listener object serves every later
            // lessonInfo and callback.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // textTitle gets the course name, textDate the lesson name and textTime the total
            // time. For example, setLessonInfo(null) sets bit 0x1, the getters are skipped, and
            // all three views get null text.
            TextViewBindingAdapter.setText(this.textTitle, lessonInfoCourseName);
            TextViewBindingAdapter.setText(this.textDate, lessonInfoLessonTitle);
            TextViewBindingAdapter.setText(this.textTime, lessonInfoTotalTime);
        }
    }
    // callback impl
    @Override
    public final void handleClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        // lessonInfo
        LessonInfo lessonInfo = mLessonInfo;
        // callback
        LessonInfoListener callback = mViewModel;
        // callback != null
        boolean callbackJavaLangObjectNull = false;



        // With no callback, a click does nothing; lessonInfo is passed as is and may be null.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {



            callback.onLessonInfoClick(lessonInfo);
        }
    }
}
