package unnamed

/**
 * Between the drama player widget and the page that shows it: the widget asks whether an episode is locked
 * and hands a locked one over for unlocking, and reports what the player does. The page overrides the
 * callbacks it needs; the widget calls the methods under the names of its own listener.
 */
abstract class VisibilityController {

    /** Told when a locked episode may be shown (unlocked) or must stay hidden. */
    interface VisibilityListener {
        fun onShow()

        fun onHide()

        /** The unlock ad was shown: the episode may be shown. */
        fun onAdShown() {
            onShow()
        }

        /** The reward ad was closed with the episode unlocked: it may be shown. */
        fun onRewardClose() {
            onShow()
        }
    }

    private var currentIndex = -1

    abstract fun isEpisodeBlocked(dramaInfo: DramaInfo?, index: Int): Boolean

    abstract fun onEpisodeRequested(dramaInfo: DramaInfo?, index: Int, listener: VisibilityListener?)

    open fun onPlayPause(map: Map<String, Any>?) {}

    open fun onPlayResume(map: Map<String, Any>?) {}

    open fun onDPVideoPlay(map: Map<String, Any>?) {}

    open fun onPlayEnd(index: Int, map: Map<String, Any>?) {}

    open fun onPlayOver(map: Map<String, Any>?) {}

    open fun onSeek(index: Int, position: Long) {}

    open fun onDurationUpdate(duration: Long) {}

    // The widget's listener, in its own names.

    fun isLocked(dramaInfo: DramaInfo?, videoIndex: Int): Boolean = isEpisodeBlocked(dramaInfo, videoIndex)

    fun switchTo(dramaInfo: DramaInfo?, videoIndex: Int, visibilityListener: VisibilityListener?) {
        onEpisodeRequested(dramaInfo, videoIndex, visibilityListener)
    }

    fun onVideoPlay(media: Map<String, Any?>?) {
        onDPVideoPlay(nonNullValues(media))
    }

    fun onVideoPause(media: Map<String, Any?>?) {
        onPlayPause(nonNullValues(media))
    }

    fun onVideoContinue(media: Map<String, Any>?) {
        onPlayResume(media)
    }

    fun onVideoCompletion(media: Map<String, Any?>?) {
        onPlayEnd(currentIndex, nonNullValues(media))
    }

    fun onVideoOver(media: Map<String, Any>?) {
        onPlayOver(media)
    }

    fun onSeekTo(duration: Int, time: Long) {
        onSeek(duration, time)
    }

    fun onDurationChange(duration: Long) {
        onDurationUpdate(duration)
    }

    fun onPageChange(index: Int, mediaInfo: Map<String, Any>?) {
        currentIndex = index
    }

    open fun onRequestStart(params: Map<String, Any>?) {}

    open fun onRequestSuccess(params: List<Map<String, Any>>?) {}

    open fun onRequestFail(code: Int, errorMsg: String?, params: Map<String, Any>?) {}

    open fun onClose() {}

    private fun nonNullValues(media: Map<String, Any?>?): Map<String, Any>? {
        if (media == null) {
            return null
        }
        val values = LinkedHashMap<String, Any>()
        for ((key, value) in media) {
            if (value != null) {
                values[key] = value
            }
        }
        return values
    }
}
