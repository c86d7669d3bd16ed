// Stand-in for DKVideoPlayer's ijk module (xyz.doikki.videoplayer.ijk): IjkPlayerFactory. The ijkplayer
// native library is not available, so the players it makes are dkplayer's system-MediaPlayer players.
package xyz.doikki.videoplayer.ijk;

import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;

public class IjkPlayerFactory extends AndroidMediaPlayerFactory {

    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }
}
