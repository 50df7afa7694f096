/*
 * Holds one page of order results as plain serializable data. The outer class carries the page's
 * list and its paging counters; each Records entry describes one order, and the nested
 * ProductList, ProductFiles, ReceiverAreaCode and LogisticsInfos classes describe an order's
 * items, attachments, delivery area and shipments. Almost every member is a field with a getter
 * and setter that store and return it unchanged, and no method checks or links values across
 * fields. Money is the exception: price setters keep the raw number they are given, while price
 * getters divide it by 100 and pass the quotient through DoubleTrans before returning it. A
 * Records entry can hold further Records through its child order list.
 */
package com.cydalio.transcendware.order.entity;

import com.cydalio.transcendware.utils.datautil.DoubleTrans;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class OrderDataEntity implements Serializable {
	/**
	 * Null until setRecords is called, since no empty list is created by default.
	 */
	private List<Records> records;
	/**
	 * The four paging counters are stored exactly as set; pages is not computed from total and
	 * size here, so whoever fills this object must keep them consistent.
	 */
	private int total;
	private int size;
	private int current;
	private int pages;

	/**
	 * Keeps the caller's list reference itself rather than a copy, so later changes to that list
	 * show through getRecords, and vice versa.
	 */
	public void setRecords(List<Records> records) {
		this.records = records;
	}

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
	 * One order. Scalar fields start at Java defaults (0, false or null), except parentOrderStatus
	 * and afterSalesStatus, which start at -1. Price fields use the raw-in, divided-out rule
	 * described for the price getters below.
	 */
	public static class Records implements Serializable {

		private int id;
		private String orderNo;
		private int status;
		private int productCount;
		/**
		 * These seven price fields hold whatever raw number the setters receive; only the getters
		 * scale them, so reading a field directly inside this class gives a value 100 times larger
		 * than its getter returns.
		 */
		private double paymentPrice;
		private double totalPrice;
		private double productPrice;
		private double taxPrice;
		private double productTaxPrice;
		private double deliveryPrice;
		private double discountPrice;
		private int payType;
		private int payOrderId;
		private String payMode;
		/**
		 * Event times are kept as Strings exactly as supplied, with no parsing or format check;
		 * createTime and expectedDeliveryTime are the only Date fields on an order.
		 */
		private String paymentTime;
		private String matchingGoodsTime;
		private String deliveryTime;
		private String pickupTime;
		private String completeTime;
		private String cancelTime;
		private String initiateRefundTime;
		private String refundTime;
		private String splitTime;
		/**
		 * The getter hands back this same Date instance, so mutating it changes the stored
		 * creation time.
		 */
		private Date createTime;
		/**
		 * Flags such as isSplit, isMatchingGoods and isPriorityDelivery are plain ints, not
		 * booleans; any integer is accepted, and 0 is what an unset flag reads as.
		 */
		private int isSplit;
		private String receiverName;
		private String receiverMobile;
		private String receiverDetailAddress;
		private int receiverAreaType;

		private String companyName;//单位名称
		private String bankName;//银行开户行
		private String bankAccount;//银行账号
		private int contractStatus;//合同状态
		private String contractNo;//签署编号
		private String contractUrl;//合同文件
		private int isPriorityDelivery;//是否优先发货
		private int sysUserId;//系统用户id
		private int isMatchingGoods;

		private String remark;
		private String signingTime;
		private String projectName;

		private String projectLeaderName;
		private String projectLeaderMobile;

		private int deliveryMode;

		/**
		 * Starts at -1 rather than 0, so an order whose parent status was never assigned reads as
		 * -1 and can be told apart from a real status of 0.
		 */
		private int parentOrderStatus = -1;

		public int getParentOrderStatus() {
			return parentOrderStatus;
		}

		public void setParentOrderStatus(int parentOrderStatus) {
			this.parentOrderStatus = parentOrderStatus;
		}

		private int invoiceInfoId;

		public int getInvoiceInfoId() {
			return invoiceInfoId;
		}

		public void setInvoiceInfoId(int invoiceInfoId) {
			this.invoiceInfoId = invoiceInfoId;
		}

		/**
		 * tradeOrderItemList, productItems and productList are three separate lists of the same
		 * ProductList type; setting one leaves the other two untouched and null by default.
		 */
		private List<ProductList> tradeOrderItemList;

		public List<ProductList> getTradeOrderItemList() {
			return tradeOrderItemList;
		}

		/**
		 * The parameter is named productList, but it is written to tradeOrderItemList, not to the
		 * productList field.
		 */
		public void setTradeOrderItemList(List<ProductList> productList) {
			this.tradeOrderItemList = productList;
		}


		private int afterSalesId;

		public int getAfterSalesId() {
			return afterSalesId;
		}

		public void setAfterSalesId(int afterSalesId) {
			this.afterSalesId = afterSalesId;
		}

		/**
		 * Defaults to -1 for the same reason as parentOrderStatus: an order with no after-sales
		 * status assigned reads as -1 instead of 0.
		 */
		private int afterSalesStatus = -1;

		public int getAfterSalesStatus() {
			return afterSalesStatus;
		}

		public void setAfterSalesStatus(int afterSalesStatus) {
			this.afterSalesStatus = afterSalesStatus;
		}

		/**
		 * The accessors are named isCheck and setCheck, so by JavaBeans naming the property is
		 * "check", not "isCheck"; tools that map properties by name see it that way.
		 */
		private boolean isCheck;

		public boolean isCheck() {
			return isCheck;
		}

		public void setCheck(boolean check) {
			isCheck = check;
		}

		/**
		 * An order may carry several courier and waybill pairs here, separate from the
		 * courierCompanyCode and waybillNumber each ProductList item holds.
		 */
		private List<LogisticsInfos> logisticsInfos;

		public List<LogisticsInfos> getLogisticsInfos() {
			return logisticsInfos;
		}

		public void setLogisticsInfos(List<LogisticsInfos> logisticsInfos) {
			this.logisticsInfos = logisticsInfos;
		}


		/**
		 * Exposed through isEvaluate and setEvaluate, so the bean property name is "evaluate".
		 */
		private boolean isEvaluate;

		public boolean isEvaluate() {
			return isEvaluate;
		}

		public void setEvaluate(boolean evaluate) {
			isEvaluate = evaluate;
		}

		private int userType;
		private String cancelExplain;
		private String refundExplain;
		private int orderSourceType;

		public int getUserType() {
			return userType;
		}

		public void setUserType(int userType) {
			this.userType = userType;
		}

		public String getCancelExplain() {
			return cancelExplain;
		}

		public void setCancelExplain(String cancelExplain) {
			this.cancelExplain = cancelExplain;
		}

		public String getRefundExplain() {
			return refundExplain;
		}

		public void setRefundExplain(String refundExplain) {
			this.refundExplain = refundExplain;
		}

		public int getOrderSourceType() {
			return orderSourceType;
		}

		public void setOrderSourceType(int orderSourceType) {
			this.orderSourceType = orderSourceType;
		}

		public int getDeliveryMode() {
			return deliveryMode;
		}

		public void setDeliveryMode(int deliveryMode) {
			this.deliveryMode = deliveryMode;
		}

		public String getPaymentTime() {
			return paymentTime;
		}

		public void setPaymentTime(String paymentTime) {
			this.paymentTime = paymentTime;
		}

		public String getMatchingGoodsTime() {
			return matchingGoodsTime;
		}

		public void setMatchingGoodsTime(String matchingGoodsTime) {
			this.matchingGoodsTime = matchingGoodsTime;
		}

		public String getDeliveryTime() {
			return deliveryTime;
		}

		public void setDeliveryTime(String deliveryTime) {
			this.deliveryTime = deliveryTime;
		}

		public String getPickupTime() {
			return pickupTime;
		}

		public void setPickupTime(String pickupTime) {
			this.pickupTime = pickupTime;
		}

		public String getCompleteTime() {
			return completeTime;
		}

		public void setCompleteTime(String completeTime) {
			this.completeTime = completeTime;
		}

		public String getCancelTime() {
			return cancelTime;
		}

		public void setCancelTime(String cancelTime) {
			this.cancelTime = cancelTime;
		}

		public String getInitiateRefundTime() {
			return initiateRefundTime;
		}

		public void setInitiateRefundTime(String initiateRefundTime) {
			this.initiateRefundTime = initiateRefundTime;
		}

		public String getRefundTime() {
			return refundTime;
		}

		public void setRefundTime(String refundTime) {
			this.refundTime = refundTime;
		}

		public String getSplitTime() {
			return splitTime;
		}

		public void setSplitTime(String splitTime) {
			this.splitTime = splitTime;
		}

		public List<ProductList> getProductItems() {
			return productItems;
		}

		public void setProductItems(List<ProductList> productItems) {
			this.productItems = productItems;
		}

		private List<ProductList> productItems;

		private String areaName;//收货地区

		/**
		 * Held as a String here, while ProductList stores skuId as an int; converting between the
		 * two is left to callers.
		 */
		private String skuId;

		public String getSkuId() {
			return skuId;
		}

		public void setSkuId(String skuId) {
			this.skuId = skuId;
		}

		public String getBankName() {
			return bankName;
		}

		public void setBankName(String bankName) {
			this.bankName = bankName;
		}

		public String getBankAccount() {
			return bankAccount;
		}

		public void setBankAccount(String bankAccount) {
			this.bankAccount = bankAccount;
		}

		public String getCompanyName() {
			return companyName;
		}

		public void setCompanyName(String companyName) {
			this.companyName = companyName;
		}

		public int getContractStatus() {
			return contractStatus;
		}

		public void setContractStatus(int contractStatus) {
			this.contractStatus = contractStatus;
		}

		public String getContractNo() {
			return contractNo;
		}

		public void setContractNo(String contractNo) {
			this.contractNo = contractNo;
		}

		public String getContractUrl() {
			return contractUrl;
		}

		public void setContractUrl(String contractUrl) {
			this.contractUrl = contractUrl;
		}

		public int getIsPriorityDelivery() {
			return isPriorityDelivery;
		}

		public void setIsPriorityDelivery(int isPriorityDelivery) {
			this.isPriorityDelivery = isPriorityDelivery;
		}

		public int getSysUserId() {
			return sysUserId;
		}

		public void setSysUserId(int sysUserId) {
			this.sysUserId = sysUserId;
		}

		public int getIsMatchingGoods() {
			return isMatchingGoods;
		}

		public void setIsMatchingGoods(int isMatchingGoods) {
			this.isMatchingGoods = isMatchingGoods;
		}

		public String getRemark() {
			return remark;
		}

		public void setRemark(String remark) {
			this.remark = remark;
		}

		public String getSigningTime() {
			return signingTime;
		}

		public void setSigningTime(String signingTime) {
			this.signingTime = signingTime;
		}

		public String getProjectName() {
			return projectName;
		}

		public void setProjectName(String projectName) {
			this.projectName = projectName;
		}

		public Date getExpectedDeliveryTime() {
			return expectedDeliveryTime;
		}

		public void setExpectedDeliveryTime(Date expectedDeliveryTime) {
			this.expectedDeliveryTime = expectedDeliveryTime;
		}

		public String getProjectLeaderName() {
			return projectLeaderName;
		}

		public void setProjectLeaderName(String projectLeaderName) {
			this.projectLeaderName = projectLeaderName;
		}

		public String getProjectLeaderMobile() {
			return projectLeaderMobile;
		}

		public void setProjectLeaderMobile(String projectLeaderMobile) {
			this.projectLeaderMobile = projectLeaderMobile;
		}

		public List<ProductFiles> getProductFiles() {
			return productFiles;
		}

		public void setProductFiles(List<ProductFiles> productFiles) {
			this.productFiles = productFiles;
		}

		private Date expectedDeliveryTime;
		private List<ProductFiles> productFiles;

		public void setId(int id) {
			this.id = id;
		}

		public int getId() {
			return id;
		}

		public void setOrderNo(String orderNo) {
			this.orderNo = orderNo;
		}

		public String getOrderNo() {
			return orderNo;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public int getStatus() {
			return status;
		}

		public void setProductCount(int productCount) {
			this.productCount = productCount;
		}

		public int getProductCount() {
			return productCount;
		}

		public double getPaymentPrice() {
			// Divides the raw stored amount by 100 before handing it to DoubleTrans. For example,
			// setPaymentPrice(12345) followed by getPaymentPrice() passes 123.45 to
			// fromatDoubleTwo. Passing this getter's result back into the setter stores 123.45,
			// and the next read then passes 1.2345 on.
			return DoubleTrans.fromatDoubleTwo(paymentPrice / 100);
		}

		public void setPaymentPrice(double paymentPrice) {
			this.paymentPrice = paymentPrice;
		}

		/**
		 * No relation among totalPrice and the product, tax, delivery and discount prices is
		 * enforced; each getter scales only its own field.
		 */
		public double getTotalPrice() {
			return DoubleTrans.fromatDoubleTwo(totalPrice / 100);
		}

		public void setTotalPrice(double totalPrice) {
			this.totalPrice = totalPrice;
		}

		public double getProductPrice() {
			return DoubleTrans.fromatDoubleTwo(productPrice / 100);
		}

		public void setProductPrice(double productPrice) {
			this.productPrice = productPrice;
		}

		public double getTaxPrice() {
			return DoubleTrans.fromatDoubleTwo(taxPrice / 100);
		}

		public void setTaxPrice(double taxPrice) {
			this.taxPrice = taxPrice;
		}

		public double getProductTaxPrice() {
			return DoubleTrans.fromatDoubleTwo(productTaxPrice / 100);
		}

		public void setProductTaxPrice(double productTaxPrice) {
			this.productTaxPrice = productTaxPrice;
		}

		public double getDeliveryPrice() {
			return DoubleTrans.fromatDoubleTwo(deliveryPrice / 100);
		}

		/**
		 * Unlike the other price getters, this one returns a String, built by
		 * DoubleTrans.fromatDoubleTwoStr from the same divide-by-100 value. A raw 500 becomes
		 * fromatDoubleTwoStr(5.0).
		 */
		public String getInquiryDiscountPrice() {
			return DoubleTrans.fromatDoubleTwoStr(inquiryDiscountPrice / 100);
		}

		public void setInquiryDiscountPrice(double inquiryDiscountPrice) {
			this.inquiryDiscountPrice = inquiryDiscountPrice;
		}

		/**
		 * Raw inquiry discount amount, declared after its accessors; it defaults to 0, which the
		 * getter turns into fromatDoubleTwoStr(0.0).
		 */
		private double inquiryDiscountPrice;

		public void setDeliveryPrice(double deliveryPrice) {
			this.deliveryPrice = deliveryPrice;
		}

		public double getDiscountPrice() {
			return DoubleTrans.fromatDoubleTwo(discountPrice / 100);
		}

		public void setDiscountPrice(double discountPrice) {
			this.discountPrice = discountPrice;
		}

		public void setPayType(int payType) {
			this.payType = payType;
		}

		public int getPayType() {
			return payType;
		}

		public void setPayOrderId(int payOrderId) {
			this.payOrderId = payOrderId;
		}

		public int getPayOrderId() {
			return payOrderId;
		}

		public void setPayMode(String payMode) {
			this.payMode = payMode;
		}

		public String getPayMode() {
			return payMode;
		}

		public void setCreateTime(Date createTime) {
			this.createTime = createTime;
		}

		public Date getCreateTime() {
			return createTime;
		}

		public void setIsSplit(int isSplit) {
			this.isSplit = isSplit;
		}

		public int getIsSplit() {
			return isSplit;
		}

		public void setReceiverName(String receiverName) {
			this.receiverName = receiverName;
		}

		public String getReceiverName() {
			return receiverName;
		}

		public void setReceiverMobile(String receiverMobile) {
			this.receiverMobile = receiverMobile;
		}

		public String getReceiverMobile() {
			return receiverMobile;
		}

		public void setReceiverDetailAddress(String receiverDetailAddress) {
			this.receiverDetailAddress = receiverDetailAddress;
		}

		public String getReceiverDetailAddress() {
			return receiverDetailAddress;
		}

		public void setReceiverAreaType(int receiverAreaType) {
			this.receiverAreaType = receiverAreaType;
		}

		public int getReceiverAreaType() {
			return receiverAreaType;
		}

		/**
		 * Stores the reference, so a ReceiverAreaCode shared between orders changes for all of
		 * them when it is mutated.
		 */
		public void setReceiverAreaCode(ReceiverAreaCode receiverAreaCode) {
			this.receiverAreaCode = receiverAreaCode;
		}

		public ReceiverAreaCode getReceiverAreaCode() {
			return receiverAreaCode;
		}

		public void setIsInvoice(int isInvoice) {
			this.isInvoice = isInvoice;
		}

		public int getIsInvoice() {
			return isInvoice;
		}

		public void setInvoiceStatus(int invoiceStatus) {
			this.invoiceStatus = invoiceStatus;
		}

		public int getInvoiceStatus() {
			return invoiceStatus;
		}

		public void setInvoiceUrl(String invoiceUrl) {
			this.invoiceUrl = invoiceUrl;
		}

		public String getInvoiceUrl() {
			return invoiceUrl;
		}

		private int isInvoice;

		/**
		 * Child orders use this same Records type, so an order can nest others to any depth; the
		 * list is null unless set.
		 */
		public List<Records> getChildOrderList() {
			return childOrderList;
		}

		public void setChildOrderList(List<Records> childOrderList) {
			this.childOrderList = childOrderList;
		}

		private int invoiceStatus;
		private String invoiceUrl;

		private List<Records> childOrderList;
		private ReceiverAreaCode receiverAreaCode;

		public void setProductList(List<ProductList> productList) {
			this.productList = productList;
		}

		public List<ProductList> getProductList() {
			return productList;
		}

		/**
		 * parentId is a String while id is an int, so matching a child to its parent needs a
		 * conversion on one side.
		 */
		public void setParentId(String parentId) {
			this.parentId = parentId;
		}

		public String getParentId() {
			return parentId;
		}

		private List<ProductList> productList;
		private String parentId;

		public void setAreaName(String areaName) {
			this.areaName = areaName;
		}

		public String getAreaName() {
			return areaName;
		}
	}


	/**
	 * One product line within an order. brand, afterSaleStatus and isShippingRefunded start at -1
	 * so that unset values read as -1, not 0. Its price getters divide by 100 in the same way as
	 * the order-level ones.
	 */
	public static class ProductList implements Serializable {
		private int id;
		private int spuId;
		private String spuName;
		private String picUrl;
		private int count;
		private String productModel;
		private double costPrice;
		private double untaxedPrice;
		private double enterprisePrice;
		private double marketPrice;
		private int skuId;
		//是否有效
		private boolean isInvalid;

		/**
		 * -1 marks a brand that was never assigned, since 0 would be the int default.
		 */
		private int brand = -1;

		public int getBrand() {
			return brand;
		}

		public void setBrand(int brand) {
			this.brand = brand;
		}

		private String brandName;
		/**
		 * Same -1 convention as brand, so a product with no after-sale status is distinguishable
		 * from status 0.
		 */
		private int afterSaleStatus = -1;
		/**
		 * A long here, while Records.afterSalesId is an int.
		 */
		private long afterSaleId;//	售后订单id
		private boolean isCheck;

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

		public void setCostPrice(double costPrice) {
			this.costPrice = costPrice;
		}

		/**
		 * Returns DoubleTrans.fromatDoubleTwo(costPrice / 100); a raw 2599 goes in as 25.99. The
		 * untaxed, enterprise and market price getters below use the same scaling.
		 */
		public double getCostPrice() {
			return DoubleTrans.fromatDoubleTwo(costPrice / 100);
		}

		public void setUntaxedPrice(double untaxedPrice) {
			this.untaxedPrice = untaxedPrice;
		}

		public double getUntaxedPrice() {
			return DoubleTrans.fromatDoubleTwo(untaxedPrice / 100);
		}

		public void setEnterprisePrice(double enterprisePrice) {
			this.enterprisePrice = enterprisePrice;
		}

		public double getEnterprisePrice() {
			return DoubleTrans.fromatDoubleTwo(enterprisePrice / 100);
		}

		public void setMarketPrice(double marketPrice) {
			this.marketPrice = marketPrice;
		}

		public double getMarketPrice() {
			return DoubleTrans.fromatDoubleTwo(marketPrice / 100);
		}

		/**
		 * Reads the raw paymentPrice field, which is declared further down and defaults to 0.
		 */
		public double getPaymentPrice() {
			return DoubleTrans.fromatDoubleTwo(paymentPrice / 100);
		}

		/**
		 * Stores the raw value, then returns the same scaled result that getPaymentPrice would
		 * give right afterwards. For example, 999 is stored and fromatDoubleTwo(9.99) is returned.
		 * Callers may ignore the return value.
		 */
		public double setPaymentPrice(double paymentPrice) {
			this.paymentPrice = paymentPrice;
			return DoubleTrans.fromatDoubleTwo(paymentPrice / 100);
		}

		public void setSkuId(int skuId) {
			this.skuId = skuId;
		}

		public int getSkuId() {
			return skuId;
		}

		/**
		 * Raw paid amount, 100 times the value the getter returns.
		 */
		private double paymentPrice;//实付金额


		//订单id
		private int orderId;
		//订单子id
		private int orderChildId;
		//商品分类
		private int productCategory;
		//快递公司编码
		private String courierCompanyCode;
		//物流单号
		private String waybillNumber;
		//创建时间
		private String createTime;
		//更新时间
		private String updateTime;
		//状态
		private int status;

		//用户id
		private int userId;
		//订单类型
		private int orderType;

		/**
		 * Free-form product code with no format check.
		 */
		private String productCode;

		public void setProductCode(String productCode) {
			this.productCode = productCode;
		}

		public String getProductCode() {
			return productCode;
		}


		/**
		 * Raw actual unit price; getActualUnitPrice applies the divide-by-100 scaling.
		 */
		private double actualUnitPrice;//实际单价


		private int listingState;//上架状态

		public int getListingState() {
			return listingState;
		}

		public void setListingState(int listingState) {
			this.listingState = listingState;
		}

		public int getStatus() {
			return status;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public int getUserId() {
			return userId;
		}

		public void setUserId(int userId) {
			this.userId = userId;
		}

		public int getOrderId() {
			return orderId;
		}

		public void setOrderId(int orderId) {
			this.orderId = orderId;
		}

		public int getOrderType() {
			return orderType;
		}

		public void setOrderType(int orderType) {
			this.orderType = orderType;
		}

		public int getOrderChildId() {
			return orderChildId;
		}

		public void setOrderChildId(int orderChildId) {
			this.orderChildId = orderChildId;
		}

		public int getProductCategory() {
			return productCategory;
		}

		public void setProductCategory(int productCategory) {
			this.productCategory = productCategory;
		}

		public String getCourierCompanyCode() {
			return courierCompanyCode;
		}

		public void setCourierCompanyCode(String courierCompanyCode) {
			this.courierCompanyCode = courierCompanyCode;
		}

		public String getWaybillNumber() {
			return waybillNumber;
		}

		public void setWaybillNumber(String waybillNumber) {
			this.waybillNumber = waybillNumber;
		}

		public String getCreateTime() {
			return createTime;
		}

		public void setCreateTime(String createTime) {
			this.createTime = createTime;
		}

		public String getUpdateTime() {
			return updateTime;
		}

		public void setUpdateTime(String updateTime) {
			this.updateTime = updateTime;
		}

		/**
		 * Same scaling as the other price getters: a raw 150 is passed to fromatDoubleTwo as 1.5.
		 */
		public double getActualUnitPrice() {
			return DoubleTrans.fromatDoubleTwo(actualUnitPrice / 100);
		}

		public void setActualUnitPrice(double actualUnitPrice) {
			this.actualUnitPrice = actualUnitPrice;
		}

		/**
		 * The accessors are isInvalid and setInvalid, so the bean property is "invalid"; the flag
		 * defaults to false.
		 */
		public boolean isInvalid() {
			return isInvalid;
		}

		public void setInvalid(boolean invalid) {
			isInvalid = invalid;
		}

		public String getBrandName() {
			return brandName;
		}

		public void setBrandName(String brandName) {
			this.brandName = brandName;
		}

		public int getAfterSaleStatus() {
			return afterSaleStatus;
		}

		public void setAfterSaleStatus(int afterSaleStatus) {
			this.afterSaleStatus = afterSaleStatus;
		}

		public long getAfterSaleId() {
			return afterSaleId;
		}

		public void setAfterSaleId(long afterSaleId) {
			this.afterSaleId = afterSaleId;
		}

		/**
		 * Item-level check flag, independent of the order-level check flag on Records.
		 */
		public boolean isCheck() {
			return isCheck;
		}

		public void setCheck(boolean check) {
			isCheck = check;
		}
		//是否退运费
		private int isShippingRefunded = -1;

		/**
		 * Returns -1 when no value has been set, because the field starts at -1 rather than 0.
		 */
		public int getIsShippingRefunded() {
			return isShippingRefunded;
		}

		public void setIsShippingRefunded(int isShippingRefunded) {
			this.isShippingRefunded = isShippingRefunded;
		}

		/**
		 * Reads deliveryPrice, which is declared just below, and scales it like the other prices:
		 * a raw 800 reaches fromatDoubleTwo as 8.0.
		 */
		public double getDeliveryPrice() {
			return DoubleTrans.fromatDoubleTwo(deliveryPrice / 100);
		}

		public void setDeliveryPrice(double deliveryPrice) {
			this.deliveryPrice = deliveryPrice;
		}

		/**
		 * Raw per-item freight amount, separate from the order-level deliveryPrice on Records.
		 */
		private double deliveryPrice;//	运费

	}

	/**
	 * Describes one file attached to an order. All four values are stored as given; fileSize is a
	 * long with no unit conversion, and the other fields are null until set.
	 */
	public static class ProductFiles implements Serializable {

		private String fileName;
		private String fileType;
		private long fileSize;
		private String fileUrl;

		public void setFileName(String fileName) {
			this.fileName = fileName;
		}

		public String getFileName() {
			return fileName;
		}

		public void setFileType(String fileType) {
			this.fileType = fileType;
		}

		public String getFileType() {
			return fileType;
		}

		public void setFileSize(long fileSize) {
			this.fileSize = fileSize;
		}

		public long getFileSize() {
			return fileSize;
		}

		public void setFileUrl(String fileUrl) {
			this.fileUrl = fileUrl;
		}

		public String getFileUrl() {
			return fileUrl;
		}
	}

	/**
	 * Holds the province, city and county codes of a delivery area as three independent longs.
	 * Nothing checks that they belong together, and an unset code reads as 0.
	 */
	public static class ReceiverAreaCode implements Serializable {

		private long cityAreaCode;
		private long countyAreaCode;
		private long provinceAreaCode;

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
	 * A single courier-code and waybill-number pair. Records collects these in a list, so one
	 * order can show several shipments.
	 */
	public static class LogisticsInfos implements Serializable {
		private String courierCompanyCode;
		private String waybillNumber;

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
	}
}
