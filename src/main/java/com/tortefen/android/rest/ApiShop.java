/*
 * Declares the shop endpoints that Retrofit turns into HTTP calls against AppConfig.SHOP_URL
 * through ApiServiceClient.getShop. Each method wraps its parsed response type in c_2. Order and
 * goods IDs are filled into the URL path. Two methods take a whole relative path instead.
 */
package com.tortefen.android.rest;

import com.tortefen.android.rest.model.ErrorMessage;
import com.tortefen.android.rest.model.goods.OrderDetail;
import com.tortefen.android.rest.model.goods.Orders;
import com.tortefen.android.rest.model.goods.PaymentReceipt;
import com.tortefen.android.rest.model.goods.QnA;

import g.c_2;

import java.util.Map;

import retrofit.http.Body;
import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

public abstract interface ApiShop {
    @POST("/api/myorder_process/cancel/{orderId}")
    c_2<ErrorMessage> cancelOrderAll(@Path("orderId") String orderId, @Body String s);

    @POST("/api/myorder_process/refund/{orderId}")
    c_2<ErrorMessage> refundOrderAll(@Path("orderId") String orderId, @Body String s);

    /**
     * Each map entry is sent as one URL-encoded form field.
     */
    @FormUrlEncoded
    @POST("/api/order/one_goods")
    c_2<Void> addOrder(@FieldMap Map<String, String> orders);

    @POST("/api/goods/{goodsId}/qna/create")
    c_2<Void> createGoodsQnA(@Path("goodsId") String goodsId, @Body QnA.WriteData writeData);

    @GET("/api/myorder/{orderId}/receipt")
    c_2<PaymentReceipt> getBill(@Path("orderId") String orderId);

    /**
     * With encode=false, slashes in the given path are kept as they are, so "api/goods/12/qna"
     * requests "/api/goods/12/qna". The caller supplies the full path, for example a next-page
     * link.
     */
    @GET("/{url}")
    c_2<QnA> getGoodsQna(@Path(value="url", encode=false) String url);

    @GET("/api/myorder/detail/{orderId}")
    c_2<OrderDetail> getOrderDetail(@Path("orderId") String orderId);

    @GET("/{url}")
    c_2<Orders> getOrderList(@Path(value="url", encode=false) String url);
}
