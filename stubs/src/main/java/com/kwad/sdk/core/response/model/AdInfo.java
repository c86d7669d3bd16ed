// Stand-in for the Kuaishou ad SDK's ad description (com.kwad.sdk.core.response.model.AdInfo): no registry
// serves the SDK. The app reads it from an ad by reflection to report who advertises.
package com.kwad.sdk.core.response.model;

public class AdInfo {
    public AdBaseInfo adBaseInfo;

    public static class AdBaseInfo {
        public String appName;
        public String productName;
        public String corporationName;
        public String appPackageName;
        public String adDescription;
    }
}
