// Stand-in for the custom xyz.doikki.videoplayer.player.MyVideoView built on DKVideoPlayer: dkplayer's
// BaseVideoView that also keeps the original (unproxied) url and reports the first rendered frame to an
// OnInfoListener.
package xyz.doikki.videoplayer.player;

import android.content.Context;

public class MyVideoView<P extends AbstractPlayer> extends BaseVideoView<P> {

    public interface OnInfoListener {
        void onInfoRenderingStart();
    }

    private OnInfoListener mOnInfoListener;
    private String mOriginUrl;

    public MyVideoView(Context context) {
        super(context);
    }

    public void setOnInfoListener(OnInfoListener listener) {
        mOnInfoListener = listener;
    }

    public void setOriginUrl(String originUrl) {
        mOriginUrl = originUrl;
    }

    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);
        if (what == AbstractPlayer.MEDIA_INFO_RENDERING_START && mOnInfoListener != null) {
            mOnInfoListener.onInfoRenderingStart();
        }
    }
}
