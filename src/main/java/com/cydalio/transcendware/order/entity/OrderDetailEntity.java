/*
 * Holds the full detail of one order as a serializable data holder: amounts, timestamps, receiver,
 * invoice, contract and split-order flags, plus nested lists of line items, payment records and
 * logistics entries. Every money field is a double counting cents. The order-level price setters
 * come in double and int overloads that both store the raw value. The getters divide by 100 and
 * pass the result through DoubleTrans, some returning a double and some a String. ProductItems is
 * a static nested class, while ReceiverAreaCode and PaymentRecords are inner classes bound to an
 * enclosing order, and no method here checks or derives one field from another.
 */
package com.cydalio.transcendware.order.entity;

import com.cydalio.transcendware.utils.datautil.DoubleTrans;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Every field starts at Java's default: numbers are zero and strings, dates and lists are null. So
 * an unset payType or deliveryMode reads as 0, which the field comments define as online payment
 * and shipped delivery respectively.
 */
public class OrderDetailEntity implements Serializable {
    /**
     * The setters store exactly what they are given and only the getters scale, so a caller must
     * pass cents, not a value already divided by 100.
     */
    private double discountPrice;//优惠价(分)
    /**
     * Held as an int code; this class neither validates it nor maps it to the stage names listed
     * beside it.
     */
    private int status;//申请prepay 待支付pending 已支付unshipped 已备货undelivered 已发货waitreceive 已收货eval 已评价finish 已完成draftClose 申请关闭 已关闭close
    private String initiateRefundTime;//申请退款时间
    private String signingTime;//收货时间
    private double deliveryPrice;//物流费(分)
    private String refundTime;//退款时间
    private double taxPrice;//总税额(分)
    private String orderNo;//订单编号
    private String skuId;//sku_no编号
    private double totalPrice;//总额(分)
    /**
     * The element type is nested in OrderDataEntity, so both entities share one logistics record
     * shape; the list is stored and returned by reference.
     */
    private List<OrderDataEntity.LogisticsInfos> logisticsInfos;//物流信息
    private int id;//订单id
    private String deliveryTime;//配货时间
    /**
     * This is the only order timestamp held as a Date; every other time field is a String kept as
     * received, with no parsing here.
     */
    private Date createTime;//创建时间
    private int payType;//支付方式 0在线支付 1线下支付
    private String receiverMobile;//收货人手机号
    private double paymentPrice;//实付总额(分)
    private String cancelExplain;//取消订单说明
    private String receiverDetailAddress;//收货人地址
    private String cancelTime;//取消订单时间
    private String pickupTime;//取货时间
    private String receiverName;//收货人姓名
    private String refundExplain;//退款说明
    private String paymentTime;//支付时间
    private String matchingGoodsTime;
    private double productPrice;//商品总额(分)
    private int invoiceInfoId;//发票id
    private int payOrderId;//支付订单id
    private int orderSourceType;//订单来源类型  1小程序 2客户关系管理网页端 3微信商城
    private int isSplit;//是否拆单 0否 1是
    private String splitTime;//拆单时间
    private String parentId;//父订单号
    private int isInvoice;//是否要发票 0否 1是
    private int isPriorityDelivery;//是否优先发货 0否 1是
    private int sysUserId;//管理员id
    private int isMatchingGoods;//是否配货 0否 1是
    private int deliveryMode;//配送方式 2到付 1自提 0发货
    private int invoiceStatus;//开票状态 0未开票 1已开票
    private String payMode;//分期购买方式：1分期 / 0全款
    /**
     * Shares its element type with OrderDataEntity, like logisticsInfos.
     */
    private List<OrderDataEntity.ProductFiles> productFiles;
    private int contractStatus;//用户合同确认状态 -1 无需确认 0待确认 1已确认
    private String contractUrl;//合同文件地址
    private List<ProductItems> productItems;//商品列表
    private String completeTime;//确认完成时间
    private String companyName;//企业名称
    private int receiverAreaType;//收货人区域(中国0 中国港澳台1 国外2)
    /**
     * Its type is an inner class, so building one needs an existing order instance, as in
     * order.new ReceiverAreaCode().
     */
    private ReceiverAreaCode receiverAreaCode;//收货人地址编码
    private int userType;//客户类型
    private double productTaxPrice;//商品总额(含税)(分)
    private int productCount;//商品数量
    private String invoiceUrl;//发票文件地址
    /**
     * Elements are PaymentRecords, also an inner class bound to an enclosing order.
     */
    private List<PaymentRecords> paymentRecords;//汇款记录


    public int getInvoiceInfoId() {
        return invoiceInfoId;
    }

    public void setInvoiceInfoId(int invoiceInfoId) {
        this.invoiceInfoId = invoiceInfoId;
    }

