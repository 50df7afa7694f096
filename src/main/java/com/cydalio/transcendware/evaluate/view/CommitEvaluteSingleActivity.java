/*
 * Lets the user rate and review the first product of an order passed in the intent, with a star
 * rating, up to 200 characters of text, an anonymity flag and up to MAX_IMG pictures. Picked
 * pictures go into mUploadQueue and are handled one after another by uploadNext, which compresses
 * each file, checks its size and format, and asks the presenter to upload it. userUploadOssSuccess
 * stores the returned URL in mImgs and calls uploadNext again, so the chain ends when the queue
 * empties, when the limit is reached, or when showError clears the queue. commit packs the state
 * into JSON, and a successful commit hands the order back to the caller.
 */
package com.cydalio.transcendware.evaluate.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.base.BaseActivity;
import com.cydalio.transcendware.custom.view.PhotoViewActivity;
import com.cydalio.transcendware.databinding.CommitEvaluteSingleLayoutBinding;
import com.cydalio.transcendware.entity.UserUploadFileEntity;
import com.cydalio.transcendware.evaluate.EvaluteContract;
import com.cydalio.transcendware.evaluate.EvaluteImpl;
import com.cydalio.transcendware.evaluate.EvalutePresenter;
import com.cydalio.transcendware.evaluate.adapter.ReleaseAvaluteImgAdapter;
import com.cydalio.transcendware.evaluate.entity.ProductEvaluteInfoEntity;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.order.entity.OrderDataEntity;
import com.cydalio.transcendware.utils.LubanCompressUtil;
import com.cydalio.transcendware.utils.show.ToastUtil;
import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 单商品订单评价：星级 + 评价内容 + 图片（最多5张）
 */
public class CommitEvaluteSingleActivity extends BaseActivity<CommitEvaluteSingleLayoutBinding, EvalutePresenter> implements EvaluteContract.EvaluteView {

    /**
     * Picture limit, kept package-visible because the static helpers and the count label use it;
     * the add tile disappears once this many URLs are held.
     */
    static final int MAX_IMG = 5;
    private static final int PICK_IMG_CODE = 100;
    /**
     * Read from the "order_entity" extra, and returned as the result after a successful commit.
     */
    private OrderDataEntity.Records mOrder;
    private OrderDataEntity.ProductList mProduct;
    /**
     * Uploaded picture URLs followed by at most one empty string that marks the add tile; counters
     * and the payload skip the empty entry.
     */
    private final List<String> mImgs = new ArrayList<>();
    /**
     * Local files still waiting to be compressed and uploaded, taken from the head by uploadNext.
     */
    private final LinkedList<File> mUploadQueue = new LinkedList<>();
    private ReleaseAvaluteImgAdapter mImgAdapter;
    /**
     * Defaults to five stars; the rating bar listener truncates its float, so 3.5 becomes 3.
     */
    private int mRating = 5;
    private boolean mAnonymity = false;

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public EvalutePresenter createPresenter() {
        return new EvalutePresenter(new EvaluteImpl());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        viewBinding.includeTitle.tvTitle.setText("发表评价");
        viewBinding.includeTitle.imgBack.setOnClickListener(v -> finish());
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mOrder = (OrderDataEntity.Records) extras.getSerializable("order_entity");
        }
        // Leaves at once when the order or its product list is missing or empty, because get(0)
        // below would fail otherwise.
        if (mOrder == null || mOrder.getProductList() == null || mOrder.getProductList().isEmpty()) {
            finish();
            return;
        }
        mProduct = mOrder.getProductList().get(0);
        Glide.with(mContext).load(mProduct.getPicUrl()).into(viewBinding.imgProduct);
        viewBinding.tvProTitle.setText(mProduct.getSpuName());
        viewBinding.tvProModle.setText(mProduct.getProductModel());
        viewBinding.ratingbar.setOnRatingChangeListener((bar, rating) -> mRating = (int) rating);
        viewBinding.edOrderRemarkValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the raw length first; when a paste makes it 205, setText below
                // trims the text to 200 and fires this callback again, so the label ends at
                // 200/200.
                viewBinding.tvInputCount.setText(s.length() + "/200");
                if (s.length() > 200) {
                    viewBinding.edOrderRemarkValue.setText(s.subSequence(0, 200));
                    // setText moves the cursor, so it is put back at the end.
                    viewBinding.edOrderRemarkValue.setSelection(200);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        viewBinding.realtiveAnonymous.setOnClickListener(v -> {
            mAnonymity = !mAnonymity;
            viewBinding.checkbox.setChecked(mAnonymity);
        });
        // Seeds the empty add tile before the adapter sees the list.
        mImgs.add("");
        mImgAdapter = new ReleaseAvaluteImgAdapter(mContext, R.layout.evalute_upload_pic_item, mImgs);
        viewBinding.rvImgs.setAdapter(mImgAdapter);
        mImgAdapter.setOnItemChildClickListener(this::onImgClick);
        updateImgCount();
        viewBinding.tvCommit.setOnClickListener(v -> commit());
    }

