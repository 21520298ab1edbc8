package com.dalsara.app_mathforkidspro;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalsara.adapter.A010Adapter;
import com.dalsara.base.BaseDialog;
import com.dalsara.dalsara_lib.base.BaseInit;
import com.dalsara.model.PlayModel;
import com.dalsara.util.Util;

import java.util.List;

/**
 * Displays result after finishing testing.
 *
 */
public class A010DialogResult extends BaseDialog
        implements View.OnClickListener, BaseInit {

    /** The type, level, card of testing. */
    private int type, level, card;

    /** Allow display back button of header. */
    private boolean showBackButton = true;

    /** The field for user name. */
    private EditText usernameInput;

    /** The top menu show back button. */
    private TextView headerLeft, headerTitle, headerRight;

    /** The bottom menu return to home, show result title and share. */
    private TextView footerLeft, footerTitle, footerRight;

    /** The listview to show the result. */
    private ListView resultList;

    /** Loading view. */
    private LinearLayout loadingLayout;

    /** The view including result data. */
    private LinearLayout dataLayout;

    /** The result data. */
    private List<PlayModel> results;

    /** The adapter of result list view. */
    private A010Adapter adapter;

    /** The context. */
    private Context context;

    /** The listener. */
    private onA010DialogListener listener;

    /** The resources. */
    private Resources resources;

    /**
     * The Interface onA010DialogListener.
     */
    public interface onA010DialogListener {

        /**
         * On a010 back click.
         */
        void onA010Back();

        /**
         * On a010 return click.
         */
        void onA010Return();

        /**
         * On a010 save.
         *
         * @param results
         *            the result data
         * @param username
         *            the username
         * @param score
         *            the score
         */
        void onA010Save(List<PlayModel> results, String username, String score);
    }

    /**
     * Instantiates a new a010 dialog.
     *
     * @param context
     *            the context
     * @param list
     *            the result data
     * @param listener
     *            the listener
     * @param type
     *            the type of testing
     * @param card
     *            the card of testing
     * @param level
     *            the level of testing
     * @param showBackButton
     *            allow show back button
     */
    public A010DialogResult(Context context, List<PlayModel> list,
            onA010DialogListener listener, int type, int card, int level, boolean showBackButton) {
        super(context);
        // This must come before setContentView, because a window feature cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The dialog cannot be dismissed by back or outside touch. It closes only through the
        // header and footer buttons, or through the error dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.a010result);
        this.context = context;
        this.results = list;
        this.listener = listener;

        this.type = type;
        this.level = level;
        this.card = card;

        resources = this.context.getResources();

        // This has to be set before initView, which reads it when it picks the back button's
        // visibility.
        this.showBackButton = showBackButton;

        initView();
    }

    @Override
    public void initView() {
        headerLeft = (TextView) findViewById(R.id.header_tv_left);
        headerTitle = (TextView) findViewById(R.id.header_tv_title);
        headerRight = (TextView) findViewById(R.id.header_tv_right);

        footerLeft = (TextView) findViewById(R.id.footer_tv_left);
        footerTitle = (TextView) findViewById(R.id.footer_tv_title);
        footerRight = (TextView) findViewById(R.id.footer_tv_right);

        if (showBackButton) {
            headerLeft.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE still takes up space, unlike GONE, so the title keeps its position whether
            // or not the back button shows.
            headerLeft.setVisibility(View.INVISIBLE);
        }
        headerRight.setVisibility(View.VISIBLE);
        footerLeft.setVisibility(View.VISIBLE);
        footerRight.setVisibility(View.VISIBLE);

        usernameInput = (EditText) findViewById(R.id.a010_et_username);
        resultList = (ListView) findViewById(R.id.a010_listview);
        loadingLayout = (LinearLayout) findViewById(R.id.a010_layout_loading);
        dataLayout = (LinearLayout) findViewById(R.id.a010_layout_data);

        footerLeft.setBackgroundResource(R.drawable.btn_return_on_off);
        footerRight.setBackgroundResource(R.drawable.btn_share_on_off);
        headerRight.setBackgroundResource(R.drawable.btn_save_on_off);

        headerLeft.setOnClickListener(this);
        headerRight.setOnClickListener(this);
        footerLeft.setOnClickListener(this);
        footerRight.setOnClickListener(this);

        headerTitle.setText(Util.getType(type, resources));
        initData();
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {

        // Adapter for result list view
        try {
            adapter = new A010Adapter(context, R.layout.item_a010, results);
            resultList.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
            Util.showDialog(context, R.string.warning,
                    R.string.error_msg_no_data, R.string.ok,
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // When the adapter cannot be built, confirming the warning closes this
                            // result dialog as well.
                            A010DialogResult.this.dismiss();
                        }
                    });
        } finally {
            // Update loading view
            loadingLayout.setVisibility(View.GONE);
            dataLayout.setVisibility(View.VISIBLE);

            // Enable fast scroll for long result lists
            if (results.size() > 50) {
                resultList.setFastScrollEnabled(true);
            }

            // Display score percentage
            double percentage = Math.round((Util.getCorrect(results) / results
                    .size() * 100.0));
            // Share and save both read this text back, so the score is sent exactly as it is
            // shown, for example "70.0 %".
            footerTitle.setText(percentage + " %");
        }

    }

    @Override
    public void onClick(View v) {
        String username = "";
        switch (v.getId()) {
            case R.id.footer_tv_left:
                // Every button dismisses the dialog before calling the listener, so the listener
                // may open other UI without this dialog in the way.
                dismiss();
                listener.onA010Return();
                break;
            case R.id.footer_tv_right:
                username = usernameInput.getText().toString().trim();
                // trim() never returns null, so this check really only rejects a name that is
                // empty or only spaces.
                if (username != null && username.length() > 0) {
                    String contentText = resources.getString(R.string.username)
                            + " " + username + ". "
                            + resources.getString(R.string.type) + ": "
                            + Util.getType(type, resources) + ". "
                            + resources.getString(R.string.level) + ": "
                            + Util.getLevel(level, resources) + ". "
                            + resources.getString(R.string.card) + ": " + card
                            + ". " + resources.getString(R.string.score) + ": "
                            + footerTitle.getText().toString();
                    Util.sendShare(context, resources, resources.getString(R.string.app_name), contentText);
                } else {
                    Toast.makeText(context, resources.getString(R.string.error_msg_username_validator), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.header_tv_left:
                dismiss();
                listener.onA010Back();
                break;
            case R.id.header_tv_right:
                username = usernameInput.getText().toString().trim();
                if (username != null && username.length() > 0) {
                    // The dialog closes only after a valid name is entered. Otherwise it stays
                    // open and shows a toast.
                    dismiss();
                    listener.onA010Save(results, username, footerTitle
                            .getText().toString());
                } else {
                    Toast.makeText(context, resources.getString(R.string.error_msg_username_validator), Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

}
