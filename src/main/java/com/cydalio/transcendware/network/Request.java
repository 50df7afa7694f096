/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. Retrofit builds the
 * implementation from these annotations, and each method returns an RxJava Observable that sends
 * its request only when subscribed and emits the reply converted to the declared type. Most
 * replies are wrapped in BaseBean with the payload entity as its type argument; one call returns
 * BaseBooleanBean and the uploadFiles overloads return a raw ResponseBody. Per-call data reaches
 * the server through headers from a @HeaderMap, query parameters from @QueryMap or @Query, values
 * put into {placeholders} by @Path, and a caller-built RequestBody or multipart part. Paths that
 * begin with a slash resolve against the host of the configured base URL, replacing any path that
 * URL carries, and one method uses an absolute URL instead.
 */
package com.cydalio.transcendware.network;

import com.cydalio.transcendware.address.entity.FillinAddressEntity;
import com.cydalio.transcendware.address.entity.QueryProEntity;
import com.cydalio.transcendware.collect.entity.UserCollectEntity;
import com.cydalio.transcendware.entity.GlobalAreaEntity;
import com.cydalio.transcendware.entity.LoginEntity;
import com.cydalio.transcendware.entity.ProductCoefficientEntity;
import com.cydalio.transcendware.entity.UserAddressEntity;
import com.cydalio.transcendware.entity.UserInfoEntity;
import com.cydalio.transcendware.evaluate.entity.ProductEvaluteInfoEntity;
import com.cydalio.transcendware.index.entity.IndexBannerEntity;
import com.cydalio.transcendware.index.entity.IndexProjectEntity;
import com.cydalio.transcendware.index.entity.ProductListEntity;
import com.cydalio.transcendware.inquiry.entity.InquiryOrderEntity;
import com.cydalio.transcendware.main.entity.CheckVersionEntity;
import com.cydalio.transcendware.mine.entity.AgreementEntity;
import com.cydalio.transcendware.mine.entity.GrowthLogEntity;
import com.cydalio.transcendware.mine.entity.HelpCenterEntity;
import com.cydalio.transcendware.mine.entity.InvoiceRecordOrderEntity;
import com.cydalio.transcendware.mine.entity.InvoiceRecordsListEntity;
import com.cydalio.transcendware.mine.entity.MemberVipLevelEntity;
import com.cydalio.transcendware.mine.entity.MemberVipTaskEntity;
import com.cydalio.transcendware.mine.entity.OrderInvoiceEntity;
import com.cydalio.transcendware.order.entity.InvoiceListEntity;
import com.cydalio.transcendware.order.entity.OrderAfterSaleEntity;
import com.cydalio.transcendware.order.entity.OrderCenterTabEntity;
import com.cydalio.transcendware.order.entity.OrderDataEntity;
import com.cydalio.transcendware.order.entity.OrderDetailEntity;
import com.cydalio.transcendware.order.entity.OrderRefundEntity;
import com.cydalio.transcendware.order.entity.PayOrderEntity;
import com.cydalio.transcendware.order_period.entity.ContractEntity;
import com.cydalio.transcendware.order_period.entity.ImageOcrEntity;
import com.cydalio.transcendware.product.entity.DictTypeEntity;
import com.cydalio.transcendware.product.entity.OftenBuyProEntity;
import com.cydalio.transcendware.product.entity.ProductCollectCheckEntity;
import com.cydalio.transcendware.product.entity.ProductDetailEntity;
import com.cydalio.transcendware.product.entity.ProductMinBuyEntity;
import com.cydalio.transcendware.product.entity.TransCostEntity;
import com.cydalio.transcendware.shopcar.entity.ShopCarDataEntity;
import com.cydalio.transcendware.supplier.entity.RealNameInfoEntity;
import com.cydalio.transcendware.supplier.entity.SupplierCommitInfoEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Each abstract method maps one endpoint. Methods that share a Java name are overloads that differ
 * by parameters, and for getAgreementDatas by path as well; the interface holds no state of its
 * own.
 */
public interface Request {

    /**
     * The body is sent exactly as the caller built it, so its JSON shape and content type are set
     * by the caller; the reply is parsed into BaseBean<LoginEntity>.
     */
    @POST("/app-api/member/auth/login")
    Observable<BaseBean<LoginEntity>> loginByPassword(@Body RequestBody body);

    /**
     * Has the same reply type as loginByPassword, so callers can handle both login results with
     * one subscriber.
     */
    @POST("/app-api/member/auth/sms-login")
    Observable<BaseBean<LoginEntity>> loginBySmsCode(@Body RequestBody body);

