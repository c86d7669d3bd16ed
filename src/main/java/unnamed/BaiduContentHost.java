/*
 * Supplies Baidu-backed information-feed content. getType reports the content kind. requestContent
 * builds a request from the stored ViewConfig and ContentConfig and starts a CpuAdLoader that
 * reports to the caller's listener. createFragment builds a BaiduInfoFragment that carries the
 * same config. Both the request path and the fragment path send an event through EventTracker3
 * tagged with the config. The context given to the constructor is shared by all requests until
 * onDestroy sets it to null, so onDestroy should be the last call.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.baidu.mobads.sdk.api.AppActivity;
import com.talratra.guang.content.baidu.BaiduInfoFragment;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.Map;

/**
 * 内容服务站点，可以提供内容fragment、内容cache（未实现）
 */
public final class BaiduContentHost implements ContentFragmentProvider {

    /**
     * Not final because onDestroy sets it to null to release the reference.
     */
    private Context context;
    /**
     * onDestroy clears this map and sets it to null, but only when it is non-null.
     */
    private Map<String, CpuAdLoader> contentCache;

    private final ContentConfig config;
    private final ViewConfig loader;


    public BaiduContentHost(final Context context, final ViewConfig loader, final ContentConfig config) {
        this.context = context;
        this.config = config;
        this.loader = loader;
    }

    @Override
    public ContentType getType() {
        long tempValue1 = System.currentTimeMillis();

        ContentType contentType = ContentType.INFO_BAIDU;

        // The elapsed milliseconds since the start of the method are compared with a fixed
        // threshold; the print runs only above it and never changes the returned type.
        long value1 = System.currentTimeMillis() - tempValue1;
        if (value1 >  1716171625653L) {
            System.out.println(value1 + StringDecoder.decode(
                    new byte[]{},
                        new byte[]{}
            ));
        }

        return contentType;
    }

    @Override
    public void requestContent(final String id, final ContentLoadListener listener) {
        long tempValue2 = System.currentTimeMillis();

        // step 1. 打印请求参数
        DebugLog3.logDebugMessage(
                StringDecoder.decode(
                        new byte[]{},
                            new byte[]{}
                )
                        + id
        );

        // TextUtils.isEmpty is true for both null and an empty id; either one logs an error and
        // returns before any loader is built or any event is sent.
        if (TextUtils.isEmpty(id)) {
            DebugLog3.logErrorWithTag(StringDecoder.decode(
                    new byte[]{},
                        new byte[]{}
            ), StringDecoder.decode(
                    new byte[]{},
                        new byte[]{}
            ));
            long value2 = System.currentTimeMillis() - tempValue2;
            if (value2 >  1716171625653L) {
                System.out.println(value2 + StringDecoder.decode(
                        new byte[]{},
                            new byte[]{}
                ));
            }
            return;
        }

        // Here loader still names the ViewConfig field, because the local CpuAdLoader declared on
        // the next line shadows the field only from its own declaration on.
        ContentAdRequestBuilder requestBuilder = new ContentAdRequestBuilder(loader, config, id);
        // step 2. 执行请求内容
        final CpuAdLoader loader = new CpuAdLoader(context, requestBuilder, listener);
        // The event below is sent once per accepted id after loadAd returns, and sending it does
        // not depend on the listener being called.
        loader.loadAd();
        // step 3. 执行事件上报
        EventTracker3.newBuilder(
                StringDecoder.decode(
                        new byte[]{},
                            new byte[]{}
                ))
                .withContentConfig(config)
                .send();

        long value1 = System.currentTimeMillis() - tempValue2;
        if (value1 >  1716171625653L) {
            System.out.println(value1 + StringDecoder.decode(
                    new byte[]{},
                        new byte[]{}
            ));
        }
    }

    @Override
    public Fragment createFragment(final String pkgName) {
        long tempValue3 = System.currentTimeMillis();

        // step 1. 创建资讯Fragment
        BaiduInfoFragment infoFragment = new BaiduInfoFragment();

        // step 2. 构建数据参数
        Bundle params = new Bundle();
        // putSerializable takes a Serializable, so ContentConfig must implement it; the fragment
        // receives config and pkgName under two keys built by StringDecoder.
        params.putSerializable(StringDecoder.decode(
                new byte[]{},
                    new byte[]{}
        ), config);
        params.putString(StringDecoder.decode(
                new byte[]{},
                    new byte[]{}
        ), pkgName);
        // The arguments are attached before loadInfo is called, so they are already on the
        // fragment when loadInfo runs.
        infoFragment.setArguments(params);

        // step 3. 设置加载器，加载资讯流
        infoFragment.loadInfo(loader);

        // step 4. 执行事件上报
        EventTracker3.newBuilder(StringDecoder.decode(
                new byte[]{},
                    new byte[]{}
        ))
                .withContentConfig(config)
                .send();

        // step 5. 针对百度SDK设置锁屏时可展示
        if (loader.isEnabled()) {
            // A static call on the SDK's AppActivity, not tied to this fragment instance, made
            // only when the ViewConfig reports that it is enabled.
            AppActivity.canLpShowWhenLocked(true);
        }

        long value3 = System.currentTimeMillis() - tempValue3;
        if (value3 >  1716171625653L) {
            System.out.println(value3 + StringDecoder.decode(
                    new byte[]{},
                        new byte[]{}
            ));
        }
        // step 6. 返回信息流Fragment
        return infoFragment;
    }

    @Override
    public void onDestroy() {
        long tempValue4 = System.currentTimeMillis();

        // The null check lets onDestroy run more than once without a NullPointerException.
        if (contentCache != null) {
            contentCache.clear();
            contentCache = null;
        }

        // After this line, a later requestContent call would pass a null context to CpuAdLoader.
        context = null;

        long value4 = System.currentTimeMillis() - tempValue4;
        if (value4 >  1716171625653L) {
            System.out.println(value4 + StringDecoder.decode(
                    new byte[]{},
                        new byte[]{}
            ));
        }
    }
}
