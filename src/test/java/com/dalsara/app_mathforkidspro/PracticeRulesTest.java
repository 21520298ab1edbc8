/*
 * Checks the rules beneath the practice screens directly: how a returned time updates a card's
 * last and best times, and how PlayModel places and judges answers. It also checks the range of
 * numbers each operation and level asks with, and the card rows the schema seeds for each table.
 * Screens are driven through Robolectric and the Steps helpers, and card rows are read and changed
 * through DBManager.
 */
package com.dalsara.app_mathforkidspro;

import static com.dalsara.app_mathforkidspro.PracticeTest.RESULTS;
import static com.dalsara.app_mathforkidspro.PracticeTest.answerSlots;
import static com.dalsara.app_mathforkidspro.PracticeTest.number;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dalsara.db.DBManager;
import com.dalsara.model.PlayModel;
import com.dalsara.model.ShowModel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the practice jobs rest on: answers, best times and the card tables. */
@RunWith(RobolectricTestRunner.class)
public class PracticeRulesTest {

	private final DBManager db = new DBManager(RuntimeEnvironment.getApplication());

	@Test
	public void bestTimeKeepsTheLowerTimeMinutesFirst() {
		A002Main main = Steps.startMain();
		Steps.pickMenuRow(main, 1);
		// Row 1 opens the three-number screen, so returned times land in table 3, and the asserts
		// read card 1 of that table.
		A003Show show = (A003Show) main.getSupportFragmentManager().findFragmentById(R.id.fragment_main_holder);
		// Each run feeds a played time back as the last extra. Last always takes it, while best
		// takes it only when it is lower or best is still 00:00.
		String[][] runs = {
				// played, best after it
				{ "01:20", "01:20" }, // 00:00 is no best yet
				{ "01:25", "01:20" }, // same minutes, more seconds
				{ "00:50", "00:50" }, // fewer minutes
				{ "01:00", "00:50" }, // more minutes
				{ "00:45", "00:45" }, // same minutes, fewer seconds
				{ "00:45", "00:45" } };
		for (String[] run : runs) {
			show.onActivityResult(0, Activity.RESULT_CANCELED, new Intent().putExtra("last", run[0]));
			assertEquals(run[0], db.getLastShowModel(1, 3));
			assertEquals(run[1], db.getBestShowModel(1, 3));
		}
		// A null result intent leaves the stored last time unchanged.
		show.onActivityResult(0, Activity.RESULT_CANCELED, null);
		assertEquals("00:45", db.getLastShowModel(1, 3));
	}

	@Test
	public void playModelPutsTheRightAnswerInItsPositionAndMarksPicks() {
		for (int position = 1; position <= 4; position++) {
			// Whatever the last argument names, the slot with that number shows 6. For example,
			// with 3 it appears as the third answer, and only selecting slot 3 makes isCorrect
			// true.
			PlayModel model = new PlayModel(0, 1, 2, 3, 0, 0, 0, 6, 5, 7, 8, position);
			int[] shown = { model.getmResult_01(), model.getmResult_02(), model.getmResult_03(), model.getmResult_04() };
			Set<Integer> distinct = new HashSet<Integer>();
			for (int i = 0; i < 4; i++) {
				distinct.add(shown[i]);
				model.setmResultSelected(i + 1);
				assertEquals(shown[i], model.getmResult_Selected());
				assertEquals(i + 1 == position, model.isCorrect());
			}
			assertEquals(6, shown[position - 1]);
			// The three other shown values differ from the right answer and from each other.
			assertEquals(4, distinct.size());
		}
	}

