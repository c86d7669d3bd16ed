package unnamed

/** Posted on the EventBus to pause (0) or resume (1) the playing drama. */
class DramaRefreshEvent(val type: Int) {
    val status: Int
        get() = type
}
