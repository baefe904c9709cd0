/*
 * Gives typed access to the nine child views of the lecture top bar, from ivMinimize through
 * tvCourseName, tvLessonName, tvFreeTag, llShowNoteOnOff with tvShowNote and tvOnOff, ivScreenLock
 * and ivEtc. The subclass resolves them from the inflated layout and passes them in that order,
 * and the constructor stores each one in a final field. The layout declares no variables, so
 * nothing in the binding updates these views after inflation.
 */
package app.video.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The fields and variables of its layout.
 */
public abstract class ViewLectureTopBarBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivMinimize;
    @NonNull
    public final android.widget.TextView tvCourseName;
    @NonNull
    public final android.widget.TextView tvLessonName;
    @NonNull
    public final android.widget.TextView tvFreeTag;
    @NonNull
    public final android.widget.LinearLayout llShowNoteOnOff;
    @NonNull
    public final android.widget.TextView tvShowNote;
    @NonNull
    public final android.widget.TextView tvOnOff;
    @NonNull
    public final android.widget.ImageView ivScreenLock;
    @NonNull
    public final android.widget.ImageView ivEtc;

    protected ViewLectureTopBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView ivMinimize,
        android.widget.TextView tvCourseName,
        android.widget.TextView tvLessonName,
        android.widget.TextView tvFreeTag,
        android.widget.LinearLayout llShowNoteOnOff,
        android.widget.TextView tvShowNote,
        android.widget.TextView tvOnOff,
        android.widget.ImageView ivScreenLock,
        android.widget.ImageView ivEtc) {
        // Passing _localFieldCount to the base class sets how many observable fields it can
        // register; the implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMinimize = ivMinimize;
        this.tvCourseName = tvCourseName;
        this.tvLessonName = tvLessonName;
        this.tvFreeTag = tvFreeTag;
        this.llShowNoteOnOff = llShowNoteOnOff;
        this.tvShowNote = tvShowNote;
        this.tvOnOff = tvOnOff;
        this.ivScreenLock = ivScreenLock;
        this.ivEtc = ivEtc;
    }
}
