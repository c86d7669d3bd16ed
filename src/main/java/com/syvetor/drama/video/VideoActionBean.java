package com.syvetor.drama.video;

/**
 * What the feed reports of a move between videos: the scene and exam left, the scene and exam entered,
 * when the video entered was resumed, and whether it carries an ad.
 */
public class VideoActionBean {

    public final String lastSceneCode;
    public final String lastExamId;
    public final String nextSceneCode;
    public final String nextExamId;
    public final Long timestamp;
    public final Boolean hasAd;

    public VideoActionBean(String lastSceneCode, String lastExamId, String nextSceneCode, String nextExamId,
                           Long timestamp, Boolean hasAd) {
        this.lastSceneCode = lastSceneCode;
        this.lastExamId = lastExamId;
        this.nextSceneCode = nextSceneCode;
        this.nextExamId = nextExamId;
        this.timestamp = timestamp;
        this.hasAd = hasAd;
    }
}
