package com.quavonex.account.network;

import com.quavonex.common.network.model.ResponseResult;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 账户信息请求
 * */
public interface AccountApi {
    //积分记录
    @POST("myOrder/myInte")
    Observable<ResponseResult<BalanceRecordsResult>> getPointsRecord(@Query("current") int current,
                                                                   @Query("size") int size);

}
