/*
 * Lists the saved rounds for one number (3 to 6, from ARG_NUMBER) at the current level, and lets
 * the user switch level, pick a row, change its card count or play it. initData starts an
 * AsyncTask_Api with this fragment as listener: callApi reads the rows from mDB, and finishApi
 * binds the returned list to a new A003Adapter. Play starts A004Play for a result, and
 * onActivityResult writes the returned time into the selected row as last and, when better, as
 * best. The host activity must implement onA003Listener; it is told about every click and about
 * each finished load.
 */
package com.dalsara.app_mathforkidspro;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dalsara.adapter.A003Adapter;
import com.dalsara.base.BaseFragment;
import com.dalsara.dalsara_lib.asyntask.AsyncTask_Api;
import com.dalsara.dalsara_lib.asyntask.AsyncTask_ApiListener;
import com.dalsara.dalsara_lib.base.BaseInit;
import com.dalsara.model.ShowModel;

import java.util.List;

public class A003Show extends BaseFragment implements View.OnClickListener, A003Adapter.OnA003AdapterSelectedListener, AsyncTask_ApiListener, BaseInit {

	public interface onA003Listener {
		public void onA003InitFinish();

		public void onA003Click();
	}

	private AsyncTask_Api		apiTask;
	private onA003Listener		listener;
	public static final String	ARG_NUMBER	= "number";

	private TextView			easyButton;
	private TextView			normalButton;
	private TextView			hardButton;
	private TextView			playButton;

	private List<ShowModel>		models;
	private A003Adapter				adapter;
	private ListView			listView;
	private final int			baseCount	= 0;
	private final int			maxCards	= 20;
	/**
	 * Filled in initView with "10" to "200" in steps of 10 (index 0 is "10", index 19 is "200"),
	 * and used as the choices in the edit dialog.
	 */
	final CharSequence[]		cardLabels	= new CharSequence[maxCards];
	/**
	 * Index into models. It is not reset on reload, so after a level change the row at the same
	 * index is marked selected again.
	 */
	private int					selectedPosition	= 0;
	private Handler				handler ;
	private int					number		= 3;
	/**
	 * Holds the dialog's pending choice until OK is pressed.
	 */
	int							selectedCard	= baseCount;

	public A003Show() {
		super();
		handler = new Handler();
	}

	@Override
	public void onIRAttach(Activity activity) {
		try {
			// Fails at attach time with a clear message if the host activity does not implement
			// the callback.
			listener = (onA003Listener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement onA003Listener");
		}
	}

	@Override
	public void onIRCreate() {
		// Requires arguments; getArguments returns null for a fragment created without them.
		number = getArguments().getInt(ARG_NUMBER);
	}

	@Override
	public View onIRCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ViewGroup root = (ViewGroup) inflater.inflate(R.layout.a003show, container, false);
		initView(root);
		return root;
	}

	@Override
	public void onIRActivityCreated() {}

	@Override
	public void onIRStart() {}

	@Override
	public void onIRResume() {}

	@Override
	public void onIRPause() {}

	@Override
	public void onIRStop() {}

	@Override
	public void onIRDestroyView() {}

	@Override
	public void onIRDestroy() {}

	@Override
	public void onIRDetach() {}

	@Override
	public void setIRArguments() {}

	@Override
	public void onIRSaveInstanceState(Bundle outState) {}

	@Override
	public void initView() {}

	@Override
	public void initView(View v) {
		listView = (ListView) v.findViewById(R.id.a003_listview);
		easyButton = (TextView) v.findViewById(R.id.a003_tv_easy);
		normalButton = (TextView) v.findViewById(R.id.a003_tv_normal);
		hardButton = (TextView) v.findViewById(R.id.a003_tv_hard);
		playButton = (TextView) v.findViewById(R.id.a003_tv_play);
		easyButton.setOnClickListener(this);
		normalButton.setOnClickListener(this);
		hardButton.setOnClickListener(this);
		playButton.setOnClickListener(this);
		// The labels must be filled before the edit dialog or indexOfCard reads them.
		for (int i = 0; i < maxCards; i++) {
			cardLabels[i] = String.valueOf((i + 1) * 10);
		}
		// The level comes back from preferences. Values other than 1 to 3 leave all three buttons
		// unselected.
		selectLevel(mSharedPref.getPrefLevel());
		initData();
	}

	@Override
	public void initData() {
		// A new task is made on each call because level changes reload the list. callApi reads the
		// level from preferences, so the level must be saved before this runs.
		apiTask = new AsyncTask_Api(mContext, this, 0, null);
		apiTask.execute();
	}

	@Override
	public void onClick(View v) {
		// The host is notified before the switch, so even a Play press with no list loaded counts
		// as a click.
		listener.onA003Click();
		switch (v.getId()) {
		case R.id.a003_tv_easy:
			selectLevel(1);
			mSharedPref.setPrefLevel(1);
			initData();
			break;

		case R.id.a003_tv_normal:
			selectLevel(2);
			mSharedPref.setPrefLevel(2);
			initData();
			break;

		case R.id.a003_tv_hard:
			selectLevel(3);
			mSharedPref.setPrefLevel(3);
			initData();
			break;

		case R.id.a003_tv_play:
			// Play uses selectedPosition, so it waits until models are loaded.
			if (models != null) {
				startPlay(mSharedPref.getPrefLevel(), models.get(selectedPosition).getmType(), models.get(selectedPosition).getmCard());
			}
			break;
		}
	}

