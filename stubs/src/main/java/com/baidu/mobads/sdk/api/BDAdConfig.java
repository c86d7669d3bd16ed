// Stand-in for the Baidu ad SDK's init settings (com.baidu.mobads.sdk.api.BDAdConfig): no registry serves
// the SDK. init() keeps the settings; the stand-in needs nothing else to serve blank ads.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class BDAdConfig {
    private static BDAdConfig current;
    private final Context context;
    private final String appName;
    private final String appsid;

    private BDAdConfig(Context context, Builder builder) {
        this.context = context;
        this.appName = builder.appName;
        this.appsid = builder.appsid;
    }

    public void init() {
        current = this;
    }

    public static class Builder {
        private String appName;
        private String appsid;

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setAppsid(String appsid) {
            this.appsid = appsid;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(context, this);
        }
    }
}
