/*
 * Singleton holding four ad wrappers that fans their load notifications out to registered
 * listeners. Every wrapper gets the same onAdLoadedCallback, which calls each listener in
 * callbacks at that moment, so a listener added later only hears later loads. loadAll starts all
 * four loads, and getValidCaches merges the cache provider's valid entries for every wrapper's
 * position into one sorted set.
 */
package com.syvetor.drama.a

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import unnamed.StringDecoder

class AHighEcpmPool private constructor() {
    private val ads: MutableList<AHighEcpmDramaA> = mutableListOf()
    private val callbacks = mutableListOf<((AHighEcpmDramaA) -> Unit)>()

    private val onAdLoadedCallback: ((AHighEcpmDramaA) -> Unit) = { ad ->
        callbacks.forEach { it(ad) }
    }

    companion object {
        private val INSTANCE by lazy { AHighEcpmPool() }

        val instance get() = INSTANCE
    }

    init {
        ads += listOf(
            AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), onAdLoadedCallback),
            AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), onAdLoadedCallback),
            AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), onAdLoadedCallback),
            AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), onAdLoadedCallback),
        )
    }

    fun loadAll() {
        ads.forEach { it.load() }
    }

    fun removeCallback(listener: ((AHighEcpmDramaA) -> Unit)) {
        callbacks.remove(listener)
    }

    fun addCallback(listener: ((AHighEcpmDramaA) -> Unit)) {
        callbacks += listener
    }

    fun getValidCaches(): Set<ValidCache> {
        return sortedSetOf<ValidCache>().apply {
          ads.forEach {
            // Passes 6 with each position; entries that compare equal across positions are kept
            // once, because the result is a sorted set ordered by ValidCache's own comparison.
            val positions = ComponentManager.getInstance().getCacheProvider().queryValidCaches(it.position, 6)
            if (positions.isNotEmpty()) {
              addAll(positions)
            }
          }
        }
    }
}
