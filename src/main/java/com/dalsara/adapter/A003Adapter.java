/*
 * Turns ShowModel items into rows showing the operation name, question count and last and best
 * times, and reports taps to the listener given at construction. getView binds the fields into a
 * recycled or newly inflated row and sets the row's selected state from its model. A tap on the
 * row body makes that model the only selected one in the shared list, then calls
 * onA003AdapterSelectedItem. A tap on the edit view calls onA003AdapterSelectedEdit.
 */
package com.dalsara.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalsara.app_mathforkidspro.R;
import com.dalsara.model.ShowModel;
import com.dalsara.util.Util;

import java.util.List;

/**
 * Card rows: operation, count, last and best time; a tap selects the row, the edit button edits
 * its count.
 */
public class A003Adapter extends ArrayAdapter<ShowModel> {

	public interface OnA003AdapterSelectedListener {
		public void onA003AdapterSelectedEdit(ShowModel model, int position);

		public void onA003AdapterSelectedItem(ShowModel model, int position);
	}

	private int resource;
	/**
	 * The same list passed to the superclass, so the row click below walks the adapter's own items
	 * when it moves the selection.
	 */
	private List<ShowModel> models;
	private OnA003AdapterSelectedListener listener;

	public A003Adapter(Context context, int resource, List<ShowModel> models, OnA003AdapterSelectedListener listener) {
		super(context, resource, models);
		this.resource = resource;
		this.models = models;
		this.listener = listener;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View v = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(resource, parent, false);
		final ShowModel model = getItem(position);
		((TextView) v.findViewById(R.id.item_a003_tv_type)).setText(Util.getType(model.getmType(), getContext().getResources()));
		((TextView) v.findViewById(R.id.item_a003_tv_card)).setText(String.valueOf(model.getmCard()));
		((TextView) v.findViewById(R.id.item_a003_tv_last)).setText(model.getmLast());
		((TextView) v.findViewById(R.id.item_a003_tv_best)).setText(model.getmBest());
		View row = v.findViewById(R.id.item_a003_layout);
		row.setSelected(model.isSelected());
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Compares by reference, so every other model object loses its flag. The row views
				// show the change only once getView runs for them again.
				for (ShowModel m : models) {
					m.setSelected(m == model);
				}
				listener.onA003AdapterSelectedItem(model, position);
			}
		});
		v.findViewById(R.id.item_a003_tv_edit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				listener.onA003AdapterSelectedEdit(model, position);
			}
		});
		return v;
	}
}