    /**
     * The payload type is String, so the wrapper's data field is read as a plain string rather
     * than as an entity.
     */
    @POST("/app-api/member/auth/send-sms-code")
    Observable<BaseBean<String>> getSmsCode(@Body RequestBody body);

    @PUT("/app-api/member/auth/check-code-word")
    Observable<BaseBean> checkCodeWord(@QueryMap Map<String, Object> map);

    /**
     * Neither map may be null, and Retrofit also throws if either map holds a null key or value,
     * before any request is sent.
     */
    @GET("/app-api/member/auth/getScanOnlyIdExpire")
    Observable<BaseBean> checkScanOnlyIdExpire(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    @PUT("/app-api/member/user/reset-password")
    Observable<BaseBean> resetPsd(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @POST("/app-api/member/auth/identity-check")
    Observable<BaseBean> forgetPsdCheckCode(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * The caller supplies a ready MultipartBody.Part that already carries its form field name and
     * file body; the reply is parsed into BaseBean<ImageOcrEntity>.
     */
    @POST("/app-api/member/auth/uploadImg")
    @Multipart
    Observable<BaseBean<ImageOcrEntity>> uploadImg(@HeaderMap Map<String, String> headers, @Part MultipartBody.Part part);

    @POST("/app-api/member/user/project-certification")
    Observable<BaseBean> projectCertification(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * Same path as the overload below but with no headers or query. Both return a raw ResponseBody
     * that no converter parses, so the caller has to read it and close it.
     */
    @GET("/app-api/infra/file/member-avatar")
    Observable<ResponseBody> uploadFiles();

    /**
     * Overload of uploadFiles that adds the caller's headers and query map to the same GET.
     */
    @GET("/app-api/infra/file/member-avatar")
    Observable<ResponseBody> uploadFiles(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    @GET("/app-api/member/supplier/getSupplierExist")
    Observable<BaseBean> getSupplierExist(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    @GET("/app-api/product/freight/selectFreightConfigList")
    Observable<BaseBean<List<TransCostEntity>>> getFreightConfigList(@QueryMap Map<String, Object> map);

    @GET("/app-api/product/dict/all")
    Observable<BaseBean<List<DictTypeEntity>>> getMroDictAllDatas(@QueryMap Map<String, Object> map);

    /**
     * Uses the bulk-api prefix instead of app-api. Because both prefixes start with a slash, both
     * replace any path on the base URL and reach the same host.
     */
    @GET("/bulk-api/system/dict-data/simple-list")
    Observable<BaseBean<List<DictTypeEntity>>> getLargeDictByKey(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    @GET("/app-api/product/area/getAreaName")
    Observable<BaseBean> getAreaNameByCode(@QueryMap Map<String, Object> map);

    /**
     * A GET whose input travels only in the query map; it shares ImageOcrEntity as reply type with
     * the ID card call below and with uploadImg.
     */
    @GET("/bulk-api/system/ocr/business-license")
    Observable<BaseBean<ImageOcrEntity>> largeBusinessLicenseOcr(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    @GET("/bulk-api/system/ocr/id-card")
    Observable<BaseBean<ImageOcrEntity>> largeIdCardFrontOcr(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);


    /**
     * Posts the caller's body to the bulk-api file endpoint; the untyped BaseBean leaves it to the
     * caller to interpret the data field.
     */
    @POST("/bulk-api/infra/file/create")
    Observable<BaseBean> largeCreatFile(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @GET("/bulk-api/infra/file/sign")
    Observable<BaseBean> filePrivateSign(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * Same sign path as filePrivateSign but under app-api, and its query map is typed Map<String,
     * String>, so callers must pass string values.
     */
    @GET("/app-api/infra/file/sign")
    Observable<BaseBean> mroFilePrivateSign(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);

    @POST("/bulk-api/system/rna/unified")
    Observable<BaseBean> companyRealName(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * The header map is the only per-call input, so the reply can vary between callers only
     * through those headers.
     */
    @GET("/bulk-api/system/rna")
    Observable<BaseBean<RealNameInfoEntity>> getCompanyRealInfo(@HeaderMap Map<String, String> headers);

    /**
     * The reply is parsed into BaseBooleanBean rather than BaseBean, so callers handle a different
     * wrapper type for this one check.
     */
    @GET("/bulk-api/system/rna/check-credit-code")
    Observable<BaseBooleanBean> checkCreditCode(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    @GET("/bulk-api/system/rna/audit-info")
    Observable<BaseBean<RealNameInfoEntity>> getApproveFailInfo(@HeaderMap Map<String, String> headers);

    @GET("/bulk-api/system/rna/ref-face-qr")
    Observable<BaseBean> getAuthFaceUrl(@HeaderMap Map<String, String> headers);

    /**
     * The typed reply lets callers read data returned after the submit, not only the status in the
     * wrapper.
     */
    @POST("/app-api/member/supplier/enter")
    Observable<BaseBean<SupplierCommitInfoEntity>> supplierCommitInfo(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @POST("/app-api/member/auth/scanLogin")
    Observable<BaseBean> scanLogin(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @GET("/app-api/member/auth/getScanLoginByStatus")
    Observable<BaseBean> getScanLoginByStatus(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * A GET that takes only headers; the untyped wrapper means callers convert the data field
     * themselves.
     */
    @GET("/app-api/member/user/timestamp")
    Observable<BaseBean> getServiceTimestamp(@HeaderMap Map<String, String> headers);

    @POST("/app-api/member/user/getOldMobileSmsIsVaild")
    Observable<BaseBean> getOldMobileSmsIsVaild(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @PUT("/app-api/member/user/update-mobile")
    Observable<BaseBean> updateBindMobile(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * A POST with no body parameter, so Retrofit sends an empty body and only the headers vary per
     * call.
     */
    @POST("/app-api/member/auth/logout")
    Observable<BaseBean> logout(@HeaderMap Map<String, String> headers);

    @GET("/app-api/member/supplier/check_referral_code")
    Observable<BaseBean> check_referral_code(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    @POST("/app-api/trade/order/invoicable")
    Observable<BaseBean<OrderInvoiceEntity>> orderInvoicList(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @POST("/app-api/product/evaluate/add_productEvaluate")
    Observable<BaseBean> commitProductEvalute(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * Has no header map, so only the query map varies from call to call.
     */
    @GET("/app-api/content/push")
    Observable<BaseBean<CheckVersionEntity>> checkVersionCode(@QueryMap Map<String, Object> map);

    @GET("/app-api/product/productspu/getAppProductDetailById")
    Observable<BaseBean<ProductDetailEntity>> getProductDetail(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    @GET("/app-api/product/evaluate/getProductEvaluateBySpu")
    Observable<BaseBean<ProductEvaluteInfoEntity>> getProductEvaluateBySpu(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    @GET("/app-api/product/productsku/getMinNumBySkuIds")
    Observable<BaseBean<List<ProductMinBuyEntity>>> getMinNumBySkuIds(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    @GET("/app-api/product/coefficient/selectProductCoefficientList")
    Observable<BaseBean<List<ProductCoefficientEntity>>> getProductCoefficientList(@QueryMap Map<String, Object> map);

    @GET("/app-api/member/address/list")
    Observable<BaseBean<List<UserAddressEntity>>> getUserAddressDatas(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * Posts a body and gets a List<GlobalAreaEntity> back; no per-call headers are sent.
     */
    @POST("/app-api/product/area/getAllAreaTree")
    Observable<BaseBean<List<GlobalAreaEntity>>> getProvniceDatas(@Body RequestBody body);

    /**
     * The annotation holds an absolute URL, so Retrofit ignores the base URL and sends this GET to
     * that external host. The reply is still parsed into BaseBean<QueryProEntity>, the same type
     * getProvinceByCityId returns.
     */
    @GET("https://restapi.amap.com/v3/config/district")
    Observable<BaseBean<QueryProEntity>> getParentCodeById(@QueryMap Map<String, Object> map);

    /**
     * A POST whose input goes only into the query string, so Retrofit sends an empty body; it
     * returns the same type as getParentCodeById.
     */
    @POST("/app-api/product/area/getProvinceByCityId")
    Observable<BaseBean<QueryProEntity>> getProvinceByCityId(@QueryMap Map<String, Object> map);

    @POST("/app-api/member/address/get-address-info")
    Observable<BaseBean<FillinAddressEntity>> getFillInAddressInfo(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @POST("/app-api/member/address/create")
    Observable<BaseBean> addReceiveAddress(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @PUT("/app-api/member/address/update")
    Observable<BaseBean> updateReceiveAddress(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * If id is null, Retrofit leaves the id parameter out of the URL instead of sending an empty
     * value.
     */
    @DELETE("/app-api/member/address/delete")
    Observable<BaseBean> userDeleteAddress(@HeaderMap Map<String, String> headers, @Query("id") Integer id);

    @HTTP(hasBody = true,method = "DELETE",path = "/app-api/member/address/batchDelete")
    Observable<BaseBean> delBatchAddress(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * A POST with only headers; Retrofit sends an empty body and parses the reply into
     * ShopCarDataEntity.
     */
    @POST("/app-api/trade/cart/list")
    Observable<BaseBean<ShopCarDataEntity>> getUserShopCarDatas(@HeaderMap Map<String, String> headers);

    @POST("/app-api/trade/cart/get-sku-count")
    Observable<BaseBean> getUserShopcarSkuCount(@HeaderMap Map<String, String> headers);

    @POST("/app-api/trade/cart/update-selected")
    Observable<BaseBean> updateCarSelectStatus(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * Removal is a POST whose input travels in the query map, not in a body.
     */
    @POST("/app-api/trade/cart/delete")
    Observable<BaseBean> shopCarDelete(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);


    @POST("/app-api/trade/cart/updateCartSku")
    Observable<BaseBean> updateCartSku(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @POST("/app-api/trade/cart/update-count")
    Observable<BaseBean> updateProductCountInCar(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @POST("/app-api/trade/cart/add")
    Observable<BaseBean> addToShopCar(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @POST("/app-api/member/user/companyMember")
    Observable<BaseBean> toBeCompanyMember(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * The {type} placeholder is filled from the Integer argument. A null type makes Retrofit throw
     * instead of sending the request.
     */
    @GET("/app-api/member/agreement/{type}")
    Observable<BaseBean<List<AgreementEntity>>> getAgreementDatas(@Path("type") Integer type);

    /**
     * Overload with the same name but a different path and query-map input; both overloads return
     * List<AgreementEntity>, and the argument type picks the endpoint.
     */
    @GET("/app-api/content/agreement")
    Observable<BaseBean<List<AgreementEntity>>> getAgreementDatas(@QueryMap Map<String, Object> map);

    @GET("/app-api/member/help-guide-center/getHelpGuideCenterTree")
    Observable<BaseBean<List<HelpCenterEntity>>> getHelpCenterDatas(@HeaderMap Map<String, String> headers);

    @DELETE("/app-api/product/favorite/batch-delete")
    Observable<BaseBean> userCancelManyCollect(@HeaderMap Map<String, String> headers, @Query("ids") String ids);

    @GET("/app-api/member/user/get")
    Observable<BaseBean<UserInfoEntity>> getUserInfo(@HeaderMap Map<String, String> headers);

    /**
     * Posts a body and parses ProductListEntity, like searchProductFindAll below; only the path
     * differs between the two.
     */
    @POST("/app-api/product/search/search-goods")
    Observable<BaseBean<ProductListEntity>> searchProduct(@Body RequestBody body);

    @POST("/app-api/product/search/app-find-all")
    Observable<BaseBean<ProductListEntity>> searchProductFindAll(@Body RequestBody body);

    /**
     * Has the same body-in, IndexProjectEntity-out shape as getIndexProjectDatas below, which
     * differs only by path.
     */
    @POST("/app-api/product/product-type/all-list")
    Observable<BaseBean<IndexProjectEntity>> getProductList(@Body RequestBody body);

    @POST("/app-api/product/engin-type/all-list")
    Observable<BaseBean<IndexProjectEntity>> getIndexProjectDatas(@Body RequestBody body);

    @GET("/app-api/promotion/banner/banner-list")
    Observable<BaseBean<List<IndexBannerEntity>>> getIndexBanner(@QueryMap Map<String, Object> map);

    @GET("/app-api/contract/contract-no")
    Observable<BaseBean> getContractNo(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    // 微信绑定手机号码
    @POST("/app-api/member/auth/app-sms-login")
    Observable<BaseBean<LoginEntity>> bindWeChatWhitPhone(@Body RequestBody requestBody);

    /**
     * Returns BaseBean<LoginEntity> like the binding call above and the other login calls, so all
     * of them can share one result handler.
     */
    @POST("/app-api/member/auth/social-login")
    Observable<BaseBean<LoginEntity>> loginByWeChat(@Body RequestBody requestBody);

    /**
     * Creation returns a single nested OrderDataEntity.Records, while the list query below returns
     * the outer OrderDataEntity.
     */
    @POST("/app-api/trade/order/create")
    Observable<BaseBean<OrderDataEntity.Records>> creatOrder(@HeaderMap Map<String,String> headers, @Body RequestBody requestBody);

    @POST("/app-api/trade/order/app-query")
    Observable<BaseBean<OrderDataEntity>> getOrderDataList(@HeaderMap Map<String,String> headers,@Body RequestBody requestBody);
    @POST("/app-api/trade/order/tabulate-statistics")
    Observable<BaseBean<OrderCenterTabEntity>> getOrderTabValue(@HeaderMap Map<String,String> headers,@Body RequestBody requestBody);
    /**
     * The id is placed into the path and the map's entries become query parameters; for example,
     * id 12 gives the path /app-api/trade/order/info/12 followed by the map's parameters.
     */
    @GET("/app-api/trade/order/info/{id}")
    Observable<BaseBean<OrderDataEntity.Records>> getOrderDetail(@HeaderMap Map<String,String> headers, @Path("id") Integer id, @QueryMap Map<String,Object> map);
    @GET("/app-api/pay/order/refund-log")
    Observable<BaseBean<OrderRefundEntity>> getRefundDetailInfo(@HeaderMap Map<String,String> headers,@QueryMap Map<String,Object> map);
    @GET("/app-api/trade/after-sales/getAfterSalesById")
    Observable<BaseBean<OrderAfterSaleEntity>> getOrderAfterSaleDetail(@HeaderMap Map<String,String> headers,@QueryMap Map<String,Object> map);
    @POST("/app-api/trade/after-sales/saveAfterSales")
    Observable<BaseBean> orderCreatAfterSale(@HeaderMap Map<String,String> headers,@Body RequestBody requestBody);
    @PUT("/app-api/trade/order/cancel/{id}")
    Observable<BaseBean> orderCancel(@HeaderMap Map<String,String> headers,@Path("id") Integer id,@QueryMap Map<String,Object> map);
    @PUT("/app-api/trade/order/confirm-receipt")
    Observable<BaseBean> orderConfirmReceipt(@HeaderMap Map<String,String> headers,@Body RequestBody requestBody);
    /**
     * A POST with only headers whose reply is parsed as List<InvoiceListEntity>.
     */
    @POST("/app-api/member/invoice/list")
    Observable<BaseBean<List<InvoiceListEntity>>> getUserInvoiceList(@HeaderMap Map<String,String> headers);
    @POST("/app-api/trade/order/invoice")
    Observable<BaseBean> orderCreatInvoice(@HeaderMap Map<String,String> headers,@Body RequestBody requestBody);
    /**
     * Uses the same InvoiceListEntity type as each item of getUserInvoiceList, here for a single
     * order's reply.
     */
    @GET("/app-api/trade/order/invoice-info/{id}")
    Observable<BaseBean<InvoiceListEntity>> orderGetInvoice(@HeaderMap Map<String,String> headers,@Path("id") Integer id);
    @PUT("/app-api/trade/order/remove/{id}")
    Observable<BaseBean> orderRemove(@HeaderMap Map<String,String> headers,@Path("id") Integer id);
    /**
     * The reply PayOrderEntity carries data returned by the submit, beyond the status in the
     * wrapper.
     */
    @POST("/app-api/pay/order/submit")
    Observable<BaseBean<PayOrderEntity>> orderSubmit(@HeaderMap Map<String,String> headers,@Body RequestBody requestBody);
    @POST("/app-api/trade/order/address")
    Observable<BaseBean> changeOrderReceiveAddress(@HeaderMap Map<String,String> headers,@Body RequestBody requestBody);
    /**
     * Returns OrderRefundEntity, the same type getRefundDetailInfo reads, from a posted body.
     */
    @POST("/app-api/trade/order/refund")
    Observable<BaseBean<OrderRefundEntity>> orderRefund(@HeaderMap Map<String,String> headers,@Body RequestBody requestBody);

    @GET("/app-api/product/favorite/page")
    Observable<BaseBean<UserCollectEntity>> getUserCollect(@HeaderMap Map<String,String> headers,@QueryMap Map<String,Object> map);
    /**
     * Takes its input from the query map and parses the reply into
     * List<ProductCollectCheckEntity>.
     */
    @GET("/app-api/product/favorite/exits")
    Observable<BaseBean<List<ProductCollectCheckEntity>>> checkUserAddProductCollect(@HeaderMap Map<String,String> headers,@QueryMap Map<String,Object> map);
    @POST("/app-api/product/favorite/create")
    Observable<BaseBean> userAddProductCollect(@HeaderMap Map<String,String> headers, @Body RequestBody requestBody);
    @HTTP(hasBody = true,method = "DELETE",path = "/app-api/product/favorite/delete")
    Observable<BaseBean> userCancelProductCollect(@HeaderMap Map<String,String> headers, @Body RequestBody requestBody);

    @GET("/app-api/trade/frequent_product/page")
    Observable<BaseBean<OftenBuyProEntity>> getOftenBuyDatas(@HeaderMap Map<String,String> headers, @QueryMap Map<String,Object> map);
    /**
     * A POST with only query parameters that returns the same List<DictTypeEntity> as the
     * dictionary GETs above.
     */
    @POST("/app-api/product/dict/getSysDictDataByDictType")
    Observable<BaseBean<List<DictTypeEntity>>> getSysDictDataByDictType(@QueryMap Map<String,Object> map);
    @GET("/app-api/member/task/getUserByMemberLevel")
    Observable<BaseBean<MemberVipLevelEntity>> getUserDiscount(@HeaderMap Map<String,String> headers,@QueryMap Map<String,Object> map);
    @PUT("/app-api/member/user/update")
    Observable<BaseBean> updateUserInfo(@HeaderMap Map<String,String> headers, @Body RequestBody requestBody);

    /**
     * Returns MemberVipLevelEntity like getUserDiscount but takes no query map.
     */
    @GET("/app-api/member/task/selectMemberUserLevel")
    Observable<BaseBean<MemberVipLevelEntity>> getVipUserInfos(@HeaderMap Map<String,String> headers);
    @GET("/app-api/member/task/selectMemberGrowthLog")
    Observable<BaseBean<GrowthLogEntity>> selectMemberGrowthLog(@HeaderMap Map<String,String> headers,@QueryMap Map<String,Object> map);
    @GET("/app-api/member/task/selectMemberTaskList")
    Observable<BaseBean<List<MemberVipTaskEntity>>> selectMemberTaskList(@HeaderMap Map<String,String> headers);
    @PUT("/app-api/member/task/updateUserCompleteTheTask")
    Observable<BaseBean> updateMemberVipTaskStatus(@HeaderMap Map<String,String> headers,@Body RequestBody requestBody);
    @POST("/app-api/trade/order/batch-invoice-query")
    Observable<BaseBean<OrderDataEntity>> getBatchInvoiceOrders(@HeaderMap Map<String,String> headers,@Body RequestBody requestBody);
    /**
     * Same request and reply types as getBatchInvoiceOrders; only the bc-order path differs.
     */
    @POST("/app-api/trade/bc-order/batch-invoice-query")
    Observable<BaseBean<OrderDataEntity>> getBatchInvoiceBCOrders(@HeaderMap Map<String,String> headers,@Body RequestBody requestBody);
    @POST("/app-api/trade/order/batch-invoice")
    Observable<BaseBean> creatBatchOrderInvoices(@HeaderMap Map<String,String> headers,@Body RequestBody requestBody);

    /**
     * Annotation order does not matter to Retrofit. As in uploadImg, the part is passed in
     * ready-made.
     */
    @Multipart
    @POST("/app-api/member/supplier/recognize-idcard")
    Observable<BaseBean<ImageOcrEntity>> getIDCardOcrResult(@HeaderMap Map<String,String> headers,@Part MultipartBody.Part part);

    /**
     * The contract calls here and below each post a body and parse ContractEntity, so one reply
     * handler can serve them all.
     */
    @POST("/app-api/contract/bc-order")
    Observable<BaseBean<ContractEntity>> creatContract(@HeaderMap Map<String,String> headers,@Body RequestBody requestBody);

    @POST("/app-api/contract/supplier-entry")
    Observable<BaseBean<ContractEntity>> supplierGetEntry(@HeaderMap Map<String,String> headers,@Body RequestBody requestBody);

    @POST("/app-api/contract/contract-page-request")
    Observable<BaseBean<ContractEntity>> getContractH5Url(@HeaderMap Map<String,String> headers,@Body RequestBody requestBody);

    @GET("/app-api/trade/order/get-order-no")
    Observable<BaseBean> getOrderNumber(@HeaderMap Map<String,String> headers);
    /**
     * The bc-order batch confirm; oneClickReceiveOrder below has the same signature on the order
     * path.
     */
    @PUT("/app-api/trade/bc-order/batch-confirm-receipt")
    Observable<BaseBean> oneClickReceiveBCOrder(@HeaderMap Map<String,String> headers,@Body RequestBody requestBody);
    @PUT("/app-api/trade/order/batch-confirm-receipt")
    Observable<BaseBean> oneClickReceiveOrder(@HeaderMap Map<String,String> headers,@Body RequestBody requestBody);
    /**
     * Returns a list of OrderDataEntity.Records, the same nested type that creatOrder returns.
     */
    @GET("/app-api/trade/bc-order/batch-confirm-receipt/list")
    Observable<BaseBean<List<OrderDataEntity.Records>>> oneClickBCOrderGoodsList(@HeaderMap Map<String,String> headers,@QueryMap Map<String,Object> map);
    @POST("/app-api/trade/inquire/getMyInquirySheet")
    Observable<BaseBean<InquiryOrderEntity>> getMyInquirySheet(@HeaderMap Map<String,String> headers,@Body RequestBody requestBody);
    @POST("/app-api/trade/inquire/updateInquiryProductNum")
    Observable<BaseBean> updateInquiryProductNum(@HeaderMap Map<String,String> headers,@Body RequestBody requestBody);

    /**
     * The bc-order detail returns OrderDetailEntity, unlike getOrderDetail, which returns
     * OrderDataEntity.Records and also takes a query map.
     */
    @GET("/app-api/trade/bc-order/info/{id}")
    Observable<BaseBean<OrderDetailEntity>> getZqOrderDetail(@HeaderMap Map<String,String> headers,@Path("id") Integer id);
    /**
     * Works like orderCancel but on the bc-order path: id in the path, extras in the query map and
     * an empty body.
     */
    @PUT("/app-api/trade/bc-order/cancel/{id}")
    Observable<BaseBean> zqOrderCancel(@HeaderMap Map<String,String> headers,@Path("id") Integer id,@QueryMap Map<String,Object> map);
    @PUT("/app-api/trade/bc-order/remove/{id}")
    Observable<BaseBean> zqOrderRemove(@HeaderMap Map<String,String> headers,@Path("id") Integer id);
    @POST("/app-api/trade/bc-order/address")
    Observable<BaseBean> changeZqOrderReceiveAddress(@HeaderMap Map<String,String> headers,@Body RequestBody requestBody);
    /**
     * Returns OrderDataEntity.ProductList items, the nested type the buy-again calls also use.
     */
    @GET("/app-api/trade/bc-order/query-dispatchBill/{id}")
    Observable<BaseBean<List<OrderDataEntity.ProductList>>> getZqOrderGoodsList(@HeaderMap Map<String,String> headers,@Path("id") Integer id);
    /**
     * A PUT with only a path id and headers, so Retrofit supplies an empty body.
     */
    @PUT("/app-api/trade/bc-order/dispatch-bill/notarize/{id}")
    Observable<BaseBean> confirmOrderGoods(@HeaderMap Map<String,String> headers,@Path("id") Integer id);
    /**
     * Unlike orderCreatInvoice, which uses POST, this invoice request sends its body with PUT.
     */
    @PUT("/app-api/trade/bc-order/invoice")
    Observable<BaseBean> orderZQCreatInvoice(@HeaderMap Map<String,String> headers,@Body RequestBody requestBody);
    @GET("/app-api/trade/bc-order/invoice-info/{id}")
    Observable<BaseBean<InvoiceListEntity>> zqOrderGetInvoice(@HeaderMap Map<String,String> headers,@Path("id") Integer id);
    /**
     * Takes the id in the path, while orderConfirmReceipt sends its data in a body.
     */
    @PUT("/app-api/trade/bc-order/confirm-receipt/{id}")
    Observable<BaseBean> orderZQConfirmReceipt(@HeaderMap Map<String,String> headers,@Path("id") Integer id);
    @GET("/app-api/trade/order/invoice-info")
    Observable<BaseBean<InvoiceRecordOrderEntity>> getInvoiceRecordDetail(@HeaderMap Map<String,String> headers,@QueryMap Map<String,Object> map);
    @POST("/app-api/trade/order/invoice-log")
    Observable<BaseBean<InvoiceRecordsListEntity>> getInvoiceRecordsList(@HeaderMap Map<String,String> headers,@Body RequestBody requestBody);

    /**
     * Setting the default invoice is a POST that carries only query parameters.
     */
    @POST("/app-api/member/invoice/default")
    Observable<BaseBean> setDefInvoice(@HeaderMap Map<String,String> headers,@QueryMap Map<String,Object> map);

    @POST("/app-api/member/invoice/add")
    Observable<BaseBean> addInvoice(@HeaderMap Map<String,String> headers,@Body RequestBody requestBody);
    @POST("/app-api/member/invoice/update")
    Observable<BaseBean> updateInvoice(@HeaderMap Map<String,String> headers,@Body RequestBody requestBody);
    /**
     * Deletion is a POST with a query map rather than a DELETE.
     */
    @POST("/app-api/member/invoice/delete")
    Observable<BaseBean> delInvoice(@HeaderMap Map<String,String> headers,@QueryMap Map<String,Object> map);
    @Multipart
    @PUT("/app-api/member/address/updateDefaultStatus")
    Observable<BaseBean> updateDefaultAddress(@HeaderMap Map<String,String> headers, @Part("id") Integer id, @Part("defaultStatus") boolean setDef);


    @GET("/app-api/member/auth/getkk")
    Observable<BaseBean> getKKFilePreviewUrl(@HeaderMap Map<String,String> headers);

    /**
     * Both this call and the next one are POSTs with only query input, so Retrofit sends empty
     * bodies.
     */
    @POST("/app-api/trade/cart/move-to-favorite")
    Observable<BaseBean> moveShopCarToCollect(@HeaderMap Map<String,String> headers,@QueryMap Map<String,Object> map);

    @POST("/app-api/trade/frequent_product/deleteOrCollectFrequentProduct")
    Observable<BaseBean> deleteOrCollectFrequentProduct(@HeaderMap Map<String,String> headers,@QueryMap Map<String,Object> map);

    @POST("/app-api/trade/order/recycle/query")
    Observable<BaseBean<OrderDataEntity>> getRecycleOrderList(@HeaderMap Map<String,String> headers,@Body RequestBody requestBody);
    @PUT("/app-api/trade/order/recycle/del/{id}")
    Observable<BaseBean> recycleOrderDelete(@HeaderMap Map<String,String> headers,@Path("id") Integer id);
    @PUT("/app-api/trade/order/recycle/restore/{id}")
    Observable<BaseBean> recycleOrderRestore(@HeaderMap Map<String,String> headers,@Path("id") Integer id);
    /**
     * Returns the order's items as OrderDataEntity.ProductList, the same type that
     * recycleZQOrderBuyAgin returns.
     */
    @GET("/app-api/trade/order/buy-againInfo/{id}")
    Observable<BaseBean<List<OrderDataEntity.ProductList>>> recycleOrderBuyAgin(@HeaderMap Map<String,String> headers,@Path("id") Integer id);
    /**
     * Posts a body to the cart batch-add path; the single-item addToShopCar uses a different path.
     */
    @POST("/app-api/trade/cart/batch-add")
    Observable<BaseBean> recycleOrderToShopCar(@HeaderMap Map<String,String> headers,@Body RequestBody requestBody);

    /**
     * Same request and reply types as getOrderDataList, on the bc-order path.
     */
    @POST("/app-api/trade/bc-order/query")
    Observable<BaseBean<OrderDataEntity>> getZqOrderDataList(@HeaderMap Map<String,String> headers,@Body RequestBody requestBody);

    /**
     * Same request and reply types as getOrderTabValue, on the bc-order path.
     */
    @POST("/app-api/trade/bc-order/tabulate-statistics")
    Observable<BaseBean<OrderCenterTabEntity>> getZqOrderTabValue(@HeaderMap Map<String,String> headers,@Body RequestBody requestBody);

    /**
     * The recycle list, delete, restore and buy-again calls here and below repeat the order-path
     * recycle calls with bc-order paths and the same signatures.
     */
    @POST("/app-api/trade/bc-order/recycle/query")
    Observable<BaseBean<OrderDataEntity>> getRecycleZqOrderList(@HeaderMap Map<String,String> headers,@Body RequestBody requestBody);
    @PUT("/app-api/trade/bc-order/recycle/del/{id}")
    Observable<BaseBean> recycleZqOrderDelete(@HeaderMap Map<String,String> headers,@Path("id") Integer id);
    @PUT("/app-api/trade/bc-order/recycle/restore/{id}")
    Observable<BaseBean> recycleZqOrderRestore(@HeaderMap Map<String,String> headers,@Path("id") Integer id);
    @GET("/app-api/trade/bc-order/buy-againInfo/{id}")
    Observable<BaseBean<List<OrderDataEntity.ProductList>>> recycleZQOrderBuyAgin(@HeaderMap Map<String,String> headers,@Path("id") Integer id);
    /**
     * Unlike creatOrder, this returns an untyped BaseBean, so the reply's data field has no
     * declared entity type.
     */
    @POST("/app-api/trade/bc-order/create")
    Observable<BaseBean> creatPeriodOrder(@HeaderMap Map<String,String> headers,@Body RequestBody requestBody);

}
