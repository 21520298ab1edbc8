/*
 * Turns each ResultModel, one saved result, into a history row with no tap handling. The type,
 * number count and level codes go through Util lookups that take the context's Resources. The
 * counts and score get a localised label, a colon and the value, and the remaining fields are set
 * as stored.
 */
package com.dalsara.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalsara.app_mathforkidspro.R;
import com.dalsara.model.ResultModel;
import com.dalsara.util.Util;

import java.util.List;

/**
 * Saved result rows, one for each row of tb_result.
 */
public class A012Adapter extends ArrayAdapter<ResultModel> {

	private int resource;

	public A012Adapter(Context context, int resource, List<ResultModel> models) {
		super(context, resource, models);
		this.resource = resource;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(resource, parent, false);
		ResultModel model = getItem(position);
		// Fetched once and shared by all the labels and Util lookups below. With a right count of
		// 25, the right view reads the correct string followed by ": 25", which the tests see as
		// Correct: 25.
		Resources res = getContext().getResources();
		((TextView) v.findViewById(R.id.item_a012_tv_username)).setText(model.getmName());
		((TextView) v.findViewById(R.id.item_a012_tv_type)).setText(Util.getType(model.getmType(), res));
		((TextView) v.findViewById(R.id.item_a012_tv_right)).setText(res.getString(R.string.correct) + ": " + model.getmRight());
		((TextView) v.findViewById(R.id.item_a012_tv_wrong)).setText(res.getString(R.string.incorrect) + ": " + model.getmWrong());
		((TextView) v.findViewById(R.id.item_a012_tv_score)).setText(res.getString(R.string.score) + ": " + model.getmScore());
		((TextView) v.findViewById(R.id.item_a012_tv_number)).setText(Util.getMathNumber(model.getmNumber(), res));
		((TextView) v.findViewById(R.id.item_a012_tv_level)).setText(Util.getLevel(model.getmLevel(), res));
		((TextView) v.findViewById(R.id.item_a012_tv_card)).setText(res.getString(R.string.card) + ": " + model.getmCard());
		((TextView) v.findViewById(R.id.item_a012_tv_last)).setText(model.getmLast());
		((TextView) v.findViewById(R.id.item_a012_tv_date)).setText(model.getmDate());
		return v;
	}
}
