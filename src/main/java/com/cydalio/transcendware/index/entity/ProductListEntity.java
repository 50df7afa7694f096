/*
 * Holds a page of products for one parent category: the product list, a parent ID and a total
 * count. Each ProductDatas describes a product with its brand, model, photo and price, and may
 * hold its SKU variants as ProductSkuVOList entries. Price fields are stored as raw values, and
 * their getters parse them, divide by 100 and format the result through DoubleTrans. Setters
 * therefore take the raw value while getters return the scaled one. SKU entries also carry a
 * mutable selection flag and buy count, and both take part in equality.
 */
package com.cydalio.transcendware.index.entity;

import com.cydalio.transcendware.utils.datautil.DoubleTrans;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class ProductListEntity implements Serializable {

    private int parentID;

    private List<ProductDatas> list;

    /**
     * Set independently of list. Nothing here keeps it equal to list.size(), so it may differ from
     * the number of entries present.
     */
    private int total;

    public int getParentID() {
        return parentID;
    }

    public void setParentID(int parentID) {
        this.parentID = parentID;
    }

    public void setList(List<ProductDatas> list) {
        this.list = list;
    }

    public List<ProductDatas> getList() {
        return list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Prints only list and leaves out parentID and total.
     */
    @Override
    public String toString() {
        return "ProductListEntity{" +
                "list=" + list +
                '}';
    }

    /**
     * One product entry. Most fields are plain values; productPrice is the only one transformed by
     * its getter.
     */
    public static class ProductDatas implements Serializable {

        private int id;
        private String productCode;
        private String brandName;
        private String productModelName;
        private String productSkuName;
        private String photoUrl;
        /**
         * Raw price text as set. Only getProductPrice scales it.
         */
        private String productPrice;
        private String expectDelivery;

        private long createTime;
        private String productName; // 产品名称
        private String unitName; // 单位名称
        private int unit; // 单位
        private int productSellNum;  // 销量
        private int productSku;  // 商品skuid
        private int productTag;  // 商品标签
        private int productCategory;  // 商品目录

        public void setProjectCategory(List<String> projectCategory) {
            this.projectCategory = projectCategory;
        }

        private List<String> projectCategory;  // 目录数组

        /**
         * SKU variants of this product, or null if never set.
         */
        private List<ProductSkuVOList> productSkuVOList;
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getProductSku() {
            return productSku;
        }

        public void setProductSku(int productSku) {
            this.productSku = productSku;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductModelName() {
            return productModelName;
        }

        public void setProductModelName(String productModelName) {
            this.productModelName = productModelName;
        }

        public String getProductSkuName() {
            return productSkuName;
        }

        public void setProductSkuName(String productSkuName) {
            this.productSkuName = productSkuName;
        }

        public String getProductCode() {
            return productCode;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public int getUnit() {
            return unit;
        }

        public void setUnit(int unit) {
            this.unit = unit;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public int getProductCategory() {
            return productCategory;
        }

        public void setProductCategory(int productCategory) {
            this.productCategory = productCategory;
        }

        public int getProductSellNum() {
            return productSellNum;
        }

        public void setProductSellNum(int productSellNum) {
            this.productSellNum = productSellNum;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        /**
         * Parses the stored string, divides by 100 and formats the result through DoubleTrans.
         * Example: a stored "12345" becomes 123.45 before formatting. A null value makes
         * Double.parseDouble throw NullPointerException, and non-numeric text throws
         * NumberFormatException. Passing this result back into setProductPrice would divide by 100
         * a second time on the next read.
         */
        public String getProductPrice() {
            return DoubleTrans.fromatDoubleTwoStr(Double.parseDouble(productPrice) / 100);
        }

        public void setProductPrice(String productPrice) {
            this.productPrice = productPrice;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getProductTag() {
            return productTag;
        }

        public void setProductTag(int productTag) {
            this.productTag = productTag;
        }

        public String getExpectDelivery() {
            return expectDelivery;
        }

        public void setExpectDelivery(String expectDelivery) {
            this.expectDelivery = expectDelivery;
        }

        public List<ProductSkuVOList> getProductSkuVOList() {
            return productSkuVOList;
        }

        public void setProductSkuVOList(List<ProductSkuVOList> productSkuVOList) {
            this.productSkuVOList = productSkuVOList;
        }

    }

    /**
     * 选用物品
     */
    public static class ProductSkuVOList implements Serializable {

        private int id;
        private int productId;
        private String productModel;
        /**
         * The four price strings hold raw values. Their getters parse and divide by 100, while
         * equals and hashCode compare the raw strings.
         */
        private String costPrice;
        private String untaxedPrice;
        private String marketPrice;
        private String enterprisePrice;
        private int minQuantity;
        private int maxQuantity;
        private String skuPhotoUrl;
        private String skuAlbumUrl;
        private String skuDescribe;
        private String expectDelivery;
        private String brandName;

        private String productSplitName;

        public String getProductSplitName() {
            return productSplitName;
        }

        public void setProductSplitName(String productSplitName) {
            this.productSplitName = productSplitName;
        }

        /**
         * Stores the raw value; getUpMarketPrice divides by 100 on read.
         */
        public void setUpMarketPrice(double upMarketPrice) {
            this.upMarketPrice = upMarketPrice;
        }

        /**
         * Returns a double, unlike the other price getters, which return strings. Example: a
         * stored 1999.0 gives 19.99 before formatting. The default 0 is passed on as 0.0, and
         * there is no string parsing that could fail.
         */
        public double getUpMarketPrice() {
            return DoubleTrans.fromatDoubleTwo(upMarketPrice / 100);
        }

        private double upMarketPrice=0;

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        private String unitName;

        private String skuIsFreight;
        private String skuFreight;
        private boolean select; // 是否被选择
        /**
         * Count chosen for this SKU. Like select, it is part of equals and hashCode.
         */
        private int buyCount;

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public int getBuyCount() {
            return buyCount;
        }

        public void setBuyCount(int buyCount) {
            this.buyCount = buyCount;
        }

        /**
         * Compares ids, quantities, select, buyCount and the raw text fields. productSplitName and
         * upMarketPrice are ignored, so two entries that differ only in those are equal. Because
         * select and buyCount are included, toggling selection or changing the count changes both
         * equality and the hash. An entry held in a HashSet or used as a HashMap key must not
         * change those fields while stored.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ProductSkuVOList that = (ProductSkuVOList) o;
            return id == that.id &&
                    productId == that.productId &&
                    minQuantity == that.minQuantity &&
                    maxQuantity == that.maxQuantity &&
                    select == that.select &&
                    buyCount == that.buyCount &&
                    Objects.equals(productModel, that.productModel) &&
                    Objects.equals(costPrice, that.costPrice) &&
                    Objects.equals(untaxedPrice, that.untaxedPrice) &&
                    Objects.equals(marketPrice, that.marketPrice) &&
                    Objects.equals(enterprisePrice, that.enterprisePrice) &&
                    Objects.equals(skuPhotoUrl, that.skuPhotoUrl) &&
                    Objects.equals(skuAlbumUrl, that.skuAlbumUrl) &&
                    Objects.equals(skuDescribe, that.skuDescribe) &&
                    Objects.equals(expectDelivery, that.expectDelivery) &&
                    Objects.equals(skuIsFreight, that.skuIsFreight) &&
                    Objects.equals(skuFreight, that.skuFreight) &&
                    Objects.equals(unitName, that.unitName) &&
                    Objects.equals(brandName, that.brandName);
        }

        /**
         * Hashes the same nineteen fields that equals compares, which keeps the two consistent.
         */
        @Override
        public int hashCode() {
            return Objects.hash(id, productId, productModel, costPrice, untaxedPrice, marketPrice, enterprisePrice, minQuantity, maxQuantity, skuPhotoUrl, skuAlbumUrl, skuDescribe, expectDelivery, skuIsFreight, skuFreight, select, buyCount, unitName, brandName);
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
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

        public void setCostPrice(String costPrice) {
            this.costPrice = costPrice;
        }

        /**
         * Same scaling as the product price. Example: a stored "500" becomes 5.0 before
         * formatting. A null or non-numeric value throws from Double.parseDouble.
         */
        public String getCostPrice() {
            return DoubleTrans.fromatDoubleTwoStr(Double.parseDouble(costPrice)/100);
        }

        public void setUntaxedPrice(String untaxedPrice) {
            this.untaxedPrice = untaxedPrice;
        }

        /**
         * Divides the raw untaxed price by 100 in the same way, with the same failure on null or
         * non-numeric text.
         */
        public String getUntaxedPrice() {
            return DoubleTrans.fromatDoubleTwoStr(Double.parseDouble(untaxedPrice)/100);
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        /**
         * Divides the raw market price by 100. Unrelated to upMarketPrice, which is stored
         * separately as a double.
         */
        public String getMarketPrice() {
            return DoubleTrans.fromatDoubleTwoStr(Double.parseDouble(marketPrice)/100);
        }

        /**
         * Divides the raw enterprise price by 100 in the same way as the other string prices.
         */
        public String getEnterprisePrice() {
            return DoubleTrans.fromatDoubleTwoStr(Double.parseDouble(enterprisePrice)/100);
        }

        public void setEnterprisePrice(String enterprisePrice) {
            this.enterprisePrice = enterprisePrice;
        }

        /**
         * Neither quantity setter checks its value against the other bound.
         */
        public void setMinQuantity(int minQuantity) {
            this.minQuantity = minQuantity;
        }

        public int getMinQuantity() {
            return minQuantity;
        }

        public void setMaxQuantity(int maxQuantity) {
            this.maxQuantity = maxQuantity;
        }

        public int getMaxQuantity() {
            return maxQuantity;
        }

        public void setSkuPhotoUrl(String skuPhotoUrl) {
            this.skuPhotoUrl = skuPhotoUrl;
        }

        public String getSkuPhotoUrl() {
            return skuPhotoUrl;
        }

        public void setSkuAlbumUrl(String skuAlbumUrl) {
            this.skuAlbumUrl = skuAlbumUrl;
        }

        public String getSkuAlbumUrl() {
            return skuAlbumUrl;
        }

        public void setSkuDescribe(String skuDescribe) {
            this.skuDescribe = skuDescribe;
        }

        public String getSkuDescribe() {
            return skuDescribe;
        }

        public void setExpectDelivery(String expectDelivery) {
            this.expectDelivery = expectDelivery;
        }

        public String getExpectDelivery() {
            return expectDelivery;
        }

        public void setSkuIsFreight(String skuIsFreight) {
            this.skuIsFreight = skuIsFreight;
        }

        public String getSkuIsFreight() {
            return skuIsFreight;
        }

        public void setSkuFreight(String skuFreight) {
            this.skuFreight = skuFreight;
        }

        public String getSkuFreight() {
            return skuFreight;
        }

        /**
         * Prints only productSplitName, so two entries that print alike may still differ in every
         * other field.
         */
        @Override
        public String toString() {
            return "ProductSkuVOList{" +
                    "productSplitName='" + productSplitName + '\'' +
                    '}';
        }
    }
}
