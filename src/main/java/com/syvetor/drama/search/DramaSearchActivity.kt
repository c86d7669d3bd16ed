/*
 * Runs a drama search screen with three mutually exclusive panels, switched only through
 * switchShow: a recommend panel (saved search tags plus a recommended list), a live-suggestion
 * list shown while typing, and a results panel that also holds the allSee list. Typing flows
 * through the TextWatcher into setSearchKey and presenter.loadSuggestions. Confirming, tapping a
 * tag or falling back to the hint calls presenter.searchDrama. The presenter answers through the
 * SearchView callbacks, which fill adapters and then post a panel switch. initView must run first:
 * it wires the views and shows the recommend panel, and only then asks the presenter for saved
 * records and recommended dramas.
 */
package com.syvetor.drama.search

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.syvetor.basis.base.decoration.RecycleViewDivider
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterActivity2
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.view.ScrollStateScrollView
import com.syvetor.drama.view.SearchFlowLayout
import unnamed.AnalyticsTracker2
import unnamed.DimenResolver
import unnamed.DramaItem
import unnamed.MainThreadPoster
import unnamed.MathUtil
import unnamed.SearchView
import unnamed.StringDecoder
import unnamed.TitleBarOptions
import java.util.concurrent.atomic.AtomicBoolean

class DramaSearchActivity : BasePresenterActivity2<DramaSearchPresenter>(), SearchView {
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Any exception from dismissing the dialog is swallowed, so callers such as
     * searchDramaResultCallback always go on to fill the results.
     */
    private fun hideLoading() {
        try {
            loadingV2Dialog.dismiss()
        } catch (e: Exception) {

        }
    }
    /**
     * The hint set here is more than decoration: when the user confirms with empty or
     * whitespace-only input, the hint text is copied into the field and searched instead.
     */
    private fun initInputEditText() {
        inputEt.hint = DramaUtil.currentSource
        inputEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The clear button follows emptiness, not blankness, so a field holding only
                // spaces still shows it.
                if (!TextUtils.isEmpty(s)) {
                    clearSearchKeyV.visibility = View.VISIBLE
                } else {
                    clearSearchKeyV.visibility = View.GONE
                }
                // Blank input returns to the recommend panel before setSearchKey, so mSearchKey
                // keeps the last non-blank query rather than becoming empty.
                if (s.isBlank()) {
                    switchShow(SHOW_TYPE_RECOMMEND)
                    return
                }
                // The key is updated before the ignore check on purpose: programmatic setText
                // calls run this watcher synchronously, so mSearchKey is already current when
                // those callers invoke presenter.searchDrama right after.
                setSearchKey(s.toString())
                // While the flag is set, the text came from code (a tag tap or the hint fallback),
                // so no suggestion request is sent and the panel is left for the search result to
                // switch.
                if (isIgnoreInputChange.get()) {
                    return
                }
                val actionInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + s
                if (TextUtils.isEmpty(s)) {
                    (inputtingRecyclerView.adapter as? DramaSearchAdapter)?.clearData()
                    inputEt.post {
                        switchShow(SHOW_TYPE_RECOMMEND)
                    }

                } else {
                    AnalyticsTracker2.trackEventTwo()
                    // Each non-blank keystroke requests suggestions; the reply arrives in
                    // searchDramaTipCallback, which fills the inputting list and switches to it.
                    presenter.loadSuggestions(s.toString())
                }
            }

