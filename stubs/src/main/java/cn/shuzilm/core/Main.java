// Stand-in for the Shuzilm device-id SDK (cn.shuzilm.core): Main. No device id is available here: every
// id query answers an empty id through its listener.
package cn.shuzilm.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class Main {

    private static final Map<String, String> CONFIG = new HashMap<>();

    public static void init(Context context, String channel) {
    }

    public static synchronized void setConfig(String key, String value) {
        CONFIG.put(key, value);
    }

    public static void getQueryID(Context context, String channel, String message, int option, Listener listener) {
        answerEmpty(listener);
    }

    public static void getOpenAnmsID(Context context, Listener listener) {
        answerEmpty(listener);
    }

    public static void getHMSOpenAnmsID(Context context, Listener listener) {
        answerEmpty(listener);
    }

    private static void answerEmpty(Listener listener) {
        if (listener != null) {
            listener.handler("");
        }
    }
}
