/*
 * FrameLayout that passes each size change to one optional listener, after the framework's own
 * handling, giving only the new width and height.
 */
package com.yy.bi.videoeditor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdjustFrameLayout extends FrameLayout {

	public interface OnSizeChangedListener {
		void onChanged(int w, int h);
	}

	public OnSizeChangedListener sizeChangedListener;

	public AdjustFrameLayout(@NonNull Context context) {
		super(context);
	}

	public AdjustFrameLayout(@NonNull Context context,
			@Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public AdjustFrameLayout(@NonNull Context context,
			@Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * The listener is read on every call, so setting it to null stops the callbacks. A listener
	 * set after layout hears nothing until the size changes again.
	 */
	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if ( sizeChangedListener != null ) {
			sizeChangedListener.onChanged(w, h);
		}
	}

	public void setOnSizeChangedListener(
			OnSizeChangedListener sizeChangedListener
	) {
		this.sizeChangedListener = sizeChangedListener;
	}
}
