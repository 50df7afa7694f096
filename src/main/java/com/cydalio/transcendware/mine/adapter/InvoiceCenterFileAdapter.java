/*
 * Shows uploaded qualification files as thumbnails, with the delete icon hidden. Each item string
 * goes to getFileSign, and the download URL that comes back through the callback is loaded into
 * the image with Glide. Taps on the image reach the list's child-click listener.
 */
package com.cydalio.transcendware.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.mine.model.MineImpl;
import com.cydalio.transcendware.mine.presenter.MineInvoicePresenter;

import java.util.List;

//发票的资质适配器
public class InvoiceCenterFileAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;

    public InvoiceCenterFileAdapter(Context mContext, int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView mImgDelete = helper.getView(R.id.img_delete);
        mImgDelete.setVisibility(View.GONE);

        final ImageView mImgPic = helper.getView(R.id.img_pic);
        // The item is tagged onto the ImageView so the callback can check whether the view still
        // belongs to this item when the URL arrives.
        mImgPic.setTag(R.id.img_pic, item);
        MineInvoicePresenter mMineInvoicePresenter = new MineInvoicePresenter(new MineImpl());
        mMineInvoicePresenter.getFileSign(item, new MineInvoicePresenter.DownCallback() {
            @Override
            public void downSignFile(String downUrl) {
                // A late reply is dropped if the view has since been rebound to another item,
                // which keeps images out of the wrong row. It is also dropped if the activity is
                // finishing, because Glide rejects requests on a finishing or destroyed activity.
                if (!item.equals(mImgPic.getTag(R.id.img_pic))
                        || (mContext instanceof Activity && ((Activity) mContext).isFinishing())) {
                    return;
                }
                Glide.with(mContext).load(downUrl)
                        .error(mContext.getResources().getDrawable(R.mipmap.img_load_pic_error))
                        .into(mImgPic);
            }

            @Override
            public void signFileFail(String failMsg) {

            }
        });

        helper.addOnClickListener(R.id.img_pic);
    }
}
