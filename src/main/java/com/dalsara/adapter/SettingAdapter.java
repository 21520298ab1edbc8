/*
 * Renders SettingModel entries as side menu rows and reports picks to a listener by position. Each
 * row holds a group layout and a data layout, and the model's group flag shows exactly one of
 * them. The same content text goes into both, and only the data layout forwards clicks.
 */
package com.dalsara.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalsara.app_mathforkidspro.R;
import com.dalsara.dalsara_lib.model.SettingModel;

import java.util.List;

/**
 * Side menu rows: a group row shows a heading, any other row can be tapped.
 */
public class SettingAdapter extends ArrayAdapter<SettingModel> {

	public interface OnSettingAdapterSelectedListener {
		public void onSettingAdapterSelected(int position);
	}

	private int resource;
	private OnSettingAdapterSelectedListener listener;

	public SettingAdapter(Context context, int resource, List<SettingModel> models, OnSettingAdapterSelectedListener listener) {
		super(context, resource, models);
		this.resource = resource;
		this.listener = listener;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View v = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(resource, parent, false);
		SettingModel model = getItem(position);
		v.findViewById(R.id.item_settings_layout_group).setVisibility(model.isGroup() ? View.VISIBLE : View.GONE);
		v.findViewById(R.id.item_settings_layout_data).setVisibility(model.isGroup() ? View.GONE : View.VISIBLE);
		((TextView) v.findViewById(R.id.item_settings_group)).setText(model.getmContent());
		((TextView) v.findViewById(R.id.item_settings_content)).setText(model.getmContent());
		// Headings never reach the listener because their data layout is gone. The position passed
		// counts heading rows too, so in the menu tests the first entry after the heading at 0 is
		// position 1.
		v.findViewById(R.id.item_settings_layout_data).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				listener.onSettingAdapterSelected(position);
			}
		});
		return v;
	}
}
