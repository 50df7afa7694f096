/*
 * Holds the shopping-cart data as plain getter and setter objects: a top-level holder with a list
 * of entries that can still be bought, a list of entries that can no longer be bought, and two
 * totals for the selection. Each entry pairs a count, a selected flag and two amounts with a SKU
 * object and a CartSpu product object, and the two cart adapters read these while binding rows.
 * Most getters return their field unchanged; the exceptions are CartSku's three price getters,
 * which divide by 100 on every read. Every class implements Serializable, so any non-null object
 * reachable from a serialized cart must be serializable too.
 */
package com.cydalio.transcendware.shopcar.entity;

import com.cydalio.transcendware.index.entity.ProductListEntity;
import com.cydalio.transcendware.utils.datautil.DoubleTrans;

import java.io.Serializable;
import java.util.List;

/**
 * Nothing here initialises the fields, so both lists stay null and the totals stay 0 or null until
 * their setters run.
 */
public class ShopCarDataEntity implements Serializable {

    /**
     * Feeds ShopCarDataAdapter, whose rows are ValidList objects.
     */
    private List<ValidList> validList;
    /**
     * Feeds ShopCarDataInvalidAdapter, whose rows are InvalidList objects.
     */
    private List<InvalidList> invalidList;
    private long selectedTotal;                 //订单总价
    private String selectedEnterprisePriceTotal;  //企业总价

    public void setValidList(List<ValidList> validList) {
        this.validList = validList;
    }

    public List<ValidList> getValidList() {
        return validList;
    }

    public List<InvalidList> getInvalidList() {
        return invalidList;
    }

    public void setInvalidList(List<InvalidList> invalidList) {
        this.invalidList = invalidList;
    }

    public void setSelectedTotal(long selectedTotal) {
        this.selectedTotal = selectedTotal;
    }

    /**
     * Returned exactly as stored, with no division by 100, unlike CartSku's price getters.
     */
    public long getSelectedTotal() {
        return selectedTotal;
    }

    public void setSelectedEnterprisePriceTotal(String selectedEnterprisePriceTotal) {
        this.selectedEnterprisePriceTotal = selectedEnterprisePriceTotal;
    }

    /**
     * Held as a String while the other totals are long, so a caller needing a number must parse it
     * and deal with text that does not parse.
     */
    public String getSelectedEnterprisePriceTotal() {
        return selectedEnterprisePriceTotal;
    }


    /**
     * A cart entry that can still be bought. Its SKU is typed as
     * ProductListEntity.ProductSkuVOList rather than the nested CartSku, so the valid-row
     * adapter's calls such as getMarketPrice, getUntaxedPrice and getMinQuantity go to that class,
     * not to CartSku.
     */
    public static class ValidList implements Serializable {
        private int id;
        private int count;
        /**
         * ShopCarDataAdapter shows the row's radio button as checked only when this is true.
         */
        private boolean selected;
        private long subtotal;   //优惠后金额
        private long enterpriseTotalPrice;  //企业总价
        private String flag;
        /**
         * A non-null value here must also be Serializable, or Java serialization of the entry
         * throws NotSerializableException.
         */
        private ProductListEntity.ProductSkuVOList cartSku;
        private CartSpu cartSpu;


        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * The adapter turns this into the quantity text by string concatenation, so 0 or a
         * negative count is shown as it stands.
         */
        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * Returned unscaled, unlike the CartSku price getters that divide by 100.
         */
        public long getSubtotal() {
            return subtotal;
        }

        public void setSubtotal(long subtotal) {
            this.subtotal = subtotal;
        }

        public long getEnterpriseTotalPrice() {
            return enterpriseTotalPrice;
        }

        public void setEnterpriseTotalPrice(long enterpriseTotalPrice) {
            this.enterpriseTotalPrice = enterpriseTotalPrice;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        /**
         * The valid-row adapter dereferences this for the photo, model, prices and minimum
         * quantity without a null check, so an entry without a SKU makes binding throw
         * NullPointerException.
         */
        public ProductListEntity.ProductSkuVOList getCartSku() {
            return cartSku;
        }

        public void setCartSku(ProductListEntity.ProductSkuVOList cartSku) {
            this.cartSku = cartSku;
        }

        /**
         * Both adapters read the product name from this without a null check, so every displayed
         * entry needs a CartSpu.
         */
        public CartSpu getCartSpu() {
            return cartSpu;
        }

        public void setCartSpu(CartSpu cartSpu) {
            this.cartSpu = cartSpu;
        }

    }

    /**
     * A cart entry that can no longer be bought. It has the same fields as ValidList except that
     * its SKU is the nested CartSku. ShopCarDataInvalidAdapter reads only the SKU photo, the SKU
     * model and the CartSpu product name from it.
     */
    public static class InvalidList implements Serializable {
        private int id;
        private int count;
        private boolean selected;  //选中
        private long subtotal;     // 优惠后总价
        private long enterpriseTotalPrice;  //企业总价
        private String flag;
        private CartSku cartSku;
        private CartSpu cartSpu;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public long getSubtotal() {
            return subtotal;
        }

        public void setSubtotal(long subtotal) {
            this.subtotal = subtotal;
        }

        public long getEnterpriseTotalPrice() {
            return enterpriseTotalPrice;
        }

        public void setEnterpriseTotalPrice(long enterpriseTotalPrice) {
            this.enterpriseTotalPrice = enterpriseTotalPrice;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }


        /**
         * The invalid-row adapter reads getSkuPhotoUrl and getProductModel from this without a
         * null check, so it must be set for every invalid entry that is shown.
         */
        public CartSku getCartSku() {
            return cartSku;
        }

