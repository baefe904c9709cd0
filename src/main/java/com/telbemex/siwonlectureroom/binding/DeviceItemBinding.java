/*
 * Declares the abstract binding for a device list row. It holds two bindable values, a course view
 * model and a click listener, and exposes three views that the constructor takes from its
 * arguments.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telbemex.siwonlectureroom.viewmodel.CourseInfoViewModel;

public abstract class DeviceItemBinding extends ViewDataBinding {
	/**
	 * Both bindable values are protected, so concrete subclasses store them and report changes
	 * through the data binding property mechanism.
	 */
	@Bindable
	protected CourseInfoViewModel mCourseItem;

	@Bindable
	protected View.OnClickListener mClickListener;

	@NonNull
	public final FrameLayout container;
	@NonNull
	public final TextView animateToReject;
	@NonNull
	public final TextView progress;

	protected DeviceItemBinding(Object dataBindingComponent,
			View root,
			int localFieldCount,
			TextView badge,
			FrameLayout cardView,
			Group devicesHolder,
			ImageView listEnd,
			LinearLayout headerFrame,
			View overlayBottom,
			View overlayTop,
			ProgressBar progress,
			RecyclerView recyclerView,
			View myLectureOverlay,
			TextView primaryText,
			TextView primaryTitleText,
			TextView rawValue1,
			TextView secondText1,
			TextView secondValue1,
			TextView letterText,
			TextView numberText,
			TextView rValue1,
			TextView rValue2,
			TextView rValue3,
			TextView secondaryText,
			TextView secondaryDate,
			TextView secondaryTitleText) {
		super(dataBindingComponent, root, localFieldCount);
		// container is the cardView argument under another name.
		this.container = cardView;
		// The row's text views are reached under these field names. animateToReject is the view
		// passed as primaryText, and progress, a TextView here rather than a ProgressBar, is the
		// view passed as secondaryText.
		this.animateToReject = primaryText;
		this.progress = secondaryText;
	}
}
