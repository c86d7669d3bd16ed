/*
 * Presenter behind the drama search screen: it runs searches and live suggestions through
 * DataCenter, keeps the search history as a string list in AppPrefs, and loads two recommendation
 * lists, passing every result to the SearchView callbacks. History is read on the io scheduler and
 * delivered on the main thread. Suggestions have no schedulers, so they arrive on whatever thread
 * DataCenter calls back on. destroy disposes both subscriptions and drops the view, so later
 * callbacks do nothing.
 */
package com.syvetor.drama.search

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.DramaUtil
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import unnamed.AnalyticsTracker2
import unnamed.AppPrefs
import unnamed.BasePresenter
import unnamed.DramaItem
import unnamed.MainThreadPoster
import unnamed.SearchView
import unnamed.StringDecoder

/**
 * The view is nullable and cleared in destroy, so every callback reaches it through view? and is
 * silently skipped once it is gone.
 */
class DramaSearchPresenter(private var view: SearchView? = null) : BasePresenter {
    private var recordDisposable: Disposable? = null
    private var tipDisposable: Disposable? = null

    fun searchDrama(searchKey: String, searchSource: String) {
        // A key that is empty or only whitespace gives an empty result straight away, with no
        // tracking and no query.
        if (searchKey.isBlank()) {
            view?.searchDramaResultCallback(emptyList())
            return
        }
        AnalyticsTracker2.trackSearchSource(searchKey, searchSource)
        // The result count is tracked before the list reaches the view.
        DataCenter.instance.searchDrama(searchKey) {
            AnalyticsTracker2.trackSearchResult(searchKey, searchSource, it.size)
            view?.searchDramaResultCallback(it)
        }
    }

    fun loadSearchRecords() {
        recordDisposable = Observable
            .create<List<String>> { emitSearchRecords(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { deliverSearchRecords(this, it) }
    }

    fun loadSuggestions(name: String) {
        // The previous suggestion subscription is disposed first, even for blank input, so an
        // older, slower query cannot overwrite results for newer text.
        tipDisposable?.dispose()
        if (name.isBlank()) {
            view?.searchDramaTipCallback(emptyList())
            return
        }
        AnalyticsTracker2.trackSearchSource(name, StringDecoder.decode(byteArrayOf(),byteArrayOf()))
        tipDisposable = Observable
            .create<List<DramaItem>> { fetchSearchTips(name, it) }
            .subscribe { deliverSearchTips(name, this, it) }
    }

    fun clearSearchRecords() {
        MainThreadPoster.post { saveEmptySearchRecords() }
    }

    /**
     * The first callback feeds the all-see list and the second the guess-you-like list. Each loads
     * items by id, and when fewer items come back than ids were given (say 10 ids, 8 items),
     * DramaUtil fills the list before delivery.
     */
    fun loadRecommendDramaList() {
        DataCenter.instance.requestDramaList({ allSeeIdList ->
            DataCenter.instance.loadDramaItems(allSeeIdList) { allSeeDramaList ->
                // Fewer dramas loaded than requested: fill up the rest before delivering
                if (allSeeIdList.size > allSeeDramaList.size) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    DramaUtil.fetchUpDpDramaAtTheEnd(allSeeIdList, allSeeDramaList, 1) {
                        view?.allSeeDramaListCallback(it)
                    }
                } else {
                    view?.allSeeDramaListCallback(allSeeDramaList)
                }
            }
        }, { guessYouLikeIdList ->
            DataCenter.instance.loadDramaItems(guessYouLikeIdList) { guessYouLikeDrama ->
                if (guessYouLikeIdList.size > guessYouLikeDrama.size) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    DramaUtil.fetchUpDpDramaAtTheEnd(guessYouLikeIdList, guessYouLikeDrama, 2) {
                        view?.guestYouLikeDramaListCallback(it)
                    }
                } else {
                    view?.guestYouLikeDramaListCallback(guessYouLikeDrama)
                }
            }
        })
    }

    /**
     * The whole stored list is replaced by records, and the write is posted through
     * MainThreadPoster.
     */
    fun saveSearchRecords(records: List<String>) {
        MainThreadPoster.post { storeSearchRecords(records) }
    }

    /**
     * Emits the stored list once and never completes.
     */
    private fun emitSearchRecords(it: ObservableEmitter<List<String>>) {
        val stringList = AppPrefs.getStringList()
        it.onNext(stringList)
    }

    private fun deliverSearchRecords(
        dramaSearchPresenter: DramaSearchPresenter,
        it: List<String>
    ) {
        dramaSearchPresenter.view?.searchRecordListCallback(it)
    }

    /**
     * Every searchDrama callback emits another list to the subscriber.
     */
    private fun fetchSearchTips(name: String, emitter: ObservableEmitter<List<DramaItem>>) {
        DataCenter.instance.searchDrama(name) { items ->
            emitter.onNext(items)
        }
    }

    private fun deliverSearchTips(
        name: String,
        dramaSearchPresenter: DramaSearchPresenter,
        it: List<DramaItem>
    ) {
        AnalyticsTracker2.trackSearchResult(name, StringDecoder.decode(byteArrayOf(), byteArrayOf()), it.size)
        dramaSearchPresenter.view?.searchDramaTipCallback(it)
    }

    override fun resume() {
    }

    override fun pause() {
    }

    /**
     * Subscriptions are disposed before the view is cleared, so pending deliveries stop first.
     */
    override fun destroy() {
        recordDisposable?.dispose()
        tipDisposable?.dispose()
        view = null
    }

    /**
     * Clearing stores an empty list rather than removing the entry.
     */
    private fun saveEmptySearchRecords() {
        AppPrefs.setStringList(emptyList())
    }

    private fun storeSearchRecords(records: List<String>) {
        AppPrefs.setStringList(records)
    }
}
