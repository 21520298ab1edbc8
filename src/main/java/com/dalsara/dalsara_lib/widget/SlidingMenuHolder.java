package com.dalsara.dalsara_lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds a side menu (first child) under the main content (second child). toggle() opens the menu
 * by moving the content aside by the menu's width, and closes it by moving the content back.
 */
public class SlidingMenuHolder extends FrameLayout {
	/** The menu opens from the left edge and the content moves right. */
	public static final int DIRECTION_LEFT = 1;
	/** The menu opens from the right edge and the content moves left. */
	public static final int DIRECTION_RIGHT = -1;

	private int direction = DIRECTION_LEFT;
	private boolean opened = false;

	public SlidingMenuHolder(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDirection(int direction) {
		this.direction = direction;
		((LayoutParams) getChildAt(0).getLayoutParams()).gravity = direction == DIRECTION_RIGHT ? Gravity.RIGHT : Gravity.LEFT;
		requestLayout();
	}

	/**
	 * Does nothing while the holder is disabled.
	 */
	public void toggle() {
		if (!isEnabled()) {
			return;
		}
		opened = !opened;
		View menu = getChildAt(0);
		// INVISIBLE rather than GONE keeps the menu laid out, so its width can still be read on
		// the next open.
		menu.setVisibility(opened ? View.VISIBLE : View.INVISIBLE);
		// The width is read at toggle time, e.g. a 240 px menu moves the content to 240 for
		// DIRECTION_LEFT or -240 for DIRECTION_RIGHT. Closing moves it back to 0.
		getChildAt(1).setTranslationX(opened ? direction * menu.getWidth() : 0);
	}
}
