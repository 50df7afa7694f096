/*
 * Carries one page of a user's often-bought products. It holds paging counters and a list of
 * Records; each record carries product, order, allocation and after-sale fields plus its own list
 * of ProductSkuList entries. All three types implement Serializable, so any field type added to
 * them must be serializable too. Prices are held as doubles in hundredths, and their getters
 * divide by 100 and format through DoubleTrans. getMinPrice and ProductSkuList.getMarketPrice
 * return strings, while the other price getters return doubles. Setters store the raw value, so a
 * getter never returns exactly what its setter was given.
 */
package com.cydalio.transcendware.product.entity;

import com.cydalio.transcendware.utils.datautil.DoubleTrans;

import java.io.Serializable;
import java.util.List;

/**
 * desc :  我的常买商品
 */
public class OftenBuyProEntity implements Serializable {
    /**
     * Entries of the current page. This is null when never set, and no getter here substitutes an
     * empty list.
     */
    private List<Records> records;
    /**
     * total, size, current and pages are stored and returned exactly as set, and nothing here
     * checks that they agree with records.
     */
    private int total;
    private int size;
    private int current;
    private int pages;
    public void setRecords(List<Records> records) {
        this.records = records;
    }
    /**
     * Returns the stored reference, so changes made through it show up in this page.
     */
    public List<Records> getRecords() {
        return records;
    }
    public void setTotal(int total) {
        this.total = total;
    }
    public int getTotal() {
        return total;
    }
    public void setSize(int size) {
        this.size = size;
    }
    public int getSize() {
        return size;
    }
    public void setCurrent(int current) {
        this.current = current;
    }
    public int getCurrent() {
        return current;
    }
    public void setPages(int pages) {
        this.pages = pages;
    }
    public int getPages() {
        return pages;
    }

    /**
     * One often-bought product line. The five double prices are scaled on read, and every other
     * field is returned as stored.
     */
    public static class Records implements Serializable {
        /**
         * Divides the stored value by 100 before formatting, so a stored 2599 becomes 25.99 and
         * then goes to DoubleTrans.fromatDoubleTwoStr for its string form. A record never given a
         * minPrice reads from 0.
         */
        public String getMinPrice() {
            return DoubleTrans.fromatDoubleTwoStr(minPrice/100);
        }

