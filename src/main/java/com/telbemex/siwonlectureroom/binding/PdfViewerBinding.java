/*
 * Declares the abstract binding for a PDF viewer screen with two bindable values, a click handler
 * and an enabled flag. Concrete subclasses supply their setters, and the getters read the
 * protected fields directly. The constructor stores nine views and then stores five of them again
 * under second names, so each pair of names refers to a single view object.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;

public abstract class PdfViewerBinding extends ViewDataBinding {
	/**
	 * These protected fields are written by the concrete subclass's setters, and getOnClick and
	 * getEnabledState return them unchanged.
	 */
	@Bindable
	protected View.OnClickListener mClickhandler;
	@Bindable
	protected Boolean mEnabled;
	@NonNull
	public final Button actionButton;
	@NonNull
	public final LinearLayout contentLayout;
	@NonNull
	public final PDFView pdfView;
	@NonNull
	public final RelativeLayout headerLayout;
	@NonNull
	public final RecyclerView listView;
	@NonNull
	public final TextView tvLectureTitle;
	@NonNull
	public final TextView subtitleText;
	@NonNull
	public final TextView pageText;
	@NonNull
	public final TextView tvLectureStatus;

	/**
	 * The views the fragments read, under their layout ids; the parameters come in the order of
	 * those ids.
	 */
	@NonNull
	public final PDFView noteView;
	@NonNull
	public final RelativeLayout rlNoteCover;
	@NonNull
	public final RecyclerView rvLectureList;
	@NonNull
	public final TextView tvAllSelect;
	@NonNull
	public final TextView tvSelect;

	/**
	 * The getters return whatever the fields hold, including null before any setter has run.
	 */
	public abstract void setOnClick(@Nullable View.OnClickListener onClick);
	public View.OnClickListener getOnClick() { return mClickhandler; }

	public abstract void setEnabledState(@Nullable Boolean enabled);
	public Boolean getEnabledState() { return mEnabled; }

	protected PdfViewerBinding(Object bindingComponent, View root, int localFieldCount, Button actionButton, LinearLayout contentLayout, PDFView pdfView, RelativeLayout headerLayout, RecyclerView listView, TextView titleText, TextView subtitleText, TextView pageText, TextView statusText) {
		super(bindingComponent, root, localFieldCount);
		this.actionButton = actionButton;
		this.contentLayout = contentLayout;
		this.pdfView = pdfView;
		this.headerLayout = headerLayout;
		this.listView = listView;
		this.tvLectureTitle = titleText;
		this.subtitleText = subtitleText;
		this.pageText = pageText;
		this.tvLectureStatus = statusText;
		// noteView, rlNoteCover, rvLectureList, tvAllSelect and tvSelect hold the same objects as
		// pdfView, headerLayout, listView, tvLectureTitle and tvLectureStatus. A listener, text or
		// visibility change made through either name therefore acts on the one view.
		this.noteView = pdfView;
		this.rlNoteCover = headerLayout;
		this.rvLectureList = listView;
		this.tvAllSelect = titleText;
		this.tvSelect = statusText;
	}
}
