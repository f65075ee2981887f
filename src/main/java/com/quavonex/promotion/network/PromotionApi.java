/*
 * Declares the promotion endpoints as Retrofit GET calls, each returning an RxJava Observable of a
 * ResponseResult wrapper; the screens in this module subscribe on the io scheduler and observe on
 * the main thread. Paged endpoints take current and size query parameters.
 */
package com.quavonex.promotion.network;

import com.quavonex.common.network.model.ResponseResult;
import com.quavonex.promotion.ui.PosterInfo;
import com.quavonex.promotion.ui.PromotionEarnings;
import com.quavonex.promotion.ui.earnings.EarningsRecordResult;
import com.quavonex.promotion.ui.promotion.PromotionRecordsResult;
import com.quavonex.promotion.ui.withdraw.WithdrawBean;
import com.quavonex.promotion.ui.withdraw.WithdrawRecordResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PromotionApi {

    /**
     * 获取余额提现详情
     */
    @GET("distribution/getDistributionWithdrawRules")
    Observable<ResponseResult<WithdrawBean>> getWithdrawBalance();

    /**
     * 提交提现申请
     * @param price 提现金额
     * @param alipayAccount 支付账号
     * @param realName 姓名
     */
    @GET("distribution/submitWithdrawRecord")
    Observable<ResponseResult<Object>> submitWithdraw(@Query("price") double price, @Query("alipayAccount") String alipayAccount,
                                                      @Query("realName") String realName);

    /**
     * 提现记录
     */
    @GET("distribution/getWithdrawRecord")
    Observable<ResponseResult<WithdrawRecordResult>> getWithdrawRecords(@Query("current") int current, @Query("size") int size);

    /**
     * distribution/getWithdrawDescription
     */
    @GET("distribution/getWithdrawDescription")
    Observable<ResponseResult<String>> getWithdrawDescription();

    /**
     * Pages the distribution users filtered by the superiorPhone query value.
     */
    @GET("distribution/getDistributionUserPage")
    Observable<ResponseResult<PromotionRecordsResult>> getPromotionRecords(
            @Query("superiorPhone")String phone,
            @Query("current")int current, @Query("size")int size);

    @GET("distribution/getRebatesStatistics")
    Observable<ResponseResult<PromotionEarnings>> getPromotionEarnings();

    /**
     * Returns the rules as one string, which PromotionRulesActivity renders as HTML.
     */
    @GET("distribution/getRebatesDescription")
    Observable<ResponseResult<String>> getPromotionRules();

    @GET("distribution/getInvite")
    Observable<ResponseResult<PosterInfo>> getInviteInfo();

    /**
     * The two sort flags go to the server as strings rather than booleans, and userScope as an
     * int, all passed through unchanged.
     */
    @GET("distribution/getRebatesRecordPage")
    Observable<ResponseResult<EarningsRecordResult>> getEarningsRecords(
            @Query("userScope") int userScope,
            @Query("isAmountAsc") String isAmountAsc,
            @Query("isTimeAsc") String isTimeAsc,
            @Query("current") int current,
            @Query("size") int size);
}
