/*
 * Centred dialog that asks for a whole number, with a starting count already filled in. The
 * constructor only stores the title, hint, button labels, count and listener. onCreate inflates
 * the fixed layout, finds the views and calls initDatas, so these texts are applied only when the
 * dialog is first created. The right button checks the text and passes the parsed int to
 * confirmCallback before dismissing, while the left button only dismisses.
 */
package com.cydalio.transcendware.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.cydalio.transcendware.R;
import com.cydalio.transcendware.utils.show.ToastUtil;

public class GlobalInputNumberDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private View layoutView;

    private TextView tvTitle, tvCancel, tvConfim;
    private EditText editText;
    private String mTitle, mContent, mCancelStr, mConfirmStr;
    /**
     * Shown as the starting text of the input field. A count of 0 is shown as is, and the confirm
     * check rejects it unless the user edits it.
     */
    private int mInputCount = 0;

    public GlobalInputNumberDialog(Context context,String title,String inputContent,String cancelStr,String confirmStr,int count,DialogListener dialogListener) {
        super(context, R.style.BottomDialog);
        this.mContext = context;
        this.mTitle = title;
        this.mContent = inputContent;
        this.mCancelStr = cancelStr;
        this.mConfirmStr = confirmStr;
        this.mListener = dialogListener;
        this.mInputCount = count;
    }

    private DialogListener mListener;

    public interface DialogListener {
        void cancelCallback();
        void confirmCallback(int num);
    }

    /**
     * Replaces the listener given to the constructor. Passing null makes confirm dismiss without
     * reporting the value.
     */
    public void setOnDialogListener(DialogListener dialogListener) {
        this.mListener = dialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layoutView stays null until this line, so getView must not be called before the dialog
        // has been created.
        layoutView = getLayoutInflater().inflate(R.layout.public_dialog_input_number, null);
        setContentView(layoutView);
        Window window = getWindow();
        final WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        tvCancel = layoutView.findViewById(R.id.btnLeft);
        tvConfim = layoutView.findViewById(R.id.btnRight);
        tvTitle = layoutView.findViewById(R.id.tv_title);
        editText = layoutView.findViewById(R.id.et_input);
        tvCancel.setOnClickListener(this);
        tvConfim.setOnClickListener(this);
        initDatas();
    }

    private void initDatas() {
        tvTitle.setText(mTitle);
        editText.setHint(mContent);
        tvCancel.setText(mCancelStr);
        tvConfim.setText(mConfirmStr);
        // Concatenating with an empty string turns the int into text; for example, a count of 3
        // shows "3".
        editText.setText(mInputCount + "");
    }

    public <T extends View> T getView(int id) {
        return (T) layoutView.findViewById(id);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnLeft:
                dismiss();
                break;
            case R.id.btnRight:
                // The checks run in order: empty text, then text Integer.parseInt cannot read
                // (letters, or a value beyond int range such as 3000000000), then zero. Each
                // failure shows a toast and returns, which leaves the dialog open.
                String inputStr = editText.getText().toString();
                if (TextUtils.isEmpty(inputStr)){
                    ToastUtil.showShort(mContext,"请输入数量");
                    return;
                }
                int inputNum;
                try {
                    inputNum = Integer.parseInt(inputStr);
                } catch (NumberFormatException e) {
                    ToastUtil.showShort(mContext,"请输入数量");
                    return;
                }
                if (inputNum == 0) {
                    ToastUtil.showShort(mContext, "数量最小为1");
                    // Clearing the field lets the hint show again so the user can type a fresh
                    // value.
                    editText.setText("");
                    return;
                }
                if (mListener != null) {
                    // For the input "12" the listener receives 12, and the dialog then closes.
                    mListener.confirmCallback(inputNum);
                }
                dismiss();
                break;
        }
    }
}
