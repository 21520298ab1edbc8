/*
 * Declares initView, with or without a View, and initData for implementers.
 */
package com.dalsara.dalsara_lib.base;

import android.view.View;

public interface BaseInit {
	public void initView();
	public void initView(View view);
	public void initData();
}
