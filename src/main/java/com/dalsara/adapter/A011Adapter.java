/*
 * Binds each MultipTableModel to a row of four text views with no tap handling: the two numbers,
 * the operator text and the result, which the table test joins into lines such as 1 x 10 = 10.
 */
package com.dalsara.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalsara.app_mathforkidspro.R;
import com.dalsara.model.MultipTableModel;

import java.util.List;

/**
 * Multiplication table rows: number_01 type number_02 = result.
 */
public class A011Adapter extends ArrayAdapter<MultipTableModel> {

	private int resource;

	public A011Adapter(Context context, int resource, List<MultipTableModel> models) {
		super(context, resource, models);
		this.resource = resource;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Every field is rewritten below, so a recycled row carries nothing over from its previous
		// item.
		View v = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(resource, parent, false);
		MultipTableModel model = getItem(position);
		((TextView) v.findViewById(R.id.item_a011_tv_number_01)).setText(String.valueOf(model.getmNumber_01()));
		((TextView) v.findViewById(R.id.item_a011_tv_type)).setText(model.getmType());
		((TextView) v.findViewById(R.id.item_a011_tv_number_02)).setText(String.valueOf(model.getmNumber_02()));
		((TextView) v.findViewById(R.id.item_a011_tv_result)).setText(String.valueOf(model.getmResult()));
		return v;
	}
}
