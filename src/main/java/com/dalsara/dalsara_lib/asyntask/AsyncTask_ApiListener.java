/*
 * AsyncTask_Api calls callApi on a worker thread, then finishApi with its result.
 */
package com.dalsara.dalsara_lib.asyntask;

public interface AsyncTask_ApiListener {
	public Object callApi(int API_TYPE, Object data);
	void finishApi(int API_TYPE, Object data);
	public void tokenExpired();
}
