/*
 * Page of product reviews: a list of Records plus a total count. Records serves both as a review
 * read from the server and as a draft that the review screen edits. Server-side fields such as
 * starRating, evaluateContent and evaluateImg have getters only. The draft fields rating, remark,
 * uploadImgs and mPicCountTips have setters, as do the product summary fields and anonymity. The
 * multi-product review screen creates Records directly and reads back only the draft fields and
 * anonymity.
 */
package com.cydalio.transcendware.evaluate.entity;

import java.util.List;

public class ProductEvaluteInfoEntity {
    private List<Records> records;
    /**
     * Total count from the server, separate from the size of records.
     */
    private int total;

    public List<Records> getRecords() { return records; }
    public int getTotal() { return total; }

    public static class Records {
        private String avatar;
        private String userName;
        private boolean anonymity;
        private boolean isSystemEvaluate;
        private String createTime;
        /**
         * A float read from the server, unlike the int rating below that the user picks.
         */
        private float starRating;
        private String evaluateContent;
        private String evaluateImg;
        private String productModel;
        private String spuName;
        private String picUrl;
        // 发表评价时的本地输入
        private int rating;
        private String remark;
        /**
         * On the review screen this list can hold an empty entry that opens the image picker, so
         * its size can be larger than the number of real images.
         */
        private List<String> uploadImgs;
        /**
         * Text such as "上传图片 2/" followed by the cap; the review screen rebuilds it after every
         * image change.
         */
        private String mPicCountTips;

        public String getAvatar() { return avatar; }
        public String getUserName() { return userName; }
        public boolean isAnonymity() { return anonymity; }
        public boolean getIsSystemEvaluate() { return isSystemEvaluate; }
        public String getCreateTime() { return createTime; }
        public float getStarRating() { return starRating; }
        public String getEvaluateContent() { return evaluateContent; }
        public String getEvaluateImg() { return evaluateImg; }
        public String getProductModel() { return productModel; }
        public String getSpuName() { return spuName; }
        public String getPicUrl() { return picUrl; }
        public int getRating() { return rating; }
        public void setRating(int rating) { this.rating = rating; }
        public String getRemark() { return remark; }
        public List<String> getUploadImgs() { return uploadImgs; }
        public String getmPicCountTips() { return mPicCountTips; }
        public void setSpuName(String spuName) { this.spuName = spuName; }
        public void setPicUrl(String picUrl) { this.picUrl = picUrl; }
        public void setProductModel(String productModel) { this.productModel = productModel; }
        public void setRemark(String remark) { this.remark = remark; }
        public void setAnonymity(boolean anonymity) { this.anonymity = anonymity; }
        public void setUploadImgs(List<String> uploadImgs) { this.uploadImgs = uploadImgs; }
        public void setmPicCountTips(String mPicCountTips) { this.mPicCountTips = mPicCountTips; }
    }
}
