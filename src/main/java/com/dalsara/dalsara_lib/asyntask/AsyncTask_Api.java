/*
 * Runs one API call off the UI thread and can show a blocking dialog while it runs. A constructor
 * stores the listener, API type and data, and unless the style is STYLE_NONE it builds and shows a
 * ScreenStopper at once. After execute, doInBackground calls listener.callApi on a worker thread,
 * and onPostExecute dismisses the dialog and passes the result to listener.finishApi on the UI
 * thread. onScreenStopperCancel clears the listener and cancels the task. Exceptions during setup,
 * completion or cancel are logged through DLog and not rethrown.
 */
package com.dalsara.dalsara_lib.asyntask;

import android.content.Context;
import android.os.AsyncTask;

import com.dalsara.log.DLog;

public class AsyncTask_Api extends AsyncTask<Long, Void, Object> implements ScreenStopper.onScreenStopper {

	public static final int API_TYPE_NONE = 0;
	public static final int API_TYPE_REGISTER = 1; 

	/**
	 * Given back unchanged to both callApi and finishApi, so one listener can tell its calls
	 * apart.
	 */
	private int apiType = API_TYPE_NONE;
	private Context context = null;
	private Object data = null;
	AsyncTask_ApiListener listener = null;
	private ScreenStopper progressDialog = null;
	
	private final String logTag = getClass().getName();

	public AsyncTask_Api(Context context, AsyncTask_ApiListener listener,
			int API_TYPE, Object data) {
		// STYLE_STOPPER is 0, not STYLE_NONE (-1), so it reaches the switch default and a loading
		// dialog is shown.
		init(context, listener, API_TYPE, data, ScreenStopper.STYLE_STOPPER);
	}

	public AsyncTask_Api(Context context, AsyncTask_ApiListener listener,
			int API_TYPE, Object data, int progressStyle) {
		init(context, listener, API_TYPE, data, progressStyle);

	}
	
	/**
	 * Only this path attaches a back-press callback to the dialog. Passing this task as the
	 * callback makes a back press cancel the call.
	 */
	public AsyncTask_Api(Context context, AsyncTask_ApiListener listener,
			int API_TYPE, Object data, int progressStyle, ScreenStopper.onScreenStopper callback) {
		initWithCallback(context, listener, API_TYPE, data, progressStyle, callback);
	}

	/**
	 * Fields are assigned before the dialog is built. If building or showing the dialog throws,
	 * the task keeps those fields and still runs without a dialog.
	 */
	void init(Context context, AsyncTask_ApiListener listener, int API_TYPE,
			Object data, int progressStyle) {
		try {
			this.context = context;
			this.listener = listener;
			this.apiType = API_TYPE;
			this.data = data;

			// ScreenStopper.STYLE_NONE means no dialog. Any style other than loading or
			// download falls back to the loading dialog.
			if (progressStyle != ScreenStopper.STYLE_NONE) {
				switch (progressStyle) {
				case ScreenStopper.STYLE_PROGRESS_LOADING:
					progressDialog = ScreenStopper.createLoadingStopper(this.context);
					break;
				case ScreenStopper.STYLE_PROGRESS_DOWNLOAD:
					progressDialog = ScreenStopper.createDownloadStopper(this.context);
					// Only the download dialog can be dismissed by back. Through init no callback
					// is attached, so the task keeps running after that dismissal.
					progressDialog.setCancelable(true);
					break;
				default:
					progressDialog = ScreenStopper.createLoadingStopper(this.context);
					break;
				}
				progressDialog.show();
			}
		} catch (Exception e) {
			DLog.e(logTag, e.getMessage());
		}
	}
	
	void initWithCallback(Context context, AsyncTask_ApiListener listener, int API_TYPE,
			Object data, int progressStyle, ScreenStopper.onScreenStopper callback) {
		try {
			this.context = context;
			this.listener = listener;
			this.apiType = API_TYPE;
			this.data = data;

			if (progressStyle != ScreenStopper.STYLE_NONE) {
				switch (progressStyle) {
				case ScreenStopper.STYLE_PROGRESS_LOADING:
					progressDialog = ScreenStopper.createLoadingStopper(this.context);
					break;
				case ScreenStopper.STYLE_PROGRESS_DOWNLOAD:
					progressDialog = ScreenStopper.createDownloadStopper(this.context);
					progressDialog.setCancelable(true);
					break;
				default:
					progressDialog = ScreenStopper.createLoadingStopper(this.context);
					break;
				}
				// The callback is set before show so that a back press during the first display
				// already reaches it.
				progressDialog.setCallback(callback);
				progressDialog.show();
			}
		} catch (Exception e) {
			DLog.e(logTag, e.getMessage());
		}
	}

	@Override
	protected Object doInBackground(Long... arg0) {
		// If the listener was cleared by onScreenStopperCancel before this runs, the API is never
		// called. It is read once, so a cancel after the check cannot clear it under the call.
		AsyncTask_ApiListener current = listener;
		if (current == null) {
			return null;
		}
		return current.callApi(apiType, data);
	}

	/**
	 * Runs on the UI thread after doInBackground. The dialog is dismissed and nulled first, so a
	 * later onScreenStopperCancel finds no dialog to dismiss again.
	 */
	@Override
	protected void onPostExecute(Object result) {
		try {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			progressDialog = null;
			// The listener can be null when a constructor was given null.
			if (listener != null) {
				listener.finishApi(apiType, result);
			}
			super.onPostExecute(result);
		} catch (Exception e) {
			DLog.e(logTag, e.getMessage());
		}
	}

	/**
	 * cancel(true) may interrupt the worker thread. AsyncTask then calls onCancelled instead of
	 * onPostExecute, so finishApi is not called after a cancel.
	 */
	@Override
	public void onScreenStopperCancel() {
		try {
			if(progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			progressDialog = null;
			listener = null;
			cancel(true);
		} catch (Exception e) {
			DLog.e(logTag, e.getMessage());
		}
	}
}
