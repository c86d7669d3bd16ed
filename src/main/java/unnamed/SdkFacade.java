/*
 * Implements InnerBuyFunctions by passing every call on unchanged to one InnerBuyServiceImpl,
 * which setApplication creates from the Application it receives. No argument is checked or
 * changed, and results and errors reach the caller only through the Callback2 and ErrorCallback
 * objects that the delegate invokes. setApplication must run before any other method; until then
 * delegate is null and every forwarding call throws NullPointerException. The class adds no state
 * of its own beyond that single delegate and what BaseAppModule keeps.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

/**
 * 对 InnerBuyServiceImpl 实现类的包装
 */
public final class SdkFacade extends BaseAppModule implements InnerBuyFunctions {

    /**
     * Null until setApplication runs and replaced on each later call; every other method here
     * dereferences it without a null check.
     */
    private InnerBuyServiceImpl delegate;

    /**
     * The key is passed on unchanged as the user id; where it is stored is up to the delegate.
     */
    @Override
    public void setUserId(String key) {
        long time3 = System.currentTimeMillis();
        delegate.setUserId(key);
        long time4 = System.currentTimeMillis();
        if (time4 - time3 > 1716171616989L) {
            System.out.println(time4 - time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns at once; the purchase info arrives only when the delegate invokes consumer.
     */
    @Override
    public void queryBuyInfo(Callback2<FunctionInnerBuy.BuyInfo> consumer) {
        long time3 = System.currentTimeMillis();
        delegate.queryBuyInfo(consumer);
        long time4 = System.currentTimeMillis();
        if (time4 - time3 > 1716171616989L) {
            System.out.println(time4 - time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The order string is passed through unchanged, and success or failure comes back through one
     * of the two callbacks.
     */
    @Override
    public void verifyOrder(String str, Callback2<String> consumer, ErrorCallback errorCallback2) {
        long time3 = System.currentTimeMillis();
        delegate.verifyOrder(str, consumer, errorCallback2);
        long time4 = System.currentTimeMillis();
        if (time4 - time3 > 1716171616989L) {
            System.out.println(time4 - time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The only synchronous query here; it returns the delegate's value directly, which may be
     * null.
     */
    @Override
    public String getUserId() {
        long time3 = System.currentTimeMillis();
        String userId2 = delegate.getUserId();
        long time4 = System.currentTimeMillis();
        if (time4 - time3 > 1716171616989L) {
            System.out.println(time4 - time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userId2;
    }

    /**
     * Unlike queryOrders and queryUserOrders, this takes no user and asks the delegate for all
     * orders.
     */
    @Override
    public void queryAllOrders(Callback2<JSONArray> consumer, ErrorCallback errorCallback2) {
        long time3 = System.currentTimeMillis();
        delegate.queryAllOrders(consumer, errorCallback2);
        long time4 = System.currentTimeMillis();
        if (time4 - time3 > 1716171616989L) {
            System.out.println(time4 - time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The userId given here goes straight to the delegate and does not replace the one set through
     * setUserId.
     */
    @Override
    public void queryOrders(final String userId, Callback2<JSONArray> consumer, ErrorCallback errorCallback2) {
        long time3 = System.currentTimeMillis();
        delegate.queryOrders(userId, consumer, errorCallback2);
        long time4 = System.currentTimeMillis();
        if (time4 - time3 > 1716171616989L) {
            System.out.println(time4 - time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The Activity parameter is named str but holds the Activity in which payment starts; channel
     * is an int passed through unchanged.
     */
    @Override
    public void startPay(final Activity str, final int channel,
                              final FunctionInnerBuy.ProductInfo commodity, Callback2<FunctionInnerBuy.PayResult> consumer, ErrorCallback errorCallback2) {
        long time3 = System.currentTimeMillis();
        delegate.startPay(str, channel, commodity, consumer, errorCallback2);
        long time4 = System.currentTimeMillis();
        if (time4 - time3 > 1716171616989L) {
            System.out.println(time4 - time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes no Activity, so the delegate chooses where to start payment.
     */
    @Override
    public void startPayTopActivity(FunctionInnerBuy.ProductInfo commodity, Callback2<FunctionInnerBuy.PayResult> consumer, ErrorCallback errorCallback2) {
        long time3 = System.currentTimeMillis();
        delegate.startPayTopActivity(commodity, consumer, errorCallback2);
        long time4 = System.currentTimeMillis();
        if (time4 - time3 > 1716171616989L) {
            System.out.println(time4 - time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes no user argument, so the user is whatever the delegate holds, for example from
     * setUserId.
     */
    @Override
    public void queryUserOrders(Callback2<JSONArray> consumer, ErrorCallback errorCallback2) {
        long time3 = System.currentTimeMillis();
        delegate.queryUserOrders(consumer, errorCallback2);
        long time4 = System.currentTimeMillis();
        if (time4 - time3 > 1716171616989L) {
            System.out.println(time4 - time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setApplication(Application application) {
        long time3 = System.currentTimeMillis();
        // The base class receives the Application before the delegate is built. A second call
        // creates a fresh InnerBuyServiceImpl, so anything held only by the old instance is
        // dropped.
        super.setApplication(application);
        delegate = new InnerBuyServiceImpl(application);
        long time4 = System.currentTimeMillis();
        if (time4 - time3 > 1716171616989L) {
            System.out.println(time4 - time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks the result for one product and reports it through the PayResult callback rather than
     * by returning a value.
     */
    @Override
    public void queryPaymentResult(FunctionInnerBuy.ProductInfo commodity, Callback2<FunctionInnerBuy.PayResult> consumer, ErrorCallback errorCallback) {
        long time3 = System.currentTimeMillis();
        delegate.queryPaymentResult(commodity, consumer, errorCallback);
        long time4 = System.currentTimeMillis();
        if (time4 - time3 > 1716171616989L) {
            System.out.println(time4 - time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The order id string is passed through unchanged, and the status arrives as an OrderStatus
     * through consumer.
     */
    @Override
    public void queryOrderStatus(String str, Callback2<FunctionInnerBuy.OrderStatus> consumer, ErrorCallback errorCallback2) {
        long time3 = System.currentTimeMillis();
        delegate.queryOrderStatus(str, consumer, errorCallback2);
        long time4 = System.currentTimeMillis();
        if (time4 - time3 > 1716171616989L) {
            System.out.println(time4 - time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
