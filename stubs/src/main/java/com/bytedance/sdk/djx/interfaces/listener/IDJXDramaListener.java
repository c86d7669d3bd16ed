// Stand-in for the Pangle short-drama SDK's player listener
// (com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener): no registry serves the SDK. The stand-in's
// player, which plays nothing, reports its request, episode changes, pause/continue and seeks here.
package com.bytedance.sdk.djx.interfaces.listener;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

public abstract class IDJXDramaListener {

    public void onDJXRequestStart(Map<String, Object> params) {
    }

    public void onDJXRequestSuccess(List<Map<String, Object>> list) {
    }

    public void onDJXRequestFail(int code, String msg, Map<String, Object> params) {
    }

    public void onDJXPageChange(int position, Map<String, Object> media) {
    }

    public void onDJXVideoPlay(Map<String, Object> media) {
    }

    public void onDJXVideoPause(Map<String, Object> media) {
    }

    public void onDJXVideoContinue(Map<String, Object> media) {
    }

    public void onDJXVideoCompletion(Map<String, Object> media) {
    }

    public void onDJXVideoOver(Map<String, Object> media) {
    }

    public void onDJXSeekTo(int position, long time) {
    }

    public void onDJXClose() {
    }

    public void onDramaSwitch(Map<String, Object> media) {
    }

    public void onDramaGalleryShow(Map<String, Object> media) {
    }

    public void onRewardDialogShow(Map<String, Object> media) {
    }

    public void onUnlockDialogAction(String action, Map<String, Object> media) {
    }

    public void onDurationChange(long duration) {
    }

    public View createCustomView(ViewGroup container, Map<String, Object> media) {
        return null;
    }
}
