package com.syvetor.drama.play.inner;

import android.content.Context;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * 短剧播放器: 对外公开播放状态判断, 并提供从当前位置重新播放
 */
public class InnerVideoView extends VideoView {

    public InnerVideoView(Context context) {
        super(context);
    }

    @Override
    public boolean isInPlaybackState() {
        return super.isInPlaybackState();
    }

    /** 停止播放: 暂停当前的播放, 由调用方随后释放 */
    public void stopPlayback() {
        pause();
    }

    /** 释放后按原地址重新播放, 保留已播放的位置 */
    public void replay() {
        replay(false);
    }
}
