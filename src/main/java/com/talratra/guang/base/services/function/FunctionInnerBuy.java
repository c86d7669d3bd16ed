/*
 * Declares the in-app purchase contract: a user id kept on the service, membership info lookup,
 * order queries, payment start, and payment and order status queries. It also defines the value
 * types those calls exchange. Results come back through Callback2 success callbacks and
 * ErrorCallback error callbacks, not return values. queryBuyInfo takes only a success callback.
 * Order lists arrive as raw JSONArray values. ProductInfo is immutable, while BuyInfo and
 * PayResult are mutable holders filled through setters.
 */
package com.talratra.guang.base.services.function;

import android.app.Activity;

import org.json.JSONArray;

import unnamed.Callback2;
import unnamed.ErrorCallback;

/**
 * 内购功能：会员信息、下单支付与订单查询
 */
public interface FunctionInnerBuy {

    void setUserId(String userId);

    String getUserId();

    void queryBuyInfo(Callback2<BuyInfo> onSuccess);

    void verifyOrder(String orderId, Callback2<String> successCallback, ErrorCallback errorCallback);

    void queryAllOrders(Callback2<JSONArray> onSuccess, ErrorCallback onError);

    void queryOrders(String title, Callback2<JSONArray> onSuccess, ErrorCallback onError);

    void queryUserOrders(Callback2<JSONArray> onSuccess, ErrorCallback onError);

    /**
     * Takes an explicit Activity and an int payType whose allowed values are not defined here;
     * startPayTopActivity takes neither and needs only the product and callbacks.
     */
    void startPay(Activity activity, int payType, ProductInfo productInfo, Callback2<PayResult> successCallback,
                  ErrorCallback errorCallback);

    void startPayTopActivity(ProductInfo productInfo, Callback2<PayResult> successCallback, ErrorCallback errorCallback);

    void queryPaymentResult(ProductInfo productInfo, Callback2<PayResult> onSuccess, ErrorCallback onError);

    void queryOrderStatus(String orderId, Callback2<OrderStatus> onSuccess, ErrorCallback onError);

    /** 会员到期时间与其签名 */
    class BuyInfo {
        private long expireTime;
        private String signature;

        public long getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }
    }

    /** 要购买的商品 */
    class ProductInfo {
        private final String name;
        private final String description;
        /**
         * For example, 990 stands for 9.90 yuan; the value is a plain int with no range check
         * here.
         */
        private final int amount;

        public ProductInfo(String name, String description, int amount) {
            this.name = name;
            this.description = description;
            this.amount = amount;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        /** 金额（分） */
        public int getAmount() {
            return amount;
        }
    }

    /** 支付结果 */
    class PayResult {
        private String orderId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }

    /** 订单状态（服务端 JSON） */
    class OrderStatus {
    }
}
