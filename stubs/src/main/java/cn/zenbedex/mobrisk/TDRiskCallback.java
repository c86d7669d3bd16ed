// Stand-in for the TDRisk device-risk SDK (cn.zenbedex.mobrisk): TDRiskCallback, which receives the
// device token ("black box").
package cn.zenbedex.mobrisk;

public interface TDRiskCallback {
    void onEvent(String blackBox);
}