	@Override
	public void onA003AdapterSelectedEdit(ShowModel model, int position) {
		showEditDialog(model, maxCards);
	}

	@Override
	public void onA003AdapterSelectedItem(ShowModel model, int position) {
		// Marks the tapped row as current and redraws the list so the adapter can show the new
		// selection.
		selectedPosition = position;
		((A003Adapter) listView.getAdapter()).notifyDataSetChanged();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
			}
		}, 100);
	}

	/**
	 * Linear search over the labels. A card of 50 gives index 4. A value with no label gives -1,
	 * which the dialog treats as no item checked.
	 */
	private int indexOfCard(int cardValue) {
		for (int i = 0; i < cardLabels.length; i++) {
			if (Integer.parseInt(cardLabels[i].toString()) == cardValue) {
				return i;
			}
		}
		return -1;
	}

	private void showEditDialog(final ShowModel model, int maxItems) {
		// Starting from the current card makes OK without a tap a no-op.
		selectedCard = model.getmCard();
		new AlertDialog.Builder(mContext).setTitle(res.getString(R.string.edit_card))
				.setSingleChoiceItems(cardLabels, indexOfCard(model.getmCard()), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						selectedCard = Integer.parseInt(cardLabels[which].toString());
					}
				}).setPositiveButton(res.getString(R.string.ok), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						// Only a real change resets best and last to "00:00", then saves the row
						// under this number and redraws it.
						if (selectedCard != model.getmCard()) {
							model.setmCard(selectedCard);
							model.setmBest("00:00");
							model.setmLast("00:00");
							mDB.updateShowModel(model, number);
							adapter.notifyDataSetChanged();
						}
					}
				}).setNegativeButton(res.getString(R.string.cancel), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {}
				}).create().show();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 0) {
			if (data != null) {
				// requestCode 0 matches startPlay. The result goes to the row at selectedPosition,
				// the row that was current when Play was pressed.
				ShowModel model = models.get(selectedPosition);
				String timePlay = data.getStringExtra("last");
				String timeBest = mDB.getBestShowModel(model.getmId(), number);
				model.setmLast(timePlay);
				// "00:00" means no best time yet, so the new time becomes best. Otherwise the
				// first fields are compared and then the second. For "01:20" against "01:35", the
				// first fields tie and 20 < 35, so the new time wins; an exact tie also keeps the
				// new time.
				if (!timeBest.equalsIgnoreCase("00:00")) {
					String[] execTime = timePlay.split(":");
					String[] bestExecTime = timeBest.split(":");
					if (Integer.parseInt(execTime[0]) > Integer.parseInt(bestExecTime[0])) {
						model.setmBest(timeBest);
					} else if (Integer.parseInt(execTime[0]) < Integer.parseInt(bestExecTime[0])) {
						model.setmBest(timePlay);
					} else {
						if (Integer.parseInt(execTime[1]) > Integer.parseInt(bestExecTime[1])) {
							model.setmBest(timeBest);
						} else {
							model.setmBest(timePlay);
						}
					}
				} else {
					model.setmBest(timePlay);
				}
				mDB.updateShowModel(model, number);
				adapter.notifyDataSetChanged();
			}
		}
	}

	private void startPlay(int level, int type, int card) {
		Intent it = new Intent(mContext, A004Play.class);
		it.putExtra("level", level);
		it.putExtra("type", type);
		it.putExtra("card", card);
		it.putExtra("number", number);
		startActivityForResult(it, 0);
	}

	private void selectLevel(int level) {
		switch (level) {
		case 1:
			easyButton.setSelected(true);
			normalButton.setSelected(false);
			hardButton.setSelected(false);
			break;

		case 2:
			easyButton.setSelected(false);
			normalButton.setSelected(true);
			hardButton.setSelected(false);
			break;

		case 3:
			easyButton.setSelected(false);
			normalButton.setSelected(false);
			hardButton.setSelected(true);
			break;
		}
	}

	@Override
	public Object callApi(int stt, Object args) {
		// Uses the level saved in preferences at call time, not a value captured when the task was
		// made.
		return mDB.getAllShow(mSharedPref.getPrefLevel(), number);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void finishApi(int stt, Object args) {
		// A null result keeps the previous list and adapter but still marks the selection and
		// notifies the host.
		if (args != null) {
			try {
				if (models != null) {
					models.clear();
				}
				// Each result gets a new list and a new adapter. The old list is cleared first.
				models = (List<ShowModel>) args;
				adapter = new A003Adapter(mContext, R.layout.item_a003, models, this);
				listView.setAdapter(adapter);
			} catch (Exception ex) {
				ex.printStackTrace();
			} finally {
				// In finally, so the current row is marked selected and the host hears about the
				// finished load even if binding threw.
				if (models != null && models.size() > 0) {
					models.get(selectedPosition).setSelected(true);
				}
				listener.onA003InitFinish();
			}
		} else {
			if (models != null && models.size() > 0) {
				models.get(selectedPosition).setSelected(true);
			}
			listener.onA003InitFinish();
		}
	}

	@Override
	public void tokenExpired() {}

}
