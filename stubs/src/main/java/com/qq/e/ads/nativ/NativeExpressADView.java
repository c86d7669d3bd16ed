// Stand-in for a Tencent GDT express (SDK-rendered) feed ad view (com.qq.e.ads.nativ.NativeExpressADView): no
// registry serves the SDK. A blank ad: render() reports an empty view rendered; the view reports the exposure
// once it is attached to a window.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;

import java.util.HashMap;
import java.util.Map;

public class NativeExpressADView extends FrameLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Object> extraInfo = new HashMap<>();
    private final NativeExpressAD.NativeExpressADListener listener;
    private boolean exposed;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!exposed) {
            exposed = true;
            listener.onADExposure(this);
        }
    }

    public void render() {
        mainHandler.post(() -> listener.onRenderSuccess(this));
    }

    public void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
    }

    public AdData getBoundData() {
        return new AdData() {
            @Override
            public int getECPM() {
                return -1;
            }

            @Override
            public String getECPMLevel() {
                return "";
            }
        };
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    public void sendWinNotification(int price) {
        // the stand-in takes part in no auction
    }

    public void sendLossNotification(int price, int reason, String adnId) {
        // the stand-in takes part in no auction
    }
}
