/*
 * Shows a bottom-sheet filter that lists EnginTypeList groups with a first-letter sidebar, plus
 * minimum and maximum price fields. The constructor only stores its arguments and inflates the
 * layout; the views are looked up and wired in onCreate, which Dialog runs on the first show().
 * The bottom buttons take two paths. Cancel clears every child check flag and both prices but
 * leaves the dialog open. Confirm checks the price range, joins the ids of checked children with
 * commas, passes prices and ids to the listener, and dismisses. The adapter and the confirm step
 * work on the same mList, so check flags set through the list are what confirm reads.
 */
package com.cydalio.transcendware.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.adapter.ProductFilterAdapter;
import com.cydalio.transcendware.custom.view.SideBarLayout;
import com.cydalio.transcendware.index.entity.IndexProjectEntity;
import com.cydalio.transcendware.utils.number.NumberDecimalFilter;
import com.cydalio.transcendware.utils.show.ToastUtil;

import java.util.List;

public class ProductFilterDialog extends Dialog implements View.OnClickListener {

    private View layoutView;
    private Context mContext;
    private ImageView imgClose;
    private RecyclerView rvDataList;
    private TextView tvCancel;
    private TextView tvConfim;
    private TextView tvTitle;
    private RelativeLayout rlNoresult;
    private RelativeLayout rlProductFilter;
    private EditText etMinPrice;
    private EditText etMaxPrice;
    private String mMinPrice = "";
    private String mMaxPrice = "";
    private String mFilterTitle = "";
    private SideBarLayout sideBarLayout;
    private List<IndexProjectEntity.EnginTypeList> mList;
    private ProductFilterAdapter mAdapter;
    private Animation animUp, animDown;
    private DialogListener mListener;

    /**
     * 设置接口回调
     */
    public void setOnDialogListener(DialogListener mListener) {
        this.mListener = mListener;
    }

    /**
     * 接口回调
     */
    public interface DialogListener {
        void callBackDatas(String minPrice, String maxPrice, String checkList);
    }

