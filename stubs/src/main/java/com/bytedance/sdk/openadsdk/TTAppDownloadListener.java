// Stand-in for the Pangle (CSJ) ad SDK's app download listener (com.bytedance.sdk.openadsdk.TTAppDownloadListener):
// no registry serves the SDK.
package com.bytedance.sdk.openadsdk;

public interface TTAppDownloadListener {
    void onIdle();

    void onDownloadActive(long currBytes, long totalBytes, String fileName, String appName);

    void onDownloadPaused(long currBytes, long totalBytes, String fileName, String appName);

    void onDownloadFailed(long currBytes, long totalBytes, String fileName, String appName);

    void onDownloadFinished(long totalBytes, String fileName, String appName);

    void onInstalled(String fileName, String appName);
}
