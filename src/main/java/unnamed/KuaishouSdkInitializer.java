/*
 * Connects the KsAdSDK platform to the AdBaseController framework. doInit reads the app id, key
 * and web key from AdConfig3, falling back to the first platform id for the app id. Only with a
 * non-empty id does it build an SdkConfig and call KsAdSDK.init, followed by start(). The
 * SdkConfig carries an anonymous KsCustomController that refuses installed-package, phone-state
 * and OAID access, while still supplying an OAID from SdkBootstrap's store and device identifiers
 * from DeviceInfo. reportState passes the consent flag both to the base class and to KsAdSDK's
 * personal recommendation switch.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.SdkConfig;

import java.util.List;

public class KuaishouSdkInitializer extends AdBaseController {
    /**
     * Calls super first, so the base class handles the state before KsAdSDK.setPersonalRecommend
     * receives the same flag.
     */
    @Override
    public void reportState(boolean status) {

        long now = System.currentTimeMillis();
        super.reportState(status);
        KsAdSDK.setPersonalRecommend(status);
        long cost = System.currentTimeMillis() - now;
        if (cost > 1716171617173L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void doInit(Context context, AdConfig3 config) {

        long now = System.currentTimeMillis();
        String paramPrimaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The key and web key are read here, but only the app id has a fallback. A null key or web
        // key becomes an empty string in the builder.
        String appId = config.getKuaishouAppId();
        String appKey = config.getKuaishouAppKey();
        String appWebKey = config.getKuaishouAppWebKey();

        // The platform id list under paramPrimaryKey is consulted only when getKuaishouAppId gives
        // null or empty, and only its first entry is used.
        if (TextUtils.isEmpty(appId)) {
            List<String> configList = config.getPlatformIds(paramPrimaryKey);
            if (configList != null && configList.size() > 0) {
                appId = configList.get(0);
            }
        }
        // With no app id the method returns before KsAdSDK.init, so start() is never called.
        if (TextUtils.isEmpty(appId)) {
            DebugLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - now;
            if (cost > 1716171617173L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // appName comes from getSlotKey and debug mirrors isDebugMode. The config is built and
        // passed to init in a single expression, with showNotification fixed to true.
        KsAdSDK.init(context, new SdkConfig.Builder()
                .appId(appId)
                .appName(config.getSlotKey())
                .showNotification(true)
                .debug(config.isDebugMode())
                .appKey(appKey == null ? "" : appKey)
                .appWebKey(appWebKey == null ? "" : appWebKey)
                .customController(new KsCustomController() {

                    // Returns false on every call, so the SDK is told it may not read the
                    // installed package list.
                    @Override
                    public boolean canReadInstalledPackages() {

                        long now = System.currentTimeMillis();
                        long cost = System.currentTimeMillis() - now;
                        if (cost > 1716171617172L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }

                    // Always returns false, so the SDK is denied phone-state access; getImei below
                    // supplies an IMEI value itself.
                    @Override
                    public boolean canUsePhoneState() {

                        long now = System.currentTimeMillis();
                        long cost = System.currentTimeMillis() - now;
                        if (cost > 1716171617172L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }

                    // Always returns false for OAID use, yet getOaid below still returns the value
                    // held in SdkBootstrap's store.
                    @Override
                    public boolean canUseOaid() {

                        long now = System.currentTimeMillis();
                        long cost = System.currentTimeMillis() - now;
                        if (cost > 1716171617172L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }

                    // Reads the OAID from SdkBootstrap.getStore() on each call, so it reflects the
                    // store at the moment the SDK asks.
                    @Override
                    public String getOaid() {

                        long now = System.currentTimeMillis();
                        String oaid = SdkBootstrap.getStore().getOaid();
                        long cost = System.currentTimeMillis() - now;
                        if (cost > 1716171617172L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return oaid;
                    }

                    // Returns DeviceInfo.getUniqueId for the context captured from doInit. That
                    // parameter is never reassigned, which lets the anonymous class use it.
                    @Override
                    public String getAndroidId() {

                        long now2 = System.currentTimeMillis();
                        String uniqueId = DeviceInfo.getUniqueId(context);
                        long cost = System.currentTimeMillis() - now2;
                        if (cost > 1716171617172L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return uniqueId;
                    }

                    // Returns DeviceInfo.getImei for the same captured context. It is evaluated
                    // whenever the SDK calls it, not once at init.
                    @Override
                    public String getImei() {

                        long now2 = System.currentTimeMillis();
                        String imei = DeviceInfo.getImei(context);
                        long cost = System.currentTimeMillis() - now2;
                        if (cost > 1716171617172L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return imei;
                    }
                }).build());
        // Reached only after KsAdSDK.init has returned with the built config.
        start();
        long cost = System.currentTimeMillis() - now;
        if (cost > 1716171617173L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Types 1 and 2 are reported as supported, but canLoadType returns false for every type.
     */
    @Override
    public boolean isSupportedType(int type) {

        long now = System.currentTimeMillis();
        boolean isSupport = type == 1 || type == 2;
        long cost = System.currentTimeMillis() - now;
        if (cost > 1716171617173L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSupport;
    }

    @Override
    public String getSourceName() {

        long now = System.currentTimeMillis();
        String sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long cost = System.currentTimeMillis() - now;
        if (cost > 1716171617173L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceName;
    }

    /**
     * Always returns false regardless of type, so this controller never reports a type as
     * loadable.
     */
    @Override
    public boolean canLoadType(int type) {

        long now = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - now;
        if (cost > 1716171617173L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
