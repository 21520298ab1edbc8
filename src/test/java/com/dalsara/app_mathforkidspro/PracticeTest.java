/*
 * Walks the practice flow end to end. The side menu's first four rows open card lists, and the
 * level buttons and edit dialog change what those cards hold. A selected card starts A004Play with
 * its settings. Finishing a round opens A010DialogResult, which scores, replays, shares or saves,
 * and hands the time back to the card list. The static helpers at the end read numbers and find
 * answer slots, and PracticeRulesTest uses them too.
 */
package com.dalsara.app_mathforkidspro;

import static com.dalsara.app_mathforkidspro.Steps.click;
import static com.dalsara.app_mathforkidspro.Steps.row;
import static com.dalsara.app_mathforkidspro.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.dalsara.dalsara_lib.asyntask.ScreenStopper;
import com.dalsara.dalsara_lib.base.GlobalVars;
import com.dalsara.db.DBManager;
import com.dalsara.db.SharedPreferencesDB;
import com.dalsara.model.ResultModel;
import com.dalsara.model.ShowModel;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The practice jobs, from the side menu through A003Show, A004Play and A010DialogResult. */
@RunWith(RobolectricTestRunner.class)
public class PracticeTest {

	/**
	 * Type names in the order of type codes 1 to 4, which is also the order of each level's cards.
	 */
	private static final String[] TYPES = { "Addition", "Subtraction", "Multiplication", "Division" };

	private final DBManager db = new DBManager(RuntimeEnvironment.getApplication());

	@Test
	public void numberRowsListTheFourCardsOfTheSavedLevel() {
		A002Main main = Steps.startMain();
		// Rows 1 to 4 give the screens for 3 to 6 numbers. Each load shows a loading dialog that
		// is already dismissed when checked.
		for (int row = 1; row <= 4; row++) {
			Steps.pickMenuRow(main, row);

			assertEquals((row + 2) + " numbers", text(main, R.id.header_tv_title));
			Dialog loading = ShadowDialog.getLatestDialog();
			assertTrue(loading instanceof ScreenStopper && shadowOf(loading).hasBeenDismissed());
			ListView cards = main.findViewById(R.id.a003_listview);
			assertEquals(4, cards.getAdapter().getCount());
			for (int i = 0; i < 4; i++) {
				View card = row(cards, i);
				assertEquals(TYPES[i], text(card, R.id.item_a003_tv_type));
				assertEquals("20", text(card, R.id.item_a003_tv_card));
				assertEquals("00:00", text(card, R.id.item_a003_tv_last));
				assertEquals("00:00", text(card, R.id.item_a003_tv_best));
			}
		}
	}

	@Test
	public void levelButtonsSelectSaveAndReloadTheirCards() {
		A002Main main = Steps.startMain();
		Steps.pickMenuRow(main, 2);
		assertTrue(main.findViewById(R.id.a003_tv_easy).isSelected());

		// Picking a level shows the loading dialog until the queued work runs. Afterwards only
		// that level's button is selected, and its cards, here level 3, are listed.
		main.findViewById(R.id.a003_tv_hard).performClick();
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading instanceof ScreenStopper && loading.isShowing());
		Steps.idle();
		assertFalse(loading.isShowing());

		assertTrue(main.findViewById(R.id.a003_tv_hard).isSelected());
		assertFalse(main.findViewById(R.id.a003_tv_easy).isSelected());
		assertFalse(main.findViewById(R.id.a003_tv_normal).isSelected());
		ListView cards = main.findViewById(R.id.a003_listview);
		assertEquals(3, ((ShowModel) cards.getAdapter().getItem(0)).getmLevel());

