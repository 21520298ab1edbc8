/*
 * Builds the modal AlertDialog that AsyncTask_Api shows while a call runs. Both constructors call
 * setup, which makes the dialog non-cancelable. For every style except STYLE_STOPPER, setup
 * inflates stopper_bg and sets its text from the style. A back press is passed to an optional
 * onScreenStopper callback, which lets the owner stop its work.
 */
package com.dalsara.dalsara_lib.asyntask;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsara.dalsara_lib.R;

public class ScreenStopper extends AlertDialog {
	public static final int STYLE_NONE = -1;
	
	/**
	 * Built with the translucent theme and no content view.
	 */
	public static final int STYLE_STOPPER = 0;
	
	/**
	 * Styles 1 to 3 have no case of their own in setup or AsyncTask_Api, so they show the loading
	 * text.
	 */
	public static final int STYLE_PROGRESS_PROCESS = 1;

	public static final int STYLE_PROGRESS_VOTE = 2;

	public static final int STYLE_PROGRESS_DRAFT = 3;
	
	public static final int STYLE_PROGRESS_LOADING = 4;
	
	public static final int STYLE_PROGRESS_DOWNLOAD = 5;
	
	private onScreenStopper callback;
	
	public interface onScreenStopper{
		void onScreenStopperCancel();
	}
	
	public onScreenStopper getCallback() {
		return callback;
	}

	public void setCallback(onScreenStopper callback) {
		this.callback = callback;
	}
	
	public ScreenStopper(Context context) {
		// Theme_Translucent and STYLE_STOPPER together give a see-through dialog with no content
		// view.
		super(context, android.R.style.Theme_Translucent);
		setup(context, STYLE_STOPPER);
	}
	
	public ScreenStopper(Context context, int progressStyle) {
		super(context);
		setup(context, progressStyle);
	}
	
	/**
	 * @param context
	 * @return Common Loading ScreenStopper
	 */
	static ScreenStopper createLoadingStopper(Context context) {
		return new ScreenStopper(context, STYLE_PROGRESS_LOADING);
	}
	
	/**
	 * @param context
	 * @return Common Download ScreenStopper
	 */
	static ScreenStopper createDownloadStopper(Context context) {
		return new ScreenStopper(context, STYLE_PROGRESS_DOWNLOAD);
	}
	
	private void setup(Context context, int progressStyle) {
		// Every stopper starts non-cancelable. Callers that want back to close it call
		// setCancelable(true) afterwards, as AsyncTask_Api does for downloads.
		setCancelable(false);
		if (progressStyle != STYLE_STOPPER) {
			LinearLayout layout = null; // Inflate layout
			int textAreaId = 0;
			LayoutInflater inflater = LayoutInflater.from(context);
			
			layout = (LinearLayout) inflater.inflate(R.layout.stopper_bg, null);
			textAreaId = R.id.commontxtProgressComment;
			TextView textView = (TextView) layout.findViewById(textAreaId);
			switch (progressStyle) {
			case STYLE_PROGRESS_LOADING:
				textView.setText(context.getString(R.string.loading));
				break;
			case STYLE_PROGRESS_DOWNLOAD:
				textView.setText(context.getString(R.string.msg_download));
				break;
			default:
				textView.setText(context.getString(R.string.loading));
				break;
			}
			setView(layout);
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The callback is called whether or not super cancelled the dialog, so a non-cancelable
		// stopper still reports each back press.
		if(callback != null) {
			callback.onScreenStopperCancel();
		}
	}
}
