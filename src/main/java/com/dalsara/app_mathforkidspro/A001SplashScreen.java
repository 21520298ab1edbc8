/*
 * Shows the splash layout with the app version and a random arithmetic question, then opens the
 * main screen. onIOnCreate calls initView, which fills the views and then calls initData, so the
 * delayed switch to A002Main is only scheduled once the layout is in place.
 */
package com.dalsara.app_mathforkidspro;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.dalsara.base.BaseActivity;
import com.dalsara.dalsara_lib.base.BaseInit;
import com.dalsara.util.Util;

import java.util.Random;

public class A001SplashScreen extends BaseActivity implements BaseInit {

	private TextView	versionText;
	private TextView	questionText;
	private Random		random;

	@Override
	public void onIOnCreate(Bundle savedInstanceState) {
		initView();
	}

	@Override
	public void onIStart() {}

	@Override
	public void onIResume() {}

	@Override
	public void onIRestart() {}

	@Override
	public void onIStop() {}

	@Override
	public void onIDestroy() {
		System.gc();
	}

	@Override
	public void onIActivityResult(int requestCode, int resultCode, Intent data) {}

	@Override
	public void onIBackPressed() {}

	@Override
	public void initView() {
		setContentView(R.layout.a001splashscreen);
		questionText = (TextView) findViewById(R.id.a001_tv_random);
		versionText = (TextView) findViewById(R.id.a001_version);
		versionText.setText(res.getString(R.string.version) + ": " + Util.getAppVersion(mContext));
		random = new Random();
		int num1 = Util.randInt(random, 0, 20);
		int num2 = Util.randInt(random, 1, 20);
		// nextInt(4) yields 0 to 3, which Util.getType turns into one of four operator labels
		// placed between the two numbers, for example "7 + 12 = ?".
		int index = random.nextInt(4);
		questionText.setText(num1 + " " + Util.getType(index) + " " + num2 + " = ?");
		initData();
	}

	@Override
	public void initView(View v) {}

	@Override
	public void initData() {
		// The runnable fires after 2000 ms. finish() after startActivity takes the splash off the
		// back stack, so Back from the main screen does not return here, and the fade is applied
		// to this switch.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				Intent it = new Intent(mContext, A002Main.class);
				startActivity(it);
				finish();
				overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			}
		}, 2000);
	}

}
