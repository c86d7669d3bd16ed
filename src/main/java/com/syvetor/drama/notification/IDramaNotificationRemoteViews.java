package com.syvetor.drama.notification;

import android.widget.RemoteViews;

import unnamed.BooleanCallback;

/**
 * 常驻通知栏短剧视图: 记录当前展示的标题、副标题与剧集缓存键, 供点击埋点使用
 */
public abstract class IDramaNotificationRemoteViews extends RemoteViews {
    public String title;
    public String subTitle;
    public String localCacheKey;
    public String msgId;
    public String channel;

    public IDramaNotificationRemoteViews(String packageName, int layoutId) {
        super(packageName, layoutId);
    }

    /** 加载要展示的剧, 结果通过 callback 返回 */
    public abstract void loadDramaItem(BooleanCallback<Boolean> success);
}
