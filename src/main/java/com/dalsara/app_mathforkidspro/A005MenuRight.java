/*
 * Right-side settings menu fragment. It inflates a ListView, fills it with one SettingModel per
 * entry of a string-array resource, and flags fixed indexes as group rows. SettingAdapter reports
 * taps here, and they are passed on, by position, to the host activity. The host must implement
 * OnSettingSelectedListener.
 */
package com.dalsara.app_mathforkidspro;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dalsara.adapter.SettingAdapter;
import com.dalsara.adapter.SettingAdapter.OnSettingAdapterSelectedListener;
import com.dalsara.base.BaseFragment;
import com.dalsara.dalsara_lib.base.BaseInit;
import com.dalsara.dalsara_lib.model.SettingModel;

import java.util.ArrayList;
import java.util.List;

public class A005MenuRight extends BaseFragment implements OnSettingAdapterSelectedListener, BaseInit{
	
	private ListView listView;
	private List<SettingModel> settingModels;
	private SettingAdapter settingAdapter;
	private OnSettingSelectedListener listener;

	@Override
	public void onIRAttach(Activity activity) {
		// This makes sure that the container activity has implemented OnSettingSelectedListener
        try {
        	// The host activity is cast once on attach, and a host without the interface fails
        	// here with a descriptive ClassCastException.
        	listener = (OnSettingSelectedListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnSettingSelectedListener");
        }
	}

	@Override
	public void onIRDetach() {
	}

	@Override
	public void onIRCreate() {
	}

	@Override
	public void onIRDestroy() {
	}

	@Override
	public void onIRDestroyView() {
	}

	@Override
	public void onIRPause() {
	}

	@Override
	public void onIRResume() {
	}

	@Override
	public void onIRActivityCreated() {
	}

	@Override
	public void onIRStart() {
		// Single-choice mode lets the list keep one highlighted row.
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	}

	@Override
	public void onIRStop() {
	}

	@Override
	public void onIRSaveInstanceState(Bundle outState) {
	}

	@Override
	public View onIRCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.a005menuright, container, false);
		initView(rootView);
		return rootView;
	}

	@Override
	public void setIRArguments() {
	}

	@Override
	public void initView() {
	}

	@Override
	public void initView(View v) {
		listView = (ListView) v.findViewById(R.id.a005_listview);
		// listView must be assigned before initData hands it the adapter.
		initData();
	}

	@Override
	public void initData() {
		settingModels = loadSettings();
		settingAdapter = new SettingAdapter(mContext, R.layout.item_settings, settingModels, this);
		listView.setAdapter(settingAdapter);
	}

	private List<SettingModel> loadSettings() {
		List<SettingModel> modelsList = null;

		try {

			modelsList = new ArrayList<SettingModel>();

			String[] contents = res.getStringArray(R.array.arr_settings_text);
			SettingModel model;
			for (int i = 0; i < contents.length; i++) {
				model = new SettingModel();
				// The id is the array index as a string, so the ids follow the resource order.
				model.setmId(String.valueOf(i));
				model.setmContent(contents[i]);

				// Entries 0, 7 and 10 are marked as group rows, and all others as normal rows.
				switch (i) {
				case 0:
				case 7:
				case 10:
					model.setGroup(true);
					break;
				default:
					model.setGroup(false);
					break;
				}

				modelsList.add(model);
			}

		} catch (Exception e) {
			e.printStackTrace();
			// Any failure while reading the resource returns null instead of a partial list.
			modelsList = null;
		}
		return modelsList;
	}

	public interface OnSettingSelectedListener {
		public void onSettingSelected(int position);
	}

	@Override
	public void onSettingAdapterSelected(int position) {
		// Passes the adapter's position through unchanged to the host captured in onIRAttach.
		listener.onSettingSelected(position);
	}
}
