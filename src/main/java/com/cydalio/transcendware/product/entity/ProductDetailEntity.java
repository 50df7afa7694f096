/*
 * Holds product detail, product list, SKU and filter data as plain serializable objects, with no
 * validation and no links between fields. The outer class groups one product's attributes with
 * three kinds of data: a list of ProductDatas rows, a list of its own nested ProductSkuVOList
 * entries, and ProductModels filter groups that each hold FilterValue entries. Most getters return
 * the stored value unchanged. The price getters of ProductDatas, ProductSkuVOList and Skus instead
 * divide the stored number by 100 and pass the result through DoubleTrans before returning it.
 * Because the matching setters store the raw number, a value read from such a getter and written
 * back is divided again on the next read.
 */
package com.cydalio.transcendware.product.entity;

import com.cydalio.transcendware.index.entity.ProductListEntity;
import com.cydalio.transcendware.inquiry.entity.InquiryOrderEntity;
import com.cydalio.transcendware.utils.datautil.DoubleTrans;

import java.io.Serializable;
import java.util.List;

/**
 * Fields keep Java's default values (0, false or null) until set, except unitValue. No field here
 * is computed from another, so callers must fill in every value a screen reads.
 */
public class ProductDetailEntity implements Serializable {
    private String brand;
    private String createBy;
    private long createTime;
    private boolean deleted;
    private String expectDelivery;
    private int id;
    private String photoUrl;
    private String albumUrl;
    private String productCode;
    private int productCategory;
    private String projectCategory;
    private String productName;
    private String productSkuName;
    private String productModelName;
    private int listingState;
    private String productDescribe;
    private String supplier;
    private String updater;
    private long updateTime;
    private int sortBy;
    private int productSellNum;
    /**
     * Uses ProductListEntity's SKU type, not the ProductSkuVOList class nested below. So skus and
     * productSkuVOList hold different element types even though their simple names match.
     */
    private List<ProductListEntity.ProductSkuVOList> skus;
    private int deliveryAttributes;
    private String brandValue;
    private String unit;
    /**
     * Starts as an empty string rather than null, so getUnitValue returns "" until setUnitValue is
     * called. Setting null afterwards makes it return null.
     */
    private String unitValue="";
    private String unitName;
    private String brandName;
    private String productPrice;
    private int productTag;
    private int parentID;

    //选择的采购单号
    private String inquiryNo;

    private int cartId;

    //列表
    private int total;
    /**
     * Holds ProductDatas rows. The total field is set on its own and is not derived from this
     * list's size, so the two can disagree unless the caller sets both.
     */
    private List<ProductDatas> list;
    private int minQuantity;
    private int maxQuantity;

    /**
     * The unqualified name resolves to the ProductSkuVOList class nested in this file. Its price
     * getters rescale, unlike the elements of skus.
     */
    private List<ProductSkuVOList> productSkuVOList;

    /**
     * Its element type comes from InquiryOrderEntity. No other member of this class reads or fills
     * this list.
     */
    private List<InquiryOrderEntity.InquiryProductList> inquiryProductList;

    public List<InquiryOrderEntity.InquiryProductList> getInquiryProductList() {
        return inquiryProductList;
    }

    public void setInquiryProductList(List<InquiryOrderEntity.InquiryProductList> inquiryProductList) {
        this.inquiryProductList = inquiryProductList;
    }

    /**
     * Reads the name field declared further down; Java allows a method to refer to a field
     * declared after it.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    //筛选
    private List<ProductModels> productModels;

    private int productSku;
    /**
     * Separate from productName, productSkuName and productModelName; getName and setName above
     * are its only accessors.
     */
    private String name;

    public int getDeliveryAttributes() {
        return deliveryAttributes;
    }

    public void setDeliveryAttributes(int deliveryAttributes) {
        this.deliveryAttributes = deliveryAttributes;
    }

    public int getMinQuantity() {
        return minQuantity;
    }

