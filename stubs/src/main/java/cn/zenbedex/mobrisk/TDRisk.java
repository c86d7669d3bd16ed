// Stand-in for the TDRisk device-risk SDK (cn.zenbedex.mobrisk): TDRisk. No device fingerprint is
// collected here: the device token ("black box") answers empty, both by callback and by direct call.
package cn.zenbedex.mobrisk;

import android.content.Context;

/**
 * Keeps the builder passed to initWithOptions and ignores the context; the callback form of
 * getBlackBox calls back at once on the caller's thread, and skips a null callback.
 */
public class TDRisk {

    public static final String COUNTRY_CN = "cn";

    public static class Builder {
        private String partnerCode;
        private String appKey;
        private String country;
        private boolean installPackageList = true;
        private boolean sensor = true;

        public Builder partnerCode(String partnerCode) {
            this.partnerCode = partnerCode;
            return this;
        }

        public Builder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder country(String country) {
            this.country = country;
            return this;
        }

        public Builder disableInstallPackageList() {
            this.installPackageList = false;
            return this;
        }

        public Builder disableSensor() {
            this.sensor = false;
            return this;
        }
    }

    private static Builder options;

    public static synchronized void initWithOptions(Context context, Builder builder) {
        options = builder;
    }

    public static void getBlackBox(TDRiskCallback callback) {
        if (callback != null) {
            callback.onEvent(getBlackBox());
        }
    }

    public static String getBlackBox() {
        return "";
    }
}
