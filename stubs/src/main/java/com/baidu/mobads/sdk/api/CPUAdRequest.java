// Stand-in for the Baidu content SDK's list request settings (com.baidu.mobads.sdk.api.CPUAdRequest): no
// registry serves the SDK.
package com.baidu.mobads.sdk.api;

/**
 * The Builder gathers list settings, with font size REGULAR unless set and the others null, false
 * or zero; build copies each value into final fields of a new request.
 */
public class CPUAdRequest {
    private final String customUserId;
    private final CpuLpFontSize lpFontSize;
    private final boolean lpDarkMode;
    private final String city;
    private final int listScene;
    private final String subChannelId;

    private CPUAdRequest(Builder builder) {
        customUserId = builder.customUserId;
        lpFontSize = builder.lpFontSize;
        lpDarkMode = builder.lpDarkMode;
        city = builder.city;
        listScene = builder.listScene;
        subChannelId = builder.subChannelId;
    }

    public static class Builder {
        private String customUserId;
        private CpuLpFontSize lpFontSize = CpuLpFontSize.REGULAR;
        private boolean lpDarkMode;
        private String city;
        private int listScene;
        private String subChannelId;

        public Builder setCustomUserId(String customUserId) {
            this.customUserId = customUserId;
            return this;
        }

        public Builder setLpFontSize(CpuLpFontSize fontSize) {
            this.lpFontSize = fontSize;
            return this;
        }

        public Builder setLpDarkMode(boolean darkMode) {
            this.lpDarkMode = darkMode;
            return this;
        }

        public Builder setCityIfLocalChannel(String city) {
            this.city = city;
            return this;
        }

        public Builder setListScene(int listScene) {
            this.listScene = listScene;
            return this;
        }

        public Builder setSubChannelId(String subChannelId) {
            this.subChannelId = subChannelId;
            return this;
        }

        public CPUAdRequest build() {
            return new CPUAdRequest(this);
        }
    }
}