    /**
     * listData must not be null, because initDatas calls size() on it. Empty minPrice, maxPrice or
     * title strings leave the layout's own text in place. layoutView is inflated here, so getView
     * and setOnClickListener already work before show(), but fields such as etMinPrice stay null
     * until onCreate runs.
     */
    public ProductFilterDialog(Context context, int layout, List<IndexProjectEntity.EnginTypeList> listData, String minPrice, String maxPrice, String title) {
        super(context, R.style.BottomDialog);
        layoutView = LayoutInflater.from(context).inflate(layout, null);
        mContext = context;
        mList = listData;
        mMinPrice = minPrice;
        mMaxPrice = maxPrice;
        mFilterTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutView);
        //添加动画
        animUp = AnimationUtils.loadAnimation(mContext, R.anim.popup_anim_up);
        animDown = AnimationUtils.loadAnimation(mContext, R.anim.popup_anim_down);
        try {
            layoutView.startAnimation(animUp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Window window = this.getWindow();
        // This assumes getWindow() is non-null, which holds for a Dialog created with a Context.
        // lp.width of MATCH_PARENT makes the sheet span the screen width.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);
        // The window animation style is applied in addition to the animUp view animation started
        // above.
        window.setWindowAnimations(R.style.BottomDialog_Animation);//添加动画

        imgClose = layoutView.findViewById(R.id.img_close);
        rvDataList = layoutView.findViewById(R.id.rv_product_list);
        sideBarLayout = layoutView.findViewById(R.id.sideBarLayout);

        tvCancel = layoutView.findViewById(R.id.tv_left);
        tvConfim = layoutView.findViewById(R.id.tv_right);
        etMinPrice = layoutView.findViewById(R.id.input_min_price);
        etMaxPrice = layoutView.findViewById(R.id.input_max_price);
        tvTitle = layoutView.findViewById(R.id.tv_product_title);
        rlNoresult = layoutView.findViewById(R.id.rl_no_result);
        rlProductFilter = layoutView.findViewById(R.id.relative_product_list);
        //设置小数位过滤
        etMinPrice.setFilters(new InputFilter[]{new NumberDecimalFilter().setDigits(2), new InputFilter.LengthFilter(11)});
        etMaxPrice.setFilters(new InputFilter[]{new NumberDecimalFilter().setDigits(2), new InputFilter.LengthFilter(11)});

        imgClose.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvConfim.setOnClickListener(this);

        initDatas();

    }

    private void initDatas() {
        // INVISIBLE keeps the list's layout space while the no-result panel shows, whereas GONE
        // drops the panel entirely when data exists.
        if (mList.size() == 0) {
            rlNoresult.setVisibility(View.VISIBLE);
            rlProductFilter.setVisibility(View.INVISIBLE);
        } else {
            rlNoresult.setVisibility(View.GONE);
            rlProductFilter.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(mMinPrice)){
            etMinPrice.setText(mMinPrice);
        }
        if (!TextUtils.isEmpty(mMaxPrice)){
            etMaxPrice.setText(mMaxPrice);
        }
        if (!TextUtils.isEmpty(mFilterTitle)){
            tvTitle.setText(mFilterTitle);
        }

        mAdapter = new ProductFilterAdapter(mContext, R.layout.product_filter_item, mList);
        rvDataList.setAdapter(mAdapter);
        setOnAdapterListener();
        // The sidebar jumps to the first row whose first letter matches. For letters A, A, B at
        // indices 0 to 2, touching "B" scrolls to index 2. A letter with no match causes no
        // scroll.
        sideBarLayout.setSideBarLayout(new SideBarLayout.OnSideBarLayoutListener() {
            @Override
            public void onSideBarScrollUpdateItem(String str) {
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getFirstLetter().equals(str)) {
                        rvDataList.smoothScrollToPosition(i);
                        break;
                    }
                }
            }
        });
    }


    private void setOnAdapterListener() {
        // The adapter's list callback is installed only after a row is clicked, and it is
        // installed again on every click. The callback writes bean back into mList at the clicked
        // row index i, not at parentPos, and then moves the sidebar highlight to that bean's
        // letter.
        rvDataList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
                mAdapter.setOnListCallBack(new ProductFilterAdapter.ListClickCallBack() {
                    @Override
                    public void callback(int parentPos, boolean isSelect, IndexProjectEntity.EnginTypeList bean) {
                        mList.set(i, bean);
                        sideBarLayout.onItemScrollUpdateSideBarText(bean.getFirstLetter());
                    }
                });
            }
        });
    }

    /**
     * Returns this so calls can be chained. If the id is img_close, tv_left or tv_right, this
     * replaces the dialog's own handler, but only when called after onCreate; if called before,
     * onCreate overwrites it.
     */
    public ProductFilterDialog setOnClickListener(int id, View.OnClickListener listener) {
        layoutView.findViewById(id).setOnClickListener(listener);
        return this;
    }

    /**
     * The view type is inferred from the caller's assignment, so a wrong target type fails with
     * ClassCastException at the call site.
     */
    public <T extends View> T getView(int id) {
        return layoutView.findViewById(id);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                this.dismiss();
                break;

            case R.id.tv_left:
                // Only child entries are unchecked; parent entries keep their flags. setNewData
                // then redraws the list with the cleared state.
                for (IndexProjectEntity.EnginTypeList entity : mList) {
                    if (entity.getChildren() != null && entity.getChildren().size() != 0) {
                        for (IndexProjectEntity.EnginTypeList entity1 : entity.getChildren()) {
                            entity1.setCheck(false);
                        }
                    }
                }

                if (mAdapter != null) {
                    mAdapter.setNewData(mList);
                }

                etMinPrice.setText("");
                etMaxPrice.setText("");
                break;

            case R.id.tv_right:
                // The range check runs only when both fields are filled. For example, min "50" and
                // max "20" shows the toast and returns, so the dialog stays open. A single filled
                // field passes through unchecked.
                if (!TextUtils.isEmpty(etMinPrice.getText().toString()) && !TextUtils.isEmpty(etMaxPrice.getText().toString())) {
                    if (Double.parseDouble(etMinPrice.getText().toString()) > Double.parseDouble(etMaxPrice.getText().toString())) {
                        ToastUtil.showShort(mContext, "最低价不能高于最高价");
                        return;
                    }
                }
                String strIdList = "";
                // For checked children with ids 3 and 7, the loop builds "3,7,", and the trailing
                // comma is removed below to give "3,7". If nothing is checked, the string stays
                // empty.
                for (IndexProjectEntity.EnginTypeList entity : mList) {
                    if (entity.getChildren() != null && entity.getChildren().size() != 0) {
                        for (IndexProjectEntity.EnginTypeList entity1 : entity.getChildren()) {
                            if (entity1.isCheck()) {
                                strIdList += (entity1.getId() + ",");
                            }
                        }
                    }
                }

                // The comma is trimmed only when a listener is set. The dialog dismisses either
                // way, and the price strings are passed exactly as typed, possibly empty.
                if (mListener != null) {
                    if (!TextUtils.isEmpty(strIdList)) {
                        strIdList = strIdList.substring(0, strIdList.length() - 1);
                    }
                    mListener.callBackDatas(etMinPrice.getText().toString(), etMaxPrice.getText().toString(), strIdList);
                }
                this.dismiss();
                break;
        }
    }
}
