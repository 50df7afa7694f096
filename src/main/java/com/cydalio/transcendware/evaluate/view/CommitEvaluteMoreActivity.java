/*
 * Lets the user review every product of one order on a single screen. It builds one editable
 * record per product from the order passed in, lets the user rate, write, toggle anonymity and
 * attach images for each record, then sends all reviews in one request. mProducts and mRecords are
 * filled together, so index i means the same product in both. Attaching images runs as a chain:
 * picked files fill mUploadQueue, uploadNext compresses and checks one file, the presenter uploads
 * it for mPickRecord, and userUploadOssSuccess adds the URL and starts the next file.
 */
package com.cydalio.transcendware.evaluate.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydalio.transcendware.R;
import com.cydalio.transcendware.base.BaseActivity;
import com.cydalio.transcendware.databinding.CommitEvaluteMoreLayoutBinding;
import com.cydalio.transcendware.entity.UserUploadFileEntity;
import com.cydalio.transcendware.evaluate.EvaluteContract;
import com.cydalio.transcendware.evaluate.EvaluteImpl;
import com.cydalio.transcendware.evaluate.EvalutePresenter;
import com.cydalio.transcendware.evaluate.adapter.ProductEvaluteItemAdapter;
import com.cydalio.transcendware.evaluate.entity.ProductEvaluteInfoEntity;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.order.entity.OrderDataEntity;
import com.cydalio.transcendware.utils.LubanCompressUtil;
import com.cydalio.transcendware.utils.show.ToastUtil;
import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static com.cydalio.transcendware.evaluate.view.CommitEvaluteSingleActivity.MAX_IMG;
import static com.cydalio.transcendware.evaluate.view.CommitEvaluteSingleActivity.countImgs;
import static com.cydalio.transcendware.evaluate.view.CommitEvaluteSingleActivity.evaluteItem;
import static com.cydalio.transcendware.evaluate.view.CommitEvaluteSingleActivity.keepAddSlot;
import static com.cydalio.transcendware.evaluate.view.CommitEvaluteSingleActivity.previewImgs;

/**
 * 多商品订单评价：每个商品分别打星、填写评价、上传图片
 */
public class CommitEvaluteMoreActivity extends BaseActivity<CommitEvaluteMoreLayoutBinding, EvalutePresenter> implements EvaluteContract.EvaluteView {

    /**
     * Request code that lets onActivityResult recognise the picker started from setImageContent.
     */
    private static final int PICK_IMG_CODE = 100;
    /**
     * Read from the intent; its id goes into the submit request, and the same object is returned
     * in the result intent.
     */
    private OrderDataEntity.Records mOrder;
    private final List<OrderDataEntity.ProductList> mProducts = new ArrayList<>();
    /**
     * One draft review per product, shown by the adapter; each image list may hold an empty entry
     * that setImageContent treats as a request to pick more images.
     */
    private final List<ProductEvaluteInfoEntity.Records> mRecords = new ArrayList<>();
    /**
     * Files still waiting to be compressed and uploaded for the current pick; taken one at a time
     * from the head, and cleared when the cap is reached, when the queue runs out, or on error.
     */
    private final LinkedList<File> mUploadQueue = new LinkedList<>();
    private ProductEvaluteItemAdapter mAdapter;
    /**
     * Index of the record that the current pick belongs to; -1 until the first pick, and
     * onActivityResult ignores results while it is -1. It is passed to the presenter and comes
     * back as the position in userUploadOssSuccess.
     */
    private int mPickRecord = -1;

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public EvalutePresenter createPresenter() {
        return new EvalutePresenter(new EvaluteImpl());
    }