    /**
     * Static nested, so items can be created without an order instance; its price setters take int
     * cents and its price getters return the amount divided by 100 as a double.
     */
    public static class ProductItems implements Serializable {
        private double marketPrice;//零售价
        private String brand;//商品品牌
        private String productCode;//商品编码
        private int count;//数量
        private double enterprisePrice;//企业售价
        private int spuId;//商品id
        private String picUrl;//图片地址
        private String spuName;//商品名称
        private int id;//子订单id
        private String productModel;//商品型号
        private int skuId;
        private double costPrice;//含税成本价
        private double untaxedPrice;//成本价（不含税）
        private String afterSaleStatus;//商品售后状态

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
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

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getPicUrl() {
            return picUrl;
        }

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

        /**
         * Only an int overload exists, so the cents arrive whole and are widened to double on
         * assignment.
         */
        public void setCostPrice(int costPrice) {
            this.costPrice = costPrice;
        }

        public double getCostPrice() {
            // Scales cents down before formatting: a stored 12345 becomes 123.45, which
            // DoubleTrans.fromatDoubleTwo then receives; the field itself is left unchanged.
            return DoubleTrans.fromatDoubleTwo(costPrice / 100d);
        }

        public void setUntaxedPrice(int untaxedPrice) {
            this.untaxedPrice = untaxedPrice;
        }

        public double getUntaxedPrice() {
            // Same scaling as getCostPrice: 8800 cents is handed over as 88.0.
            return DoubleTrans.fromatDoubleTwo(untaxedPrice / 100d);
        }

        /**
         * As with the cost setters, enterprisePrice and marketPrice accept only int cents and
         * their getters divide by 100.
         */
        public void setEnterprisePrice(int enterprisePrice) {
            this.enterprisePrice = enterprisePrice;
        }

        public double getEnterprisePrice() {
            return DoubleTrans.fromatDoubleTwo(enterprisePrice / 100d);
        }

        public void setMarketPrice(int marketPrice) {
            this.marketPrice = marketPrice;
        }