        public void setCartSku(CartSku cartSku) {
            this.cartSku = cartSku;
        }

        public CartSpu getCartSpu() {
            return cartSpu;
        }

        public void setCartSpu(CartSpu cartSpu) {
            this.cartSpu = cartSpu;
        }
    }

    /**
     * Product-level record referenced by entries of both lists. Every getter returns its field
     * exactly as set.
     */
    public static class CartSpu implements Serializable {
        private int id;
        private String productName;
        private String productCode;
        private int productCategory;
        private String projectCategory;
        private String brand;
        /**
         * These are separate from the SKU's minQuantity and maxQuantity. The valid-row adapter
         * shows the SKU-level minimum, not this one.
         */
        private int minBuyNum;
        private int limitBuyNum;
        private String unit;
        private int productTag;
        private String supplier;
        private int listingState;
        private String createBy;
        /**
         * Kept as a list of integers, whereas CartSku stores its updateTime as a String, so the
         * two classes do not share one time type.
         */
        private List<Integer> createTime;
        private String updater;
        private List<Integer> updateTime;
        private boolean deleted;
        private String photoUrl;
        private String albumUrl;
        private String productDescribe;
        private int sortBy;
        private int productSellNum;

        private int deliveryAttributes;

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public int getDeliveryAttributes() {
            return deliveryAttributes;
        }

        public void setDeliveryAttributes(int deliveryAttributes) {
            this.deliveryAttributes = deliveryAttributes;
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

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getBrand() {
            return brand;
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

        public void setUpdateTime(List<Integer> updateTime) {
            this.updateTime = updateTime;
        }

        public List<Integer> getUpdateTime() {
            return updateTime;
        }

        public void setDeleted(boolean deleted) {
            this.deleted = deleted;
        }

        /**
         * Named getDeleted rather than isDeleted. CartSpu offers only this form, while CartSku
         * offers both.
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

    }

    /**
     * The SKU attached to entries that can no longer be bought. Its untaxed, enterprise and market
     * prices are divided by 100 on every read, so the values read back differ from the values set;
     * the invalid-row adapter uses only the photo URL and model from it.
     */
    public static class CartSku implements Serializable {
        private int id;
        private int productId;
        private String productModel;
        private double untaxedPrice;
        private double enterprisePrice;
        private double marketPrice;
        private String expectDelivery;
        private String createBy;
        private List<Integer> createTime;
        private String updater;
        /**
         * A String here, while createTime in the same class is a list of integers.
         */
        private String updateTime;
        private boolean deleted;

        private int minQuantity;                // 最小起订量
        private int maxQuantity;                // 限购量

        private String skuPhotoUrl;//商品图片路径
        private String skuAlbumUrl;//商品相片路径
        private String skuDescribe;//商品描述（商品规格）


        private int skuIsFreight;          //是否包邮(0:不包邮；1包邮)
        private int skuFreight;          //邮费

        /**
         * Returns the same field as getDeleted further down; both report the one deleted flag.
         */
        public boolean isDeleted() {
            return deleted;
        }

        /**
         * Returned as stored. Nothing ties it to maxQuantity, so a minimum above the limit is kept
         * as given.
         */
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

        public String getSkuPhotoUrl() {
            return skuPhotoUrl;
        }

        public void setSkuPhotoUrl(String skuPhotoUrl) {
            this.skuPhotoUrl = skuPhotoUrl;
        }

        public String getSkuAlbumUrl() {
            return skuAlbumUrl;
        }

        public void setSkuAlbumUrl(String skuAlbumUrl) {
            this.skuAlbumUrl = skuAlbumUrl;
        }

        public String getSkuDescribe() {
            return skuDescribe;
        }

        public void setSkuDescribe(String skuDescribe) {
            this.skuDescribe = skuDescribe;
        }

        public int getSkuIsFreight() {
            return skuIsFreight;
        }

        public void setSkuIsFreight(int skuIsFreight) {
            this.skuIsFreight = skuIsFreight;
        }

        /**
         * Returned unscaled, unlike the three price getters that divide by 100.
         */
        public int getSkuFreight() {
            return skuFreight;
        }

        public void setSkuFreight(int skuFreight) {
            this.skuFreight = skuFreight;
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

        public void setUntaxedPrice(double untaxedPrice) {
            this.untaxedPrice = untaxedPrice;
        }

        /**
         * Divides the stored value by 100 and passes the quotient through
         * DoubleTrans.fromatDoubleTwo; for example, a stored 12345 is read as 123.45. Passing that
         * result back into setUntaxedPrice would scale it a second time, so the next read would
         * start from 1.2345.
         */
        public double getUntaxedPrice() {
            return DoubleTrans.fromatDoubleTwo(untaxedPrice / 100);
        }

        public void setEnterprisePrice(double enterprisePrice) {
            this.enterprisePrice = enterprisePrice;
        }

        /**
         * Same scaling as getUntaxedPrice: the stored value divided by 100, then
         * DoubleTrans.fromatDoubleTwo. For example, a stored 9900 becomes 99.0 before formatting.
         */
        public double getEnterprisePrice() {
            return DoubleTrans.fromatDoubleTwo(enterprisePrice / 100);
        }

        public void setMarketPrice(double marketPrice) {
            this.marketPrice = marketPrice;
        }

        /**
         * Same divide-by-100 scaling. The valid-row adapter takes its market price from
         * ProductSkuVOList instead, so a change here does not affect those rows.
         */
        public double getMarketPrice() {
            return DoubleTrans.fromatDoubleTwo(marketPrice / 100);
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

        /**
         * Stored and returned as the same String, with no parsing.
         */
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
}