		// The picked screen and level are remembered, so a new start returns to four numbers on
		// Hard.
		A002Main restarted = Steps.startMain();
		assertEquals("4 numbers", text(restarted, R.id.header_tv_title));
		assertTrue(restarted.findViewById(R.id.a003_tv_hard).isSelected());
		assertFalse(restarted.findViewById(R.id.a003_tv_easy).isSelected());
	}

	@Test
	public void editingACardCountSavesItAndResetsItsTimes() {
		// The first card of table 3 is given times beforehand, so keeping them and resetting them
		// can be told apart.
		ShowModel stored = db.getAllShow(1, 3).get(0);
		stored.setmLast("01:10");
		stored.setmBest("00:50");
		db.updateShowModel(stored, 3);
		A002Main main = Steps.startMain();
		Steps.pickMenuRow(main, 1);
		ListView cards = main.findViewById(R.id.a003_listview);

		row(cards, 0).findViewById(R.id.item_a003_tv_edit).performClick();
		AlertDialog edit = Steps.latestAlert();
		// The dialog lists counts in tens up to 200, so the stored 20 is checked at position 1 and
		// position 4 means 50.
		assertEquals(20, edit.getListView().getCount());
		assertEquals("200", edit.getListView().getItemAtPosition(19).toString());
		assertEquals(1, edit.getListView().getCheckedItemPosition());
		// Picking a count and cancelling saves nothing, and confirming without a new pick keeps
		// the count and both times.
		shadowOf(edit).clickOnItem(4);
		Steps.answerAlert(false);
		row(cards, 0).findViewById(R.id.item_a003_tv_edit).performClick();
		Steps.answerAlert(true);
		assertEquals("01:10", text(row(cards, 0), R.id.item_a003_tv_last));
		assertEquals("00:50", db.getBestShowModel(stored.getmId(), 3));

		// A confirmed new count is saved and resets last and best to 00:00, in both the row and
		// the table.
		row(cards, 0).findViewById(R.id.item_a003_tv_edit).performClick();
		shadowOf(Steps.latestAlert()).clickOnItem(4);
		Steps.answerAlert(true);
		View card = row(cards, 0);
		assertEquals("50", text(card, R.id.item_a003_tv_card));
		assertEquals("00:00", text(card, R.id.item_a003_tv_last));
		assertEquals("00:00", text(card, R.id.item_a003_tv_best));
		assertEquals(50, db.getCard(stored.getmId(), 3));
		assertEquals("00:00", db.getLastShowModel(stored.getmId(), 3));
	}

	@Test
	public void playAsksTheSelectedCardsQuestionsWithATimer() {
		A002Main main = Steps.startMain();
		Steps.pickMenuRow(main, 1);
		ListView cards = main.findViewById(R.id.a003_listview);
		// Tapping row 2 selects it and clears row 0, so play uses the Multiplication card.
		row(cards, 2).findViewById(R.id.item_a003_layout).performClick();
		Steps.idle();
		assertTrue(row(cards, 2).findViewById(R.id.item_a003_layout).isSelected());
		assertFalse(row(cards, 0).findViewById(R.id.item_a003_layout).isSelected());

		click(main, R.id.a003_tv_play);
		Intent intent = shadowOf(main).getNextStartedActivity();
		// Play carries level 1, the card's type 3 and count 20, and 3 numbers from the screen
		// picked.
		assertEquals(1, intent.getIntExtra("level", 0));
		assertEquals(3, intent.getIntExtra("type", 0));
		assertEquals(20, intent.getIntExtra("card", 0));
		assertEquals(3, intent.getIntExtra("number", 0));
		ActivityController<A004Play> controller = Robolectric.buildActivity(A004Play.class, intent).setup();
		A004Play play = controller.get();
		Steps.idle();

		assertEquals("1/20", text(play, R.id.footer_tv_title));
		assertEquals(View.GONE, play.findViewById(R.id.a004_layout_2).getVisibility());
		// With three numbers the second row of numbers stays hidden, and exactly one slot shows
		// the product.
		int product = number(play, R.id.a004_tv_number_01) * number(play, R.id.a004_tv_number_02) * number(play, R.id.a004_tv_number_03);
		assertEquals(1, answerSlots(play, product).size());

		// Picking an answer counts as a click, and the pick is kept per question when paging back
		// to it.
		GlobalVars.clickCount = 0;
		click(play, R.id.a004_tv_result_02);
		assertTrue(play.findViewById(R.id.a004_tv_result_02).isSelected());
		assertEquals(1, GlobalVars.clickCount);
		click(play, R.id.footer_tv_right);
		assertEquals("2/20", text(play, R.id.footer_tv_title));
		assertFalse(play.findViewById(R.id.a004_tv_result_02).isSelected());
		click(play, R.id.footer_tv_left);
		assertEquals("1/20", text(play, R.id.footer_tv_title));
		assertTrue(play.findViewById(R.id.a004_tv_result_02).isSelected());

		// The header shows elapsed time, and its right button pauses and resumes it: 3 s running,
		// then 5 s paused adding nothing, then 2 more seconds give 00:05.
		Steps.wait(3);
		String running = text(play, R.id.header_tv_title);
		assertEquals("00:03", running);
		click(play, R.id.header_tv_right);
		Steps.wait(5);
		assertEquals(running, text(play, R.id.header_tv_title));
		click(play, R.id.header_tv_right);
		Steps.wait(2);
		assertEquals("00:05", text(play, R.id.header_tv_title));

		// Time also stands still while the activity is stopped, and a pause set before stopping
		// survives the restart.
		controller.pause().stop();
		Steps.wait(5);
		controller.restart().start().resume();
		Steps.wait(1);
		assertEquals("00:06", text(play, R.id.header_tv_title));
		click(play, R.id.header_tv_right);
		controller.pause().stop();
		controller.restart().start().resume();
		Steps.wait(3);
		assertEquals("00:06", text(play, R.id.header_tv_title));

		// The header's left button closes play.
		click(play, R.id.header_tv_left);
		assertTrue(play.isFinishing());
	}

	@Test
	public void resultDialogScoresSavesSharesAndReturns() {
		// Card 1 of table 3 is set to ten questions, so a full round takes ten answers.
		db.updateShowModel(new ShowModel(1, 1, 10, "00:00", "00:09", 1), 3);
		A002Main main = Steps.startMain();
		Steps.pickMenuRow(main, 1);
		click(main, R.id.a003_tv_play);
		Intent intent = shadowOf(main).getNextStartedActivity();
		A004Play play = Robolectric.buildActivity(A004Play.class, intent).setup().get();
		Steps.idle();
		Steps.wait(4);

		for (int question = 0; question < 10; question++) {
			int sum = number(play, R.id.a004_tv_number_01) + number(play, R.id.a004_tv_number_02) + number(play, R.id.a004_tv_number_03);
			List<Integer> right = answerSlots(play, sum);
			// The first seven picks are right. The last three take the next slot, wrapping 4 to 1,
			// so the score is 7 of 10, or 70.0 %.
			int slot = question < 7 ? right.get(0) : right.get(0) % 4 + 1;
			click(play, RESULTS[slot - 1]);
			click(play, R.id.footer_tv_right);
		}
		// Paging past the last question asks to submit, and confirming opens the result dialog.
		assertEquals(play.getString(R.string.msg_submiss), shadowOf(Steps.latestAlert()).getMessage());
		Steps.answerAlert(true);

		Dialog result = ShadowDialog.getLatestDialog();
		assertTrue(result instanceof A010DialogResult && result.isShowing());
		assertEquals("Addition", text(result.getWindow().getDecorView(), R.id.header_tv_title));
		assertEquals("70.0 %", text(result.getWindow().getDecorView(), R.id.footer_tv_title));
		ListView rows = result.findViewById(R.id.a010_listview);
		assertEquals(10, rows.getAdapter().getCount());
		assertEquals("1", text(row(rows, 0), R.id.item_a010_tv_card));
		assertEquals("Correct", text(row(rows, 0), R.id.item_a010_tv_correct));
		assertEquals("Incorrect", text(row(rows, 9), R.id.item_a010_tv_correct));

		// Saving without a name only shows a toast and keeps the dialog open.
		result.findViewById(R.id.header_tv_right).performClick();
		assertEquals("Please enter your name.", ShadowToast.getTextOfLatestToast());
		assertTrue(result.isShowing());
		// The footer's left button replays: the dialog closes and play restarts at question 1 with
		// the timer at 00:00 and no picks.
		result.findViewById(R.id.footer_tv_left).performClick();
		Steps.idle();
		assertFalse(result.isShowing());
		assertEquals("1/10", text(play, R.id.footer_tv_title));
		assertEquals("00:00", text(play, R.id.header_tv_title));
		assertFalse(play.findViewById(R.id.a004_tv_result_01).isSelected());

		Steps.wait(3);
		// Nine taps reach the last question and the tenth asks to submit, so no answer is picked
		// this round.
		for (int question = 0; question < 10; question++) {
			click(play, R.id.footer_tv_right);
		}
		Steps.answerAlert(true);
		result = ShadowDialog.getLatestDialog();
		// The header's left button closes the dialog, and the timer runs on.
		result.findViewById(R.id.header_tv_left).performClick();
		assertFalse(result.isShowing());
		String paused = text(play, R.id.header_tv_title);
		Steps.wait(2);
		assertNotEquals(paused, text(play, R.id.header_tv_title));
		// Paging right again from the last question brings the submit prompt back.
		click(play, R.id.footer_tv_right);
		Steps.answerAlert(true);
		result = ShadowDialog.getLatestDialog();
		((EditText) result.findViewById(R.id.a010_et_username)).setText("Ann");
		// The footer's right button shares a one-line summary with the typed name; with every
		// question unanswered, the score is 0.0 %.
		result.findViewById(R.id.footer_tv_right).performClick();
		Intent share = shadowOf(play).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Username Ann. Type: Addition. Level: Easy. Cards: 10. Score: 0.0 %", share.getStringExtra(Intent.EXTRA_TEXT));

		String time = text(play, R.id.header_tv_title);
		assertNotEquals("00:00", time);
		// The header's right button, with a name entered, saves the result and finishes play. The
		// stored row holds the play settings, 0 right, 10 wrong and the shown time.
		result.findViewById(R.id.header_tv_right).performClick();
		assertFalse(result.isShowing());
		assertTrue(play.isFinishing());
		ResultModel saved = db.getAllResult(null).get(0);
		assertEquals("Ann", saved.getmName());
		assertEquals(1, saved.getmLevel());
		assertEquals(1, saved.getmType());
		assertEquals(3, saved.getmNumber());
		assertEquals(10, saved.getmCard());
		assertEquals(0, saved.getmRight());
		assertEquals(10, saved.getmWrong());
		assertEquals("0.0 %", saved.getmScore());
		assertEquals(time, saved.getmLast());

		// Feeding play's result back to the main screen writes that time as the card's last time,
		// and the asserts show it also becomes best.
		shadowOf(main).receiveResult(intent, Activity.RESULT_CANCELED, shadowOf(play).getResultIntent());
		Steps.idle();
		View card = row(main.findViewById(R.id.a003_listview), 0);
		assertEquals(time, text(card, R.id.item_a003_tv_last));
		assertEquals(time, text(card, R.id.item_a003_tv_best));
		assertEquals(time, db.getBestShowModel(1, 3));
	}

	/**
	 * Answer slot views in slot order, so slot n is RESULTS[n - 1].
	 */
	static final int[] RESULTS = { R.id.a004_tv_result_01, R.id.a004_tv_result_02, R.id.a004_tv_result_03, R.id.a004_tv_result_04 };

	/**
	 * Parses a view's text as an int and fails if the text is not a whole number.
	 */
	static int number(Activity activity, int id) {
		return Integer.parseInt(text(activity, id));
	}

	/** The answer slots (1 to 4) that show {@code value}. */
	static List<Integer> answerSlots(Activity play, int value) {
		// Slots are numbered from 1, and an empty list means no slot shows the value.
		List<Integer> slots = new java.util.ArrayList<Integer>();
		for (int i = 0; i < 4; i++) {
			if (number(play, RESULTS[i]) == value) {
				slots.add(i + 1);
			}
		}
		return slots;
	}
}
