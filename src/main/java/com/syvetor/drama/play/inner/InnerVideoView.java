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

    /** 按原地址重新播放, 保留已播放的位置; 尚无播放器 (首次或释放后) 时开始播放 */
    public void replay() {
        if (mMediaPlayer == null) start();
        else replay(false);
    }
}