        public double getMarketPrice() {
            return DoubleTrans.fromatDoubleTwo(marketPrice / 100d);
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        public int getSkuId() {
            return skuId;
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

        public void setAfterSaleStatus(String afterSaleStatus) {
            this.afterSaleStatus = afterSaleStatus;
        }

        public String getAfterSaleStatus() {
            return afterSaleStatus;
        }
    }

    /**
     * A non-static inner class: each instance keeps a reference to the order it was created from,
     * and Java serialization writes that enclosing order along with it, which needs the order to
     * be Serializable as well.
     */
    public class ReceiverAreaCode implements  Serializable{
        /**
         * Codes are longs that default to 0, so an unset level reads as 0 rather than null.
         */
        private long provinceAreaCode;//省地址编码
        private long cityAreaCode;//市地址编码
        private long countyAreaCode;//县区地址编码

        public void setProvinceAreaCode(long provinceAreaCode) {
            this.provinceAreaCode = provinceAreaCode;
        }

        public long getProvinceAreaCode() {
            return provinceAreaCode;
        }

        public void setCityAreaCode(long cityAreaCode) {
            this.cityAreaCode = cityAreaCode;
        }

        public long getCityAreaCode() {
            return cityAreaCode;
        }

        public void setCountyAreaCode(long countyAreaCode) {
            this.countyAreaCode = countyAreaCode;
        }

        public long getCountyAreaCode() {
            return countyAreaCode;
        }
    }

    /**
     * Also a non-static inner class, so records are created through an order instance and
     * serialize with it; its amount getter returns text rather than a number.
     */
    public class PaymentRecords implements Serializable{
        /**
         * The identifier is a String here, unlike the int ids elsewhere in this file.
         */
        private String id;//汇款记录表id
        private int orderType;//汇款业务类型
        private int orderId;//业务的单号id
        private Date arrivalDate;//到账日期
        private String receiptFileUrl;//汇款凭证url
        private double arrivalAmount;//到账金额(分)
        private String description;//打款说明
        private int isSettled;//是否销账0否 1是
        private Date createTime;//创建时间
        private String updater;//最后由谁更新的姓名


        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setArrivalDate(Date arrivalDate) {
            this.arrivalDate = arrivalDate;
        }

        public Date getArrivalDate() {
            return arrivalDate;
        }

        public void setReceiptFileUrl(String receiptFileUrl) {
            this.receiptFileUrl = receiptFileUrl;
        }

        public String getReceiptFileUrl() {
            return receiptFileUrl;
        }

        /**
         * Unlike the item setters this takes a double, and it stores the cents value unchanged.
         */
        public void setArrivalAmount(double arrivalAmount) {
            this.arrivalAmount = arrivalAmount;
        }

        /**
         * Returns a String: the cents are divided by 100 and handed to
         * DoubleTrans.fromatDoubleTwoStr, so a stored 50000 is passed on as 500.0, and callers
         * wanting a number must parse the text.
         */
        public String getArrivalAmount() {
            return DoubleTrans.fromatDoubleTwoStr(arrivalAmount / 100d);
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }

        public void setIsSettled(int isSettled) {
            this.isSettled = isSettled;
        }

        public int getIsSettled() {
            return isSettled;
        }

        public void setCreateTime(Date createTime) {
            this.createTime = createTime;
        }

        public Date getCreateTime() {
            return createTime;
        }

        public void setUpdater(String updater) {
            this.updater = updater;
        }

        public String getUpdater() {
            return updater;
        }
    }

    public List<PaymentRecords> getPaymentRecords() {
        return paymentRecords;
    }

    public void setPaymentRecords(List<PaymentRecords> paymentRecords) {
        this.paymentRecords = paymentRecords;
    }

    /**
     * These double overloads and the int overloads further down write the same fields. Java picks
     * the int version for int arguments and this one for long, float or double arguments, and both
     * store the value as cents without scaling.
     */
    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public void setTaxPrice(double taxPrice) {
        this.taxPrice = taxPrice;
    }

    public void setProductTaxPrice(double productTaxPrice) {
        this.productTaxPrice = productTaxPrice;
    }

    public void setDeliveryPrice(double deliveryPrice) {
        this.deliveryPrice = deliveryPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setPaymentPrice(double paymentPrice) {
        this.paymentPrice = paymentPrice;
    }

    public int getContractStatus() {
        return contractStatus;
    }

    public void setContractStatus(int contractStatus) {
        this.contractStatus = contractStatus;
    }

    public String getContractUrl() {
        return contractUrl;
    }

    public void setContractUrl(String contractUrl) {
        this.contractUrl = contractUrl;
    }

    public List<OrderDataEntity.ProductFiles> getProductFiles() {
        return productFiles;
    }

    public void setProductFiles(List<OrderDataEntity.ProductFiles> productFiles) {
        this.productFiles = productFiles;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderNo() {
        return this.orderNo;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getUserType() {
        return this.userType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return this.status;
    }

    public void setCancelExplain(String cancelExplain) {
        this.cancelExplain = cancelExplain;
    }

    public String getCancelExplain() {
        return this.cancelExplain;
    }

    public void setRefundExplain(String refundExplain) {
        this.refundExplain = refundExplain;
    }

    public String getRefundExplain() {
        return this.refundExplain;
    }

    public void setOrderSourceType(int orderSourceType) {
        this.orderSourceType = orderSourceType;
    }

    public int getOrderSourceType() {
        return this.orderSourceType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getPayType() {
        return this.payType;
    }

    public void setDeliveryMode(int deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    public int getDeliveryMode() {
        return this.deliveryMode;
    }

    /**
     * Held as a String even though its values are digit codes, so comparisons must be made as
     * text.
     */
    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public String getPayMode() {
        return this.payMode;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public String getPaymentTime() {
        return this.paymentTime;
    }

    public void setMatchingGoodsTime(String matchingGoodsTime) {
        this.matchingGoodsTime = matchingGoodsTime;
    }

    public String getMatchingGoodsTime() {
        return this.matchingGoodsTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getDeliveryTime() {
        return this.deliveryTime;
    }

    public void setPickupTime(String pickupTime) {
        this.pickupTime = pickupTime;
    }

    public String getPickupTime() {
        return this.pickupTime;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public String getCompleteTime() {
        return this.completeTime;
    }

    public void setSigningTime(String signingTime) {
        this.signingTime = signingTime;
    }

    public String getSigningTime() {
        return this.signingTime;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public String getCancelTime() {
        return this.cancelTime;
    }

    public void setInitiateRefundTime(String initiateRefundTime) {
        this.initiateRefundTime = initiateRefundTime;
    }

    public String getInitiateRefundTime() {
        return this.initiateRefundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public String getRefundTime() {
        return this.refundTime;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverName() {
        return this.receiverName;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public String getReceiverMobile() {
        return this.receiverMobile;
    }

    public void setReceiverDetailAddress(String receiverDetailAddress) {
        this.receiverDetailAddress = receiverDetailAddress;
    }

    public String getReceiverDetailAddress() {
        return this.receiverDetailAddress;
    }

    public void setReceiverAreaType(int receiverAreaType) {
        this.receiverAreaType = receiverAreaType;
    }

    public int getReceiverAreaType() {
        return this.receiverAreaType;
    }

    /**
     * Accepts an instance created through any OrderDetailEntity, not necessarily this one, since
     * the inner-class link is fixed when the instance is built.
     */
    public void setReceiverAreaCode(ReceiverAreaCode receiverAreaCode) {
        this.receiverAreaCode = receiverAreaCode;
    }

    public ReceiverAreaCode getReceiverAreaCode() {
        return this.receiverAreaCode;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public int getProductCount() {
        return this.productCount;
    }

    /**
     * An int argument lands here. The widened value is stored as cents, so 2599 is reported by
     * getProductPrice as 25.99 before formatting.
     */
    public void setProductPrice(int productPrice) {
        this.productPrice = productPrice;
    }

    public double getProductPrice() {
        return DoubleTrans.fromatDoubleTwo(productPrice / 100d);
    }

    public void setTaxPrice(int taxPrice) {
        this.taxPrice = taxPrice;
    }

    /**
     * Returns text via DoubleTrans.fromatDoubleTwoStr, while getTotalPrice and most other amounts
     * return a double; 1300 cents is passed on as 13.0.
     */
    public String getTaxPrice() {
        return DoubleTrans.fromatDoubleTwoStr(taxPrice / 100d);
    }

    public void setProductTaxPrice(int productTaxPrice) {
        this.productTaxPrice = productTaxPrice;
    }

    /**
     * Also returns text, using the same divide-by-100 step as getTaxPrice.
     */
    public String getProductTaxPrice() {
        return DoubleTrans.fromatDoubleTwoStr(productTaxPrice / 100d);
    }

    public void setDeliveryPrice(int deliveryPrice) {
        this.deliveryPrice = deliveryPrice;
    }

    /**
     * A zero fee gives 0.0 before formatting, the same value an unset field gives, so a free
     * delivery and a never-set fee read alike here.
     */
    public double getDeliveryPrice() {
        return DoubleTrans.fromatDoubleTwo(deliveryPrice / 100d);
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * Scaled on its own; nothing here checks it against the other amount fields.
     */
    public double getTotalPrice() {
        return DoubleTrans.fromatDoubleTwo(totalPrice / 100d);
    }

    public void setDiscountPrice(int discountPrice) {
        this.discountPrice = discountPrice;
    }

    public double getDiscountPrice() {
        return DoubleTrans.fromatDoubleTwo(discountPrice / 100d);
    }

    /**
     * The split flag, split time and parent number are independent fields; setting isSplit does
     * not fill parentId or splitTime.
     */
    public void setIsSplit(int isSplit) {
        this.isSplit = isSplit;
    }

    public int getIsSplit() {
        return this.isSplit;
    }

    public void setSplitTime(String splitTime) {
        this.splitTime = splitTime;
    }

    public String getSplitTime() {
        return this.splitTime;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentId() {
        return this.parentId;
    }

    public void setIsInvoice(int isInvoice) {
        this.isInvoice = isInvoice;
    }

    public int getIsInvoice() {
        return this.isInvoice;
    }

    public void setInvoiceStatus(int invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public int getInvoiceStatus() {
        return this.invoiceStatus;
    }

    public void setInvoiceUrl(String invoiceUrl) {
        this.invoiceUrl = invoiceUrl;
    }

    public String getInvoiceUrl() {
        return this.invoiceUrl;
    }

    public void setIsPriorityDelivery(int isPriorityDelivery) {
        this.isPriorityDelivery = isPriorityDelivery;
    }

    public int getIsPriorityDelivery() {
        return this.isPriorityDelivery;
    }

    public void setSysUserId(int sysUserId) {
        this.sysUserId = sysUserId;
    }

    public int getSysUserId() {
        return this.sysUserId;
    }

    public void setIsMatchingGoods(int isMatchingGoods) {
        this.isMatchingGoods = isMatchingGoods;
    }

    public int getIsMatchingGoods() {
        return this.isMatchingGoods;
    }

    /**
     * The list is kept by reference, so later changes the caller makes to it show through
     * getProductItems. productCount is a separate field and is not recomputed from the list.
     */
    public void setProductItems(List<ProductItems> productItems) {
        this.productItems = productItems;
    }

    public List<ProductItems> getProductItems() {
        return this.productItems;
    }

    public List<OrderDataEntity.LogisticsInfos> getLogisticsInfos() {
        return logisticsInfos;
    }

    public void setLogisticsInfos(List<OrderDataEntity.LogisticsInfos> logisticsInfos) {
        this.logisticsInfos = logisticsInfos;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyName() {
        return this.companyName;
    }

    public void setPaymentPrice(int paymentPrice) {
        this.paymentPrice = paymentPrice;
    }

    /**
     * Scales the same way as the other amounts; a stored 100 comes back as 1.0 before formatting.
     */
    public double getPaymentPrice() {
        return DoubleTrans.fromatDoubleTwo(paymentPrice / 100d);
    }

    public void setPayOrderId(int payOrderId) {
        this.payOrderId = payOrderId;
    }

    public int getPayOrderId() {
        return this.payOrderId;
    }

    /**
     * The order-level skuId is a String, while ProductItems.skuId is an int.
     */
    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSkuId() {
        return skuId;
    }
}
