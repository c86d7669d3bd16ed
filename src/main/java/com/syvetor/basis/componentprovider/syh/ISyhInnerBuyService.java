package com.syvetor.basis.componentprovider.syh;

import android.app.Activity;

import androidx.annotation.IntDef;

import com.alibaba.android.arouter.facade.template.IProvider;

import org.json.JSONObject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.BooleanCallback;

/** In-app purchase service, provided through ARouter by the payment module. */
public interface ISyhInnerBuyService extends IProvider {

    int PAY_MODE_ONE = 1;
    int PAY_MODE_TWO = 2;

    /** How the order is paid: the two payment channels the goods offer. */
    @IntDef({PAY_MODE_ONE, PAY_MODE_TWO})
    @Retention(RetentionPolicy.SOURCE)
    @interface PayMode {
    }

    /** Pays an order; the first callback gets the paid order, the second the failure. */
    void pay(Activity activity, PayParams params, @PayMode int payMode,
             BooleanCallback<JSONObject> onSuccess, BooleanCallback<JSONObject> onFailure);

    /** What is bought. */
    class PayParams {
        private String commodityId;
        private int quantity;

        public PayParams commodityId(String commodityId) {
            this.commodityId = commodityId;
            return this;
        }

        public PayParams quantity(int quantity) {
            this.quantity = quantity;
            return this;
        }

        public String getCommodityId() {
            return commodityId;
        }

        public int getQuantity() {
            return quantity;
        }
    }
}
