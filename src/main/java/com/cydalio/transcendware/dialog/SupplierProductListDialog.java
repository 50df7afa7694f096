/*
 * Shows a bottom sheet for browsing a category tree level by level, checking categories, and
 * returning the checked leaf categories to a listener. mProList holds the root level, mRvDataList
 * shows whichever level is current, and mChooseList is the breadcrumb of parents drilled into,
 * shown in rvChooseLeimu. Tapping a name that has children descends into that level and appends it
 * to the breadcrumb; tapping a breadcrumb entry or the all label goes back up. Check state lives
 * on the entities themselves, so it survives moving between levels. Confirming walks the whole
 * tree from the root and hands every checked leaf to the listener.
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

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.index.entity.IndexProjectEntity;
import com.cydalio.transcendware.supplier.adapter.SupplierChooseLeimuAdapter;
import com.cydalio.transcendware.supplier.adapter.SupplierProductAdapter;
import com.cydalio.transcendware.utils.show.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 实现底部弹出表格选择框
 */
public class SupplierProductListDialog {
    private Dialog mDialog;
    private Context mContext;
    public View layoutView;
    private ImageView imgClose;          //关闭Dialog
    private RecyclerView mRvDataList;        //内容列表
    /**
     * The constructor replaces this with a copy of the caller's list that holds the same entity
     * objects, so check flags set here are visible to the caller.
     */
    private List<IndexProjectEntity.EnginTypeList> mProList = new ArrayList<>();
    /**
     * Breadcrumb of the parent entries drilled into, from the root downward; it is empty while the
     * root level is shown.
     */
    private List<IndexProjectEntity.EnginTypeList> mChooseList = new ArrayList<>();

    private TextView tvLeimuAll;
    private ImageView imgClear;
    private TextView tvClear; //清空
    private TextView tvOneMonth; //一月内
    private TextView tvThreeMonth; //三月内
    private TextView tvSixMonth; //六月内
    private TextView tvConfirm; //确定
    private TextView tvStartTime;
    private TextView tvEndTime;
    private DialogListener mListener;
    //信息弹窗动画
    private Animation animUp;
    private SupplierProductAdapter mProAdapter;
    private RecyclerView rvChooseLeimu;
    private SupplierChooseLeimuAdapter mLeimuAdapter;
    private TextView tvLeimuOne;
    private TextView tvLeimuTwo;
    private TextView tvLeimuThree;

    View.OnClickListener onclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.img_close:
                    mDialog.dismiss();
                    break;
                // Returns to the root. It builds a fresh adapter over mProList, rebinds its click
                // handler and empties the breadcrumb. It then marks each root that has children as
                // checked when at least one of its direct children is checked.
                case R.id.tv_leimu_all:
                    mProAdapter = new SupplierProductAdapter(mContext, R.layout.supplier_product_list_item, mProList);
                    mRvDataList.setAdapter(mProAdapter);
                    // Item click listeners belong to one adapter instance, so each newly built
                    // adapter needs setAdapterClick or setChooseAdapter called again.
                    setAdapterClick(mProList);

                    mChooseList.clear();

                    mLeimuAdapter = new SupplierChooseLeimuAdapter(mContext, R.layout.supplier_choose_leimu_item, mChooseList);
                    rvChooseLeimu.setAdapter(mLeimuAdapter);
                    setChooseAdapter();

