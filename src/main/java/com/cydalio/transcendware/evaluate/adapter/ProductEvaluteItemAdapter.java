/*
 * Binds one editable review form per product. Each form holds the product picture, title, model
 * and upload-count tip, a star rating, a remark box capped at 200 characters, an anonymous toggle
 * and a nested grid of chosen images. Rating changes are written straight into the shared record
 * list. Remark edits, image deletions and image taps are reported through AdapterCallback. Because
 * views are recycled, the remark watcher and the nested list's touch listener are kept as view
 * tags and removed before new ones attach, so listeners do not pile up on a reused row.
 */
package com.cydalio.transcendware.evaluate.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.evaluate.entity.ProductEvaluteInfoEntity;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ProductEvaluteItemAdapter extends BaseQuickAdapter<ProductEvaluteInfoEntity.Records, BaseViewHolder> {


    private Context mContext;
    private AdapterCallback mCallBack;
    /**
     * Same list reference passed to the superclass; the rating listener writes into it by layout
     * position.
     */
    private List<ProductEvaluteInfoEntity.Records> mList;

    public ProductEvaluteItemAdapter(Context context, int layoutResId, List<ProductEvaluteInfoEntity.Records> data) {
        super(layoutResId, data);
        this.mContext = context;
        this.mList = data;

    }

    public void setAdapterCallback(AdapterCallback callback) {
        this.mCallBack = callback;
    }


    @Override
    protected void convert(BaseViewHolder helper, ProductEvaluteInfoEntity.Records item) {


        RecyclerView mRecyclerView = helper.getView(R.id.rv_imgs);
        MaterialRatingBar mRatingBar = helper.getView(R.id.ratingbar);
        EditText remark = helper.getView(R.id.ed_order_remark_value);     //备注
        TextView mTextCount = helper.getView(R.id.tv_input_count);       //计数器
        RadioButton mRatioButton = helper.getView(R.id.checkbox);

        Glide.with(mContext).load(item.getPicUrl()).into((ImageView) helper.getView(R.id.img_product));
        helper.setText(R.id.tv_pro_title, item.getSpuName());
        helper.setText(R.id.tv_pro_modle, item.getProductModel());
        helper.setText(R.id.tv_upload_count, item.getmPicCountTips());

        // The rating is set before the listener below is attached, so this call cannot reach the
        // new listener.
        mRatingBar.setRating(item.getRating());
        // Without this removal, each rebind would stack another watcher on the same EditText, and
        // the setText below would fire them all, reporting the text through the callback again.
        Object oldWatcher = remark.getTag(R.id.ed_order_remark_value);
        if (oldWatcher instanceof TextWatcher) {
            remark.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        remark.setText(item.getRemark());

        // The radio button only mirrors the record here; toggling it is handled by the host
        // through the realtive_anonymous click.
        if (item.isAnonymity()) {
            mRatioButton.setChecked(true);
        } else {
            mRatioButton.setChecked(false);
        }


        //评价改变监听
        mRatingBar.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
                // The position is read at change time, and the cast drops any fraction, for
                // example 3.5 stars is stored as 3.
                mList.get(helper.getLayoutPosition()).setRating((int) rating);
            }
        });

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // If 205 characters are pasted, the counter briefly shows 205/200; the text is
                // then cut to 200 with the cursor at the end. That setText calls this method
                // again, which shows 200/200.
                int num = s.length();
                mTextCount.setText(num + "/200");
                if (num > 200) {
                    remark.setText(s.subSequence(0, 200));
                    remark.setSelection(200);
                }
                if (mCallBack != null) {
                    // The callback reads the EditText's current text rather than s, so after a cut
                    // it receives the 200-character value.
                    mCallBack.setEvaluteInfo(helper.getLayoutPosition(), remark.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        remark.addTextChangedListener(watcher);
        // The tag key is the view's own id, so this tag is found and removed on the next bind.
        remark.setTag(R.id.ed_order_remark_value, watcher);


        // Built from item.getUploadImgs(); the image tap callback below is given that same list.
        ReleaseAvaluteImgAdapter mCompanyAdapter = new ReleaseAvaluteImgAdapter(mContext, R.layout.evalute_upload_pic_item, item.getUploadImgs());
        mRecyclerView.setAdapter(mCompanyAdapter);

        Object oldTouch = mRecyclerView.getTag(R.id.rv_imgs);
        if (oldTouch instanceof RecyclerView.OnItemTouchListener) {
            mRecyclerView.removeOnItemTouchListener((RecyclerView.OnItemTouchListener) oldTouch);
        }
        // The touch listener does not act on the tap itself; it runs setImgClick, which attaches
        // the nested adapter's own child-click handler for deletes and image taps, and only while
        // mCallBack is set.
        RecyclerView.OnItemTouchListener touchListener = new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (mCallBack != null) {
                    setImgClick(mCompanyAdapter, item);
                }
            }
        };
        mRecyclerView.addOnItemTouchListener(touchListener);
        mRecyclerView.setTag(R.id.rv_imgs, touchListener);

        // Lets the host's item child-click listener handle the anonymous toggle for this row.
        helper.addOnClickListener(R.id.realtive_anonymous);


    }


    /**
     * The delete action removes the slot from the nested adapter and reports its index; an image
     * tap passes the index and the record's full upload list.
     */
    private void setImgClick(ReleaseAvaluteImgAdapter mCompanyAdapter, ProductEvaluteInfoEntity.Records item) {
        mCompanyAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_delete:
                        if (mCompanyAdapter != null) {
                            mCompanyAdapter.removeItem(position);
                            if (mCallBack != null) {
                                mCallBack.deleteImg(position);
                            }
                        }
                        break;
                    case R.id.img_pic:
                        if (mCallBack != null) {
                            mCallBack.setImageContent(position, item.getUploadImgs());
                        }
                        break;
                }
            }
        });
    }


    /**
     * setEvaluteInfo receives the outer row's layout position; deleteImg and setImageContent
     * receive indexes within the nested image list.
     */
    public interface AdapterCallback {
        void setRating(int position, int rating);

        //输入改变监听
        void setEvaluteInfo(int position, String content);

        //删除图片
        void deleteImg(int position);


        void setImageContent(int position, List<String> list);
    }

}