            override fun afterTextChanged(s: Editable) {
            }

        })
    }
    /**
     * The suggestion list highlights matches (needSpannableString) using the key pushed in by
     * setSearchKey, and draws a 0.5dp divider between rows.
     */
    private fun initInputTipRecyclerView() {
        inputtingRecyclerView.layoutManager = LinearLayoutManager(this)
        val dramaSearchAdapter = DramaSearchAdapter()
        dramaSearchAdapter.recyclerView = inputtingRecyclerView
        dramaSearchAdapter.adapterModuleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        dramaSearchAdapter.needSpannableString = true
        inputtingRecyclerView.adapter = dramaSearchAdapter
        inputtingRecyclerView.setHasFixedSize(true)
        val recycleViewDivider = RecycleViewDivider(
            this,
            LinearLayoutManager.VERTICAL,
            DimenResolver.getPixelSize(R.dimen.gz_dp_0_5),
            Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        )
        inputtingRecyclerView.addItemDecoration(recycleViewDivider)

        // The last scroll state is kept on the adapter itself, so each list tracks its own
        // transitions independently of the others.
        inputtingRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val adapter = recyclerView.adapter
                if (adapter !is DramaSearchAdapter) {
                    return
                }
                val lastState = adapter.recyclerViewOnScrollStateChangedLastState
                // onScrollStop fires only on the change into idle, not on repeated idle reports;
                // for example SETTLING then IDLE triggers it once, while IDLE then IDLE does not.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastState != RecyclerView.SCROLL_STATE_IDLE) {
                    adapter.onScrollStop()
                }
                adapter.recyclerViewOnScrollStateChangedLastState = newState
            }
        })
    }

    /**
     * Both lists here refuse vertical scrolling in their layout managers, so scrolling comes from
     * recommendScrollView and allSeeRecyclerView's own container, whose stop events initScrollView
     * forwards to these adapters.
     */
    private fun initRecommendRecyclerView() {
        //猜你喜欢
        guestYouLikeRecyclerView.layoutManager = object : LinearLayoutManager(this@DramaSearchActivity) {
            override fun canScrollVertically(): Boolean {
                return false
            }

        }

        val dramaSearchAdapter = DramaSearchAdapter()
        dramaSearchAdapter.recyclerView = guestYouLikeRecyclerView
        dramaSearchAdapter.adapterModuleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        guestYouLikeRecyclerView.adapter = dramaSearchAdapter
        guestYouLikeRecyclerView.setHasFixedSize(true)
        val heightPixel = DimenResolver.getPixelSize(R.dimen.gz_dp_0_5)
        val recycleViewDivider = RecycleViewDivider(
            this,
            LinearLayoutManager.VERTICAL,
            heightPixel,
            Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        )
        guestYouLikeRecyclerView.addItemDecoration(recycleViewDivider)

        // allSeeRecyclerView belongs to the results panel: its adapter is notified from
        // searchResultScrollView's stop listener and resumed in onResume with the search results
        // list.
        allSeeRecyclerView.layoutManager = object : LinearLayoutManager(this@DramaSearchActivity) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        val allSeeDramaListAdapter = DramaSearchAdapter()
        allSeeDramaListAdapter.recyclerView = allSeeRecyclerView
        allSeeDramaListAdapter.adapterModuleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        allSeeRecyclerView.adapter = allSeeDramaListAdapter
        allSeeRecyclerView.setHasFixedSize(true)
        allSeeRecyclerView.addItemDecoration(
            RecycleViewDivider(
                this,
                LinearLayoutManager.VERTICAL,
                heightPixel,
                Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
        )
    }

    /**
     * The inner lists cannot scroll themselves, so their adapters never see a scroll stop of their
     * own; these listeners forward the outer scroll view's stop event to every adapter inside it.
     */
    private fun initScrollView() {
        recommendScrollView.setOnScrollStateListener(object : ScrollStateScrollView.OnScrollStateListener {
            override fun onScrollStart() {

            }

            override fun onScrollStop() {
                val actionInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                (guestYouLikeRecyclerView.adapter as? DramaSearchAdapter)?.onScrollStop()
            }
        })

        searchResultScrollView.setOnScrollStateListener(object : ScrollStateScrollView.OnScrollStateListener {
            override fun onScrollStart() {

            }

            override fun onScrollStop() {
                val actionInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                (searchResultRecyclerView.adapter as? DramaSearchAdapter)?.onScrollStop()
                (allSeeRecyclerView.adapter as? DramaSearchAdapter)?.onScrollStop()
            }
        })

    }

    /**
     * Current query text, mirrored into the two highlighting adapters by setSearchKey and passed
     * to every presenter.searchDrama call.
     */
    private var mSearchKey: String = ""
    /**
     * Result rows use highlighting like the suggestion list; scrolling is disabled because the
     * list's height is set explicitly in searchDramaResultCallback and the outer scroll view
     * scrolls it.
     */
    private fun initSearchResultRecyclerView() {
        searchResultRecyclerView.layoutManager = object : LinearLayoutManager(this@DramaSearchActivity) {
            override fun canScrollVertically(): Boolean {
                return false
            }

        }

        val dramaSearchAdapter = DramaSearchAdapter()
        dramaSearchAdapter.recyclerView = searchResultRecyclerView
        dramaSearchAdapter.adapterModuleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        dramaSearchAdapter.needSpannableString = true
        searchResultRecyclerView.adapter = dramaSearchAdapter
        searchResultRecyclerView.setHasFixedSize(true)
        val heightPixel = DimenResolver.getPixelSize(R.dimen.gz_dp_0_5)
        val recycleViewDivider = RecycleViewDivider(
            this,
            LinearLayoutManager.VERTICAL,
            heightPixel,
            Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        )
        searchResultRecyclerView.addItemDecoration(recycleViewDivider)

    }

    /**
     * Pushes the key only when it changes, so repeated identical text does not touch the adapters.
     */
    private fun setSearchKey(searchKey: String) {
        if (mSearchKey != searchKey) {
            mSearchKey = searchKey
            (inputtingRecyclerView.adapter as? DramaSearchAdapter)?.mSearchKey = mSearchKey
            (searchResultRecyclerView.adapter as? DramaSearchAdapter)?.mSearchKey = mSearchKey
        }
    }

    private fun showLoading() {
        try {
            loadingV2Dialog.show()
        } catch (e: Exception) {

        }
    }

    /**
     * Set only around programmatic inputEt.setText calls; because the watcher runs synchronously
     * inside setText, resetting the flag right after is enough to cover it.
     */
    private val isIgnoreInputChange = AtomicBoolean(false)
    /**
     * true shows the empty-record text and hides both the tag layout and the delete control; false
     * does the reverse.
     */
    private fun showSearchRecordNoDataView(show: Boolean) {
        if (show) {
            searchRecordCfl.visibility = View.GONE
            searchRecordEmptyTextTv.visibility = View.VISIBLE
            deleteRecordV.visibility = View.GONE
        } else {
            searchRecordCfl.visibility = View.VISIBLE
            searchRecordEmptyTextTv.visibility = View.GONE
            deleteRecordV.visibility = View.VISIBLE
        }
    }

    /**
     * Built on first use and not cancelable, so the user cannot close it; it stays up until
     * hideLoading runs from searchDramaResultCallback.
     */
    private val loadingV2Dialog by lazy { LoadingV2Dialog(this, ContextCompat.getColor(this, R.color.color_000000)).apply { setCancelable(false) } }
    /**
     * Starts at 0, which matches no panel, so the first switchShow call always applies its
     * visibility changes.
     */
    private var curShowType = 0
    companion object {
        const val SHOW_TYPE_RECOMMEND = 1
        const val SHOW_TYPE_INPUTTING = 2
        const val SHOW_TYPE_SEARCH_RESULT = 3
        fun startActivity(context: Context) {
            val intent = Intent(context, DramaSearchActivity::class.java)
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK on
            // Android.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Returns early when the requested panel is already shown, so the record-view refresh in the
     * recommend branch runs only when coming from another panel.
     */
    private fun switchShow(showType: Int) {
        if (curShowType == showType) {
            return
        }
        when (showType) {
            SHOW_TYPE_RECOMMEND -> {
                recommendScrollView.visibility = View.VISIBLE
                inputtingRecyclerView.visibility = View.GONE
                searchResultScrollView.visibility = View.GONE
                // The empty-record view is chosen from the tags currently in the layout, not from
                // storage.
                if (searchRecordCfl.getTags().size > 0) {
                    showSearchRecordNoDataView(false)
                } else {
                    showSearchRecordNoDataView(true)
                }
                curShowType = SHOW_TYPE_RECOMMEND
            }
            SHOW_TYPE_INPUTTING -> {
                recommendScrollView.visibility = View.GONE
                inputtingRecyclerView.visibility = View.VISIBLE
                searchResultScrollView.visibility = View.GONE
                curShowType = SHOW_TYPE_INPUTTING
            }
            SHOW_TYPE_SEARCH_RESULT -> {
                recommendScrollView.visibility = View.GONE
                inputtingRecyclerView.visibility = View.GONE
                searchResultScrollView.visibility = View.VISIBLE
                curShowType = SHOW_TYPE_SEARCH_RESULT
            }
        }
    }



    /**
     * Replaces the allSee list wholesale with the presenter's data; the panel is not switched
     * here.
     */
    override fun allSeeDramaListCallback(list: List<DramaItem>) {
        val size = list.size
        val actionInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + size
        (allSeeRecyclerView.adapter as? DramaSearchAdapter)?.setNewData(list)
    }

    override fun guestYouLikeDramaListCallback(list: List<DramaItem>) {
        val size = list.size
        val actionInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + size
        (guestYouLikeRecyclerView.adapter as? DramaSearchAdapter)?.setNewData(list)
    }

    /**
     * The order matters: listeners and adapters are set up before switchShow and the presenter
     * loads, so callbacks always find configured adapters.
     */
    override fun initView() {
        BarUtils.setNavBarColor(this, Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        findViewById<ViewGroup>(R.id.root_rl).setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        backV.setOnClickListener {
            finish()
        }
        initInputEditText()
        clearSearchKeyV.setOnClickListener {
            inputEt.setText("")
            switchShow(SHOW_TYPE_RECOMMEND)
        }

        searchConfirmTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        searchRecordTextTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        searchRecordEmptyTextTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        guestYouLikeTextTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        searchResultTextTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        noResultTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        allSeeTextTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        searchConfirmTv.setOnClickListener {
            // Whitespace-only text falls to the else branch, where the hint is searched instead.
            if (!inputEt.text.isNullOrEmpty() && !inputEt.text.isBlank()) {
                KeyboardUtils.hideSoftInput(this)
                showLoading()
                // Searches with mSearchKey, which the watcher has already kept in step with the
                // field.
                presenter.searchDrama(mSearchKey, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // The tag is added in a later main-thread message; only when addTag reports true
                // is the full tag list saved, so a false return leaves storage untouched.
                MainThreadPoster.post {
                    val isAdded = searchRecordCfl.addTag(mSearchKey)
                    if (isAdded) {
                        val tags = searchRecordCfl.getTags()
                        presenter.saveSearchRecords(tags)
                    }
                }

            } else {
                // With no hint there is nothing to search and the tap does nothing.
                if (!TextUtils.isEmpty(inputEt.hint)) {
                    KeyboardUtils.hideSoftInput(this)
                    isIgnoreInputChange.set(true)
                    // The watcher runs inside this call and stores the hint as mSearchKey, which
                    // the next line then searches.
                    inputEt.setText(inputEt.hint)
                    presenter.searchDrama(mSearchKey, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    isIgnoreInputChange.set(false)
                    showLoading()
                }

            }
        }

        // Clears the view, the stored records and the tag layout together so none of them is left
        // showing old entries.
        deleteRecordV.setOnClickListener {
            showSearchRecordNoDataView(true)
            presenter.clearSearchRecords()
            searchRecordCfl.setTags(emptyList())
        }
        // Same pattern as the hint fallback: the tag text reaches mSearchKey through the watcher
        // while suggestions are suppressed, then the search runs.
        searchRecordCfl.setOnTagClickListener { action ->
            KeyboardUtils.hideSoftInput(this@DramaSearchActivity)
            isIgnoreInputChange.set(true)
            inputEt.setText(action)
            presenter.searchDrama(mSearchKey, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            isIgnoreInputChange.set(false)
            showLoading()
        }

        initRecommendRecyclerView()
        initInputTipRecyclerView()
        initSearchResultRecyclerView()
        initScrollView()
        switchShow(SHOW_TYPE_RECOMMEND)
        presenter.loadSearchRecords()
        presenter.loadRecommendDramaList()
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_search_activity
    }

    /**
     * Only the adapters of the panel that is currently shown are resumed; lists in hidden panels
     * stay as they are.
     */
    override fun onResume() {
        super.onResume()
        when (curShowType) {
            SHOW_TYPE_RECOMMEND -> {
                (guestYouLikeRecyclerView.adapter as? DramaSearchAdapter)?.onResume()
            }
            SHOW_TYPE_INPUTTING -> {
                (inputtingRecyclerView.adapter as? DramaSearchAdapter)?.onResume()
            }
            SHOW_TYPE_SEARCH_RESULT -> {
                (searchResultRecyclerView.adapter as? DramaSearchAdapter)?.onResume()
                (allSeeRecyclerView.adapter as? DramaSearchAdapter)?.onResume()
            }
        }
    }

    /**
     * Each view is looked up on first access, so none may be touched before the layout from
     * layoutResID is attached.
     */
    private val backV by lazy { findViewById<View>(R.id.back_v) }
    private val inputEt by lazy { findViewById<EditText>(R.id.input_et) }
    private val clearSearchKeyV: View by lazy { findViewById(R.id.clear_search_key_v) }
    private val searchConfirmTv by lazy { findViewById<TextView>(R.id.search_confirm_tv) }
    private val searchRecordTextTv by lazy { findViewById<TextView>(R.id.search_record_text_tv) }
    private val recommendScrollView: ScrollStateScrollView by lazy { findViewById(R.id.recommend_scroll_view) }
    private val deleteRecordV by lazy { findViewById<View>(R.id.delete_record_v) }
    private val searchRecordEmptyTextTv by lazy { findViewById<TextView>(R.id.search_record_empty_text_tv) }
    private val guestYouLikeTextTv by lazy { findViewById<TextView>(R.id.guest_you_like_text_tv) }
    private val searchResultTextTv by lazy { findViewById<TextView>(R.id.search_result_text_tv) }
    private val searchRecordCfl by lazy { findViewById<SearchFlowLayout>(R.id.search_record_cfl) }
    private val guestYouLikeRecyclerView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.guest_you_like_recycler_view) }
    private val inputtingRecyclerView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.inputting_recycler_view) }
    private val searchResultScrollView: ScrollStateScrollView by lazy { findViewById(R.id.search_result_scrollView) }
    private val searchResultNumberTv: TextView by lazy { findViewById<TextView>(R.id.search_result_number_tv) }
    private val searchResultRecyclerView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.search_result_recycler_view) }
    private val allSeeRecyclerView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.all_see_recycler_view) }
    private val noResultTv: TextView by lazy { findViewById<TextView>(R.id.no_result_tv) }
    private val allSeeTextTv: TextView by lazy { findViewById<TextView>(R.id.all_see_text_tv) }

    @SuppressLint("")
    override fun searchDramaResultCallback(list: List<DramaItem>) {
        val size = list.size
        val actionInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + size
        hideLoading()
        searchResultNumberTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + size + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (list.isEmpty()) {
            noResultTv.visibility = View.VISIBLE
            searchResultRecyclerView.visibility = View.GONE
        } else {
            noResultTv.visibility = View.GONE
            searchResultRecyclerView.visibility = View.VISIBLE
            (searchResultRecyclerView.adapter as? DramaSearchAdapter)?.setNewData(list)
            val layoutParams = searchResultRecyclerView.layoutParams
            val dividerHeight = DimenResolver.getPixelSize(R.dimen.gz_dp_0_5)
            // The height is computed because the list does not scroll itself: rows times the
            // gz_dp_101 size plus one divider between each pair. For 3 results that is 3 rows plus
            // 2 dividers; for 1 result MathUtil.max keeps the divider count at 0.
            layoutParams.height = list.size * DimenResolver.getPixelSize(R.dimen.gz_dp_101) + (dividerHeight * MathUtil.max(list.size - 1, 0))
            searchResultRecyclerView.requestLayout()
        }

        // Posted so the switch runs in a later message, after the new data and the requestLayout
        // above have been queued.
        searchResultRecyclerView.post {
            switchShow(SHOW_TYPE_SEARCH_RESULT)
        }
    }

    /**
     * Every suggestion reply switches to the inputting panel, even an empty one.
     */
    override fun searchDramaTipCallback(list: List<DramaItem>) {
        val size = list.size
        val actionInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + size
        val adapter = inputtingRecyclerView.adapter as? DramaSearchAdapter
        adapter?.setNewData(list)
        inputtingRecyclerView.post {
            switchShow(SHOW_TYPE_INPUTTING)
        }
    }

    /**
     * An empty reply shows the empty-record view without calling setTags, so any tags already in
     * the layout remain.
     */
    override fun searchRecordListCallback(list: List<String>) {
        val actionInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list
        if (list.isEmpty()) {
            showSearchRecordNoDataView(true)
        } else {
            showSearchRecordNoDataView(false)
            searchRecordCfl.setTags(list)
        }

    }

    /**
     * The presenter gets this activity as its SearchView and reports back through the callbacks
     * above.
     */
    override fun newBasePresenter(): DramaSearchPresenter {
        return DramaSearchPresenter(this)
    }

    /**
     * No title bar options are supplied to the base activity.
     */
    override fun titleBarOptions(): TitleBarOptions? {
        return null
    }


}
