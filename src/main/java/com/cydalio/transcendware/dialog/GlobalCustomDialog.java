/*
 * Shows a layout chosen by the caller as a full-width bottom sheet. The layout is inflated in the
 * constructor, so callers can wire clicks through setOnClickListener and fetch child views through
 * getView either before or after the dialog is shown. onCreate then attaches that view, plays the
 * slide-up animation on it and pins the window to the bottom of the screen.
 */
package com.cydalio.transcendware.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.cydalio.transcendware.R;
import com.cydalio.transcendware.entity.GlobalAreaEntity;

import java.util.List;

public class GlobalCustomDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private View layoutView;
    private Animation animUp;
    private Animation animDown;

    public GlobalCustomDialog(Context context, int contentView, List<GlobalAreaEntity> data) {
        super(context, R.style.BottomDialog);
        // Inflated with a null parent, so the root's own layout_ attributes are dropped, and the
        // window sizing in onCreate decides the width instead.
        this.layoutView = LayoutInflater.from(context).inflate(contentView, null);
        this.mContext = context;
    }

    private DialogListener mListener;

    public interface DialogListener {
        void callBackDatas(GlobalAreaEntity.Nodes item);
    }

    public void setOnDialogListener(DialogListener dialogListener) {
        this.mListener = dialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutView);
        animUp = AnimationUtils.loadAnimation(mContext, R.anim.popup_anim_up);
        animDown = AnimationUtils.loadAnimation(mContext, R.anim.popup_anim_down);
        try {
            layoutView.startAnimation(animUp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Window window = getWindow();
        // The attributes are changed in place and then written back with setAttributes so that the
        // full width and content height apply.
        final WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
    }

    /**
     * Returns this so several click bindings can be chained. The id must exist in the inflated
     * layout, or findViewById gives null and the call throws.
     */
    public GlobalCustomDialog setOnClickListener(int id, View.OnClickListener listener) {
        layoutView.findViewById(id).setOnClickListener(listener);
        return this;
    }

    /**
     * Unchecked cast: the type the caller expects must match the view's real class, or a
     * ClassCastException appears where the result is assigned.
     */
    public <T extends View> T getView(int id) {
        return (T) layoutView.findViewById(id);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
}
