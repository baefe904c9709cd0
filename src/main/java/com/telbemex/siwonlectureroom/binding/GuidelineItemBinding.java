/*
 * Declares an abstract row binding whose constructor passes only the data binding component, root
 * view and local field count to ViewDataBinding.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class GuidelineItemBinding extends ViewDataBinding {
	protected GuidelineItemBinding(Object dataBindingComponent, View root, int localFieldCount, Guideline horizontalGuide, ImageView imageView, TextView textView) {
		super(dataBindingComponent, root, localFieldCount);

	}
}
