package unnamed

/** Posted on the EventBus when the balance shown on the drama pages must be fetched again. */
class DramaRefreshEventSubscriber
