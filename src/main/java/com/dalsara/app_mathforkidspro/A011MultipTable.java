/*
 * Shows one multiplication table at a time, paged with the footer buttons across ten multipliers.
 * initView binds the list and footer, then initData starts an AsyncTask_Api whose callApi builds
 * the rows and whose finishApi installs a new adapter and the page number. onClick, buildModels
 * and finishApi share pageIndex and loadedPage. onClick moves pageIndex, and only when it differs
 * from loadedPage does it copy the value over and start a new task, so buildModels reads the page
 * to show. The hosting activity must implement onA011Listener.
 */
package com.dalsara.app_mathforkidspro;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dalsara.adapter.A011Adapter;
import com.dalsara.base.BaseFragment;
import com.dalsara.dalsara_lib.asyntask.AsyncTask_Api;
import com.dalsara.dalsara_lib.asyntask.AsyncTask_ApiListener;
import com.dalsara.dalsara_lib.base.BaseInit;
import com.dalsara.model.MultipTableModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class A011MultipTable.
 */
public class A011MultipTable extends BaseFragment implements View.OnClickListener,
        AsyncTask_ApiListener, BaseInit {

    /** The models. */
    private List<MultipTableModel> models = null;

    /** The adapter. */
    private A011Adapter adapter;

    /** The api task. */
    private AsyncTask_Api apiTask;

    /** The list multiplicand. */
    private final int[] multipliers = new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 };

    /** The requested page and the page currently loaded. */
    private int pageIndex = 0, loadedPage = 0;

    /** The listener. */
    private onA011Listener listener;

    /** The ui. */
    private ListView resultList;

    /** The page text. */
    private TextView pageText;

    /** The footer left and right buttons. */
    private TextView footerLeft, footerRight;

    /**
     * Callback to the hosting activity, fired on each footer button click before the page changes.
     */
    public interface onA011Listener {

        /**
         * On a011 click.
         */
        void onA011Click();

    }

    @Override
    public void onIRAttach(Activity activity) {
        try {
            // The cast fails unless the host implements onA011Listener; the rethrown exception
            // names the activity.
            listener = (onA011Listener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement onA011Listener");
        }
    }

    @Override
    public void onIRCreate() {

    }

    @Override
    public View onIRCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.a011multiptable, container, false);
        initView(v);
        return v;
    }

    @Override
    public void onIRActivityCreated() {

    }

    @Override
    public void onIRStart() {

    }

    @Override
    public void onIRResume() {

    }

    @Override
    public void onIRPause() {

    }

    @Override
    public void onIRStop() {

    }

    @Override
    public void onIRDestroyView() {

    }

    @Override
    public void onIRDestroy() {

    }

    @Override
    public void onIRDetach() {

    }

    @Override
    public void setIRArguments() {

    }

    @Override
    public void onIRSaveInstanceState(Bundle outState) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initView(View view) {
        resultList = (ListView) view.findViewById(R.id.a011_listview);
        footerLeft = (TextView) view.findViewById(R.id.footer_tv_left);
        pageText = (TextView) view.findViewById(R.id.footer_tv_title);
        footerRight = (TextView) view.findViewById(R.id.footer_tv_right);

        footerLeft.setVisibility(View.VISIBLE);
        footerRight.setVisibility(View.VISIBLE);

        footerLeft.setOnClickListener(this);
        footerRight.setOnClickListener(this);

        initData();
    }

    @Override
    public void initData() {
        // Creates a new task on every call, passing task id 0 and a null argument.
        apiTask = new AsyncTask_Api(mContext, this, 0, null);
        apiTask.execute();
    }

    @Override
    public void onClick(View v) {
        // Runs for every click, including when the page is already at an end and nothing reloads.
        listener.onA011Click();

        switch (v.getId()) {
            case R.id.footer_tv_left:
                pageIndex--;
                // Clamps at the first page: on page 0, a left click gives -1, which is reset to 0;
                // that equals loadedPage, so nothing reloads.
                if (pageIndex <= 0) {
                    pageIndex = 0;
                }

                if (loadedPage != pageIndex) {
                    loadedPage = pageIndex;
                    initData();
                }

                break;

            case R.id.footer_tv_right:
                pageIndex++;
                // Clamps at index 9, the last of the ten multipliers: on page 9, a right click
                // gives 10, which is reset to 9, so nothing reloads.
                if (pageIndex >= multipliers.length - 1) {
                    pageIndex = multipliers.length - 1;
                }

                if (loadedPage != pageIndex) {
                    loadedPage = pageIndex;
                    initData();
                }

                break;

            default:
                break;
        }
    }

    @Override
    public Object callApi(int taskId, Object object) {

        // Build the table rows for the current multiplicand
        return buildModels();
    }

    @Override
    public void finishApi(int taskId, Object result) {

        // Update result list
        if (result != null) {
            models = (List<MultipTableModel>) result;

            // Each load replaces the old adapter with a fresh one. If result is null, the previous
            // rows stay, but the page number below is still refreshed.
            adapter = new A011Adapter(mContext, R.layout.item_a011, models);
            resultList.setAdapter(adapter);
        }

        // Display page number
        pageText.setText(String.valueOf(loadedPage + 1));
    }

    @Override
    public void tokenExpired() {

    }

    /**
     * Builds the models.
     * 
     * @return the list
     */
    private List<MultipTableModel> buildModels() {
        List<MultipTableModel> list = new ArrayList<MultipTableModel>();
        for (int i = 0; i < multipliers.length; i++) {
            // Each row uses the multiplier of loadedPage and a second factor of i + 1, with i
            // passed as the first argument; page index 2 gives multiplier 3 with factors 1 to 10.
            MultipTableModel model = new MultipTableModel(i,
                    multipliers[loadedPage], i + 1, "x");
            list.add(model);
        }

        return list;
    }

}
