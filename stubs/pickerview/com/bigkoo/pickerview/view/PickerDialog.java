// Stand-in part of Android-PickerView: the dialog both picker views show (a row of wheels, title, submit and cancel).
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;

final class PickerDialog {
    interface OnSubmit {
        void submit(View button);
    }

    /**
     * The wheels are shown in a platform AlertDialog, not in the library's own picker layout at
     * the bottom of the screen.
     */
    static AlertDialog show(Context context, String title, String submit, String cancel, boolean outsideCancelable,
                            LinearLayout wheels, OnSubmit onSubmit) {
        AlertDialog[] dialog = new AlertDialog[1];
        dialog[0] = new AlertDialog.Builder(context).setTitle(title).setView(wheels)
                .setPositiveButton(submit, (d, w) -> onSubmit.submit(dialog[0].getButton(DialogInterface.BUTTON_POSITIVE)))
                .setNegativeButton(cancel, null).create();
        dialog[0].setCanceledOnTouchOutside(outsideCancelable);
        dialog[0].show();
        return dialog[0];
    }

    static LinearLayout row(Context context, View... wheels) {
        LinearLayout row = new LinearLayout(context);
        for (View w : wheels) row.addView(w, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return row;
    }
}
