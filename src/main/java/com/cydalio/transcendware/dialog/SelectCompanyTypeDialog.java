/*
 * Shows a bottom-anchored dialog that lists DictTypeEntity items by label and reports the tapped
 * item to a registered listener. The constructor does all the setup at once: it inflates the given
 * layout, sizes the window to the display width, starts the slide-up animation and binds the list
 * adapter, so show() only has to display it. Set a listener with setOnDialogListener before the
 * user taps, because a tap with no listener does nothing, not even dismiss.
 */
package com.cydalio.transcendware.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.product.entity.DictTypeEntity;

import java.util.List;

/**
 * 实现底部弹出表格选择框
 */
public class SelectCompanyTypeDialog {
    private Dialog mDialog;
    private Context mContext;
    public View layoutView;
    private ImageView imgClose;          //关闭Dialog
    private RecyclerView rvDatas;        //内容列表
    private List<DictTypeEntity> mCompanyTypeList;

    private ImageView imgClear;
    private TextView tvClear; //清空
    private TextView tvOneMonth; //一月内
    private TextView tvThreeMonth; //三月内
    private TextView tvSixMonth; //六月内
    private TextView tvConfirm; //确定
    private TextView tvStartTime;
    private TextView tvEndTime;
    private String startTime = "";
    private String endTime = "";

    private DialogListener mListener;
    //信息弹窗动画
    private Animation animUp;
    private Animation animDown;

    /**
     * Only the close icon is wired to this listener, and it just dismisses the dialog.
     */
    View.OnClickListener onclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.img_close:
                    mDialog.dismiss();
                    break;
            }
        }
    };

    /**
     * The layout must contain img_close and rv_reasons, since both are looked up and used without
     * null checks. The list is kept by reference and given to the adapter, so it is the same list
     * that is indexed on tap.
     */
    public SelectCompanyTypeDialog(Activity context, int layoutID, List<DictTypeEntity> list){
        mContext = context;
        mCompanyTypeList = list;
        //组件在此初始化
        mDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        layoutView = LayoutInflater.from(context).inflate(layoutID, null);
        mDialog.setContentView(layoutView);
        //动画初始化
        animUp = AnimationUtils.loadAnimation(mContext, R.anim.popup_anim_up);
        animDown = AnimationUtils.loadAnimation(mContext, R.anim.popup_anim_down);
        // The animation starts on the view before the dialog is shown; any exception here is
        // printed and construction continues.
        try{
            layoutView.startAnimation(animUp);
        }catch (Exception e){
            e.printStackTrace();
        }

        Window dialogWindow = mDialog.getWindow();
        mDialog.setCanceledOnTouchOutside(true);

        if(dialogWindow != null){
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Width comes from the default display in pixels, so the sheet spans the full screen
            // width along the bottom edge.
            lp.width = context.getWindowManager().getDefaultDisplay().getWidth();
            dialogWindow.setAttributes(lp);
        }


        imgClose = (ImageView) layoutView.findViewById(R.id.img_close);
        rvDatas = (RecyclerView) layoutView.findViewById(R.id.rv_reasons);

        imgClose.setOnClickListener(onclick);
        ReasonAdapter adapter = new ReasonAdapter(R.layout.select_company_item, list);
        rvDatas.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(mListener != null){
                    // position indexes the constructor's list, which is also the adapter's data;
                    // the entity is sent back first, and the dialog closes only after that.
                    mListener.callBackDatas(list.get(position));
                    mDialog.dismiss();
                }
            }
        });
    }


    public void setOnDialogListener(DialogListener listener){
        mListener = listener;
    }

    public void show(){
        if(mDialog != null)
            mDialog.show();
    }

    public void dismiss(){
        if(mDialog != null)
            mDialog.dismiss();
    }

    /**
     * Receives the single entity the user tapped.
     */
    public interface DialogListener {
        public void callBackDatas(DictTypeEntity entity);
    }


    /**
     * Binds each row's tv_company_name text to the entity's label.
     */
    class ReasonAdapter extends BaseQuickAdapter<DictTypeEntity, BaseViewHolder> {

        public ReasonAdapter(int layoutResId, @Nullable List<DictTypeEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, DictTypeEntity str) {
            helper.setText(R.id.tv_company_name, str.getLabel());
        }
    }
}
