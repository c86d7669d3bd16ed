// Stand-in for the Tencent GDT native ad frame (com.qq.e.ads.nativ.widget.NativeAdContainer): no registry serves
// the SDK. A plain frame around the app's own ad views.
package com.qq.e.ads.nativ.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeAdContainer extends FrameLayout {
    public NativeAdContainer(Context context) {
        super(context);
    }
}
