package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * The Alipay module: pays an order and binds the Alipay authorization of a trade.
 */
public interface AlipayService extends AppModule {

    void payByAlipay(Activity activity, String payInfo, String orderKey, PayListener listener);

    void bindAuth(Context context, String tradeNo);
}
