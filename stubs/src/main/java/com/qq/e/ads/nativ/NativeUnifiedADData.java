// Stand-in for a Tencent GDT native (self-rendered) ad (com.qq.e.ads.nativ.NativeUnifiedADData): no registry
// serves the SDK. A blank ad: no price, no extra facts, no app to download.
package com.qq.e.ads.nativ;

import com.qq.e.comm.pi.IBidding;

import java.util.HashMap;
import java.util.Map;

public class NativeUnifiedADData implements IBidding {
    private final Map<String, Object> extraInfo = new HashMap<>();

    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return "";
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    public NativeUnifiedADAppMiitInfo getAppMiitInfo() {
        return null;
    }

    @Override
    public void sendWinNotification(int price) {
        // the stand-in takes part in no auction
    }

    public void sendLossNotification(int price, int reason, String adnId) {
        // the stand-in takes part in no auction
    }

    public void resume() {
        // a blank ad plays nothing
    }

    public void destroy() {
        // a blank ad holds nothing
    }
}
