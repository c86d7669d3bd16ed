// Stand-in for the Tencent GDT ad SDK's entry point (com.qq.e.comm.managers.GDTAdSdk): no registry serves the
// SDK. init() keeps the app id; the manager gives no S2S buyer id and has no pending app to install.
package com.qq.e.comm.managers;

import android.content.Context;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;

import java.util.Map;

public class GDTAdSdk {
    private static final GDTAdManager MANAGER = new GDTAdManager();
    private static String appId;

    public static void init(Context context, String id) {
        appId = id;
    }

    public static GDTAdManager getGDTAdManger() {
        return MANAGER;
    }

    public static class GDTAdManager {
        /** No bidding server stands behind the stand-in: the buyer id is blank. */
        public String getBuyerId(Map<String, Object> params) {
            return "";
        }

        /** Answers 0: there is no downloaded app waiting to be opened or installed. */
        public int showOpenOrInstallAppDialog(GDTAppDialogClickListener listener) {
            return 0;
        }
    }
}
