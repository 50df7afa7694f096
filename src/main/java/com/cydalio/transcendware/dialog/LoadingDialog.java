package com.cydalio.transcendware.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.cydalio.transcendware.R;

/** The "加载中..." dialog the base screens show while a request runs. */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        setContentView(R.layout.dialog_loading);
        TextView tip = findViewById(R.id.tipTextView);
        if (tip != null) tip.setText("加载中...");
    }
}
