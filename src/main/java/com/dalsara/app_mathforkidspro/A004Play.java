/*
 * Runs one timed arithmetic quiz screen. Level, operation type, card count and operand count come
 * from the launching Intent. initData builds the question list through AsyncTask_Api: callApi
 * generates it and finishApi shows the first card and starts the timer. Click handlers store the
 * chosen answer slot on the current PlayModel and move between cards. A Handler-driven Runnable
 * updates an mm:ss clock from the running and millisecond fields, which onStop/onIStart and the
 * result dialog pause and resume. A010DialogResult then either restarts the quiz, resumes it, or
 * saves a ResultModel to the database and closes the screen.
 */
package com.dalsara.app_mathforkidspro;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsara.app_mathforkidspro.A010DialogResult.onA010DialogListener;
import com.dalsara.base.BaseActivity;
import com.dalsara.dalsara_lib.asyntask.AsyncTask_Api;
import com.dalsara.dalsara_lib.asyntask.AsyncTask_ApiListener;
import com.dalsara.dalsara_lib.base.BaseInit;
import com.dalsara.dalsara_lib.base.GlobalVars;
import com.dalsara.log.DLog;
import com.dalsara.model.PlayModel;
import com.dalsara.model.ResultModel;
import com.dalsara.util.Util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class A004Play extends BaseActivity implements OnClickListener, onA010DialogListener, AsyncTask_ApiListener, BaseInit{

	/**
	 * numberCount is the number of operands shown (3 to 6); the 3 is replaced by the "number"
	 * extra in onIOnCreate, and every view and operand guard compares against 4, 5 and 6.
	 */
	private int level, questionType, cardCount, numberCount = 3;

	private View loadingView;
	private LinearLayout dataLayout, footerLayout, layout2, layout3;
	private TextView numberType1View, numberType2View, numberType3View, numberType4View, numberType5View;
	private TextView number1View, number2View, number3View, number4View, number5View, number6View;
	private TextView result1View, result2View, result3View, result4View;
	private TextView headerLeftView, playPauseView, timerView;
	private TextView footerLeftView, footerRightView, footerTitleView;

	private List<PlayModel> playModels;
	/**
	 * Index into playModels of the card on screen; onClick, updateResultButtons and showQuestion
	 * all read it.
	 */
	private int currentIndex = 0;
	private AsyncTask_Api apiTask;
	private Handler handler = new Handler();
	/**
	 * Uptime at which the current running segment began; timerTask subtracts it to get
	 * elapsedMillis.
	 */
	private long startTime = 0L;
	long elapsedMillis = 0;
	/**
	 * Sum of all earlier running segments; each pause adds elapsedMillis here, so the clock
	 * continues rather than restarting.
	 */
	long accumulatedMillis = 0;
	long totalMillis = 0;
	/**
	 * True while timerTask is scheduled; togglePlayPause flips it and uses it to decide between
	 * pausing and starting.
	 */
	private boolean running = false;
	private Random random;
	private Random shuffleRandom = new Random();
	/**
	 * Set only when onStop pauses a running clock, so onIStart resumes only a pause it caused and
	 * not one the user chose.
	 */
	private boolean paused = false;

	@Override
	public void tokenExpired() {
	}

	@Override
	public void onIOnCreate(Bundle savedInstanceState) {
		setContentView(R.layout.a004play);
		Bundle bundle = getIntent().getExtras();
		// getExtras() must be non-null and carry all four keys; a missing int key reads as 0.
		level = bundle.getInt("level");
		questionType = bundle.getInt("type");
		cardCount = bundle.getInt("card");
		numberCount = bundle.getInt("number");

		// initView binds the views before initData starts question generation, so finishApi always
		// finds its views bound.
		initView();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// The clock is paused only if it is running. Marking paused lets onIStart restart it; a
		// user pause is left alone.
		if(running){
			paused = true;
			togglePlayPause();
		}
	}

	@Override
	public void onIRestart() {
	}

	@Override
	public void onIStart() {
		if(paused){
			paused = false;
			// running is forced to false so that togglePlayPause takes its start branch and resets
			// startTime.
			running = false;
			togglePlayPause();
		}
	}

	@Override
	public void onIResume() {
	}

	@Override
	public void onIDestroy() {
		// Removes the pending timerTask so that it does not keep rescheduling itself after the
		// screen is gone.
		handler.removeCallbacks(timerTask);
	}

	@Override
	public void onIActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void onIBackPressed() {
	}

	@Override
	public void onIStop() {
	}

	@Override
	public void initView() {
		bindViews();
		initData();

	}

	@Override
	public void initView(View v) {
	}

	@Override
	public void initData() {
		random = new Random();
		apiTask = new AsyncTask_Api(mContext, this, 0, null);
		apiTask.execute();
	}

	private void showQuestion(PlayModel playModel){
		number1View.setText(playModel.getmNumber_01ToString());
		number2View.setText(playModel.getmNumber_02ToString());
		number3View.setText(playModel.getmNumber_03ToString());
		if(numberCount >= 4){
			number4View.setText(playModel.getmNumber_04ToString());
		}
		if(numberCount >= 5){
			number5View.setText(playModel.getmNumber_05ToString());
		}
		if(numberCount >= 6){
			number6View.setText(playModel.getmNumber_06ToString());
		}

		result1View.setText(playModel.getmResult_01ToString());
		result2View.setText(playModel.getmResult_02ToString());
		result3View.setText(playModel.getmResult_03ToString());
		result4View.setText(playModel.getmResult_04ToString());
		// Shows a 1-based position, e.g. currentIndex 2 of 10 cards gives "3/10".
		footerTitleView.setText((currentIndex + 1) + "/" + playModels.size());
	}

	@Override
	public void onClick(View v) {
		// Each branch that picks an answer updates both the highlight and the stored mPosition on
		// the current card, so the choice survives moving away and back.
		GlobalVars.clickCount++;
		switch (v.getId()) {
		case R.id.a004_tv_result_01:
			updateResultButtons(1);
			playModels.get(currentIndex).setmPosition(1);
			break;

		case R.id.a004_tv_result_02:
			updateResultButtons(2);
			playModels.get(currentIndex).setmPosition(2);
			break;

		case R.id.a004_tv_result_03:
			playModels.get(currentIndex).setmPosition(3);
			updateResultButtons(3);
			break;

		case R.id.a004_tv_result_04:
			updateResultButtons(4);
			playModels.get(currentIndex).setmPosition(4);
			break;

		case R.id.footer_tv_left:
			// Moving back from the first card clamps to 0 and simply redraws it.
			currentIndex--;
			if(currentIndex <= 0){
				currentIndex = 0;
			}
			showQuestion(playModels.get(currentIndex));
			updateResultButtons(playModels.get(currentIndex).getmPosition());
			break;

		case R.id.footer_tv_right:
			// On the last card a confirmation dialog is shown. OK opens the result dialog with the
			// back button enabled, and Cancel does nothing.
			if(currentIndex >= playModels.size() - 1){
				Util.showDialog(mContext, R.string.notify, R.string.msg_submiss, R.string.ok, R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						showResultDialog(true);
					}
				}, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});
			}

			currentIndex++;
			// Clamps to the last index, e.g. 10 cards at index 9 goes to 10 and back to 9, so the
			// last card is redrawn.
			if(currentIndex >= playModels.size() - 1){
				currentIndex = playModels.size() - 1;
			}
			showQuestion(playModels.get(currentIndex));
			updateResultButtons(playModels.get(currentIndex).getmPosition());
			break;

		case R.id.header_tv_left:
			finish();
			break;

		case R.id.header_tv_right:
			togglePlayPause();
			break;

		default:
			break;
		}
	}

	/**
	 * Builds the question list; returns null on failure.
	 */
	private List<PlayModel> generateList(int level, int questionType, int cardCount){
		List<PlayModel> questionModels = null;
		try {

			// Exceptions from generation are caught here as well, so finishApi receives either a
			// list or null.
			questionModels = generateQuestions(level, questionType, cardCount);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return questionModels;
	}

	private List<PlayModel> generateQuestions(int level, int questionType, int cardCount){
		List<PlayModel> playModels = null;
		try {

			playModels = new ArrayList<PlayModel>();
			PlayModel playModel;
			int number_1, number_2, number_3, number_4 = 0, number_5 = 0, number_6 = 0, result, pos_1, pos_2, pos_3, position;
			// questionType is fixed for the whole loop, so every card uses the same operation; a
			// type outside 1 to 4 adds nothing and yields an empty list.
			for (int i = 0; i < cardCount; i++) {
				switch (questionType) {
				case 1:// operation +
					// The first operand is at least 1, and the others may be 0. maxForLevel caps
					// all of them.
					number_1 = Util.randInt(random, 1, maxForLevel(level));
					number_2 = Util.randInt(random, 0, maxForLevel(level));
					number_3 = Util.randInt(random, 0, maxForLevel(level));
					if(numberCount >= 4){
						number_4 = Util.randInt(random, 0, maxForLevel(level));
					}
					if(numberCount >= 5){
						number_5 = Util.randInt(random, 0, maxForLevel(level));
					}
					if(numberCount >= 6){
						number_6 = Util.randInt(random, 0, maxForLevel(level));
					}

					// Result
					result = number_1 + number_2 + number_3 + number_4 + number_5 + number_6;
					// Each new distractor also excludes the ones already picked, so the three
					// wrong answers differ from the result and from each other.
					pos_1 = pickDistractor(new int[] { result });
					pos_2 = pickDistractor(new int[] { result, pos_1 });
					pos_3 = pickDistractor(new int[] { result, pos_1, pos_2 });

					// Picks which of the four slots shows the correct answer, 1 to 4 inclusive per
					// the range passed.
					position = Util.randInt(random, 1, 4);

					playModel = new PlayModel(i, number_1, number_2, number_3, number_4, number_5, number_6, result, pos_1, pos_2, pos_3, position);
					playModels.add(playModel);
					break;

				case 2:// operation -
					number_1 = Util.randInt(random, 1, maxForLevel(level));
					number_2 = Util.randInt(random, 0, maxForLevel(level));
					number_3 = Util.randInt(random, 0, maxForLevel(level));
					if(numberCount >= 4){
						number_4 = Util.randInt(random, 0, maxForLevel(level));
					}
					if(numberCount >= 5){
						number_5 = Util.randInt(random, 0, maxForLevel(level));
					}
					if(numberCount >= 6){
						number_6 = Util.randInt(random, 0, maxForLevel(level));
					}

					// result
					result = number_1 - number_2 - number_3 - number_4 - number_5 - number_6;
					pos_1 = pickDistractor(new int[] { result });
					pos_2 = pickDistractor(new int[] { result, pos_1 });
					pos_3 = pickDistractor(new int[] { result, pos_1, pos_2 });

					position = Util.randInt(random, 1, 4);
					playModel = new PlayModel(i, number_1, number_2, number_3, number_4, number_5, number_6, result, pos_1, pos_2, pos_3, position);
					playModels.add(playModel);
					break;

				case 3:// operation *
					number_1 = Util.randInt(random, 1, maxForLevel(level));
					number_2 = Util.randInt(random, 0, maxForLevel(level));
					number_3 = Util.randInt(random, 0, maxForLevel(level));
					if(numberCount >= 4){
						number_4 = Util.randInt(random, 0, maxForLevel(level));
					}else{
						number_4 = 1;
					}
					if(numberCount >= 5){
						number_5 = Util.randInt(random, 0, maxForLevel(level));
					}else{
						number_5 = 1;
					}
					if(numberCount >= 6){
						number_6 = Util.randInt(random, 0, maxForLevel(level));
					}else{
						number_6 = 1;
					}

					// result
					result = number_1 * number_2 * number_3 * number_4 * number_5 * number_6;
					pos_1 = pickDistractor(new int[] { result });
					pos_2 = pickDistractor(new int[] { result, pos_1 });
					pos_3 = pickDistractor(new int[] { result, pos_1, pos_2 });

					position = Util.randInt(random, 1, 4);

					playModel = new PlayModel(i, number_1, number_2, number_3, number_4, number_5, number_6, result, pos_1, pos_2, pos_3, position);
					playModels.add(playModel);
					break;

				case 4:// operation /
					// All divisors are drawn from 1 upward, and unused ones are 1, so no division
					// by zero happens.
					if(numberCount >= 6){
						number_6 = Util.randInt(random, 1, maxForLevel(level));
					}else{
						number_6 = 1;
					}
					if(numberCount >= 5){
						number_5 = Util.randInt(random, 1, maxForLevel(level));
					}else{
						number_5 = 1;
					}
					if(numberCount >= 4){
						number_4 = Util.randInt(random, 1, maxForLevel(level));
					}else{
						number_4 = 1;
					}
					number_3 = Util.randInt(random, 1, maxForLevel(level));
					number_2 = Util.randInt(random, 1, maxForLevel(level));
					// The first number is a multiple of all the divisors, so each division is exact.
					number_1 = Util.randInt(random, 1, maxForLevel(level) * 3) * number_2 * number_3 * number_4 * number_5 * number_6;

					// result
					result = number_1 / number_2 / number_3 / number_4 / number_5 / number_6;
					// Division uses the wider step, so distractors can land further from the
					// result than in the other operations.
					pos_1 = pickWiderDistractor(new int[] { result });
					pos_2 = pickWiderDistractor(new int[] { result, pos_1 });
					pos_3 = pickWiderDistractor(new int[] { result, pos_1, pos_2 });

					position = Util.randInt(random, 1, 4);

					playModel = new PlayModel(i, number_1, number_2, number_3, number_4, number_5, number_6, result, pos_1, pos_2, pos_3, position);
					playModels.add(playModel);
					break;

				default:
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			playModels = null;
		}

		return playModels;
	}

	/**
	 * Builds a wrong answer near exclude[0]. Up to four excluded values are copied into r1 to r4,
	 * and unfilled slots keep 0, so 0 is always rejected as well. It starts at the base plus or
	 * minus delta, then keeps stepping by plus or minus delta until the value misses every
	 * excluded one. For example, a result of 7 with delta 2 gives 9 or 5; if 9 is already taken,
	 * the next step gives 11 or back to 7, which is rejected again.
	 */
	private int pickDistractor(int[] exclude) {
		int r1 = 0, r2 = 0, r3 = 0, r4 = 0;
		for (int i = 0; i < exclude.length; i++) {
			switch (i) {
			case 0:
				r1 = exclude[0];
				break;

			case 1:
				r2 = exclude[1];
				break;

			case 2:
				r3 = exclude[2];
				break;

			case 3:
				r4 = exclude[3];
				break;

			default:
				break;
			}
		}

		// delta is 1 or 2, because randomNonZero(3) draws from 0 to 2 and rejects 0.
		int delta = randomNonZero(3);
		int base = exclude[0];
		int result = base + (random.nextBoolean() ? delta : -delta);
		while (result == r1 || result == r2 || result == r3 || result == r4) {
			result = result + (random.nextBoolean() ? delta : -delta);
		}
		return result;
	}

	/**
	 * Same exclusion rules as pickDistractor, including the implicit 0. The first step is plus
	 * delta or plus a fresh 1 or 2, so it always moves upward. Each retry adds either delta or a
	 * fresh value plus delta, which is 2 to 4, so the result climbs until it is free. For example,
	 * a result of 5 with delta 1 gives 6 or 7.
	 */
	private int pickWiderDistractor(int[] exclude) {
		int r1 = 0, r2 = 0, r3 = 0, r4 = 0;
		for (int i = 0; i < exclude.length; i++) {
			switch (i) {
			case 0:
				r1 = exclude[0];
				break;

			case 1:
				r2 = exclude[1];
				break;

			case 2:
				r3 = exclude[2];
				break;

			case 3:
				r4 = exclude[3];
				break;

			default:
				break;
			}
		}

		int delta = randomNonZero(3);
		int base = exclude[0];
		int result = base + (random.nextBoolean() ? delta : randomNonZero(3));
		while (result == r1 || result == r2 || result == r3 || result == r4) {
			result = result + (random.nextBoolean() ? delta : (randomNonZero(3) + delta));
		}
		return result;
	}

	/**
	 * Redraws until nonzero, so it returns 1 to bound - 1; bound must be at least 2 for a nonzero
	 * value to exist.
	 */
	private int randomNonZero(int bound) {
		int value = random.nextInt(bound);
		while (value == 0) {
			value = random.nextInt(bound);
		}
		return value;
	}

	private int maxForLevel(int level) {
		// Level 1 caps operands at 5, level 2 at 10, and any other level at 20.
		return level == 1 ? 5 : (level == 2 ? 10 : 20);
	}

	/**
	 * true shows the data layout and hides the loading view; false does the opposite.
	 */
	private void setLoadingVisible(boolean visible) {
		if (visible) {
			dataLayout.setVisibility(View.VISIBLE);
			loadingView.setVisibility(View.GONE);
		} else {
			dataLayout.setVisibility(View.GONE);
			loadingView.setVisibility(View.VISIBLE);
		}
	}

	private void updateResultButtons(int selectedPosition) {
		// 0 clears all four highlights and leaves the model untouched, which the reset path relies
		// on. Any value other than 0 to 3 is treated as slot 4.
		switch (selectedPosition) {
		case 0:
			result1View.setSelected(false);
			result2View.setSelected(false);
			result3View.setSelected(false);
			result4View.setSelected(false);
			break;

		case 1:
			result1View.setSelected(true);
			result2View.setSelected(false);
			result3View.setSelected(false);
			result4View.setSelected(false);

			// Records the highlighted slot on the current card in addition to the mPosition set by
			// onClick.
			playModels.get(currentIndex).setmResultSelected(1);
			break;

		case 2:
			result1View.setSelected(false);
			result2View.setSelected(true);
			result3View.setSelected(false);
			result4View.setSelected(false);

			playModels.get(currentIndex).setmResultSelected(2);
			break;

		case 3:
			result1View.setSelected(false);
			result2View.setSelected(false);
			result3View.setSelected(true);
			result4View.setSelected(false);

			playModels.get(currentIndex).setmResultSelected(3);
			break;

		default:
			result1View.setSelected(false);
			result2View.setSelected(false);
			result3View.setSelected(false);
			result4View.setSelected(true);

			playModels.get(currentIndex).setmResultSelected(4);
			break;
		}

	}

	private void togglePlayPause() {
		if(running){
			running = !running;
			// Pausing adds the finished segment into accumulatedMillis; elapsedMillis holds the
			// value from the last timer tick.
			accumulatedMillis += elapsedMillis;
			handler.removeCallbacks(timerTask);
			playPauseView.setBackgroundResource(R.drawable.btn_play_on_off);
		}else{
			running = !running;
			// Starting opens a new segment from the current uptime and runs the first tick at
			// once.
			startTime = SystemClock.uptimeMillis();
			handler.postDelayed(timerTask, 0);
			playPauseView.setBackgroundResource(R.drawable.btn_pause_on_off);
		}
	}

	private Runnable timerTask = new Runnable() {

		@Override
		public void run() {
			elapsedMillis = SystemClock.uptimeMillis() - startTime;
			// For example, 65000 accumulated plus 2500 elapsed gives 67500 ms, which is 67 s and
			// shows as "01:07".
			totalMillis = accumulatedMillis + elapsedMillis;
			int seconds = (int) (totalMillis / 1000);
			int minutes = seconds / 60;
			seconds = seconds % 60;

			timerView.setText(String.format("%02d", minutes) + ":" + String.format("%02d", seconds));

			// Reschedules itself every second until removeCallbacks stops it.
			handler.postDelayed(this, 1000);
		}
	};

	/**
	 * Pauses the timer if running and shows the result dialog.
	 */
	private void showResultDialog(boolean showBackButton) {
		// Uses the same pause steps as togglePlayPause, so the time stays frozen while the dialog
		// is open.
		if(running){
			running = !running;
			accumulatedMillis += elapsedMillis;
			handler.removeCallbacks(timerTask);
			playPauseView.setBackgroundResource(R.drawable.btn_play_on_off);
		}
		A010DialogResult dialogResult = new A010DialogResult(mContext, playModels, this, questionType, cardCount, level, showBackButton);
		dialogResult.show();
	}

	@Override
	public void onA010Return() {
		// Restarts the quiz: it clears highlights and stored answers on every card, then returns
		// to the first card.
		currentIndex = 0;
		updateResultButtons(0);

		for(PlayModel playModel : playModels){
			playModel.setmPosition(0);
			playModel.setCorrect(false);
		}
		showQuestion(playModels.get(currentIndex));
		updateResultButtons(playModels.get(currentIndex).getmPosition());
		// The clock restarts from zero. showResultDialog left running false, so flipping it marks
		// the clock as running.
		accumulatedMillis = 0;
		running = !running;
		startTime = SystemClock.uptimeMillis();
		handler.postDelayed(timerTask, 0);
		playPauseView.setBackgroundResource(R.drawable.btn_pause_on_off);
	}

	@Override
	public void onA010Save(List<PlayModel> playModels, String name, String score){
		DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
		Date date = new Date();
		ResultModel resultModel = new ResultModel();
		resultModel.setmName(name);
		resultModel.setmLevel(level);
		resultModel.setmType(questionType);
		resultModel.setmNumber(numberCount);
		resultModel.setmCard(cardCount);
		// The stored duration is the clock text in mm:ss form, not a millisecond count.
		resultModel.setmLast(timerView.getText().toString());
		resultModel.setmDate(dateFormat.format(date));
		resultModel.setmRight((int) Util.getCorrect(playModels));
		// Wrong is every card not counted as correct, so unanswered cards count as wrong.
		resultModel.setmWrong(playModels.size() - resultModel.getmRight());
		resultModel.setmScore(score);

		mDB.insertResultModel(resultModel);

		Intent intent = new Intent(mContext, A003Show.class);
		intent.putExtra("last", resultModel.getmLast());
		// Returns to the caller with RESULT_CANCELED and the "last" extra holding the saved mm:ss
		// time, then closes.
		setResult(RESULT_CANCELED, intent);
		finish();
	}

	@Override
	public void onA010Back() {
		// Closing the dialog with back resumes the clock that showResultDialog paused.
		togglePlayPause();
	}

	@Override
	public Object callApi(int apiID, Object obj) {
		// Runs generation with the values read in onIOnCreate; a null return makes finishApi skip
		// to showing the data layout.
		return generateList(level, questionType, cardCount);
	}

	@Override
	public void finishApi(int apiID, Object result) {
		try {

			if (result != null) {
				playModels = (List<PlayModel>) result;
				// A non-empty list shows card 0; an empty one gets a warning whose OK closes the
				// screen. In both cases the clock is started next.
				if(playModels != null && playModels.size() > 0){
					showQuestion(playModels.get(currentIndex));

				}else{
					Util.showDialog(mContext, R.string.warning, R.string.error_msg_no_data, R.string.ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							finish();
						}
					});
				}
				togglePlayPause();

			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The data layout replaces the loading view whether generation succeeded or not.
			setLoadingVisible(true);
		}
	}

	private void bindViews() {
		try {
			// Layout Loading
			dataLayout = (LinearLayout) findViewById(R.id.a004_layout_data);
			loadingView = findViewById(R.id.a004_layout_loading);

			// Header
			footerLayout = (LinearLayout) findViewById(R.id.a004_footer);
			headerLeftView = (TextView) findViewById(R.id.header_tv_left);
			playPauseView = (TextView) findViewById(R.id.header_tv_right);
			timerView = (TextView) findViewById(R.id.header_tv_title);

			headerLeftView.setVisibility(View.VISIBLE);
			playPauseView.setVisibility(View.VISIBLE);

			// Numbers
			number1View = (TextView) findViewById(R.id.a004_tv_number_01);
			number2View = (TextView) findViewById(R.id.a004_tv_number_02);
			number3View = (TextView) findViewById(R.id.a004_tv_number_03);
			numberType1View = (TextView) findViewById(R.id.a004_tv_number_type_01);
			numberType2View = (TextView) findViewById(R.id.a004_tv_number_type_02);

			// Result
			result1View = (TextView) findViewById(R.id.a004_tv_result_01);
			result2View = (TextView) findViewById(R.id.a004_tv_result_02);
			result3View = (TextView) findViewById(R.id.a004_tv_result_03);
			result4View = (TextView) findViewById(R.id.a004_tv_result_04);

			// Number more
			if(numberCount >= 4){
				number4View = (TextView) findViewById(R.id.a004_tv_number_04);
				numberType3View = (TextView) findViewById(R.id.a004_tv_number_type_03);

				layout2 = (LinearLayout) findViewById(R.id.a004_layout_2);
				layout2.setVisibility(View.VISIBLE);
			}

			if(numberCount >= 5){
				number5View = (TextView) findViewById(R.id.a004_tv_number_05);
				numberType4View = (TextView) findViewById(R.id.a004_tv_number_type_04);
			}

			if(numberCount >= 6){
				number6View = (TextView) findViewById(R.id.a004_tv_number_06);
				numberType5View = (TextView) findViewById(R.id.a004_tv_number_type_05);

				layout3 = (LinearLayout) findViewById(R.id.a004_layout_3);
				layout3.setVisibility(View.VISIBLE);
			}

			// Footer
			footerLeftView = (TextView) findViewById(R.id.footer_tv_left);
			footerRightView = (TextView) findViewById(R.id.footer_tv_right);
			footerTitleView = (TextView) findViewById(R.id.footer_tv_title);

			footerLeftView.setVisibility(View.VISIBLE);
			footerRightView.setVisibility(View.VISIBLE);

			// The pause icon is shown from the start because finishApi starts the clock once the
			// questions are ready.
			playPauseView.setBackgroundResource(R.drawable.btn_pause_on_off);

			// add listener Click
			headerLeftView.setOnClickListener(this);
			playPauseView.setOnClickListener(this);

			result1View.setOnClickListener(this);
			result2View.setOnClickListener(this);
			result3View.setOnClickListener(this);
			result4View.setOnClickListener(this);

			footerLeftView.setOnClickListener(this);
			footerRightView.setOnClickListener(this);

			KEY_ADMOB = res.getString(R.string.KEY_ADMOB_MEDIATION);
			initAdView(footerLayout);

			// Type 4 and any unknown type both get the division icon.
			switch (questionType) {
			case 1:
				setTypeBackground(R.drawable.btn_add_on_off);
				break;

			case 2:
				setTypeBackground(R.drawable.btn_sub_on_off);
				break;

			case 3:
				setTypeBackground(R.drawable.btn_mul_on_off);
				break;

			default:
				setTypeBackground(R.drawable.btn_div_on_off);
				break;
			}

		} catch (Exception e) {
			DLog.e(TAG, e.getMessage());
		}

	}

	/**
	 * Applies the operator icon to the operator views that bindViews bound, using the same
	 * numberCount thresholds.
	 */
	private void setTypeBackground(int resource){
		numberType1View.setBackgroundResource(resource);
		numberType2View.setBackgroundResource(resource);

		if(numberCount >= 4){
			numberType3View.setBackgroundResource(resource);
		}

		if(numberCount >= 5){
			numberType4View.setBackgroundResource(resource);
		}

		if(numberCount >= 6){
			numberType5View.setBackgroundResource(resource);
		}
	}
}
