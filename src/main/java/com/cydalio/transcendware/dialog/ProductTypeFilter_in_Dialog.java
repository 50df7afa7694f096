/*
 * A bottom-sheet dialog that lets the user tick filter values grouped by product model and, on
 * confirm, turns the ticks into a list of comma-joined filter strings for the caller. The
 * constructor clears each value's "added" flag, onCreate sizes and places the window and then
 * calls initViews to bind the list and buttons. The model list is shared by the dialog and its
 * adapter and is changed in place, so check, hide and "added" flags written here are what the
 * adapter shows and what the caller's objects hold. Confirm sends its result through
 * DialogListener.callBackStrDatas and then dismisses.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.product.adapter.ProductTypeAdapter;
import com.cydalio.transcendware.product.entity.ProductDetailEntity;

import java.util.ArrayList;
import java.util.List;

public class ProductTypeFilter_in_Dialog extends Dialog implements View.OnClickListener {
    private View layoutView;
    private Context mContext;
    private Animation animUp;
    private Animation animDown;
    private RecyclerView rvTypeDats;
    private ProductTypeAdapter mAdapter;
    /**
     * The same list object goes to the adapter and stays with the caller, so every flag change
     * made here is seen by both without copying.
     */
    private List<ProductDetailEntity.ProductModels> modelsList;
    private TextView tvCancel;
    private TextView tvConfirm;
    private ImageView imgClose;
    private DialogListener mListener;

    /**
     * Usable before show() because the layout is inflated in the constructor; an id not present in
     * that layout makes findViewById return null and this call throw.
     */
    public ProductTypeFilter_in_Dialog setOnClickListener(int id, View.OnClickListener listener) {
        layoutView.findViewById(id).setOnClickListener(listener);
        return this;
    }

    public void setOnDialogListener(DialogListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Unchecked cast: asking for the wrong view type fails with ClassCastException where the
     * caller assigns the result, not here.
     */
    public <T extends View>T getView(int id){
        return (T)layoutView.findViewById(id);
    }

    public interface DialogListener {
        void callBackDatas(List<ProductDetailEntity.ProductModels> list);
        void callBackStrDatas(List<String> list);
    }

    /**
     * Resets every value's hasAddedd flag so that rounds built during an earlier use of the same
     * list cannot carry over; typeList and every model's getFilterValues() must be non-null or the
     * loops throw.
     */
    public ProductTypeFilter_in_Dialog(Context context, int layout, List<ProductDetailEntity.ProductModels> typeList) {
        super(context, R.style.BottomDialog);
        layoutView = LayoutInflater.from(context).inflate(layout, null);
        this.mContext = context;
        this.modelsList = typeList;
        for (ProductDetailEntity.ProductModels model : typeList){
            List<ProductDetailEntity.FilterValue> list = model.getFilterValues();
            for (ProductDetailEntity.FilterValue value : list){
                value.setHasAddedd(false);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout was inflated in the constructor, so the same view is used here and by
        // setOnClickListener/getView calls made before showing.
        setContentView(layoutView);

        animUp = android.view.animation.AnimationUtils.loadAnimation(mContext, R.anim.popup_anim_right_to_left);
        animDown = android.view.animation.AnimationUtils.loadAnimation(mContext, R.anim.popup_anim_down);
        try {
            layoutView.startAnimation(animUp);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Anchors the window to the bottom, full width and only as tall as its content;
        // setAttributes must follow the edits to lp for them to apply.
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.BottomDialog_Animation);

        // Must run after setContentView so the views it looks up are attached to this dialog's
        // window.
        initViews();
    }

    private void initViews() {
        rvTypeDats = (RecyclerView) layoutView.findViewById(R.id.rv_product_types);
        tvCancel = (TextView) layoutView.findViewById(R.id.btnLeft);
        tvConfirm = (TextView) layoutView.findViewById(R.id.btnRight);
        imgClose = (ImageView) layoutView.findViewById(R.id.img_close);
        RelativeLayout rlWaiView = (RelativeLayout) layoutView.findViewById(R.id.rl_wai_content);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        imgClose.setOnClickListener(this);
        // The outer container is clickable too; onClick treats a tap on it like the close icon.
        rlWaiView.setOnClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvTypeDats.setLayoutManager(manager);
        mAdapter = new ProductTypeAdapter(mContext, R.layout.product_filter_item_layout, modelsList);
        rvTypeDats.setAdapter(mAdapter);
        rvTypeDats.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                mAdapter.setListener(new ProductTypeAdapter.AdapterClick() {
                    @Override
                    public void callBack(int position) {

                    }
                });
            }
        });
        // The arrow icon in a row expands or collapses that model's values: the model's hideData
        // flag is flipped and notifyDataSetChanged rebinds every row so the adapter redraws with
        // the new state.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.img_point){
                    if (modelsList.get(position).isHideData()){
                        modelsList.get(position).setHideData(false);
                    }else {
                        modelsList.get(position).setHideData(true);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Clear: unchecks every value and resets its "added" flag; setNewData is given the
            // same list so the adapter rebinds with the cleared flags.
            case R.id.btnLeft:
                //清空
                for (ProductDetailEntity.ProductModels model : modelsList){
                    List<ProductDetailEntity.FilterValue> list = model.getFilterValues();
                    for (ProductDetailEntity.FilterValue value : list){
                        value.setCheck(false);
                        value.setHasAddedd(false);
                    }
                }
                mAdapter.setNewData(modelsList);
                break;
            case R.id.btnRight:
                if(mListener != null){
                    List<String> stringList = new ArrayList<>();
                    List<String> tempTypeValueList = new ArrayList<>();
                    // Not a copy: tempList is modelsList itself, so the flag resets below change
                    // the shared entities.
                    List<ProductDetailEntity.ProductModels> tempList = modelsList;
                    List<ProductDetailEntity.ProductModels> selectedList = new ArrayList<>();
                    // First pass: resets every hasAddedd flag so each confirm starts rounds fresh,
                    // and keeps only models with at least one checked value.
                    for (ProductDetailEntity.ProductModels tempModel : tempList) {
                        List<ProductDetailEntity.FilterValue> fvTempList1 = tempModel.getFilterValues();
                        boolean hashChecked = false;
                        for (ProductDetailEntity.FilterValue tempValue : fvTempList1) {
                            tempValue.setHasAddedd(false);
                            if (tempValue.isCheck()) {
                                hashChecked = true;
                            }
                        }
                        if (hashChecked) {
                            selectedList.add(tempModel);
                        }
                    }
                    List<String> selectedValueLists = new ArrayList<>();
                    //筛选最大个数
                    int maxCount = 0;
                    for (ProductDetailEntity.ProductModels tempModel : selectedList){
                        int count = 0;
                        List<ProductDetailEntity.FilterValue> fvTempList1 = tempModel.getFilterValues();
                        for (ProductDetailEntity.FilterValue value : fvTempList1){
                            if (value.isCheck()){
                                count++;
                            }
                        }
                        if (count >= maxCount){
                            maxCount = count;
                        }
                    }
                    // The round count is at least the number of selected models: e.g. models A (2
                    // checked) and B (1 checked) give max(2, 2) = 2 rounds.
                    if (selectedList.size() > maxCount){
                        maxCount = selectedList.size();
                    }

                    //每轮拼接一条筛选字符串
                    for (int i=0; i<maxCount; i++){
                        String str = "";
                        for (ProductDetailEntity.ProductModels model : selectedList){
                            if (model.getFilterValues().size() > 1){
                                int count1 = 0;
                                for (ProductDetailEntity.FilterValue value : model.getFilterValues()){
                                    if (value.isCheck()){
                                        count1++;
                                    }
                                }
                                List<ProductDetailEntity.FilterValue> tempList2 = model.getFilterValues();
                                for (ProductDetailEntity.FilterValue value : tempList2){
                                    // With several checked values the first one not yet used this
                                    // confirm is taken and marked, so successive rounds walk
                                    // through them; once all are used, later rounds add nothing
                                    // for this model.
                                    if (count1 > 1){
                                        if (value.isCheck() && !value.isHasAddedd()){
                                            str += value.getFilterVaule() + ",";
                                            value.setHasAddedd(true);
                                            break;
                                        }
                                    }else {
                                        if (value.isCheck()){
                                            str += value.getFilterVaule() + ",";
                                            break;
                                        }
                                    }
                                }
                            }else {
                                // A single-value model is only in selectedList when that value is
                                // checked, so its only value is appended in every round.
                                str += model.getFilterValues().get(0).getFilterVaule() + ",";
                            }
                        }
                        for (ProductDetailEntity.ProductModels tempModel : selectedList){
                            List<ProductDetailEntity.FilterValue> tempList2 = tempModel.getFilterValues();
                            for (ProductDetailEntity.FilterValue value : tempList2){
                                if (tempModel.getFilterValues().size() > 1){
                                    int count1 = 0;
                                    for (ProductDetailEntity.FilterValue tempValue : tempModel.getFilterValues()){
                                        if (tempValue.isCheck()){
                                            count1++;
                                        }
                                    }
                                    if (count1 > 1){
                                        if (value.isCheck()){
                                            value.isHasAddedd();
                                        }
                                    }
                                }
                            }
                        }
                        // Every string ends with a trailing comma, and models are joined in list
                        // order.
                        stringList.add(str);
                    }

                    //已选机型的筛选条件全部选中时，清空
                    boolean selectedAll = true;
                    for (ProductDetailEntity.ProductModels tempModel : selectedList){
                        List<ProductDetailEntity.FilterValue> fvTempList1 = tempModel.getFilterValues();
                        for (ProductDetailEntity.FilterValue tempValue : fvTempList1){
                            if (!tempValue.isCheck()){
                                selectedAll = false;
                            }
                        }
                    }
                    if (selectedAll){
                        stringList.clear();
                    }
                    mListener.callBackStrDatas(stringList);
                }
                // Confirm dismisses even when no listener is set, in which case nothing is built.
                dismiss();
                break;
            // Close icon and outer area dismiss without any callback.
            case R.id.img_close:
            case R.id.rl_wai_content:
                dismiss();
                break;
        }
    }
}
