/*
 * Holds the detail of one product as plain serializable fields: scalar product attributes, a list
 * of Skus carrying prices and per-item selection state, and a list of ProductModels that each pair
 * a key with a list of values. Almost every member is a field with a matching getter and setter.
 * The exception is the three Skus price getters, which divide the stored number by 100 and pass
 * the result through DoubleTrans.fromatDoubleTwo. Every class here implements Serializable, so any
 * list implementation assigned to these fields must also be serializable for a whole instance to
 * serialize.
 */
package com.cydalio.transcendware.product.entity;

import com.cydalio.transcendware.utils.datautil.DoubleTrans;

import java.io.Serializable;
import java.util.List;

public class ProductDetailEntity_bf implements Serializable {

    /**
     * 本地加的字段
     */
    private int cartId;

    /**
     * cartId is set by nothing else in this class, so it reads as 0 until setCartId is called.
     */
    public int getCartId() {
        return cartId;
    }

    public void setCartId(int cartId) {
        this.cartId = cartId;
    }

    private int id;
    private String productName;
    private String productCode;
    private int productCategory;
    private String projectCategory;
    private String brand;
    private int minBuyNum;// 最小购买数量
    /**
     * No member checks limitBuyNum against minBuyNum or against any Skus buyCount, so callers must
     * apply any range rules themselves.
     */
    private int limitBuyNum;
    private String unit;// 单位
    private int productTag;
    private String supplier;// 供货商
    private int listingState;
    private String createBy;
    private long createTime;
    private String updater;
    private long updateTime;
    private boolean deleted;
    private String photoUrl;
    private String albumUrl;
    private String productDescribe;// 商品功能,图文详情
    private int sortBy;// 商品排序
    private int productSellNum;// 商品销量
    /**
     * skus and productModels start as null and stay null until their setters run, so callers must
     * check for null before iterating.
     */
    private List<Skus> skus;// 商品对应的规格和改规格的信息
    private List<ProductModels> productModels;// 商品sku规格

    /**
     * Returns the stored list itself rather than a copy, so a caller that changes it also changes
     * this entity.
     */
    public List<ProductDetailEntity_bf.ProductModels> getProductModels() {
        return productModels;
    }

