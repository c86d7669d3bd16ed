package com.syvetor.basis.componentprovider.syh.bean

/**
 * A loaded ad waiting in the cache of an ad position: its id, eCPM, price and value, and the cache
 * details reported with it. Ordered by eCPM, highest first.
 */
class ValidCache(
    val id: String,
    val ecpm: Double,
    val price: Double,
    val value: Double,
    val cacheInfo: String?
) : Comparable<ValidCache> {

    override fun compareTo(other: ValidCache): Int {
        val byEcpm = other.ecpm.compareTo(ecpm)
        return if (byEcpm != 0) byEcpm else id.compareTo(other.id)
    }
}
