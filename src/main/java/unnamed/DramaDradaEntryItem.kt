package unnamed

/** The drama a page shows, as the play page's reward callbacks name it. */
typealias DramaDradaEntryItem = DramaItem
