/*
 * Mutable record of a winning bid for an ad position. The no-argument constructor leaves every
 * field at its default, to be filled one by one.
 */
package com.talratra.guang.pack.bean;

/**
 * 某广告位最近一次竞价成功的记录
 */
public class BidRecordBean {
    public String sessionId;
    public String sourceSessionId;
    public String sourceId;
    public String requestId;
    public int adPositionId;
    public double ecpm;
    public String sourceType;
    public boolean isShowed;
    public long requestTime;

    public BidRecordBean() {
    }

    /**
     * Arguments map one to one to fields in declaration order; ecpm is a double, and requestTime
     * is a long whose unit is not fixed here.
     */
    public BidRecordBean(String sessionId, String sourceSessionId, String sourceId, String requestId, int adPositionId,
                         double ecpm, String sourceType, boolean isShowed, long requestTime) {
        this.sessionId = sessionId;
        this.sourceSessionId = sourceSessionId;
        this.sourceId = sourceId;
        this.requestId = requestId;
        this.adPositionId = adPositionId;
        this.ecpm = ecpm;
        this.sourceType = sourceType;
        this.isShowed = isShowed;
        this.requestTime = requestTime;
    }
}