    public void setProductModels(List<ProductDetailEntity_bf.ProductModels> productModels) {
        this.productModels = productModels;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCategory(int productCategory) {
        this.productCategory = productCategory;
    }

    public int getProductCategory() {
        return productCategory;
    }

    public void setProjectCategory(String projectCategory) {
        this.projectCategory = projectCategory;
    }

    public String getProjectCategory() {
        return projectCategory;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setMinBuyNum(int minBuyNum) {
        this.minBuyNum = minBuyNum;
    }

    public int getMinBuyNum() {
        return minBuyNum;
    }

    public void setLimitBuyNum(int limitBuyNum) {
        this.limitBuyNum = limitBuyNum;
    }

    public int getLimitBuyNum() {
        return limitBuyNum;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit() {
        return unit;
    }

    public void setProductTag(int productTag) {
        this.productTag = productTag;
    }

    public int getProductTag() {
        return productTag;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setListingState(int listingState) {
        this.listingState = listingState;
    }

    public int getListingState() {
        return listingState;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateBy() {
        return createBy;
    }


    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setUpdater(String updater) {
        this.updater = updater;
    }

    public String getUpdater() {
        return updater;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    /**
     * This returns the same field that setDeleted writes, and it is named with get rather than is,
     * unlike Skus.isDeleted.
     */
    public boolean getDeleted() {
        return deleted;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setAlbumUrl(String albumUrl) {
        this.albumUrl = albumUrl;
    }

    public String getAlbumUrl() {
        return albumUrl;
    }

    public String getProductDescribe() {
        return productDescribe;
    }

    public void setProductDescribe(String productDescribe) {
        this.productDescribe = productDescribe;
    }

    public int getSortBy() {
        return sortBy;
    }

    public void setSortBy(int sortBy) {
        this.sortBy = sortBy;
    }

    public int getProductSellNum() {
        return productSellNum;
    }

    public void setProductSellNum(int productSellNum) {
        this.productSellNum = productSellNum;
    }

    public List<Skus> getSkus() {
        return skus;
    }

    public void setSkus(List<Skus> skus) {
        this.skus = skus;
    }

    public static class proModelsDetail implements Serializable {

    }

    /**
     * One purchasable variant of the product. It combines data read from outside (ids, prices,
     * audit fields) with state kept on the client (hasSelect and buyCount) in the same object.
     */
    public static class Skus implements Serializable {
        private int id;
        private int productId;
        private String proUnity;// sku对应的规格内的小项
        private String productModel;
        private double untaxedPrice;// 未税单价
        private double marketPrice;// 市场价
        private double enterprisePrice;// 企业员工价
        private String expectDelivery;
        private String createBy;
        /**
         * createTime here is a list of integers and updateTime is a string, unlike the long
         * timestamps on the outer class, so anything filling these fields must supply matching
         * shapes.
         */
        private List<Integer> createTime;
        private String updater;
        private String updateTime;
        private boolean deleted;
        /**
         * hasSelect starts false and buyCount starts at 0, so a freshly built or deserialized Skus
         * counts as unselected with nothing bought until its setters are called.
         */
        private boolean hasSelect;
        private int buyCount = 0;
        /**
         * isDeleted and getDeleted both read the same deleted field. Setting it through setDeleted
         * changes what both of them return.
         */
        public boolean isDeleted() {
            return deleted;
        }
        public boolean isHasSelect() {
            return hasSelect;
        }

        public void setHasSelect(boolean hasSelect) {
            this.hasSelect = hasSelect;
        }


        public int getBuyCount() {
            return buyCount;
        }

        public void setBuyCount(int buyCount) {
            this.buyCount = buyCount;
        }

        public String getProUnity() {
            return proUnity;
        }

        public void setProUnity(String proUnity) {
            this.proUnity = proUnity;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductModel(String productModel) {
            this.productModel = productModel;
        }

        public String getProductModel() {
            return productModel;
        }

        /**
         * The getter does not return what the setter stored. For example, after
         * setUntaxedPrice(1999) the quotient is 1999 / 100 = 19.99, and that value goes to
         * DoubleTrans.fromatDoubleTwo, whose result is returned. Code that copies a price by
         * passing a getter result back into a setter therefore divides it by 100 once more.
         */
        public double getUntaxedPrice() {
            return DoubleTrans.fromatDoubleTwo((double)untaxedPrice/ 100);
        }

        /**
         * Stores the raw value unchanged. Scaling by 100 happens only when the value is read, so
         * serialization keeps the stored value as it was set.
         */
        public void setUntaxedPrice(double untaxedPrice) {
            this.untaxedPrice = untaxedPrice;
        }

        /**
         * Same scaling as getUntaxedPrice: the stored value divided by 100, then passed through
         * DoubleTrans.fromatDoubleTwo.
         */
        public double getEnterprisePrice() {
            return DoubleTrans.fromatDoubleTwo((double)enterprisePrice / 100);
        }

        public void setEnterprisePrice(double enterprisePrice) {
            this.enterprisePrice = enterprisePrice;
        }

        /**
         * Same divide-by-100 read path as the other two prices. For example, a stored 500 gives a
         * quotient of 5.0 before the DoubleTrans call.
         */
        public double getMarketPrice() {
            return DoubleTrans.fromatDoubleTwo((double)marketPrice / 100);
        }

        public void setMarketPrice(double marketPrice) {
            this.marketPrice = marketPrice;
        }

        public void setExpectDelivery(String expectDelivery) {
            this.expectDelivery = expectDelivery;
        }

        public String getExpectDelivery() {
            return expectDelivery;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateTime(List<Integer> createTime) {
            this.createTime = createTime;
        }

        public List<Integer> getCreateTime() {
            return createTime;
        }

        public void setUpdater(String updater) {
            this.updater = updater;
        }

        public String getUpdater() {
            return updater;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setDeleted(boolean deleted) {
            this.deleted = deleted;
        }

        public boolean getDeleted() {
            return deleted;
        }

    }

    /**
     * One option dimension of the product. key names the dimension and value lists its choices;
     * selectPos is client-side state kept beside them.
     */
    public static class ProductModels implements Serializable {
        /**
         * 本地添加的序号
         */
        private int selectPos = -1;

        /**
         * The field initializer sets selectPos to -1, so an instance that never had setSelectPos
         * called reports -1 instead of the 0 a plain int would default to.
         */
        public int getSelectPos() {
            return selectPos;
        }

        public void setSelectPos(int selectPos) {
            this.selectPos = selectPos;
        }

        private String key;
        /**
         * value is null until setValue runs. No check ties selectPos to this list's size.
         */
        private List<String> value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        /**
         * Returns the stored list itself, so changes made by a caller are visible through this
         * object.
         */
        public List<String> getValue() {
            return value;
        }

        public void setValue(List<String> value) {
            this.value = value;
        }
    }
}