    /**
     * Reads the order, creates one record per product, then wires up the list, its callbacks and
     * the submit button; finishes at once if the order or its product list is missing.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        viewBinding.includeTitle.tvTitle.setText("发表评价");
        viewBinding.includeTitle.imgBack.setOnClickListener(v -> finish());
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mOrder = (OrderDataEntity.Records) extras.getSerializable("order_entity");
        }
        if (mOrder == null || mOrder.getProductList() == null) {
            finish();
            return;
        }
        for (OrderDataEntity.ProductList product : mOrder.getProductList()) {
            ProductEvaluteInfoEntity.Records record = new ProductEvaluteInfoEntity.Records();
            record.setSpuName(product.getSpuName());
            record.setPicUrl(product.getPicUrl());
            record.setProductModel(product.getProductModel());
            // Each record defaults to five stars, an empty remark, not anonymous, one empty image
            // entry and a count tip of 0, so an untouched product passes the rating check but
            // fails the remark check.
            record.setRating(5);
            record.setRemark("");
            record.setAnonymity(false);
            List<String> imgs = new ArrayList<>();
            imgs.add("");
            record.setUploadImgs(imgs);
            record.setmPicCountTips("上传图片 0/" + MAX_IMG);
            mProducts.add(product);
            mRecords.add(record);
        }
        viewBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ProductEvaluteItemAdapter(mContext, R.layout.commit_evalute_product_item, mRecords);
        viewBinding.rvList.setAdapter(mAdapter);
        // Only the anonymity row is handled here: it flips the flag and redraws just that item.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.realtive_anonymous) {
                mRecords.get(position).setAnonymity(!mRecords.get(position).isAnonymity());
                mAdapter.notifyItemChanged(position);
            }
        });
        mAdapter.setAdapterCallback(new ProductEvaluteItemAdapter.AdapterCallback() {
            @Override
            public void setRating(int position, int rating) {
                mRecords.get(position).setRating(rating);
            }

            @Override
            public void setEvaluteInfo(int position, String content) {
                // Guards against positions outside the list before the remark is stored.
                if (position >= 0 && position < mRecords.size()) {
                    mRecords.get(position).setRemark(content);
                }
            }

            // position is ignored and every record is refreshed, because the callback does not say
            // which record's list changed.
            @Override
            public void deleteImg(int position) {
                for (int i = 0; i < mRecords.size(); i++) {
                    refreshImgs(i);
                }
            }

            @Override
            public void setImageContent(int position, List<String> list) {
                // position indexes the image list, not a record, so the owning record is found by
                // comparing each record's list by identity with the one passed in.
                int record = -1;
                for (int i = 0; i < mRecords.size(); i++) {
                    if (mRecords.get(i).getUploadImgs() == list) record = i;
                }
                if (record == -1) return;
                // An empty entry opens the picker limited to the free slots; with 2 images
                // attached, it allows MAX_IMG - 2 more. Any other entry is previewed.
                if (TextUtils.isEmpty(list.get(position))) {
                    mPickRecord = record;
                    imagePicker(MAX_IMG - countImgs(list), PICK_IMG_CODE);
                } else {
                    previewImgs(mContext, list, position);
                }
            }
        });
        viewBinding.tvCommit.setOnClickListener(v -> commit());
    }

    /**
     * Passes the list to keepAddSlot, rebuilds the tip from countImgs, and redraws that row; runs
     * after every change to a record's images.
     */
    private void refreshImgs(int record) {
        ProductEvaluteInfoEntity.Records item = mRecords.get(record);
        keepAddSlot(item.getUploadImgs());
        item.setmPicCountTips("上传图片 " + countImgs(item.getUploadImgs()) + "/" + MAX_IMG);
        mAdapter.notifyItemChanged(record);
    }

