package unnamed

/** The Kuaishou player's page as its presenter sees it (it asks nothing of the page yet). */
interface DramaPlayView
