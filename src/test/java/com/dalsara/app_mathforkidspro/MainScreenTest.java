/*
 * Drives the main screen under Robolectric through its side menu and checks what each menu
 * position leads to: the remembered last screen, the menu's open and closed states, the paged
 * multiplication table, the history list with its options, outgoing intents, ad display with its
 * network check, and the exit prompt. Each test starts the screen through Steps and picks rows by
 * adapter position, tying positions to screens or actions. Results are seeded straight into the
 * database the history screens read.
 */
package com.dalsara.app_mathforkidspro;

import static com.dalsara.app_mathforkidspro.Steps.click;
import static com.dalsara.app_mathforkidspro.Steps.pickMenuRow;
import static com.dalsara.app_mathforkidspro.Steps.row;
import static com.dalsara.app_mathforkidspro.Steps.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dalsara.dalsara_lib.base.GlobalVars;
import com.dalsara.db.DBManager;
import com.dalsara.model.ResultModel;
import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The main screen, its side menu and the screens and actions the menu leads to. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	/**
	 * Built on the same application the screens run in, so rows inserted here appear in the
	 * history lists started afterwards.
	 */
	private final DBManager db = new DBManager(RuntimeEnvironment.getApplication());

	@Test
	public void mainScreenShowsAboutFirstThenTheLastChosenScreen() {
		A002Main main = Steps.startMain();
		assertEquals("About", text(main, R.id.header_tv_title));
		assertEquals("version: 1.0", text(main, R.id.a001_version));
		// The sample question is two numbers, one of the four operator signs and a question mark,
		// such as 12 + 3 = ?.
		assertTrue(text(main, R.id.a001_tv_random).matches("\\d+ [-+x/] \\d+ = \\?"));

		// Each fresh start shows the screen picked last, so the choice outlives the activity:
		// position 5 leads to the table, 6 to history and 16 back to About.
		pickMenuRow(main, 5);
		assertEquals("Multiplication table", text(Steps.startMain(), R.id.header_tv_title));
		pickMenuRow(main, 6);
		assertEquals("History", text(Steps.startMain(), R.id.header_tv_title));
		pickMenuRow(main, 16);
		assertEquals("About", text(Steps.startMain(), R.id.header_tv_title));
	}

	@Test
	public void sideMenuOpensClosesAndCountsEveryRowTap() {
		A002Main main = Steps.startMain();
		View menu = main.findViewById(R.id.fragment_menu_holder);
		// Translation is read from the parent of the main fragment holder, which is the view that
		// moves when the menu opens.
		View content = (View) main.findViewById(R.id.fragment_main_holder).getParent();
		click(main, R.id.header_tv_left);
		assertEquals(View.VISIBLE, menu.getVisibility());
		// Opening moves the content by exactly the menu's width, and closing puts it back at 0.
		assertEquals(menu.getWidth(), content.getTranslationX(), 0);
		click(main, R.id.header_tv_left);
		assertEquals(View.INVISIBLE, menu.getVisibility());
		assertEquals(0, content.getTranslationX(), 0);

		ListView rows = main.findViewById(R.id.a005_listview);
		String[] texts = main.getResources().getStringArray(R.array.arr_settings_text);
		assertEquals(18, rows.getAdapter().getCount());
		for (int i = 0; i < 18; i++) {
			// Positions 0, 7 and 10 are headings. Every row's text is the string array entry at
			// the same index, read from the group view for headings and from the content view
			// otherwise.
			boolean heading = i == 0 || i == 7 || i == 10;
			View row = row(rows, i);
			assertEquals(heading, row.findViewById(R.id.item_settings_layout_group).getVisibility() == View.VISIBLE);
			assertEquals(texts[i], text(row, heading ? R.id.item_settings_group : R.id.item_settings_content));
		}

		// The tap counter is global, so it is zeroed first to make the counts below start at 1.
		GlobalVars.clickCount = 0;
		pickMenuRow(main, 3);
		assertEquals(View.INVISIBLE, menu.getVisibility());
		// Position 3 closes the menu and opens the five-number screen, since rows 1 to 4 lead to
		// three to six numbers.
		assertEquals("5 numbers", text(main, R.id.header_tv_title));
		assertEquals(1, GlobalVars.clickCount);
		pickMenuRow(main, 11);
		// Position 11 counts as a tap too but leaves the menu open, unlike position 3.
		assertEquals(View.VISIBLE, menu.getVisibility());
		assertEquals(2, GlobalVars.clickCount);
		// A heading's group layout gets no click listener from SettingAdapter, so the count stays
		// at 2.
		row(rows, 7).findViewById(R.id.item_settings_layout_group).performClick();
		assertEquals(2, GlobalVars.clickCount);

		// A disabled holder ignores the toggle, so the menu stays as it was.
		main.findViewById(R.id.slideHolder).setEnabled(false);
		click(main, R.id.header_tv_left);
		assertEquals(View.VISIBLE, menu.getVisibility());
	}

	@Test
	public void multiplicationTablePagesStopAtBothEnds() {
		A002Main main = Steps.startMain();
		pickMenuRow(main, 5);
		ListView table = main.findViewById(R.id.a011_listview);
		assertEquals("1", text(main, R.id.footer_tv_title));
		assertEquals("1 x 1 = 1", line(table, 0));
		assertEquals("1 x 10 = 10", line(table, 9));
		click(main, R.id.footer_tv_left);
		assertEquals("1", text(main, R.id.footer_tv_title));
		assertEquals("1 x 10 = 10", line(table, 9));

		// Twelve right taps from page 1 stop at page 10; the two taps beyond the last page have no
		// effect.
		for (int i = 0; i < 12; i++) {
			click(main, R.id.footer_tv_right);
		}
		assertEquals("10", text(main, R.id.footer_tv_title));
		assertEquals("10 x 10 = 100", line(table, 9));
		click(main, R.id.footer_tv_left);
		assertEquals("9", text(main, R.id.footer_tv_title));
		// Each page holds the multiples of its number from 1 to 10, so row 2 of page 9 is 9 x 3.
		assertEquals("9 x 3 = 27", line(table, 2));
	}

	/**
	 * Rebuilds a table row as one line, its parts joined by single spaces and an equals sign, such
	 * as 1 x 10 = 10.
	 */
	private static String line(ListView table, int position) {
		View row = row(table, position);
		return text(row, R.id.item_a011_tv_number_01) + " " + text(row, R.id.item_a011_tv_type) + " "
				+ text(row, R.id.item_a011_tv_number_02) + " = " + text(row, R.id.item_a011_tv_result);
	}

	@Test
	public void historyListsResultsAndItsOptionsDeleteShareAndCopy() {
		// Inserted before the screen starts so the history list loads both, with Ann at row 0.
		db.insertResultModel(new ResultModel(0, "Ann", 2, 3, 4, 30, "01:02", "12/01/2026 10:00:00", 25, 5, "83.0 %"));
		db.insertResultModel(new ResultModel(0, "Bob", 1, 1, 3, 10, "00:40", "12/02/2026 11:00:00", 10, 0, "100.0 %"));
		A002Main main = Steps.startMain();
		pickMenuRow(main, 6);
		assertEquals("History", text(main, R.id.header_tv_title));
		assertEquals(View.VISIBLE, main.findViewById(R.id.header_tv_right).getVisibility());
		ListView list = main.findViewById(R.id.listview);
		assertEquals(2, list.getAdapter().getCount());
		View ann = row(list, 0);
		String[] shown = { "Ann", "Multiplication", "Normal", "4 numbers", "Cards: 30", "Correct: 25", "Incorrect: 5",
				"Score: 83.0 %", "01:02", "12/01/2026 10:00:00" };
		int[] ids = { R.id.item_a012_tv_username, R.id.item_a012_tv_type, R.id.item_a012_tv_level, R.id.item_a012_tv_number,
				R.id.item_a012_tv_card, R.id.item_a012_tv_right, R.id.item_a012_tv_wrong, R.id.item_a012_tv_score,
				R.id.item_a012_tv_last, R.id.item_a012_tv_date };
		for (int i = 0; i < ids.length; i++) {
			assertEquals(shown[i], text(ann, ids[i]));
		}

		// A long press opens a list of Delete, Share and Copy. Share then asks for confirmation
		// and starts a chooser whose inner intent carries a one-line summary of Bob's result.
		longPress(list, 1);
		assertArrayEquals(new CharSequence[] { "Delete", "Share", "Copy" }, shadowOf(Steps.latestAlert()).getItems());
		shadowOf(Steps.latestAlert()).clickOnItem(1);
		Steps.answerAlert(true);
		Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Username Bob. Type: Addition. Level: Easy. Cards: 10. Score: 100.0 %", share.getStringExtra(Intent.EXTRA_TEXT));

		// Copy on Ann puts the same kind of summary on the clipboard and reports it with a toast.
		longPress(list, 0);
		shadowOf(Steps.latestAlert()).clickOnItem(2);
		Steps.answerAlert(true);
		ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("Username Ann. Type: Multiplication. Level: Normal. Cards: 30. Score: 83.0 %",
				clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("Copied to clipboard.", ShadowToast.getTextOfLatestToast());

		// A third long press on Ann, answered yes, removes her from both the list and the
		// database, leaving Bob alone.
		longPress(list, 0);
		Steps.answerAlert(true);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("Bob", text(row(list, 0), R.id.item_a012_tv_username));
		assertEquals("Bob", db.getAllResult(null).get(0).getmName());
		assertEquals(1, db.getAllResult(null).size());

		// The header's right button asks before clearing, and confirming empties both the table
		// and the list.
		click(main, R.id.header_tv_right);
		assertEquals(main.getString(R.string.msg_delete_all), shadowOf(Steps.latestAlert()).getMessage());
		Steps.answerAlert(true);
		assertEquals(0, db.getAllResult(null).size());
		assertEquals(0, ((ListView) main.findViewById(R.id.listview)).getAdapter().getCount());
	}

	/**
	 * Calls the list's long-click listener directly, passing the row view and its position as both
	 * position and id.
	 */
	private static void longPress(ListView list, int position) {
		list.getOnItemLongClickListener().onItemLongClick(list, row(list, position), position, position);
	}

	@Test
	public void outwardRowsStartTheirIntents() {
		A002Main main = Steps.startMain();
		// Position 8 starts a store search and 11 the app's own store page, each as a direct
		// intent rather than through a chooser.
		pickMenuRow(main, 8);
		assertEquals("market://search?q=pub:Sample Studio", shadowOf(main).getNextStartedActivity().getDataString());
		pickMenuRow(main, 11);
		assertEquals("market://details?id=com.dalsara.app_mathforkidspro", shadowOf(main).getNextStartedActivity().getDataString());

		// Mail (12 for a comment, 14 for a request) and share (13) go through a chooser; the
		// helper below unwraps the intent inside it.
		pickMenuRow(main, 12);
		Intent mail = chosen(main);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertArrayEquals(new String[] { "support@example.com" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("[Math for Kids Pro][comment]", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		pickMenuRow(main, 14);
		assertEquals("[Math for Kids Pro][request]", chosen(main).getStringExtra(Intent.EXTRA_SUBJECT));

		pickMenuRow(main, 13);
		Intent share = chosen(main);
		assertEquals("Math for Kids Pro", share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Get the app: market://details?id=com.dalsara.app_mathforkidspro", share.getStringExtra(Intent.EXTRA_TEXT));
	}

	/**
	 * Takes the next started activity, checks that it is a chooser, and returns the intent it
	 * wraps.
	 */
	private static Intent chosen(A002Main main) {
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	@Test
	public void adsAreAskedOfTheStandInsOrExplainedWithoutNetwork() {
		A002Main main = Steps.startMain();
		// The main screen's footer holds a banner view as its first child.
		assertTrue(((LinearLayout) main.findViewById(R.id.a002_footer)).getChildAt(0) instanceof AdView);
		GlobalVars.clickCount = 0;
		// Positions 9 and 15 show an ad on every tap, seen as a showAd line under the ad log tag.
		for (int row : new int[] { 9, 15 }) {
			ShadowLog.reset();
			pickMenuRow(main, row);
			assertEquals("showAd", ShadowLog.getLogsForTag("StartAppAd").get(0).msg);
		}

		ShadowLog.reset();
		// The log is cleared first, so only the taps on 11 can log. The first two give no ad. The
		// third, the fifth tap since the counter was zeroed, logs showAd and leaves the counter at
		// 0.
		for (int i = 0; i < 2; i++) {
			pickMenuRow(main, 11);
		}
		assertTrue(ShadowLog.getLogsForTag("StartAppAd").isEmpty());
		pickMenuRow(main, 11);
		assertEquals("showAd", ShadowLog.getLogsForTag("StartAppAd").get(0).msg);
		assertEquals(0, GlobalVars.clickCount);

		// Both mobile and Wi-Fi are marked disconnected, after which positions 9 and 15 show the
		// network error alert and request no ad.
		ConnectivityManager network = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
		for (int type : new int[] { ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI }) {
			shadowOf(network).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0,
					true, NetworkInfo.State.DISCONNECTED));
		}
		for (int row : new int[] { 9, 15 }) {
			ShadowLog.reset();
			pickMenuRow(main, row);
			assertEquals(main.getString(R.string.error_msg_network_ads), shadowOf(Steps.latestAlert()).getMessage());
			assertTrue(ShadowLog.getLogsForTag("StartAppAd").isEmpty());
		}
		// With the Wi-Fi info removed and the alert dismissed, position 15 still finds no network
		// and shows the error again.
		shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		Steps.answerAlert(false);
		pickMenuRow(main, 15);
		assertTrue(Steps.latestAlert().isShowing());
		assertEquals(main.getString(R.string.error_msg_network_ads), shadowOf(Steps.latestAlert()).getMessage());

		// A play screen started with level, type, card and number extras also puts a banner first
		// in its footer.
		Intent play = new Intent(main, A004Play.class).putExtra("level", 1).putExtra("type", 1).putExtra("card", 10).putExtra("number", 3);
		A004Play playing = Robolectric.buildActivity(A004Play.class, play).setup().get();
		assertTrue(((LinearLayout) playing.findViewById(R.id.a004_footer)).getChildAt(0) instanceof AdView);
	}

	@Test
	public void exitAsksBeforeClosing() {
		A002Main main = Steps.startMain();
		// Position 17 and the back key both ask before closing: no keeps the activity and yes
		// finishes it.
		pickMenuRow(main, 17);
		assertEquals(main.getString(R.string.doyouwanttoexit), shadowOf(Steps.latestAlert()).getMessage());
		Steps.answerAlert(false);
		assertFalse(main.isFinishing());
		pickMenuRow(main, 17);
		Steps.answerAlert(true);
		assertTrue(main.isFinishing());

		A002Main again = Steps.startMain();
		again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(again.getString(R.string.doyouwanttoexit), shadowOf(Steps.latestAlert()).getMessage());
		Steps.answerAlert(false);
		assertFalse(again.isFinishing());
		again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Steps.answerAlert(true);
		assertTrue(again.isFinishing());
	}

	@Test
	public void savedResultsScreenListsTheSavedResults() {
		db.insertResultModel(new ResultModel(0, "Cy", 3, 4, 6, 20, "02:00", "12/03/2026 09:00:00", 18, 2, "90.0 %"));
		// The saved-results activity lists stored rows with the same row layout as history and
		// starts nothing on its own.
		A007Result results = Robolectric.buildActivity(A007Result.class).setup().get();
		ListView list = results.findViewById(R.id.a007_listview);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("Cy", text(row(list, 0), R.id.item_a012_tv_username));
		assertEquals("Score: 90.0 %", text(row(list, 0), R.id.item_a012_tv_score));
		assertNull(shadowOf(results).getNextStartedActivity());

		// Back, sent as a down and up pair, finishes the screen.
		results.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		results.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(results.isFinishing());
	}
}
