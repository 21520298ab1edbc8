/*
 * Fills the splash layout with two texts: the app version and a random arithmetic prompt. All the
 * work happens in initView(View), which onIRCreateView calls right after inflating the layout so
 * the lookups find their views. The other hooks do nothing.
 */
package com.dalsara.app_mathforkidspro;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsara.base.BaseFragment;
import com.dalsara.dalsara_lib.base.BaseInit;
import com.dalsara.util.Util;

import java.util.Random;

/**
 * Fragment of splash screen showing the app version and a random expression.
 * 
 * 
 */
public class A008Background extends BaseFragment implements BaseInit {

	/** This textview is for displaying version of app */
	private TextView versionText;

	/** This textview is for displaying random expression */
	private TextView randomText;

	@Override
	public void onIRAttach(Activity activity) {

	}

	@Override
	public void onIRCreate() {

	}

	@Override
	public View onIRCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Passing false only inflates the view and returns it; attaching it to container is left
		// to the caller.
		View v = inflater.inflate(R.layout.a001splashscreen, container, false);
		initView(v);
		return v;
	}

	@Override
	public void onIRActivityCreated() {

	}

	@Override
	public void onIRStart() {

	}

	@Override
	public void onIRResume() {

	}

	@Override
	public void onIRPause() {

	}

	@Override
	public void onIRStop() {

	}

	@Override
	public void onIRDestroyView() {

	}

	@Override
	public void onIRDestroy() {

	}

	@Override
	public void onIRDetach() {

	}

	@Override
	public void setIRArguments() {

	}

	@Override
	public void onIRSaveInstanceState(Bundle outState) {

	}

	@Override
	public void initView() {

	}

	@Override
	public void initView(View view) {
		randomText = (TextView) view.findViewById(R.id.a001_tv_random);
		versionText = (TextView) view.findViewById(R.id.a001_version);

		// The text is the localized version label, a colon, and the value from Util.getAppVersion.
		versionText.setText(res.getString(R.string.version) + ": "
				+ Util.getAppVersion(mContext));

		Random r = new Random();
		int num1 = Util.randInt(r, 0, 20);
		int num2 = Util.randInt(r, 1, 20);
		// nextInt(4) yields 0, 1, 2 or 3, which is passed to Util.getType to get the sign placed
		// between the two numbers.
		int operator = r.nextInt(4);

		// For example, num1 7 and num2 3 give "7 <sign> 3 = ?"; the answer itself is never
		// computed here.
		randomText.setText(num1 + " " + Util.getType(operator) + " " + num2
				+ " = ?");
	}

	@Override
	public void initData() {

	}

}
