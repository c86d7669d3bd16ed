package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * The Alipay module: pays an order with the Alipay SDK.
 */
public class PayAuthManager extends ApplicationHolder implements AlipayService {

    // the SDK's documented answer: the keys of the map payV2 returns, and the status of a paid order
    private static final String KEY_RESULT_STATUS = "resultStatus";
    private static final String KEY_MEMO = "memo";
    private static final String STATUS_SUCCESS = "9000";

    @Override
    public void payByAlipay(Activity activity, String payInfo, String orderKey, PayListener listener) {
        TaskExecutor.submit(() -> {
            Map<String, String> result = new PayTask(activity).payV2(payInfo, true);
            String status = result.get(KEY_RESULT_STATUS);
            String memo = result.get(KEY_MEMO);
            HandlerUtils.runOnMainThread(() -> {
                if (TextUtils.equals(status, STATUS_SUCCESS)) {
                    listener.onSuccess();
                } else {
                    listener.onFailure(Integer.parseInt(status), memo);
                }
            });
        });
    }

    // nothing in the app shows what binding a trade's authorization does: its one caller goes on with the order
    @Override
    public void bindAuth(Context context, String tradeNo) {
    }
}
