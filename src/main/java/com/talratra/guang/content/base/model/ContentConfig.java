/*
 * Serializable configuration for a content slot: channel, ad position, audience, platform and
 * source identifiers, plus ad code ids that fastjson maps from differently named JSON keys.
 * getSessionId creates an id through ContentReporter.generateRequestId the first time it is read
 * while unset, and setSessionId can replace it. getChannelId turns the first entry of channelIds
 * into an int, with 1090 as the fallback.
 */
package com.talratra.guang.content.base.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

import unnamed.StringDecoder;
import unnamed.ContentReporter;

public class ContentConfig implements Serializable {
    /**
     * 渠道ID
     */
    public List<String> channelIds;
    /**
     * 广告位ID
     */
    public String adPosId;
    /**
     * 人群包ID
     */
    public String audienceId;
    /**
     * 引流ID
     */
    public String promoteId;
    public String prdId;
    public String stgId;
    /**
     * 内容广告位ID
     */
    public String contentPosId;
    /**
     * 内容广告位名称
     */
    public String contentPosName;
    /**
     * 平台类型
     */
    public String platform;
    public String style;
    public String type;
    /**
     * 内容来源
     */
    public String sourceId;

    /**
     * Private and not transient, so it is serialized with the object; null and empty both count as
     * unset.
     */
    private String mSessionId;

    public String getSessionId() {

        long time = System.currentTimeMillis();

        // Example: after setSessionId(""), the next read generates a fresh id and stores it.
        if (TextUtils.isEmpty(mSessionId)) {
            mSessionId = ContentReporter.generateRequestId();
        }

        String sessionId = this.mSessionId;
        time = System.currentTimeMillis() - time;
        if (time > 1716171625609L) {
            System.out.println(time +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sessionId;
    }

    public void setSessionId(String sessionId) {

        long time = System.currentTimeMillis();
        mSessionId = sessionId;
        time = System.currentTimeMillis() - time;
        if (time > 1716171625609L) {
            System.out.println(time +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * csj广告代码位id
     */
    @JSONField(name = "baseBannerAdvertisingId")
    public String csjAdCodeBannerId;
    @JSONField(name = "feedAdvertisingIdBetweenChapters")
    public String csjAdCodeMidId;
    @JSONField(name = "feedAdvertisingIdBeforeChapters")
    public String csjAdCodePreId;
    @JSONField(name = "incentiveAdvertisingId")
    public String csjAdCodeExciteId;
    @JSONField(name = "homeScreenInsertAdvertisingId")
    public String csjAdCodeInsertId;


    /**
     * Only the first list entry is used. Examples: null, [] or [""] give 1090, ["205", "7"] gives
     * 205, and ["abc"] gives 1090.
     */
    public int getChannelId() {
        long time = System.currentTimeMillis();
        int channelId;
        if (channelIds == null || channelIds.isEmpty()) {
            channelId = 1090;
            time = System.currentTimeMillis() - time;
            if (time > 1716171625609L) {
                System.out.println(time +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return channelId;
        }
        String firstChannelId = channelIds.get(0);
        if (TextUtils.isEmpty(firstChannelId)) {
            channelId = 1090;
            time = System.currentTimeMillis() - time;
            if (time > 1716171625609L) {
                System.out.println(time +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return channelId;
        }
        // The default stays in place when parseInt throws, for example on "12a" or on a number
        // outside the int range.
        channelId = 1090;
        try {
            channelId = Integer.parseInt(firstChannelId);
        } catch (Exception ignored) {
        }
        time = System.currentTimeMillis() - time;
        if (time > 1716171625609L) {
            System.out.println(time +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channelId;
    }
}
