package unnamed

/** Posted on the EventBus when the web page asks the drama pages to update their state. */
class DramaEventSubscriber