        /**
         * Expects the value in hundredths, the same scale that getMinPrice divides back out.
         */
        public void setMinPrice(double minPrice) {
            this.minPrice = minPrice;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        /**
         * May return null, so callers that index into it must check first.
         */
        public List<ProductSkuList> getProductSkuList() {
            return productSkuList;
        }

        public void setProductSkuList(List<ProductSkuList> productSkuList) {
            this.productSkuList = productSkuList;
        }

        private String id;
        private String userId;
        private String orderId;
        private String orderType;
        private String orderChildId;
        private String productCategory;
        /**
         * spuId and skuId are ints, while the allocation ids below are strings, so the two id
         * families cannot be compared directly.
         */
        private int spuId;
        private String spuName;
        /**
         * minPrice and the four other double prices below are kept in hundredths, and only their
         * getters apply the divide by 100.
         */
        private double minPrice;
        private int skuId;
        private String picUrl;
        private int count;
        private String productModel;
        private double costPrice;
        private double untaxedPrice;
        private double enterprisePrice;
        private double marketPrice;
        private String courierCompanyCode;
        private String waybillNumber;
        private String allocationSpuId;
        private String allocationSpuName;
        private String allocationSkuId;
        private String allocationPicUrl;
        private String allocationProductModel;
        /**
         * The allocation prices are strings, and their accessors return them untouched, so no
         * divide by 100 is applied to them.
         */
        private String allocationCostPrice;
        private String allocationUntaxedPrice;
        private String allocationEnterprisePrice;
        private String allocationMarketPrice;
        private String allocationSupplierId;
        private String allocationSupplierName;
        private String allocationBrand;
        private String brand;
        private String productCode;
        private String allocationProductCode;
        /**
         * Timestamps are plain strings, and nothing here parses or orders them.
         */
        private String createTime;
        private String updateTime;
        /**
         * Also a string, returned as stored with no scaling.
         */
        private String actualUnitPrice;
        private String afterSaleId;
        private String afterSaleStatus;
        /**
         * Read and written through getIsCollect and setIsCollect rather than the usual isCollect
         * form for a boolean. It defaults to false when never set.
         */
        private boolean isCollect;
        private String unit;
        private String unitName;
        /**
         * listingState, minByNum and productTag are ints passed through unchanged, and no values
         * are given meaning here.
         */
        private int listingState;
        private int minByNum;
        /**
         * Each record's own SKU options. ProductSkuList scales its market price the same way.
         */
        private List<ProductSkuList> productSkuList;

        public int getProductTag() {
            return productTag;
        }

        public void setProductTag(int productTag) {
            this.productTag = productTag;
        }

        private int productTag;

        public int getMinByNum() {
            return minByNum;
        }

        /**
         * Stored as given; nothing here relates it to count.
         */
        public void setMinByNum(int minByNum) {
            this.minByNum = minByNum;
        }

        public void setId(String id) {
            this.id = id;
        }
        public String getId() {
            return id;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
        public String getUserId() {
            return userId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
        public String getOrderId() {
            return orderId;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }
        public String getOrderType() {
            return orderType;
        }

        public void setOrderChildId(String orderChildId) {
            this.orderChildId = orderChildId;
        }
        public String getOrderChildId() {
            return orderChildId;
        }

        public void setProductCategory(String productCategory) {
            this.productCategory = productCategory;
        }
        public String getProductCategory() {
            return productCategory;
        }

        public void setSpuId(int spuId) {
            this.spuId = spuId;
        }
        public int getSpuId() {
            return spuId;
        }

        public void setSpuName(String spuName) {
            this.spuName = spuName;
        }
        public String getSpuName() {
            return spuName;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }
        public int getSkuId() {
            return skuId;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }
        public String getPicUrl() {
            return picUrl;
        }

        /**
         * count is stored and returned as set, with no link to the SKU quantity bounds.
         */
        public void setCount(int count) {
            this.count = count;
        }
        public int getCount() {
            return count;
        }

        public void setProductModel(String productModel) {
            this.productModel = productModel;
        }
        public String getProductModel() {
            return productModel;
        }

        public void setCostPrice(double costPrice) {
            this.costPrice = costPrice;
        }
        /**
         * Casts, divides by 100 and rounds through DoubleTrans.fromatDoubleTwo, returning a double
         * rather than a string. A stored 1999 gives 19.99 before that call.
         */
        public double getCostPrice() {
            return DoubleTrans.fromatDoubleTwo((double)costPrice/100);
        }

        public void setUntaxedPrice(double untaxedPrice) {
            this.untaxedPrice = untaxedPrice;
        }
        /**
         * Same scaling as getCostPrice: the stored hundredths are divided by 100 and then passed
         * to DoubleTrans.fromatDoubleTwo.
         */
        public double getUntaxedPrice() {
            return DoubleTrans.fromatDoubleTwo((double)untaxedPrice/100);
        }

        public void setEnterprisePrice(double enterprisePrice) {
            this.enterprisePrice = enterprisePrice;
        }
        /**
         * Same divide by 100 and DoubleTrans rounding as the other double price getters.
         */
        public double getEnterprisePrice() {
            return DoubleTrans.fromatDoubleTwo((double)enterprisePrice/100);
        }

        /**
         * Takes hundredths. Passing a value that is already divided would divide it again on read.
         */
        public void setMarketPrice(double marketPrice) {
            this.marketPrice = marketPrice;
        }
        /**
         * Returns a double, while getMinPrice on the same record returns a string, so callers
         * comparing the two must convert one side.
         */
        public double getMarketPrice() {
            return DoubleTrans.fromatDoubleTwo((double)marketPrice/100);
        }

        public void setCourierCompanyCode(String courierCompanyCode) {
            this.courierCompanyCode = courierCompanyCode;
        }
        public String getCourierCompanyCode() {
            return courierCompanyCode;
        }

        public void setWaybillNumber(String waybillNumber) {
            this.waybillNumber = waybillNumber;
        }
        public String getWaybillNumber() {
            return waybillNumber;
        }

        public void setAllocationSpuId(String allocationSpuId) {
            this.allocationSpuId = allocationSpuId;
        }
        public String getAllocationSpuId() {
            return allocationSpuId;
        }

        public void setAllocationSpuName(String allocationSpuName) {
            this.allocationSpuName = allocationSpuName;
        }
        public String getAllocationSpuName() {
            return allocationSpuName;
        }

        public void setAllocationSkuId(String allocationSkuId) {
            this.allocationSkuId = allocationSkuId;
        }
        public String getAllocationSkuId() {
            return allocationSkuId;
        }

        public void setAllocationPicUrl(String allocationPicUrl) {
            this.allocationPicUrl = allocationPicUrl;
        }
        public String getAllocationPicUrl() {
            return allocationPicUrl;
        }

        public void setAllocationProductModel(String allocationProductModel) {
            this.allocationProductModel = allocationProductModel;
        }
        public String getAllocationProductModel() {
            return allocationProductModel;
        }

        public void setAllocationCostPrice(String allocationCostPrice) {
            this.allocationCostPrice = allocationCostPrice;
        }
        public String getAllocationCostPrice() {
            return allocationCostPrice;
        }

        public void setAllocationUntaxedPrice(String allocationUntaxedPrice) {
            this.allocationUntaxedPrice = allocationUntaxedPrice;
        }
        public String getAllocationUntaxedPrice() {
            return allocationUntaxedPrice;
        }

        public void setAllocationEnterprisePrice(String allocationEnterprisePrice) {
            this.allocationEnterprisePrice = allocationEnterprisePrice;
        }
        public String getAllocationEnterprisePrice() {
            return allocationEnterprisePrice;
        }

        /**
         * Stored and returned as the same string, so any formatting must already be in it.
         */
        public void setAllocationMarketPrice(String allocationMarketPrice) {
            this.allocationMarketPrice = allocationMarketPrice;
        }
        public String getAllocationMarketPrice() {
            return allocationMarketPrice;
        }

        public void setAllocationSupplierId(String allocationSupplierId) {
            this.allocationSupplierId = allocationSupplierId;
        }
        public String getAllocationSupplierId() {
            return allocationSupplierId;
        }

        public void setAllocationSupplierName(String allocationSupplierName) {
            this.allocationSupplierName = allocationSupplierName;
        }
        public String getAllocationSupplierName() {
            return allocationSupplierName;
        }

        public void setAllocationBrand(String allocationBrand) {
            this.allocationBrand = allocationBrand;
        }
        public String getAllocationBrand() {
            return allocationBrand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }
        public String getBrand() {
            return brand;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }
        public String getProductCode() {
            return productCode;
        }

        public void setAllocationProductCode(String allocationProductCode) {
            this.allocationProductCode = allocationProductCode;
        }
        public String getAllocationProductCode() {
            return allocationProductCode;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
        public String getCreateTime() {
            return createTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
        public String getUpdateTime() {
            return updateTime;
        }

        public void setActualUnitPrice(String actualUnitPrice) {
            this.actualUnitPrice = actualUnitPrice;
        }
        public String getActualUnitPrice() {
            return actualUnitPrice;
        }

        public void setAfterSaleId(String afterSaleId) {
            this.afterSaleId = afterSaleId;
        }
        public String getAfterSaleId() {
            return afterSaleId;
        }

        public void setAfterSaleStatus(String afterSaleStatus) {
            this.afterSaleStatus = afterSaleStatus;
        }
        public String getAfterSaleStatus() {
            return afterSaleStatus;
        }

        public void setIsCollect(boolean isCollect) {
            this.isCollect = isCollect;
        }
        public boolean getIsCollect() {
            return isCollect;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
        public String getUnit() {
            return unit;
        }

        public void setListingState(int listingState) {
            this.listingState = listingState;
        }
        public int getListingState() {
            return listingState;
        }


    }

    /**
     * One SKU option of a record. Only its market price is scaled on read, and every other field
     * comes back as stored.
     */
    public static class ProductSkuList implements Serializable {
        /**
         * id and productId are ints. productId is held as given, and nothing here checks it
         * against the owning record's spuId.
         */
        private int id;
        private int productId;
        private String productModel;
        /**
         * Held in hundredths like the record prices.
         */
        private double marketPrice;


        /**
         * minQuantity and maxQuantity are stored as given, and nothing here checks that the
         * minimum does not exceed the maximum.
         */
        private int minQuantity;
        private int maxQuantity;
        private String skuPhotoUrl;
        /**
         * expectDelivery is an int returned unchanged, and its unit is not defined here.
         */
        private int expectDelivery;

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
         * Takes the value in hundredths, matching the divide in getMarketPrice.
         */
        public void setMarketPrice(double marketPrice) {
            this.marketPrice = marketPrice;
        }
        /**
         * Returns a string, not a double. The stored hundredths are divided by 100, so 500 becomes
         * 5.0 before DoubleTrans.fromatDoubleTwoStr formats it.
         */
        public String getMarketPrice() {
            return DoubleTrans.fromatDoubleTwoStr((double)marketPrice/100);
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

        public void setExpectDelivery(int expectDelivery) {
            this.expectDelivery = expectDelivery;
        }
        public int getExpectDelivery() {
            return expectDelivery;
        }

    }

}
