/*
 * Binds each order record to a confirmation card with its number, its formatted creation time and
 * a nested list of products. For a split order (isSplit 1), the products of every child order are
 * gathered into one list. For isSplit 0, the record's own list is used. Any other value leaves the
 * nested list with no adapter. In period mode the card also shows the project name. A file list
 * appears only when the adapter holds exactly one order and is always read from that first order;
 * tapping a file previews it by suffix and URL.
 */
package com.cydalio.transcendware.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.order.entity.OrderDataEntity;
import com.cydalio.transcendware.order_period.adapter.ZqOrderListFileAdapter;
import com.cydalio.transcendware.utils.PreviewFileUtil;
import com.cydalio.transcendware.utils.datautil.FileUtil;
import com.cydalio.transcendware.utils.time.TimeTools;

import java.util.ArrayList;
import java.util.List;

public class MultipOrderConfirmAdapter extends BaseQuickAdapter<OrderDataEntity.Records, BaseViewHolder> {
    private Context mContext;
    private boolean mIsPeriod;
    /**
     * Replaced by the constructor's list reference. The size check and file lookups below read
     * this list, not the item being bound.
     */
    private List<OrderDataEntity.Records> mOrderList = new ArrayList<>();

    public MultipOrderConfirmAdapter(Context context, int layoutResId, @Nullable List<OrderDataEntity.Records> data, boolean isperiod) {
        super(layoutResId, data);
        this.mContext = context;
        this.mIsPeriod = isperiod;
        mOrderList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDataEntity.Records item) {
        helper.setText(R.id.tv_order_number, "订单编号:" + item.getOrderNo());
        helper.setText(R.id.tv_order_creattime, "下单时间:" + TimeTools.Date2String(item.getCreateTime()));

        RecyclerView mRvOrderDatas = helper.getView(R.id.rv_order_datas);
        RecyclerView mRvFiles = helper.getView(R.id.rv_files);

        TextView tv_order_name = helper.getView(R.id.tv_order_name);
        LinearLayout mLinearFiles = helper.getView(R.id.linear_files);

        MultipOrderDetailAdapter multipOrderDetailAdapter = null;
        // For example, two child orders with 2 and 3 products give one nested list of 5 rows, with
        // no child-order grouping.
        if (item.getIsSplit() == 1) {
            //拆单时汇总所有子订单的商品
            List<OrderDataEntity.ProductList> productLists = new ArrayList<>();
            // For split orders the child list and each child's product list must be non-null, or
            // the loops throw.
            List<OrderDataEntity.Records> records = item.getChildOrderList();
            for (OrderDataEntity.Records record : records) {
                for (OrderDataEntity.ProductList productList : record.getProductList()) {
                    productLists.add(productList);
                }
            }
            // A new nested adapter per bind keeps a recycled card from showing the previous
            // order's products.
            multipOrderDetailAdapter = new MultipOrderDetailAdapter(R.layout.include_confirm_order_datas_layout, productLists);
        } else if (item.getIsSplit() == 0) {
            multipOrderDetailAdapter = new MultipOrderDetailAdapter(R.layout.include_confirm_order_datas_layout, item.getProductList());
            item.getProductItems();
        }
        mRvOrderDatas.setAdapter(multipOrderDetailAdapter);

        if (mIsPeriod) {
            // With exactly one order, index 0 is the bound item itself, so the files belong to the
            // card that shows them.
            if (mOrderList.size() == 1){
                ZqOrderListFileAdapter fileAdapter = new ZqOrderListFileAdapter(mContext, R.layout.order_zq_manage_list_item, mOrderList.get(0).getProductFiles());
                mRvFiles.setAdapter(fileAdapter);
                fileAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The position indexes the same file list that was given to fileAdapter,
                        // so taps line up with rows. Only the file name's suffix is passed on for
                        // previewing.
                        String fileName = FileUtil.getFileSuffix(mOrderList.get(0).getProductFiles().get(position).getFileName());
                        String fileUrl = mOrderList.get(0).getProductFiles().get(position).getFileUrl();
                        PreviewFileUtil.previewFiles(mContext, fileName, fileUrl);
                    }
                });
                mLinearFiles.setVisibility(View.VISIBLE);
            }else {
                mLinearFiles.setVisibility(View.GONE);
            }

            // Non-period cards never touch this view, so it keeps its layout default there.
            tv_order_name.setVisibility(View.VISIBLE);

            tv_order_name.setText("项目名称:" + item.getProjectName());
        } else {
            mLinearFiles.setVisibility(View.GONE);
        }
    }


    /**
     * A non-static inner class: each row shows a product's name, model and count, and each
     * instance holds a reference to the outer adapter.
     */
    public class MultipOrderDetailAdapter extends BaseQuickAdapter<OrderDataEntity.ProductList, BaseViewHolder> {

        public MultipOrderDetailAdapter(int layoutResId, @Nullable List<OrderDataEntity.ProductList> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderDataEntity.ProductList item) {
            helper.setText(R.id.tv_order_name_value, item.getSpuName());
            helper.setText(R.id.tv_order_modle_value, item.getProductModel());
            helper.setText(R.id.tv_order_count_value, item.getCount() + "");
        }
    }
}
