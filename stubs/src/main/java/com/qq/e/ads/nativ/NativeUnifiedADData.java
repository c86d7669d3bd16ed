// Stand-in for a Tencent GDT native (self-rendered) ad (com.qq.e.ads.nativ.NativeUnifiedADData): no registry
// serves the SDK. A blank ad: no price, no extra facts, no app to download, no text or pictures. Bound to the
// app's views it reports its show, and a tap on one of the click views reports a click.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.pi.IBidding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeUnifiedADData implements IBidding {
    private final Map<String, Object> extraInfo = new HashMap<>();
    private NativeADEventListener eventListener;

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

    public String getTitle() {
        return "";
    }

    public String getDesc() {
        return "";
    }

    public String getIconUrl() {
        return "";
    }

    public String getImgUrl() {
        return "";
    }

    public List<String> getImgList() {
        return new ArrayList<>();
    }

    public String getButtonText() {
        return "";
    }

    public boolean isAppAd() {
        return false;
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        eventListener = listener;
    }

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams,
                             List<View> clickViews) {
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> {
                    if (eventListener != null) {
                        eventListener.onADClicked();
                    }
                });
            }
        }
        if (eventListener != null) {
            eventListener.onADExposed();
        }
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
