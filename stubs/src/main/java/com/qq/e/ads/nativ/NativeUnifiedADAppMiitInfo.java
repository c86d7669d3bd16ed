// Stand-in for the app facts of a Tencent GDT download ad (com.qq.e.ads.nativ.NativeUnifiedADAppMiitInfo): no
// registry serves the SDK. The stand-in's blank ads are no download ads, so none is ever made.
package com.qq.e.ads.nativ;

public class NativeUnifiedADAppMiitInfo {
    private String versionName;
    private String authorName;
    private String privacyAgreement;
    private String permissionsUrl;

    public String getVersionName() {
        return versionName;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getPrivacyAgreement() {
        return privacyAgreement;
    }

    public String getPermissionsUrl() {
        return permissionsUrl;
    }
}