    /**
     * Checks records in list order and stops at the first failure, so only one message shows; the
     * request goes out only when every record has a rating of at least 1 and a remark that is not
     * blank.
     */
    private void commit() {
        try {
            JSONArray items = new JSONArray();
            for (int i = 0; i < mRecords.size(); i++) {
                ProductEvaluteInfoEntity.Records item = mRecords.get(i);
                // A null remark becomes empty, and trimming makes a remark of only spaces count as
                // empty too.
                String remark = item.getRemark() == null ? "" : item.getRemark().trim();
                if (item.getRating() < 1) {
                    ToastUtil.showShort(mContext, "请选择评分");
                    return;
                }
                if (TextUtils.isEmpty(remark)) {
                    ToastUtil.showShort(mContext, "请填写评价内容");
                    // Scrolls to the first record with no remark so the user can see which product
                    // still needs text.
                    viewBinding.rvList.scrollToPosition(i);
                    return;
                }
                // mProducts.get(i) matches mRecords.get(i) because both lists were filled in the
                // same loop.
                items.put(evaluteItem(mOrder, mProducts.get(i), item.getRating(), remark, item.isAnonymity(), item.getUploadImgs()));
            }
            JSONObject params = new JSONObject();
            params.put("orderId", mOrder.getId());
            params.put("evaluateList", items);
            // The dialog is hidden again by commitInfoSuccess or by showError.
            showLoadingDialog();
            mPresenter.commitEvaluteInfo(params);
        } catch (JSONException e) {
            // A JSONException from building the request is rethrown as a RuntimeException instead
            // of being shown to the user.
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful result from this screen's picker, and only after a record has
        // been chosen.
        if (requestCode == PICK_IMG_CODE && resultCode == Activity.RESULT_OK && data != null && mPickRecord != -1) {
            List<Image> images = ImagePicker.getImages(data);
            if (images != null && !images.isEmpty()) {
                for (Image image : images) {
                    mUploadQueue.add(new File(image.getPath()));
                }
                showLoadingDialog();
                uploadNext();
            }
        }
    }

    /**
     * Ends the chain when the queue is empty or the record already holds MAX_IMG images, clears
     * any leftover files and hides the dialog; otherwise compresses the file at the head of the
     * queue.
     */
    private void uploadNext() {
        File file = mUploadQueue.poll();
        if (file == null || countImgs(mRecords.get(mPickRecord).getUploadImgs()) >= MAX_IMG) {
            mUploadQueue.clear();
            hideDialogLoading();
            return;
        }
        LubanCompressUtil.getInstance().getCompressFile(mContext, file, new LubanCompressUtil.CompressCallback() {
            @Override
            public void success(File newFile) {
                String name = newFile.getName().toLowerCase();
                // 5L * 1024 * 1024 is 5,242,880 bytes, checked after compression; a file that is
                // too large, or is not png, jpg or jpeg, is skipped with a message and the chain
                // moves on.
                if (newFile.length() > 5L * 1024 * 1024) {
                    ToastUtil.showShort(mContext, "文件大小超出5M");
                    uploadNext();
                } else if (!(name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg"))) {
                    ToastUtil.showShort(mContext, "文件格式不正确");
                    uploadNext();
                } else {
                    // The chain continues from userUploadOssSuccess once this upload finishes, not
                    // from here.
                    mPresenter.getUploadFileSign(newFile, mPickRecord);
                }
            }

            @Override
            public void fail(String message) {
                // A compression failure skips the file with no message.
                uploadNext();
            }
        });
    }

    @Override
    public void userUploadOssSuccess(UserUploadFileEntity entity, int position) {
        // Runs on the UI thread, because it changes the list behind the adapter and redraws a row.
        runOnUiThread(() -> {
            List<String> imgs = mRecords.get(position).getUploadImgs();
            // remove("") removes only the first empty entry; refreshImgs then runs keepAddSlot and
            // recounts, and the next file starts only after that.
            imgs.remove("");
            imgs.add(entity.getUrl());
            refreshImgs(position);
            uploadNext();
        });
    }

    @Override
    public void commitInfoSuccess(BaseBean bean) {
        hideDialogLoading();
        ToastUtil.showShort(mContext, "评价成功");
        Intent intent = new Intent();
        // Sends the same order back, so the screen that called this one can see which order was
        // reviewed.
        intent.putExtra("order_entity", mOrder);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void showError(String msg) {
        runOnUiThread(() -> {
            // Clearing the queue stops the upload chain, so no later file is uploaded after an
            // error.
            mUploadQueue.clear();
            hideDialogLoading();
            ToastUtil.showShort(mContext, msg);
        });
    }

    /**
     * Does nothing; this screen receives upload results through the two-argument overload, which
     * carries the record index.
     */
    @Override
    public void userUploadOssSuccess(UserUploadFileEntity entity) {
    }

    @Override
    public void getFileSignSuccess(UserUploadFileEntity entity) {
    }

    @Override
    public void getProductEvaluteSuccess(ProductEvaluteInfoEntity entity) {
    }

    @Override
    public void logOut(BaseBean baseBean) {
    }
}
