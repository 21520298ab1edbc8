/*
 * Plain Dialog that creates a DBManager for its context during construction and keeps it
 * privately.
 */
package com.dalsara.base;

import android.app.Dialog;
import android.content.Context;

import com.dalsara.db.DBManager;

public class BaseDialog extends Dialog {

    private DBManager dbManager;

    public BaseDialog(Context context) {
        super(context);

        dbManager = new DBManager(context);
    }

}
