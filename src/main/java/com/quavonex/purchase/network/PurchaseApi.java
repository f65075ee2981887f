/*
 * Declares the purchase module's HTTP endpoints as a Retrofit interface. Each method POSTs to a
 * relative path, and every argument is sent as an @Query parameter in the URL, not in a request
 * body. Each call returns an RxJava Observable of ResponseResult wrapping the payload type; the
 * caller subscribes to run the request and unwraps the result. The endpoints cover cart and coupon
 * reads, settlement calls that price a cart, course, point or task package or group buy, order
 * creation, order lists and cancellation, and a payment check by trade number.
 */
package com.quavonex.purchase.network;

import com.quavonex.common.network.model.ResponseResult;
import com.quavonex.purchase.ui.cart.CouponItem;
import com.quavonex.purchase.ui.cart.settlement.CartSettlement;
import com.quavonex.purchase.ui.cart.settlement.CourseOrder;
import com.quavonex.purchase.ui.coupon.goods.GoodsInfo;
import com.quavonex.purchase.ui.groupbuy.GroupBuyOrder;
import com.quavonex.purchase.ui.groupbuy.detail.GroupBuyDetail;
import com.quavonex.purchase.ui.order.OrderItem;
import com.quavonex.purchase.ui.order.detail.OrderDetail;
import com.quavonex.purchase.ui.settlement.CourseSettlement;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PurchaseApi {
    //商品确认结算
    @POST("shoppingCart/shoppingCartSettlement")
    Observable<ResponseResult<CartSettlement>> cartSettlement(@Query("ids") String ids, @Query("couponRecordId") Integer couponRecordId);

    //获取购物车列表
    @POST("shoppingCart/getShoppingCartList")
    Observable<ResponseResult<CartListResult>> getCartList();

    //删除购物车
    @POST("shoppingCart/removeShoppingCart")
    Observable<ResponseResult<Object>> deleteFromCart(@Query("ids") String ids);

    //购物车提交订单
    @POST("myOrder/creatOrder")
    Observable<ResponseResult<CourseOrder>> submitCartOrder(@Query("buyType") int buyType, @Query("itemId") int itemId,
                                                            @Query("inte") int inte, @Query("price") String price,
                                                            @Query("commodityPrices") String commodityPrices,
                                                            @Query("couponRecordId") Integer couponRecordId,
                                                            @Query("commodityIds") String commodityIds,
                                                            @Query("campaignIds") String campaignIds,
                                                            @Query("couponDeductionPrice") double couponPrice,
                                                            @Query("reductionPrice") double reductionPrice);

    //课程提交订单
    @POST("myOrder/creatOrder")
    Observable<ResponseResult<CourseOrder>> submitCourseOrder(@Query("buyType") int buyType, @Query("itemId") int itemId,
                                                              @Query("inte") int inte, @Query("price") String price,
                                                              @Query("commodityPrices") String commodityPrices,
                                                              @Query("couponRecordId") Integer couponRecordId,
                                                              @Query("campaignIds") String campaignIds,
                                                              @Query("couponDeductionPrice") double couponPrice,@Query("reductionPrice") double reductionPrice);

    //课程/任务包结算
    @POST("coursePack/orderAndSettlement")
    Observable<ResponseResult<CourseSettlement>> courseSettlement(@Query("buyType") int buyType, @Query("id") int id,
                                                                  @Query("type") int type, @Query("couponRecordId") Integer couponRecordId);

    //查找课程可用优惠券
    @POST("shoppingCart/getCouponByGoodsIdAndGoodsType")
    Observable<ResponseResult<List<CouponItem>>> getCourseCoupon(@Query("goodsType") int good_type, @Query("goodsId") int goodsId);

    //积分包结算
    @POST("coursePack/onlyInte")
    Observable<ResponseResult<CourseSettlement>> coursePointSettlement(@Query("type") int inte_type, @Query("id") int id);

    //任务包结算
    @POST("coursePack/orderAndSettlement")
    Observable<ResponseResult<CourseSettlement>> taskSettlement(@Query("buyType") int buyType, @Query("id") int id,
                                                                @Query("type") int type);

    //积分包/任务包提交订单
    @POST("myOrder/creatOrder")
    Observable<ResponseResult<CourseOrder>> submitPointOrder(@Query("buyType") int id, @Query("itemId") int itemId,
                                                             @Query("inte") int inte, @Query("price") String price);

    //积分包/任务包提交订单
    @POST("myOrder/creatOrder")
    Observable<ResponseResult<CourseOrder>> submitTaskOrder(@Query("buyType") int id, @Query("itemId") int itemId,
                                                            @Query("inte") int inte, @Query("price") String price);

    //获取订单列表
    @POST("myOrder/getOrderList")
    Observable<ResponseResult<List<OrderItem>>> getMyOrder(@Query("type") int type, @Query("current") int current, @Query("size") int size);

    //获取订单详情
    @POST("myOrder/getOrderDetail")
    Observable<ResponseResult<OrderDetail>> getOrderDetail(@Query("id") int id);

    //取消订单
    @POST("myOrder/cancelAnOrder")
    Observable<ResponseResult<Object>> cancelAnOrder(@Query("id") int id, @Query("tid") String tid);

    //获取我的优惠券
    @POST("marketingCoupon/getMyMarketingCoupon")
    Observable<ResponseResult<CouponListResult>> getMyCouponList(@Query("type") int type, @Query("current") int current, @Query("size") int size);

    //领取优惠券
    @POST("marketingCoupon/receiveCoupon")
    Observable<ResponseResult<Object>> getCoupon(@Query("id") int id);

    //赠送优惠券
    @POST("marketingCoupon/swapCoupon")
    Observable<ResponseResult<Object>> presentCoupon(@Query("id") int id, @Query("phone") String phone);

    //商品优惠券详情
    @POST("marketingCoupon/getCouponCommodityList")
    Observable<ResponseResult<List<GoodsInfo>>> getCouponGoods(@Query("couponId") int couponId, @Query("majorId") int type);

    //优惠券分享链接
    @POST("marketingCoupon/shareCoupon")
    Observable<ResponseResult<ShareLink>> getCouponShareLink(@Query("id") int couponId);

    //团购分享链接
    @POST("marketingCampaign/getGroupShareUrl")
    Observable<ResponseResult<ShareLink>> getGroupBuyShareLink(@Query("groupId") Integer groupId);

    //根据团购id或orderId获取团购详情
    @POST("marketingCampaign/getGroupPurchaseDetails")
    Observable<ResponseResult<GroupBuyDetail>> getCourseGroupBuyDetail(@Query("orderId") Integer orderId, @Query("groupId") Integer groupId);

    //根据课程id获取拼团列表
    @POST("marketingCampaign/getGroupPurchasePage")
    Observable<ResponseResult<GroupBuyListResult>> getCourseGroupList(@Query("campaignId") int goodsId, @Query("current") int current, @Query("size") int size);

    //发起拼团购买
    @POST("coursePack/orderAndSettlement")
    Observable<ResponseResult<GroupBuyOrder>> initiateGroupBuy(@Query("buyType") int buyType, @Query("id") int id, @Query("groupCondition") int count, @Query("type") int type, @Query("couponRecordId") Integer couponRecordId);

    //参团购买
    @POST("coursePack/orderAndSettlement")
    Observable<ResponseResult<GroupBuyOrder>> joinGroupBuy(@Query("buyType") int buyType, @Query("id") int id, @Query("type") int type, @Query("joinId") int groupId, @Query("groupCondition") int count, @Query("couponRecordId") Integer couponRecordId);

    //参团-提交订单
    @POST("myOrder/creatOrder")
    Observable<ResponseResult<CourseOrder>> submitGroupBuyOrder(@Query("buyType") int buyType, @Query("itemId") int itemId, @Query("inte") int zero,
                                                                @Query("price") String price, @Query("commodityPrices") String commodityPrices,
                                                         @Query("isAnonymous") int isAnonymous, @Query("couponRecordId") Integer couponRecordId,
                                                                @Query("campaignIds") String campaignIds, @Query("couponDeductionPrice") double couponDeductionPrice,
                                                                 @Query("reductionPrice") double reductionPrice ,@Query("groupCondition") int groupCondition,
                                                                @Query("joinId") int joinId);

    //取消拼团订单
    @POST("myOrder/canceGroupPurchaselOrder")
    Observable<ResponseResult<Object>> cancelGroup(@Query("id") int orderId);

    //订单支付结果验证
    @POST("shopping/getOrder")
    Observable<ResponseResult<Object>> purchase(@Query("tradeNo") String orderNo, @Query("platform") int type);


}
