// Stand-in for an item of Baidu content (com.baidu.mobads.sdk.api.IBasicCPUData): no registry serves the SDK.
// The stand-in's content lists are empty, so no item is ever made.
package com.baidu.mobads.sdk.api;

import java.util.List;

public interface IBasicCPUData {
    String getType();

    String getTitle();

    String getAuthor();

    String getLabel();

    String getUpdateTime();

    String getHotWord();

    String getBrandName();

    String getThumbUrl();

    String getImage();

    List<String> getImageUrls();

    List<String> getSmallImageUrls();

    String getVUrl();

    int getDuration();

    int getPlayCounts();

    int getCommentCounts();

    double getScore();

    boolean isNeedDownloadApp();

    String getAppPackageName();

    String getAppPublisher();

    String getAppVersion();

    String getAppPermissionUrl();

    String getAppPrivacyUrl();
}
