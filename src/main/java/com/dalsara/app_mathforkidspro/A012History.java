/*
 * Lists saved results and lets the user delete, share or copy one. initView binds the list,
 * registers item click and long click, creates a Handler and calls initData, which starts an
 * AsyncTask_Api. callApi reads mDB.getAllResult(null), and finishApi keeps that list in results
 * and binds it through a new A012Adapter. A long press opens a single-choice dialog whose
 * confirmed choice goes to performOption, which works on results at the pressed position. Both
 * kinds of click notify the hosting activity, which must implement onA012Listener.
 */
package com.dalsara.app_mathforkidspro;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dalsara.adapter.A012Adapter;
import com.dalsara.base.BaseFragment;
import com.dalsara.dalsara_lib.asyntask.AsyncTask_Api;
import com.dalsara.dalsara_lib.asyntask.AsyncTask_ApiListener;
import com.dalsara.dalsara_lib.base.BaseInit;
import com.dalsara.model.ResultModel;
import com.dalsara.util.Util;

import java.util.List;

/**
 * The Class A012History.
 */
public class A012History extends BaseFragment implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener, AsyncTask_ApiListener, BaseInit {

    /** The listener. */
    private onA012Listener listener;

    /** The api task. */
    private AsyncTask_Api apiTask;

    /** The adapter. */
    private A012Adapter adapter;

    /** The ui. */
    private ListView resultList;

    /** The results. */
    private List<ResultModel> results;

    /** The handler. */
    private Handler handler;

    /**
     * Callback to the hosting activity, fired on every item click and long click.
     */
    public interface onA012Listener {

        /**
         * On a012 click.
         */
        void onA012Click();
    }

    @Override
    public void onIRAttach(Activity activity) {
        try {
            // The cast fails unless the host implements onA012Listener; the rethrown exception
            // names the activity.
            listener = (onA012Listener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement onA012Listener");
        }
    }

    @Override
    public void onIRCreate() {

    }

    @Override
    public View onIRCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Uses the shared listview layout; initView expects it to contain R.id.listview.
        View v = inflater.inflate(R.layout.listview, container, false);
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
        resultList = (ListView) view.findViewById(R.id.listview);

        resultList.setOnItemClickListener(this);
        resultList.setOnItemLongClickListener(this);

        // A Handler built without a Looper is bound to the thread running initView. Its only job
        // is to redraw the list, which happens after a delete through sendEmptyMessage.
        handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Relies on finishApi having set adapter before any delete reaches this point.
                adapter.notifyDataSetChanged();
            }

        };

        initData();
    }

    @Override
    public void initData() {
        // Creates a new task on every call, passing task id 0 and a null argument.
        apiTask = new AsyncTask_Api(mContext, this, 0, null);
        apiTask.execute();
    }

    @Override
    public Object callApi(int taskId, Object object) {

        // Get all results from database
        return mDB.getAllResult(null);
    }

    @Override
    public void finishApi(int taskId, Object result) {

        // Update result list
        if (result != null) {
            // Kept in a field because performOption and buildShareText index into it by list
            // position.
            results = (List<ResultModel>) result;

            adapter = new A012Adapter(mContext, R.layout.item_a012, results);
            resultList.setAdapter(adapter);
        }
    }

    @Override
    public void tokenExpired() {

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
            int position, long id) {
        listener.onA012Click();

        // The pressed position is captured for the OK handler of the dialog.
        showOptionsDialog(position);
        // Returning true consumes the long press, so it is not also taken as a normal click.
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // A short tap only notifies the host; no detail view opens here.
        listener.onA012Click();
    }

    /**
     * Show options for editing result list view.
     * 
     * @param position
     *            the position
     */
    private void showOptionsDialog(final int position) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // The items come from arr_list_function, with item 0 pre-checked and no per-item listener,
        // so the choice is read only when OK is pressed; Cancel just closes the dialog.
        builder.setTitle(res.getString(R.string.notify))
                .setSingleChoiceItems(
                        res.getStringArray(R.array.arr_list_function), 0, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AlertDialog alertDialog = (AlertDialog) dialog;
                        // getCheckedItemPosition returns the index of the checked item, which is 0
                        // by default, so pressing OK without a change picks option 0.
                        int selectedPosition = alertDialog.getListView()
                                .getCheckedItemPosition();

                        performOption(selectedPosition, position);
                        dialog.dismiss();
                    }

                }).setNegativeButton(R.string.cancel, null).show();
    }

    /**
     * Perform option.
     * 
     * @param option
     *            the option
     * @param position
     *            the position
     */
    private void performOption(int option, int position) {

        // 0 deletes, 1 shares and 2 copies to the clipboard; any other value does nothing.
        switch (option) {
            case 0:
                // Delete result in database and notify list view changed
                mDB.deleteHistoryById(String.valueOf(results.get(position)
                        .getmId()));
                // The entry is removed only after its id was read for the database delete; the
                // handler message that follows refreshes the list.
                results.remove(position);
                handler.sendEmptyMessage(0);
                break;
            case 1:

                // Send result to social
                Util.sendShare(mContext, res, res.getString(R.string.app_name),
                        buildShareText(position));
                break;

            case 2:

                // Copy result to clipboard manager
                Util.copyTextClipboardManager(mContext,
                        buildShareText(position));
                break;
            default:
                break;
        }
    }

    /**
     * Builds result for sharing.
     * 
     * @param position
     *            the position
     * @return the string
     */
    private String buildShareText(int position) {
        // Joins the stored fields of one result into a single line: username label and name, type
        // and level texts resolved through Util, then card and the stored score, each pair
        // separated by ". ".
        return res.getString(R.string.username) + " "
                + results.get(position).getmName() + ". "
                + res.getString(R.string.type) + ": "
                + Util.getType(results.get(position).getmType(), res) + ". "
                + res.getString(R.string.level) + ": "
                + Util.getLevel(results.get(position).getmLevel(), res) + ". "
                + res.getString(R.string.card) + ": "
                + results.get(position).getmCard() + ". "
                + res.getString(R.string.score) + ": "
                + results.get(position).getmScore();
    }
}