	@Test
	public void eachOperationShowsItsResultOnceAmongFourDistinctAnswers() {
		Steps.startMain();
		// Upper bound for the numbers at each level, indexed by level, so level 2 allows up to 10;
		// index 0 is unused.
		int[] max = { 0, 5, 10, 20 };
		for (int type = 1; type <= 4; type++) {
			for (int numbers : new int[] { 3, 4, 6 }) {
				for (int level = 1; level <= 3; level++) {
					Intent intent = new Intent(RuntimeEnvironment.getApplication(), A004Play.class)
							.putExtra("level", level).putExtra("type", type).putExtra("card", 10).putExtra("number", numbers);
					A004Play play = Robolectric.buildActivity(A004Play.class, intent).setup().get();
					Steps.idle();
					assertEquals(numbers >= 4, play.findViewById(R.id.a004_layout_2).getVisibility() == View.VISIBLE);
					assertEquals(numbers >= 6, play.findViewById(R.id.a004_layout_3).getVisibility() == View.VISIBLE);
					for (int question = 0; question < 10; question++) {
						int[] operands = operands(play, numbers);
						int result = operands[0];
						for (int i = 1; i < numbers; i++) {
							// In division, each number after the first is at least 1 and divides
							// the running result evenly; for example, 12, 3, 2 gives 4 and then 2.
							// The other operations keep every number within the level's bound, and
							// the first number is at least 1.
							assertTrue(operands[i] >= (type == 4 ? 1 : 0));
							if (type != 4) {
								assertTrue(operands[i] <= max[level]);
							} else {
								assertEquals(0, result % operands[i]);
							}
							result = type == 1 ? result + operands[i] : type == 2 ? result - operands[i]
									: type == 3 ? result * operands[i] : result / operands[i];
						}
						if (type != 4) {
							assertTrue(operands[0] >= 1 && operands[0] <= max[level]);
						}
						// Exactly one slot shows the computed result, and all four slots hold
						// different values.
						assertEquals(1, answerSlots(play, result).size());
						Set<Integer> answers = new HashSet<Integer>();
						for (int id : RESULTS) {
							answers.add(number(play, id));
						}
						assertEquals(4, answers.size());
						// The footer's right button moves to the next question.
						Steps.click(play, R.id.footer_tv_right);
					}
					play.finish();
				}
			}
		}
	}

	private static int[] operands(Activity play, int numbers) {
		int[] ids = { R.id.a004_tv_number_01, R.id.a004_tv_number_02, R.id.a004_tv_number_03, R.id.a004_tv_number_04,
				R.id.a004_tv_number_05, R.id.a004_tv_number_06 };
		int[] operands = new int[numbers];
		for (int i = 0; i < numbers; i++) {
			operands[i] = number(play, ids[i]);
		}
		return operands;
	}

	@Test
	public void schemaSeedsFourCardsForEachLevelOfEachTable() {
		// Tables 3 to 6 each hold four cards for each of levels 1 to 3, with types 1 to 4 in
		// order, 20 questions, 00:00 times and ids distinct across the table's 12 cards. Level 4
		// has none.
		for (int table = 3; table <= 6; table++) {
			Set<Integer> ids = new HashSet<Integer>();
			for (int level = 1; level <= 3; level++) {
				List<ShowModel> cards = db.getAllShow(level, table);
				assertEquals(4, cards.size());
				for (int i = 0; i < 4; i++) {
					ShowModel card = cards.get(i);
					assertEquals(level, card.getmLevel());
					assertEquals(i + 1, card.getmType());
					assertEquals(20, card.getmCard());
					assertEquals("00:00", card.getmLast());
					assertEquals("00:00", card.getmBest());
					ids.add(card.getmId());
				}
			}
			assertEquals(12, ids.size());
		}
		assertEquals(0, db.getAllShow(4, 3).size());
	}

	@Test
	public void updateShowModelChangesOnlyThatCardOfThatTable() {
		ShowModel card = db.getAllShow(2, 5).get(1);
		card.setmCard(70);
		card.setmLast("02:03");
		card.setmBest("01:59");
		// Updating card index 1 of level 2 in table 5 leaves its neighbour and the same card in
		// table 4 at 20. An unknown id 99 updates nothing, and getCard answers -1.
		assertTrue(db.updateShowModel(card, 5));

		ShowModel stored = db.getAllShow(2, 5).get(1);
		assertEquals(70, stored.getmCard());
		assertEquals("02:03", stored.getmLast());
		assertEquals("01:59", stored.getmBest());
		assertEquals(20, db.getAllShow(2, 5).get(0).getmCard());
		assertEquals(20, db.getAllShow(2, 4).get(1).getmCard());

		card.setmId(99);
		assertFalse(db.updateShowModel(card, 5));
		assertEquals(-1, db.getCard(99, 5));
	}
}
