/*
 * Hosts the app's main screen: a header with a menu toggle and a trash button, a sliding menu
 * holding A005MenuRight, and a content holder whose fragment is swapped by the menu row the user
 * picks. onICreate sets the layout and calls initView, which wires the header, starts ads, loads
 * the menu fragment and then calls initData. initData reopens the screen whose row position was
 * last saved in mSharedPref. The content fragments report clicks back through their listener
 * interfaces, and each report is counted with updateClickCount, as are menu selections.
 */
package com.dalsara.app_mathforkidspro;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsara.base.BaseFragmentActivity;
import com.dalsara.dalsara_lib.base.BaseInit;
import com.dalsara.dalsara_lib.widget.SlidingMenuHolder;
import com.dalsara.util.Util;
import com.startapp.android.publish.StartAppAd;

public class A002Main extends BaseFragmentActivity implements View.OnClickListener, A003Show.onA003Listener, A005MenuRight.OnSettingSelectedListener
		, A011MultipTable.onA011Listener, A012History.onA012Listener, BaseInit {

	private TextView			titleText;
	private TextView			leftButton;
	private TextView			trashButton;
	private LinearLayout		footer;
	private SlidingMenuHolder	slideHolder;
	/**
	 * True only while the history screen is shown. updateTrashVisibility turns it into the trash
	 * button's visibility.
	 */
	private boolean				showTrash	= false;

	@Override
	public void onIAttachFragment(Fragment fragment) {}

	@Override
	public void onICreate(Bundle savedInstanceState) {
		StartAppAd.init(this, res.getString(R.string.KEY_STARTAPP_DEV), res.getString(R.string.KEY_STARTAPP_APP));
		setContentView(R.layout.a002main);
		initView();
	}

	@Override
	public void onIStart() {}

	@Override
	public void onIResume() {}

	@Override
	public void onIPause() {}

	@Override
	public void onIStop() {}

	@Override
	public void onIDestroy() {}

	@Override
	public void onIActivityResult(int requestCode, int resultCode, Intent data) {}

	@Override
	public void initView() {
		// Any exception during setup is printed and swallowed, so a missing view leaves the screen
		// partly wired instead of crashing the activity.
		try {
			titleText = (TextView) findViewById(R.id.header_tv_title);
			leftButton = (TextView) findViewById(R.id.header_tv_left);
			leftButton.setVisibility(View.VISIBLE);
			leftButton.setBackgroundResource(R.drawable.btn_list_on_off);
			footer = (LinearLayout) findViewById(R.id.a002_footer);
			trashButton = (TextView) findViewById(R.id.header_tv_right);
			trashButton.setBackgroundResource(R.drawable.btn_trash_on_off);
			trashButton.setOnClickListener(this);
			leftButton.setOnClickListener(this);
			slideHolder = (SlidingMenuHolder) findViewById(R.id.slideHolder);
			slideHolder.setEnabled(true);
			// The menu holder is enabled and set to open from the left before the first toggle.
			slideHolder.setDirection(SlidingMenuHolder.DIRECTION_LEFT);
			KEY_ADMOB = res.getString(R.string.KEY_ADMOB_MEDIATION);
			initAds(true, footer);
			showMenuFragment();
			initData();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void initView(View v) {}

	@Override
	public void initData() {
		try {
			// The saved row maps to a screen: rows 1 to 4 open the number screen for position + 2
			// (row 2 gives 4), 5 opens the table and 6 opens history. Any other value, including
			// 16 or an unset one, falls to About.
			switch (mSharedPref.getPrefPosition()) {
			case 1:
				showNumberFragment(3);
				break;

			case 2:
				showNumberFragment(4);
				break;

			case 3:
				showNumberFragment(5);
				break;

			case 4:
				showNumberFragment(6);
				break;

			case 5:
				showMultiplicationTable();
				break;

			case 6:
				// Only this branch touches the trash button; in the others it keeps the visibility
				// it has from the layout.
				showTrash = true;
				updateTrashVisibility();
				showHistory();
				break;

			default:
				showAbout();
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs in finally so search is set up even if swapping the first fragment throws.
			initStartAppSearch();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every options item toggles the menu, whichever item it is.
		slideHolder.toggle();
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_tv_left:
			slideHolder.toggle();
			break;

		case R.id.header_tv_right:
			confirmDeleteAll();
			break;
		}
	}

	@Override
	public void onSettingSelected(int position) {
		// Only rows that open a screen are saved and decide the trash button, which is shown only
		// on the history screen, since it clears history.
		if (position <= 6 || position == 16) {
			// Saving 16 lets initData reopen About through its default branch. Rows that only
			// launch something, such as 8 or 13, leave both the saved row and the trash flag
			// unchanged.
			mSharedPref.setPrefPosition(position);
			if (position == 6) {
				showTrash = true;
			} else {
				showTrash = false;
			}
		}
		// These two run for every row, including rows that open no screen.
		updateClickCount();
		updateTrashVisibility();
		switch (position) {
		case 1:
			// Rows that change the content close the menu first. Rows that only start an intent or
			// a dialog leave the menu as it is.
			slideHolder.toggle();
			showNumberFragment(3);
			break;

		case 2:
			slideHolder.toggle();
			showNumberFragment(4);
			break;

		case 3:
			slideHolder.toggle();
			showNumberFragment(5);
			break;

		case 4:
			slideHolder.toggle();
			showNumberFragment(6);
			break;

		case 5:// Multiplication Table
			slideHolder.toggle();
			showMultiplicationTable();
			break;

		case 6:// History
			slideHolder.toggle();
			showHistory();
			break;

		case 8:
			openMoreApps();
			break;

		case 9:
			showAdsTopApps();
			break;

		case 11:// App on market
			openAppMarket();
			break;

		case 12:// Comment
			Util.sendMail(mContext, res.getString(R.string.email_me), "[" + res.getString(R.string.app_name) + "][" + res.getString(R.string.comment) + "]");
			break;

		case 13:// Share
			Util.sendShare(mContext, res, res.getString(R.string.app_name), res.getString(R.string.app) + " " + "market://details?id=com.dalsara.app_mathforkidspro");
			break;

		case 14:// Request
			Util.sendMail(mContext, res.getString(R.string.email_me), "[" + res.getString(R.string.app_name) + "][" + res.getString(R.string.request) + "]");
			break;

		case 15:// Show Ads
			showAds();
			break;

		case 16:
			slideHolder.toggle();
			showAbout();
			break;

		case 17:// Exit
			// Only the positive button closes the activity; the negative listener does nothing, so
			// the dialog just closes.
			Util.showDialog(mContext, 0, R.string.doyouwanttoexit, R.string.ok, R.string.cancel, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					finish();
				}
			}, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {}
			});
			break;
		}
	}

	private void setTitleText(String title) {
		titleText.setText(title);
	}

	/**
	 * The number is both saved in preferences and passed to A003Show through ARG_NUMBER, which the
	 * fragment requires in onIRCreate. The title text comes from Util.getMathNumber.
	 */
	private void showNumberFragment(int number) {
		mSharedPref.setPrefNumber(number);
		A003Show show = new A003Show();
		Bundle args = new Bundle();
		args.putInt(A003Show.ARG_NUMBER, number);
		swapFragment(R.id.fragment_main_holder, "A003", show, args, true);
		setTitleText(Util.getMathNumber(number, res));
	}

	private void showAbout() {
		swapFragment(R.id.fragment_main_holder, "A008", new A008Background(), null, true);
		setTitleText(res.getString(R.string.about));
	}

	private void openMoreApps() {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Sample Studio"));
		startActivity(intent);
	}

	private void openAppMarket() {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.dalsara.app_mathforkidspro"));
		startActivity(intent);
	}

	private void showMultiplicationTable() {
		swapFragment(R.id.fragment_main_holder, "A011", new A011MultipTable(), null, true);
		setTitleText(res.getString(R.string.multiplication_table));
	}

	private void showHistory() {
		swapFragment(R.id.fragment_main_holder, "A012", new A012History(), null, true);
		setTitleText(res.getString(R.string.history));
	}

	private void showMenuFragment() {
		// The menu goes into its own holder and passes false as the last argument, unlike every
		// content screen, which passes true.
		swapFragment(R.id.fragment_menu_holder, "A005", new A005MenuRight(), null, false);
	}

	@Override
	public void onA011Click() {
		updateClickCount();
	}

	@Override
	public void onA012Click() {
		updateClickCount();
	}

	@Override
	public void onA003InitFinish() {}

	@Override
	public void onA003Click() {
		updateClickCount();
	}

	private void updateTrashVisibility() {
		// INVISIBLE, unlike GONE, keeps the button's space, so the header layout does not shift
		// when the trash button toggles.
		trashButton.setVisibility(showTrash ? View.VISIBLE : View.INVISIBLE);
	}

	private void confirmDeleteAll() {
		// After the rows are deleted, a fresh history fragment is swapped in so the screen shows
		// the emptied list.
		Util.showDialog(mContext, R.string.notify, R.string.msg_delete_all, R.string.ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				mDB.deleteHistory();
				showHistory();
			}
		}, R.string.cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {}
		});
	}

}