    /**
     * Routes taps on a tile: the delete icon removes that entry, the empty tile opens the picker,
     * and a filled tile opens the preview.
     */
    private void onImgClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.img_delete) {
            mImgAdapter.removeItem(position);
            // Re-normalises the list so one add slot sits last while there is room for more
            // pictures.
            keepAddSlot(mImgs);
            mImgAdapter.notifyDataSetChanged();
            updateImgCount();
        } else if (view.getId() == R.id.img_pic) {
            if (TextUtils.isEmpty(mImgs.get(position))) {
                // Requests only the free slots; with 2 pictures uploaded the picker may return up
                // to 3.
                imagePicker(MAX_IMG - countImgs(mImgs), PICK_IMG_CODE);
            } else {
                previewImgs(this, mImgs, position);
            }
        }
    }

    static int countImgs(List<String> imgs) {
        int n = 0;
        for (String s : imgs) {
            if (!TextUtils.isEmpty(s)) n++;
        }
        return n;
    }

    /**
     * 图片列表末尾保留一个空的"添加"位，满5张时去掉
     */
    static void keepAddSlot(List<String> imgs) {
        // remove(Object) drops only the first empty string. Four URLs plus the slot become four
        // URLs with a fresh slot at the end, while five URLs get no slot, which hides the add
        // tile.
        imgs.remove("");
        if (imgs.size() < MAX_IMG) imgs.add("");
    }

    /**
     * Opens the viewer with only the real URLs, so the img_item index refers to that filtered
     * list: for [a, b, ""] and position 1 the list is [a, b] and the index is 1. indexOf finds the
     * first match, so a repeated URL points at its first copy.
     */
    static void previewImgs(BaseActivity activity, List<String> imgs, int position) {
        List<String> urls = new ArrayList<>();
        for (String s : imgs) {
            if (!TextUtils.isEmpty(s)) urls.add(s);
        }
        Intent intent = new Intent(activity, PhotoViewActivity.class);
        intent.putExtra("img_urls", (Serializable) urls);
        intent.putExtra("img_url", imgs.get(position));
        intent.putExtra("img_item", urls.indexOf(imgs.get(position)));
        activity.startActivity(intent);
    }

    /**
     * Builds one evaluation entry from the order, product and user input; the empty add slot is
     * left out of uploadImgs, so a list with no pictures gives an empty array.
     */
    static JSONObject evaluteItem(OrderDataEntity.Records order, OrderDataEntity.ProductList product, int rating,
                                  String remark, boolean anonymity, List<String> imgs) throws JSONException {
        JSONObject item = new JSONObject();
        item.put("orderId", order.getId());
        item.put("orderItemId", product.getId());
        item.put("spuId", product.getSpuId());
        item.put("skuId", product.getSkuId());
        item.put("rating", rating);
        item.put("remark", remark);
        item.put("anonymity", anonymity);
        JSONArray urls = new JSONArray();
        for (String s : imgs) {
            if (!TextUtils.isEmpty(s)) urls.put(s);
        }
        item.put("uploadImgs", urls);
        return item;
    }

    private void updateImgCount() {
        viewBinding.tvUploadCount.setText("上传图片 " + countImgs(mImgs) + "/" + MAX_IMG);
    }

    /**
     * Checks the rating, then the trimmed text, and stops with a toast at the first failure;
     * otherwise it sends the order id and a one-item evaluateList. The loading dialog shown here
     * is closed by commitInfoSuccess or showError.
     */
    private void commit() {
        String remark = viewBinding.edOrderRemarkValue.getText().toString().trim();
        if (mRating < 1) {
            ToastUtil.showShort(mContext, "请选择评分");
            return;
        }
        if (TextUtils.isEmpty(remark)) {
            ToastUtil.showShort(mContext, "请填写评价内容");
            return;
        }
        try {
            JSONObject params = new JSONObject();
            params.put("orderId", mOrder.getId());
            params.put("evaluateList", new JSONArray().put(evaluteItem(mOrder, mProduct, mRating, remark, mAnonymity, mImgs)));
            showLoadingDialog();
            mPresenter.commitEvaluteInfo(params);
        } catch (JSONException e) {
            // A JSON failure is rethrown unchecked instead of being shown to the user.
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an accepted result from this screen's picker request is handled, so a cancelled
        // pick changes nothing.
        if (requestCode == PICK_IMG_CODE && resultCode == Activity.RESULT_OK && data != null) {
            List<Image> images = ImagePicker.getImages(data);
            if (images != null && !images.isEmpty()) {
                for (Image image : images) {
                    // Each picked image joins the queue as a file, and the dialog stays up until
                    // the whole chain ends.
                    mUploadQueue.add(new File(image.getPath()));
                }
                showLoadingDialog();
                uploadNext();
            }
        }
    }

    private void uploadNext() {
        File file = mUploadQueue.poll();
        // Stops when nothing is left or the limit is reached. Clearing the queue drops any extra
        // picks, so three picks made while four URLs are held upload only the first.
        if (file == null || countImgs(mImgs) >= MAX_IMG) {
            mUploadQueue.clear();
            hideDialogLoading();
            return;
        }
        LubanCompressUtil.getInstance().getCompressFile(mContext, file, new LubanCompressUtil.CompressCallback() {
            @Override
            public void success(File newFile) {
                String name = newFile.getName().toLowerCase();
                // 5L * 1024 * 1024 is 5,242,880 bytes; larger compressed files are skipped with a
                // toast.
                if (newFile.length() > 5L * 1024 * 1024) {
                    ToastUtil.showShort(mContext, "文件大小超出5M");
                    uploadNext();
                } else if (!(name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg"))) {
                    ToastUtil.showShort(mContext, "文件格式不正确");
                    uploadNext();
                } else {
                    // The chain continues in userUploadOssSuccess, which calls uploadNext; a
                    // failure reaches showError, which ends it.
                    mPresenter.getUploadFileSign(newFile, -1);
                }
            }

            @Override
            public void fail(String message) {
                // A file that fails to compress is skipped without a message.
                uploadNext();
            }
        });
    }

    @Override
    public void userUploadOssSuccess(UserUploadFileEntity entity) {
        // Posted to the UI thread because it changes the adapter and the views.
        runOnUiThread(() -> {
            // Removing the slot before appending keeps the new URL ahead of it: [a, ""] becomes
            // [a, b, ""] after keepAddSlot, and at the limit no slot is added back.
            mImgs.remove("");
            mImgs.add(entity.getUrl());
            keepAddSlot(mImgs);
            mImgAdapter.notifyDataSetChanged();
            updateImgCount();
            uploadNext();
        });
    }

    @Override
    public void commitInfoSuccess(BaseBean bean) {
        hideDialogLoading();
        ToastUtil.showShort(mContext, "评价成功");
        Intent intent = new Intent();
        // Returns the reviewed order to the caller under the same key it arrived with.
        intent.putExtra("order_entity", mOrder);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void showError(String msg) {
        runOnUiThread(() -> {
            // Clearing the queue stops a running upload chain, and the dialog closes whether the
            // failure came from an upload or from commit.
            mUploadQueue.clear();
            hideDialogLoading();
            ToastUtil.showShort(mContext, msg);
        });
    }

    @Override
    public void getFileSignSuccess(UserUploadFileEntity entity) {
    }

    @Override
    public void userUploadOssSuccess(UserUploadFileEntity entity, int position) {
    }

    @Override
    public void getProductEvaluteSuccess(ProductEvaluteInfoEntity entity) {
    }

    @Override
    public void logOut(BaseBean baseBean) {
    }
}