    public void setMinQuantity(int minQuantity) {
        this.minQuantity = minQuantity;
    }

    public int getMaxQuantity() {
        return maxQuantity;
    }

    public void setMaxQuantity(int maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ProductDatas> getList() {
        return list;
    }

    public void setList(List<ProductDatas> list) {
        this.list = list;
    }

    /**
     * isDeleted and getDeleted both return this same field, so either one reflects the last
     * setDeleted call.
     */
    public boolean isDeleted() {
        return deleted;
    }

    public int getProductSku() {
        return productSku;
    }

    public void setProductSku(int productSku) {
        this.productSku = productSku;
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

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    /**
     * Returns the stored string unchanged, with no division by 100, unlike
     * ProductDatas.getProductPrice. Code that reads prices from both classes must account for the
     * different scale.
     */
    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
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

    public String getBrandValue() {
        return brandValue;
    }

    public void setBrandValue(String brandValue) {
        this.brandValue = brandValue;
    }

    public String getUnitValue() {
        return unitValue;
    }

    public void setUnitValue(String unitValue) {
        this.unitValue = unitValue;
    }

    public String getInquiryNo() {
        return inquiryNo;
    }

    public void setInquiryNo(String inquiryNo) {
        this.inquiryNo = inquiryNo;
    }

    public int getCartId() {
        return cartId;
    }

    public void setCartId(int cartId) {
        this.cartId = cartId;
    }

    public List<ProductModels> getProductModels() {
        return productModels;
    }

    public void setProductModels(List<ProductModels> productModels) {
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

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setUpdater(String updater) {
        this.updater = updater;
    }

    public String getUpdater() {
        return updater;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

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

    public void setProductDescribe(String productDescribe) {
        this.productDescribe = productDescribe;
    }

    public String getProductDescribe() {
        return productDescribe;
    }

    public void setSortBy(int sortBy) {
        this.sortBy = sortBy;
    }

    public int getSortBy() {
        return sortBy;
    }

    public void setProductSellNum(int productSellNum) {
        this.productSellNum = productSellNum;
    }

    public int getProductSellNum() {
        return productSellNum;
    }

    public void setSkus(List<ProductListEntity.ProductSkuVOList> skus) {
        this.skus = skus;
    }

    public List<ProductListEntity.ProductSkuVOList> getSkus() {
        return skus;
    }

    /**
     * 列表数据
     */
    public static class ProductDatas implements Serializable {
        /**
         * Its fields overlap the outer class, but unit is an int here while the outer unit is a
         * String, so that value cannot be copied across without conversion.
         */
        private int id;
        private String productName;
        private String productSkuName;
        private String productModelName;
        private String productCode;
        private int unit;
        private String unitName;
        private int productCategory;
        private String projectCategory;
        private int productSellNum;
        private String brandName;
        private String photoUrl;
        private String productPrice;
        private int productTag;
        private String expectDelivery;
        /**
         * Element type is ProductListEntity's SKU class, not the ProductSkuVOList class nested in
         * this file.
         */
        private List<ProductListEntity.ProductSkuVOList> productSkuVOList;
        private int productSku;
        private long createTime;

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

        public String getProjectCategory() {
            return projectCategory;
        }

        public void setProjectCategory(String projectCategory) {
            this.projectCategory = projectCategory;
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
         * Parses the stored string, divides by 100.0, and formats the result. For example, "1999"
         * parses to 1999.0, becomes 19.99, and DoubleTrans.fromatDoubleTwoStr turns that into the
         * returned string. A null price makes Double.parseDouble throw NullPointerException, and
         * non-numeric text makes it throw NumberFormatException, so a numeric string must be set
         * before any read.
         */
        public String getProductPrice() {
            return DoubleTrans.fromatDoubleTwoStr(Double.parseDouble(productPrice)/100.0);
        }

        /**
         * Stores the string as given; the division happens on every read. Passing in a value
         * obtained from getProductPrice scales it down a second time: a stored "19.99" would read
         * back from 0.1999 before formatting.
         */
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

        public List<ProductListEntity.ProductSkuVOList> getProductSkuVOList() {
            return productSkuVOList;
        }

        public void setProductSkuVOList(List<ProductListEntity.ProductSkuVOList> productSkuVOList) {
            this.productSkuVOList = productSkuVOList;
        }
    }

    /**
     * Element type of the outer productSkuVOList. buyCount and select sit beside the price data
     * and start at 0 and false.
     */
    public static class ProductSkuVOList implements Serializable{
        private int id;
        private int productId;
        private String productModel;
        private String costPrice;
        private String untaxedPrice;
        private String marketPrice;
        private int minQuantity;
        private int maxQuantity;
        private String skuPhotoUrl;
        private String skuAlbumUrl;
        private String skuDescribe;
        private String expectDelivery;
        private String skuIsFreight;
        private String skuFreight;

        /**
         * Defaults to 0. Nothing in this class checks it against minQuantity or maxQuantity, so
         * callers must keep it in range.
         */
        private int buyCount;
        private boolean select;

        private String unitName;
        private String brandName;


        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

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

        public String getCostPrice() {
            // Converts like the other string price getters: "5000" parses to 5000.0, becomes 50.0,
            // and is returned as DoubleTrans's string. Null or non-numeric text throws from
            // Double.parseDouble.
            return DoubleTrans.fromatDoubleTwoStr(Double.parseDouble(costPrice)/100.0);
        }

        public void setUntaxedPrice(String untaxedPrice) {
            this.untaxedPrice = untaxedPrice;
        }

        public String getUntaxedPrice() {
            // Converts the same way as getCostPrice. Each of the three price fields must hold a
            // numeric string before its own getter is called; setting one does not cover the
            // others.
            return DoubleTrans.fromatDoubleTwoStr(Double.parseDouble(untaxedPrice)/100.0);
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        public String getMarketPrice() {
            // Same conversion: a stored "12000" reads back as the formatted string of 120.0.
            return DoubleTrans.fromatDoubleTwoStr(Double.parseDouble(marketPrice)/100.0);
        }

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

        /**
         * Returned exactly as stored, with no division by 100, unlike the cost, untaxed and market
         * price getters above.
         */
        public String getSkuFreight() {
            return skuFreight;
        }
    }



    /**
     * 参数
     */
    public static class Skus implements Serializable {
        /**
         * Starts at 0 explicitly, the same value Java would give; hasSelect and deleted start
         * false.
         */
        private int buyCount=0;
        private int id;
        private int productId;
        private String productModel;
        private String proUnity;
        /**
         * Prices here are doubles rather than strings, so their getters do no parsing and cannot
         * throw on a missing value. An unset price reads back as the formatted result of 0.0.
         */
        private double untaxedPrice;
        private double enterprisePrice;
        private double marketPrice;
        private String expectDelivery;
        private String createBy;
        /**
         * Stored as a list of integers while updateTime is a String, so the two timestamps have
         * different shapes and cannot be compared directly.
         */
        private List<Integer> createTime;
        private boolean deleted;
        private String updater;
        private String updateTime;
        private boolean hasSelect;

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

        public double getUntaxedPrice() {
            // Divides the stored double by 100 (the int literal is widened, so there is no integer
            // division) and returns DoubleTrans.fromatDoubleTwo's double. For example, 1250.0
            // becomes 12.5 before formatting.
            return DoubleTrans.fromatDoubleTwo(untaxedPrice/100);
        }

        public void setUntaxedPrice(double untaxedPrice) {
            // Stores the raw amount. Like the string price setters, writing back a value read from
            // the getter divides it by 100 again on the next read.
            this.untaxedPrice = untaxedPrice;
        }

        public double getEnterprisePrice() {
            // Same conversion as getUntaxedPrice: 99900.0 becomes 999.0 before
            // DoubleTrans.fromatDoubleTwo.
            return DoubleTrans.fromatDoubleTwo(enterprisePrice/100);
        }

        public void setEnterprisePrice(double enterprisePrice) {
            this.enterprisePrice = enterprisePrice;
        }

        public double getMarketPrice() {
            // Same conversion: 4550.0 becomes 45.5 before formatting.
            return DoubleTrans.fromatDoubleTwo(marketPrice/100);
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

        /**
         * Reads the same field as isDeleted above.
         */
        public boolean getDeleted() {
            return deleted;
        }
    }


    /**
     *  产品参数
     */
    public static class ProductModels implements Serializable{
        /**
         * 产品参数名称
         */
        private String key;

        /**
         * A plain string kept alongside key; nothing here builds it from value or filterValues.
         */
        private String filterContent;

        public String getFilterContent() {
            return filterContent;
        }

        public void setFilterContent(String filterContent) {
            this.filterContent = filterContent;
        }

        /**
         * Reads the isHideData field declared below. Because the accessors are isHideData and
         * setHideData, bean-style tools see a property named hideData.
         */
        public boolean isHideData() {
            return isHideData;
        }

        public void setHideData(boolean hideData) {
            isHideData = hideData;
        }

        /**
         * 产品参数配置
         */
        private List<String> value;
        /**
         * Starts at -1 and has no getter or setter in this class; toString prints it.
         */
        private int selectPos=-1;

        /**
         * Returns the stored list itself, not a copy. Changes a caller makes to it, such as
         * checking an entry, are seen by everything holding this ProductModels.
         */
        public List<FilterValue> getFilterValues() {
            return filterValues;
        }

        public void setFilterValues(List<FilterValue> filterValues) {
            this.filterValues = filterValues;
        }

        /**
         * 筛选的数据
         */
        private List<FilterValue> filterValues;

        /**
         * 是否是多余的数据
         */
        private boolean isHideData;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        /**
         * value holds plain strings while filterValues holds FilterValue objects. Nothing here
         * keeps the two lists in step.
         */
        public List<String> getValue() {
            return value;
        }

        public void setValue(List<String> value) {
            this.value = value;
        }

        @Override
        public String toString() {
            // Prints selectPos and filterValues, whose entries print through FilterValue.toString;
            // filterContent is left out.
            return "ProductModels{" +
                    "key='" + key + '\'' +
                    ", value=" + value +
                    ", selectPos=" + selectPos +
                    ", filterValues=" + filterValues +
                    ", isHideData=" + isHideData +
                    '}';
        }
    }

    /**
     * 筛选
     */
    public static class FilterValue implements Serializable{
        /**
         * The flag starts false and is separate from isCheck, so a value can be checked without
         * being added, or added without being checked.
         */
        public boolean isHasAddedd() {
            return hasAddedd;
        }

        public void setHasAddedd(boolean hasAddedd) {
            this.hasAddedd = hasAddedd;
        }

        /**
         * 是否已经添加到筛选条件里
         */
        private boolean hasAddedd=false;

        /**
         * 相同key里面的产品值
         */
        private String filterVaule;
        /**
         * 是否被选中
         */
        private boolean isCheck;

        public String getFilterVaule() {
            return filterVaule;
        }

        public void setFilterVaule(String filterVaule) {
            this.filterVaule = filterVaule;
        }

        /**
         * Starts false like hasAddedd; setCheck writes the field directly, with no effect on other
         * values in the same group.
         */
        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        @Override
        public String toString() {
            // Prints only filterVaule and isCheck, so two values that differ only in hasAddedd
            // print the same.
            return "FilterValue{" +
                    "filterVaule='" + filterVaule + '\'' +
                    ", isCheck=" + isCheck +
                    '}';
        }
    }
    /**
     * Declares no fields or methods, so an instance carries no state. Like the other nested types,
     * it implements Serializable.
     */
    public static class proModelsDetail implements Serializable{

    }
}