                    for(IndexProjectEntity.EnginTypeList entity : mProList)
                        if(entity.getChildren().size() != 0)
                            if(checkChildIsSelAll(entity.getChildren()))
                                entity.setCheck(true);
                            else
                                entity.setCheck(false);
                    break;
                // hasSelectLeimu fills datas with checked leaves from every level, not only the
                // one on screen. With none checked, a toast is shown and the listener is not
                // called. Otherwise the listener gets the list and the dialog stays open.
                case R.id.tv_settlement:         //确定
                    List<IndexProjectEntity.EnginTypeList> datas = new ArrayList<>();
                    List<IndexProjectEntity.EnginTypeList> temp = hasSelectLeimu(mProList, datas);
                    if(temp == null || temp.size() == 0){
                        ToastUtil.showShort(mContext, "还没有选择类目");
                        return;
                    }
                    if(mListener != null){
                        mListener.callBackDatas(temp);
                    }
                    break;
            }
        }
    };

    /**
     * Shows the root level at once. The layout must contain every id looked up below, since each
     * is used without a null check.
     */
    public SupplierProductListDialog(Activity context, int layoutID, List<IndexProjectEntity.EnginTypeList> list){
        mProList = new ArrayList<>(list);
        mContext = context;
        //组件在此初始化
        mDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        layoutView = LayoutInflater.from(context).inflate(layoutID, null);
        mDialog.setContentView(layoutView);
        //动画初始化
        animUp = AnimationUtils.loadAnimation(mContext, R.anim.popup_anim_up);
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
            lp.width = context.getWindowManager().getDefaultDisplay().getWidth();
            dialogWindow.setAttributes(lp);
        }


        imgClose = (ImageView) layoutView.findViewById(R.id.img_close);
        tvLeimuOne = (TextView) layoutView.findViewById(R.id.tv_leimu_one);
        tvLeimuTwo = (TextView) layoutView.findViewById(R.id.tv_leimu_two);
        tvLeimuThree = (TextView) layoutView.findViewById(R.id.tv_leimu_three);
        tvConfirm = (TextView) layoutView.findViewById(R.id.tv_settlement);
        mRvDataList = (RecyclerView) layoutView.findViewById(R.id.rv_product_list);
        rvChooseLeimu = (RecyclerView) layoutView.findViewById(R.id.rv_choose_leimu);

        tvLeimuAll = (TextView) layoutView.findViewById(R.id.tv_leimu_all);

        imgClose.setOnClickListener(onclick);
        tvLeimuOne.setOnClickListener(onclick);
        tvLeimuTwo.setOnClickListener(onclick);
        tvLeimuThree.setOnClickListener(onclick);
        tvConfirm.setOnClickListener(onclick);
        tvLeimuAll.setOnClickListener(onclick);

        mProAdapter = new SupplierProductAdapter(context, R.layout.supplier_product_list_item, mProList);
        mRvDataList.setAdapter(mProAdapter);
        setAdapterClick(mProList);

        IndexProjectEntity.EnginTypeList temp = new IndexProjectEntity.EnginTypeList();
        temp.setCategoryLevel(-1);
        temp.setCategoryName("全部");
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
     * Handles taps on a row's name and on its checkbox for the level currently shown. list must be
     * the list the current mProAdapter displays, because position indexes into it.
     */
    private void setAdapterClick(List<IndexProjectEntity.EnginTypeList> list){
        mProAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    // A leaf name toggles its own check. A name with children opens the next
                    // level: each child's check is first derived from its own children, then that
                    // level becomes the shown list and the tapped entry is appended to the
                    // breadcrumb.
                    case R.id.tv_pro_name:
                        List<IndexProjectEntity.EnginTypeList> temp = list.get(position).getChildren();
                        if(temp == null || temp.size() == 0){
                            if(list.get(position).isCheck())
                                list.get(position).setCheck(false);
                            else
                                list.get(position).setCheck(true);
                            mProAdapter.setNewData(list);
                        }else {
                            for(IndexProjectEntity.EnginTypeList entity : temp)
                                if(entity.getChildren() != null && entity.getChildren().size() != 0)
                                    if(checkChildIsSelAll(entity.getChildren()))
                                        entity.setCheck(true);
                                    else
                                        entity.setCheck(false);
                            mProAdapter = new SupplierProductAdapter(mContext, R.layout.supplier_product_list_item, temp);
                            mRvDataList.setAdapter(mProAdapter);
                            setAdapterClick(temp);

                            mChooseList.add(list.get(position));
                            mLeimuAdapter = new SupplierChooseLeimuAdapter(mContext, R.layout.supplier_choose_leimu_item, mChooseList);
                            rvChooseLeimu.setAdapter(mLeimuAdapter);
                            setChooseAdapter();
                        }
                        break;
                    // The checkbox toggles the item. When the item has children, modifyDatas
                    // pushes the new state to every descendant, so checking a parent checks its
                    // whole subtree and unchecking it clears the subtree.
                    case R.id.checkbox_read:

                        boolean flag = false;
                        if(list.get(position).isCheck())
                            list.get(position).setCheck(false);
                        else {
                            list.get(position).setCheck(true);
                            flag = true;
                        }
                        mProAdapter.setNewData(list);
                        List<IndexProjectEntity.EnginTypeList> datas = list.get(position).getChildren();
                        if(datas == null || datas.size() == 0)
                            return;
                        modifyDatas(datas, flag);
                        break;
                }
            }
        });
    }

    /**
     * 点击已选类目，返回到该类目的下一级列表
     */
    private void setChooseAdapter(){
        if(mLeimuAdapter != null)
            mLeimuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Tapping the last breadcrumb entry does nothing, since its children are
                    // already the level on screen.
                    if(position == mChooseList.size() - 1)
                        return;
                    int level = mChooseList.get(position).getCategoryLevel();
                    int id = mChooseList.get(position).getId();

                    // Keeps entries 0 through position. For example, tapping index 1 of a
                    // three-entry breadcrumb [A, B, C] leaves [A, B] and shows B's children.
                    mChooseList = mChooseList.subList(0, position+1);
                    mLeimuAdapter = new SupplierChooseLeimuAdapter(mContext, R.layout.supplier_choose_leimu_item, mChooseList);
                    rvChooseLeimu.setAdapter(mLeimuAdapter);
                    setChooseAdapter();

                    // The tapped path entry is the parent of the level to show, at any depth.
                    IndexProjectEntity.EnginTypeList entity = mChooseList.get(position);
                    // Children that have their own children get their check recomputed before
                    // display, the same way as when descending from a name tap.
                    if(entity.getChildren().size() != 0)
                        for(IndexProjectEntity.EnginTypeList child : entity.getChildren())
                            if (child.getChildren() != null && child.getChildren().size() != 0){
                                if(checkChildIsSelAll(child.getChildren()))
                                    child.setCheck(true);
                                else
                                    child.setCheck(false);
                            }
                    mProAdapter = new SupplierProductAdapter(mContext, R.layout.supplier_product_list_item, entity.getChildren());
                    mRvDataList.setAdapter(mProAdapter);
                    setAdapterClick(entity.getChildren());
                }
            });
    }


    /**
     * Returns true when at least one entry of the given list is itself checked. For example,
     * [checked, unchecked] gives true, [unchecked, unchecked] gives false, and an empty list gives
     * false.
     */
    private boolean checkChildIsSelAll(List<IndexProjectEntity.EnginTypeList> list){
        boolean flag = false;
        for(IndexProjectEntity.EnginTypeList entity : list) {
            if(entity.isCheck())
                flag = true;
            if(entity.getChildren() != null && entity.getChildren().size() != 0)
                checkChildIsSelAll(entity.getChildren());
        }
        return flag;
    }
    /**
     * 下级全部设为同一选中状态
     */
    private void modifyDatas(List<IndexProjectEntity.EnginTypeList> datas, boolean flag){
        // Depth-first: each item is set, then its subtree; items with no children end the
        // recursion.
        for(IndexProjectEntity.EnginTypeList item : datas){
            item.setCheck(flag);
            List<IndexProjectEntity.EnginTypeList> temp = item.getChildren();
            if(temp != null && temp.size() != 0){
                modifyDatas(temp, flag);
            }
        }
    }

    /**
     * Collects into temp, and returns it, every checked entry that has no children, visiting the
     * tree depth-first in list order. A parent's own flag is ignored when it has children. For
     * example, roots A (children A1 checked, A2 unchecked) and B (a leaf, checked) give [A1, B].
     */
    private List<IndexProjectEntity.EnginTypeList> hasSelectLeimu(List<IndexProjectEntity.EnginTypeList> datas, List<IndexProjectEntity.EnginTypeList> temp){
        for(IndexProjectEntity.EnginTypeList item : datas){
            if(item.getChildren() != null && item.getChildren().size()!=0){
                hasSelectLeimu(item.getChildren(), temp);
            }else
                if(item.isCheck())
                    temp.add(item);
        }
        return temp;
    }


    /**
     * Receives the checked leaf categories in tree order.
     */
    public interface DialogListener {
        public void callBackDatas(List<IndexProjectEntity.EnginTypeList> datas);
    }
}
