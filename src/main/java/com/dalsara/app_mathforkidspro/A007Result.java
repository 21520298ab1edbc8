/*
 * Shows the stored results in a list. onIOnCreate sets the a007result layout and calls initView.
 * initView looks up the header, footer, username field, list and banner views, registers this
 * activity as click listener on the four side buttons, and then calls initData to bind the list.
 * The other lifecycle hooks take no action here.
 */
package com.dalsara.app_mathforkidspro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalsara.adapter.A012Adapter;
import com.dalsara.base.BaseActivity;
import com.dalsara.dalsara_lib.base.BaseInit;

/**
 * Displays list of saved results.
 * 
 */
public class A007Result extends BaseActivity implements View.OnClickListener,
		BaseInit {

	/** The top menu show back button. */
	private TextView headerLeft, headerTitle, headerRight;
	/** The bottom menu return to home, show result title and share. */
	private TextView footerLeft, footerTitle, footerRight;

	/** The banner area at the bottom. */
	private LinearLayout footerBanner;

	/** The field for user name. */
	private EditText usernameInput;

	/** List result item. */
	private ListView resultList;

	@Override
	public void onIOnCreate(Bundle savedInstanceState) {
		// Must run before initView, because findViewById only finds views in a layout that is
		// already set; without it every lookup returns null and the later setOnClickListener calls
		// throw.
		setContentView(R.layout.a007result);

		initView();
	}

	@Override
	public void onIRestart() {

	}

	@Override
	public void onIStart() {

	}

	@Override
	public void onIResume() {

	}

	@Override
	public void onIDestroy() {

	}

	@Override
	public void onIActivityResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	public void onIBackPressed() {

	}

	@Override
	public void initView() {
		headerLeft = (TextView) findViewById(R.id.header_tv_left);
		headerTitle = (TextView) findViewById(R.id.header_tv_title);
		headerRight = (TextView) findViewById(R.id.header_tv_right);

		footerLeft = (TextView) findViewById(R.id.footer_tv_left);
		footerTitle = (TextView) findViewById(R.id.footer_tv_title);
		footerRight = (TextView) findViewById(R.id.footer_tv_right);

		usernameInput = (EditText) findViewById(R.id.a007_et_username);

		resultList = (ListView) findViewById(R.id.a007_listview);

		footerBanner = (LinearLayout) findViewById(R.id.a007_footer_banner);

		headerLeft.setOnClickListener(this);
		headerRight.setOnClickListener(this);
		footerLeft.setOnClickListener(this);
		footerRight.setOnClickListener(this);

		// Called last so that resultList is already assigned when initData sets its adapter.
		initData();
	}

	@Override
	public void initView(View view) {

	}

	@Override
	public void initData() {
		// Loads the list from mDB.getAllResult(null) within this call and wraps it in an
		// A012Adapter that uses the item_a012 row layout.
		resultList.setAdapter(new A012Adapter(mContext, R.layout.item_a012, mDB.getAllResult(null)));
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onIStop() {

	}

}
