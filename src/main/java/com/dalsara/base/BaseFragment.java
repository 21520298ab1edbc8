/*
 * Abstract support Fragment base that prepares a context, resources, a SharedPreferencesDB and a
 * DBManager in onCreate. It then forwards its lifecycle callbacks to IFragment hooks, mostly after
 * super has run and with each step logged. The view comes entirely from the subclass hook, and
 * argument changes are announced through a hook with no parameters.
 */
package com.dalsara.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalsara.db.DBManager;
import com.dalsara.db.SharedPreferencesDB;
import com.dalsara.dalsara_lib.base.IFragment;
import com.dalsara.log.DLog;

public abstract class BaseFragment extends Fragment implements IFragment {
    protected final String TAG = this.getClass().getName();

    protected Context mContext;
    protected SharedPreferencesDB mSharedPref;
    protected DBManager mDB;

    protected LinearLayout layout_data;
    protected LinearLayout layout_loading;

    protected Resources res;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onIRActivityCreated();
        DLog.i(TAG, "onActivityCreated");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are only logged here; no subclass hook receives them.
        DLog.i(TAG, "onActivityResult");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        onIRAttach(activity);
        DLog.i(TAG, "onAttach");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The host activity serves as context. It and the helpers below are set before
        // super.onCreate and onIRCreate, so the hook can use them.
        mContext = getActivity();

        res = mContext.getResources();


        mSharedPref = new SharedPreferencesDB(mContext);
        mDB = new DBManager(mContext);

        super.onCreate(savedInstanceState);
        onIRCreate();
        DLog.i(TAG, "onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DLog.i(TAG, "onCreateView");
        // The result of super is discarded; the fragment shows whatever onIRCreateView returns,
        // and null means no view.
        super.onCreateView(inflater, container, savedInstanceState);
        return onIRCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        DLog.i(TAG, "onDestroy");
        super.onDestroy();
        onIRDestroy();
    }

    @Override
    public void onDestroyView() {
        DLog.i(TAG, "onDestroyView");
        super.onDestroyView();
        onIRDestroyView();
    }

    @Override
    public void onDetach() {
        DLog.i(TAG, "onDetach");
        super.onDetach();
        onIRDetach();
    }

    @Override
    public void onPause() {
        DLog.i(TAG, "onPause");
        super.onPause();
        onIRPause();
    }

    @Override
    public void onResume() {
        DLog.i(TAG, "onResume");
        super.onResume();
        onIRResume();
    }

    @Override
    public void onStart() {
        DLog.i(TAG, "onStart");
        super.onStart();
        onIRStart();
    }

    @Override
    public void onStop() {
        DLog.i(TAG, "onStop");
        super.onStop();
        onIRStop();
    }

    @Override
    public void setArguments(Bundle args) {
        // The hook gets no parameters, so it has to read getArguments(). swapFragment and
        // addFragment call setArguments before committing, so for a new fragment this hook runs
        // before onAttach and onCreate, while mContext, res and mDB are still null.
        super.setArguments(args);
        setIRArguments();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        onIRSaveInstanceState(outState);
    }
}
