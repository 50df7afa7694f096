/*
 * Binds image-slot strings in a grid. An empty string shows the add placeholder with the delete
 * icon hidden, and a non-empty string is loaded as an image with the delete icon shown. The last
 * slot is the add slot, unless it is at position 8, where it can hold a real image. Each image
 * drawn also starts a file-signing request, and taps on the image or delete icon go to the
 * adapter's child-click listener.
 */
package com.cydalio.transcendware.supplier.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.mine.model.MineImpl;
import com.cydalio.transcendware.mine.presenter.MineInvoicePresenter;

import java.util.List;

public class CompanyImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The same list object the adapter was built with, read only for its size to find the last
     * slot.
     */
    private List<String> dataList;
    private Context mContext;

    public CompanyImgAdapter(Context mContext, int layoutResId, List<String> data) {
        super(layoutResId, data);
        this.mContext = mContext;
        this.dataList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        ImageView img_delete = helper.getView(R.id.img_delete);
        ImageView img_pic = helper.getView(R.id.img_pic);

        // A one-entry list is just the add slot. A non-empty single entry gets no drawing or
        // visibility change here.
        if (dataList.size() == 1) {
            if (TextUtils.isEmpty(item)) {
                Glide.with(mContext).load(mContext.getDrawable(R.mipmap.img_add_product_list)).into(img_pic);
                img_delete.setVisibility(View.GONE);
            }
        } else {

            // With several entries the last one is the add slot. For example, four images plus an
            // empty slot make size 5, so position 4 shows the placeholder whatever its string is.
            if (helper.getLayoutPosition() == dataList.size() - 1) {
                // A last slot at position 8 means nine entries. That slot is drawn from its own
                // content instead of always as the add slot.
                if (helper.getLayoutPosition() == 8) {

                    if (!TextUtils.isEmpty(item)) {
                        Glide.with(mContext).load(item).into(img_pic);
                        //请求sign
                        MineInvoicePresenter presenter = new MineInvoicePresenter(new MineImpl());
                        presenter.getFileSign(item, new MineInvoicePresenter.DownCallback() {
                            @Override
                            public void downSignFile(String path) {

                            }

                            @Override
                            public void signFileFail(String errorMsg) {

                            }
                        });
                        img_delete.setVisibility(View.VISIBLE);
                    } else {
                        Glide.with(mContext).load(mContext.getDrawable(R.mipmap.img_add_product_list)).into(img_pic);
                        img_delete.setVisibility(View.GONE);
                    }
                } else {
                    Glide.with(mContext).load(mContext.getDrawable(R.mipmap.img_add_product_list)).into(img_pic);
                    img_delete.setVisibility(View.GONE);

                }

            } else {
                // Slots before the last are drawn with their image and delete icon only when the
                // string is non-empty.
                if (!TextUtils.isEmpty(item)) {
                    Glide.with(mContext).load(item).into(img_pic);
                    //请求sign
                    MineInvoicePresenter presenter = new MineInvoicePresenter(new MineImpl());
                    presenter.getFileSign(item, new MineInvoicePresenter.DownCallback() {
                        @Override
                        public void downSignFile(String path) {

                        }

                        @Override
                        public void signFileFail(String errorMsg) {

                        }
                    });

                    img_delete.setVisibility(View.VISIBLE);
                }

            }

        }
        // Both listeners are set on every row, so the click handler has to tell the placeholder
        // from a real image by position or content.
        helper.addOnClickListener(R.id.img_delete);
        helper.addOnClickListener(R.id.img_pic);
    }


}
