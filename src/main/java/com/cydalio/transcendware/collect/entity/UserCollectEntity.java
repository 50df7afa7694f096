package com.cydalio.transcendware.collect.entity;

import com.cydalio.transcendware.index.entity.ProductListEntity;

import java.util.List;

public class UserCollectEntity {
    private List<Records> records;
    private int total;

    public List<Records> getRecords() { return records; }
    public int getTotal() { return total; }

    public static class Records {
        private int productSpuId;
        private String productName;
        private String productModel;
        private String photoUrl;
        private String unit;
        private int listingState;
        private List<ProductListEntity.ProductSkuVOList> productSkuList;
        // 界面状态
        private String unitValue;
        private boolean itemCheck;
        private boolean showRadio;

        public int getProductSpuId() { return productSpuId; }
        public String getProductName() { return productName; }
        public String getProductModel() { return productModel; }
        public String getPhotoUrl() { return photoUrl; }
        public String getUnit() { return unit; }
        public int getListingState() { return listingState; }
        public List<ProductListEntity.ProductSkuVOList> getProductSkuList() { return productSkuList; }
        public String getUnitValue() { return unitValue; }
        public void setUnitValue(String unitValue) { this.unitValue = unitValue; }
        public boolean isItemCheck() { return itemCheck; }
        public void setItemCheck(boolean itemCheck) { this.itemCheck = itemCheck; }
        public boolean isShowRadio() { return showRadio; }
        public void setShowRadio(boolean showRadio) { this.showRadio = showRadio; }
    }
}
