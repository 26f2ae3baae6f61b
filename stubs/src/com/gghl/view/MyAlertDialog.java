// Stands in for the gghl library's MyAlertDialog: a dialog with a title, a content view and two buttons, built by chained calls.
package com.gghl.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class MyAlertDialog {

    private final Context context;
    private AlertDialog dialog;

    public MyAlertDialog(Context context) {
        this.context = context;
    }

    /** Starts a new dialog. */
    public MyAlertDialog builder() {
        dialog = new AlertDialog.Builder(context).create();
        return this;
    }

    /** The title. */
    public MyAlertDialog setTitle(String title) {
        dialog.setTitle(title);
        return this;
    }

    /** The content. */
    public MyAlertDialog setView(View view) {
        dialog.setView(view);
        return this;
    }

    /** The confirm button. */
    public MyAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, text, wrap(listener));
        return this;
    }

    /** The cancel button. */
    public MyAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, text, wrap(listener));
        return this;
    }

    private DialogInterface.OnClickListener wrap(final View.OnClickListener listener) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                listener.onClick(dialog.getButton(which));
            }
        };
    }
}
