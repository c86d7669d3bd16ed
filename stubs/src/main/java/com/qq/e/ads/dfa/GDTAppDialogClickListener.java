// Stand-in for the Tencent GDT ad SDK's app dialog callback (com.qq.e.ads.dfa.GDTAppDialogClickListener): no
// registry serves the SDK.
package com.qq.e.ads.dfa;

public interface GDTAppDialogClickListener {
    void onButtonClick(int type);
}
