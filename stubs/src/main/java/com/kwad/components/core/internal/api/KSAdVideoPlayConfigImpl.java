// Stand-in for the Kuaishou ad SDK's play settings for native-ad videos
// (com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl): no registry serves the SDK.
package com.kwad.components.core.internal.api;

public class KSAdVideoPlayConfigImpl {
    private boolean videoSoundEnable = true;

    public void setVideoSoundEnable(boolean enable) {
        videoSoundEnable = enable;
    }
}
