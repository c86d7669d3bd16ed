package unnamed

/** A page of the main tabs that tells where its drama list starts (for the tip drawn over it). */
interface DramaPageHost {
    fun getDramaDataTop(): Int
}
