package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

/**
 * 对 InnerBuyServiceImpl 实现类的包装
 */
public final class SdkFacade extends BaseAppModule implements InnerBuyFunctions {

    private InnerBuyServiceImpl delegate;

    @Override
    public void initSdk(String key) {
        long time3 = System.currentTimeMillis();
        delegate.initSdk(key);
        long time4 = System.currentTimeMillis();
        if (time4 - time3 > 1716171616989L) {
            System.out.println(time4 - time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchCommodities(Callback2<FunctionInnerBuy.CommodityResult> consumer) {
        long time3 = System.currentTimeMillis();
        delegate.fetchCommodities(consumer);
        long time4 = System.currentTimeMillis();
        if (time4 - time3 > 1716171616989L) {
            System.out.println(time4 - time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchUserInfo(String str, Callback2<String> consumer, ErrorCallback2 errorCallback2) {
        long time3 = System.currentTimeMillis();
        delegate.fetchUserInfo(str, consumer, errorCallback2);
        long time4 = System.currentTimeMillis();
        if (time4 - time3 > 1716171616989L) {
            System.out.println(time4 - time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    @Override
    public void fetchRecords(Callback2<JSONArray> consumer, ErrorCallback2 errorCallback2) {
        long time3 = System.currentTimeMillis();
        delegate.fetchRecords(consumer, errorCallback2);
        long time4 = System.currentTimeMillis();
        if (time4 - time3 > 1716171616989L) {
            System.out.println(time4 - time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchCommodityRecords(@FunctionInnerBuy.CommodityType final String userId, Callback2<JSONArray> consumer, ErrorCallback2 errorCallback2) {
        long time3 = System.currentTimeMillis();
        delegate.fetchCommodityRecords(userId, consumer, errorCallback2);
        long time4 = System.currentTimeMillis();
        if (time4 - time3 > 1716171616989L) {
            System.out.println(time4 - time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startPurchase(final Activity str, final int channel,
                              final FunctionInnerBuy.Commodity commodity, Callback2<FunctionInnerBuy.PurchaseResult> consumer, ErrorCallback2 errorCallback2) {
        long time3 = System.currentTimeMillis();
        delegate.startPurchase(str, channel, commodity, consumer, errorCallback2);
        long time4 = System.currentTimeMillis();
        if (time4 - time3 > 1716171616989L) {
            System.out.println(time4 - time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startBuy(FunctionInnerBuy.Commodity commodity, Callback2<FunctionInnerBuy.PurchaseResult> consumer, ErrorCallback2 errorCallback2) {
        long time3 = System.currentTimeMillis();
        delegate.startBuy(commodity, consumer, errorCallback2);
        long time4 = System.currentTimeMillis();
        if (time4 - time3 > 1716171616989L) {
            System.out.println(time4 - time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchOrders(Callback2<JSONArray> consumer, ErrorCallback2 errorCallback2) {
        long time3 = System.currentTimeMillis();
        delegate.fetchOrders(consumer, errorCallback2);
        long time4 = System.currentTimeMillis();
        if (time4 - time3 > 1716171616989L) {
            System.out.println(time4 - time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setApplication(Application application) {
        long time3 = System.currentTimeMillis();
        super.setApplication(application);
        delegate = new InnerBuyServiceImpl(application);
        long time4 = System.currentTimeMillis();
        if (time4 - time3 > 1716171616989L) {
            System.out.println(time4 - time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void restorePurchases(FunctionInnerBuy.Commodity commodity, Callback2<FunctionInnerBuy.PurchaseResult> consumer, ErrorCallback2 errorCallback) {
        long time3 = System.currentTimeMillis();
        delegate.restorePurchases(commodity, consumer, errorCallback);
        long time4 = System.currentTimeMillis();
        if (time4 - time3 > 1716171616989L) {
            System.out.println(time4 - time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryOrderStatus(String str, Callback2<FunctionInnerBuy.OrderStatus> consumer, ErrorCallback2 errorCallback2) {
        long time3 = System.currentTimeMillis();
        delegate.queryOrderStatus(str, consumer, errorCallback2);
        long time4 = System.currentTimeMillis();
        if (time4 - time3 > 1716171616989L) {
            System.out.println(time4 - time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
