// Stand-in for the Tencent GDT ad SDK's multi-process switch (com.qq.e.ads.cfg.MultiProcessFlag): no registry
// serves the SDK.
package com.qq.e.ads.cfg;

public class MultiProcessFlag {
    private static boolean multiProcess;

    public static void setMultiProcess(boolean enable) {
        multiProcess = enable;
    }
}
