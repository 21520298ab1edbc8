/*
 * Binds each PlayModel to a result row with no tap handling: the question number is the list
 * position plus one, followed by the model's numbers as text, its right answer, and a Correct or
 * Incorrect string chosen by isCorrect.
 */
package com.dalsara.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalsara.app_mathforkidspro.R;
import com.dalsara.model.PlayModel;

import java.util.List;

/**
 * Result rows: question number, its numbers, the right answer and whether the pick was right.
 */
public class A010Adapter extends ArrayAdapter<PlayModel> {

	private int resource;

	public A010Adapter(Context context, int resource, List<PlayModel> models) {
		super(context, resource, models);
		this.resource = resource;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(resource, parent, false);
		// The question number comes from the position, not the model, so the first item reads 1
		// and the tenth reads 10.
		PlayModel model = getItem(position);
		((TextView) v.findViewById(R.id.item_a010_tv_card)).setText(String.valueOf(position + 1));
		((TextView) v.findViewById(R.id.item_a010_tv_question)).setText(model.getNumberToString());
		((TextView) v.findViewById(R.id.item_a010_tv_result)).setText(String.valueOf(model.getmResult_Correct()));
		((TextView) v.findViewById(R.id.item_a010_tv_correct)).setText(model.isCorrect() ? R.string.correct : R.string.incorrect);
		return v;
	}
}
