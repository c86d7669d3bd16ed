package com.syvetor.drama.video;

/**
 * A video of the feed that has been resumed (shown) and when: its exam id and the time it was resumed.
 */
public class AlreadyResumeVideoBean {

    private final String examIdString;
    private final long timestamp;

    public AlreadyResumeVideoBean(String examIdString, long timestamp) {
        this.examIdString = examIdString;
        this.timestamp = timestamp;
    }

    public String getExamIdString() {
        return this.examIdString;
    }

    public long getTimestamp() {
        return this.timestamp;
    }
}
