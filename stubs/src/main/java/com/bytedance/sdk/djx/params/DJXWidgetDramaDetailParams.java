// Stand-in for the Pangle short-drama SDK's player parameters
// (com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams): no registry serves the SDK. Which drama, at which
// episode and position the player starts, and its settings.
package com.bytedance.sdk.djx.params;

import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;

public class DJXWidgetDramaDetailParams {
    private final long dramaId;
    private final int index;
    private final DJXDramaDetailConfig config;
    private int currentDuration;

    private DJXWidgetDramaDetailParams(long dramaId, int index, DJXDramaDetailConfig config) {
        this.dramaId = dramaId;
        this.index = index;
        this.config = config;
    }

    public static DJXWidgetDramaDetailParams obtain(long dramaId, int index, DJXDramaDetailConfig config) {
        return new DJXWidgetDramaDetailParams(dramaId, index, config);
    }

    // The stand-in's player starts alike from every entry.
    public DJXWidgetDramaDetailParams from(DJXDramaEnterFrom enterFrom) {
        return this;
    }

    // Start position in the episode, in milliseconds.
    public DJXWidgetDramaDetailParams currentDuration(int duration) {
        this.currentDuration = duration;
        return this;
    }

    public long getDramaId() {
        return dramaId;
    }

    public int getIndex() {
        return index;
    }

    public DJXDramaDetailConfig getConfig() {
        return config;
    }

    public int getCurrentDuration() {
        return currentDuration;
    }

    public enum DJXDramaEnterFrom {
        DEFAULT
    }
}
