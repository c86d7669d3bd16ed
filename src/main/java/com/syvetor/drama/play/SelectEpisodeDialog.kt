/*
 * Shows a slide-in episode picker for one drama and reports the user's choice through constructor
 * callbacks. init fills the header from the DramaItem according to its sourceType. It sets the
 * ticket group's visibility from asynchronous mode and status callbacks. It splits the episodes
 * into pages of 21, each a prebuilt TabEpisodePageFragment paired with a title in an EpisodeTab,
 * shown through EpisodeTabAdapter in a ViewPager2. TabLayoutMediator links the pager to a
 * TabLayout whose custom tab views are styled by updateTabTextView. An episode tap closes the
 * dialog and forwards the episode, and cancelling forwards null.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.animation.AnimationSet
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.greenrobot.eventbus.EventBus
import unnamed.AnimationHelper
import unnamed.DramaItem
import unnamed.DramaRefreshEvent
import unnamed.ListChunker
import unnamed.StringDecoder

/**
 * init calls onEpisodeClickListener with the tapped episode, or with null on cancel. It calls
 * onTicketContentClickListener after the ticket area has dismissed the dialog.
 * onTabChangeClickListener runs on each tab selection once the tab listener has been registered.
 */
class SelectEpisodeDialog(val activity: FragmentActivity,
                          val dramaItem: DramaItem,
                          var onEpisodeClickListener: (DramaItem.Episode?) -> Unit,
                          var onTicketContentClickListener: () -> Unit,
                          var onTabChangeClickListener: () -> Unit
) : AnimationDialog(activity, R.style.drama_common_animation_dialog) {

    companion object {
        /**
         * Calls show() before returning, so the caller always receives a dialog that is already
         * showing.
         */
        fun createAndShow(activity: FragmentActivity,
                          dramaItem: DramaItem,
                          onEpisodeClickListener: (DramaItem.Episode?) -> Unit,
                          onTicketContentClickListener: () -> Unit,
                          onTabChangeClickListener: () -> Unit): SelectEpisodeDialog {
            val dialog = SelectEpisodeDialog(activity, dramaItem, onEpisodeClickListener, onTicketContentClickListener, onTabChangeClickListener)
            dialog.show()
            return dialog
        }

        /** 播放页选集: 点已解锁的集跳到该集, 点锁住的集走解锁, 弹窗关闭后回调 [onClosed] */
        fun show(activity: FragmentActivity,
                 dramaItem: DramaItem,
                 onEpisodeSelected: (Int) -> Unit,
                 onEpisodeLocked: (DramaItem.Episode) -> Unit,
                 onClosed: () -> Unit): SelectEpisodeDialog {
            // The null case from a cancel is dropped here, and the ticket and tab callbacks are
            // no-ops. A locked episode is passed whole to onEpisodeLocked; an unlocked one passes
            // only its index to onEpisodeSelected.
            val dialog = createAndShow(activity, dramaItem, { episode ->
                if (episode != null) {
                    if (episode.locked) onEpisodeLocked(episode) else onEpisodeSelected(episode.index)
                }
            }, {}, {})
            // Android's cancel also dismisses the dialog, so onClosed runs for cancellation as
            // well as for other dismissals.
            dialog.setOnDismissListener { onClosed() }
            return dialog
        }
    }

    override fun getInAnimation(): AnimationSet? = AnimationHelper.createSlideInAnimation(context)

    override fun getOutAnimation(): AnimationSet? = AnimationHelper.createSlideDownAnimation(context)

    override fun getLayoutResource(): Int = R.layout.gz_drama_detail_select_episode_dialog

    /**
     * Set once in init and attached there; the field keeps the mediator referenced for the
     * dialog's lifetime.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null


    @SuppressLint("")
    override fun init() {
        // window can be null, so the navigation bar is only recoloured and hidden when one exists.
        window?.let {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(it.context, R.color.color_ffffff))
            BarUtils.setNavBarVisibility(it, false)
        }

        val titleView = findViewById<TextView>(R.id.drama_title)
        val episodeCountView = findViewById<TextView>(R.id.drama_episode_total)
        val currentTickectCountView = findViewById<TextView>(R.id.current_tickect_count)
        val tabEpisodeLayout = findViewById<TabLayout>(R.id.tab_episode_layout)
        val viewPager = findViewById<ViewPager2>(R.id.tab_episode_view_pager)
        val gMovieTickectCount = findViewById<Group>(R.id.g_tickect)
        val dramaDesc = findViewById<TextView>(R.id.drama_mine_desc)
        val tickectMoreContentDesc = findViewById<TextView>(R.id.tv_more_tickect_desc)
        dramaDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tickectMoreContentDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Despite its name, this holds the current episode number, which is used both to highlight
        // it in each page and to choose the starting tab. sourceType 1 reads the DramaItem's own
        // fields and 3 reads zpDrama. Any other value leaves the title and count unset, starts at
        // episode 1 and keeps ticketPageType empty.
        val episodeCountInt: Int
        var ticketPageType: String = ""
        if (dramaItem.sourceType == 1) {
            titleView?.text = dramaItem.name
            // dpFinishedNum of 0 puts the episode total before the decoded text; any other value
            // puts the decoded text first and ends with the total followed by 集.
            episodeCountView?.text = if (dramaItem.dpFinishedNum == 0) {
                "${dramaItem.totalEpisodes}" + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "${dramaItem.totalEpisodes}集"
            }
            episodeCountInt = dramaItem.currentEpisode
            ticketPageType = dramaItem.dramaId
        } else if (dramaItem.sourceType == 3) {
            titleView?.text = dramaItem.zpDrama.dramaName
            episodeCountView?.text = "${dramaItem.zpDrama.maxEpisodeNo}" + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            episodeCountInt = dramaItem.zpDrama.current
            ticketPageType = dramaItem.zpDrama.dramaId
        } else {
            episodeCountInt = 1
        }

        // The order is: dismiss, notify the caller, post DramaRefreshEvent(1), then navigate
        // inside the checkFuLiPage callback. The route's string extra joins that callback's value
        // with ticketPageType, which is the drama id for sources 1 and 3.
        findViewById<View>(R.id.ticket_content)?.setOnClickListener {
            dismiss()
            onTicketContentClickListener.invoke()
            EventBus.getDefault().post(DramaRefreshEvent(1))
            DramaRouterPath.checkFuLiPage {
                ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        it + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ticketPageType
                    )
                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                    .navigation()
            }
            // it here is the clicked View from the outer click lambda, not the checkFuLiPage
            // value.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        //设置可不可见
        OperateModeUtil.getInstance().getOperateMode {
            // Modes 4 and 5 hide the ticket group without further checks. Other modes wait for
            // withdrawGuideTest, and any of the six status checks hides it. INVISIBLE keeps its
            // layout space.
            when (it){
                4,5 -> {
                    gMovieTickectCount?.visibility = View.INVISIBLE
                }
                else ->{
                    DataCenter.getInstance().withdrawGuideTest {
                        if (UserUtil.isStatusCode1102(it) || UserUtil.isStatusCode1103(it) ||
                            UserUtil.isStatusCode1107(it) || UserUtil.isStatusCode1106(it) || UserUtil.isStatusCode1108(it) || UserUtil.isStatusCode1104(it)) {
                            gMovieTickectCount?.visibility = View.INVISIBLE
                        } else {
                            gMovieTickectCount?.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }


        //获取电影券数量
        DataCenter.getInstance().requestUserMovieTicket(callback = { totalAmount, majorPage ->
            currentTickectCountView?.text = "$totalAmount"
        }
        )

        // Episodes are grouped 21 per tab, so 50 episodes give tabs of 21, 21 and 8.
        val episodePartItems = ListChunker.chunk(dramaItem.episodes, 21)
        val currentTabEpisode: MutableList<EpisodeTab> = mutableListOf()

        // Counts the chunks whose last index is below the current episode. With tabs 1-21 and
        // 22-42 and current episode 30, only the first qualifies, so currentTab becomes 1, the
        // second tab. This relies on chunks being in ascending order.
        var currentTab = 0;
        episodePartItems.forEachIndexed(fun(index: Int, list: List<DramaItem.Episode>) {
            val currentSize = list.size
            // Reading the first and last element requires every chunk to be non-empty.
            val startString = "${list[0].index}"
            val endString = "${list[currentSize - 1].index}"
            // Each fragment is created up front with its own copy of the chunk and the current
            // episode, and the adapter later hands back this same instance.
            val fragment = TabEpisodePageFragment()
            var episodes = mutableListOf<DramaItem.Episode>()
            episodes.addAll(list)
            fragment.episodes = episodes
            fragment.currentIndex = episodeCountInt
            // A tap closes the dialog without the exit animation, then forwards the episode.
            fragment.onItemClickListener = {
                dismissNoAnimation()
                onEpisodeClickListener.invoke(it)
            }
            // A one-episode chunk is titled by its index alone, for example 43; longer ones read
            // like 22-42.
            val tile = if (list.size > 1) "$startString-$endString" else "$startString"
            if ("$endString".toInt() < episodeCountInt) {
                currentTab++
            }
            currentTabEpisode.add(EpisodeTab(tile, fragment))
        })
        val myAdapter = EpisodeTabAdapter(activity, currentTabEpisode)
        viewPager?.adapter = myAdapter

        // The layout must contain both the tab layout and the pager, or these assertions throw
        // during init.
        tabLayoutMediator =
            TabLayoutMediator(tabEpisodeLayout!!, viewPager!!, TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.setCustomView(R.layout.gz_drama_detail_select_episode_tab)
                // Runs for each position on attach, so only the tab at currentTab starts bold and
                // underlined.
                updateTabTextView(tab, position == currentTab)
                tab.text = currentTabEpisode[position].title
                // Long presses are consumed, so they trigger nothing further.
                tab.view.setOnLongClickListener {
                    true
                }
                tab.view.setOnClickListener{
                }
            })
        tabLayoutMediator!!.attach()

        // Posting defers the jump until the pager has been laid out. The selection listener is
        // registered only after setCurrentItem has been called.
        viewPager.post {
            viewPager.setCurrentItem(currentTab)
            tabEpisodeLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                @SensorsDataInstrumented
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        updateTabTextView(it,true)
                    }

                    onTabChangeClickListener.invoke()
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this,tab)
                }

                // Returns the previously selected tab to the normal style.
                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.let {
                        updateTabTextView(it,false)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }

            })

        }
        // Back or outside-touch cancellation reports null, so callers can tell a cancel apart from
        // a pick.
        setOnCancelListener {
            onEpisodeClickListener.invoke(null)
        }
    }

    /**
     * createFragment returns the stored instances instead of building new ones, so the fragments'
     * contents come from init.
     */
    class EpisodeTabAdapter(
        activity: FragmentActivity,
        var tabs: List<EpisodeTab>
    ) : FragmentStateAdapter(
        activity
    ) {
        override fun getItemCount(): Int {
            return tabs.size
        }

        override fun createFragment(position: Int): TabEpisodePageFragment {
            return tabs[position].fragment
        }
    }

    /**
     * Pairs a tab title with the page fragment shown under it.
     */
    class EpisodeTab(var title: String, var fragment: TabEpisodePageFragment)

    /**
     * Requires the tab's custom view to contain a TextView with android.R.id.text1 and a view with
     * R.id.under_line. If text1 is missing, an exception with a decoded message is thrown.
     * Selected tabs get bold text, one colour and a visible underline. Unselected tabs get normal
     * text, another colour and an INVISIBLE underline that keeps its space.
     */
    private fun updateTabTextView(tab:TabLayout.Tab, isSelect:Boolean) {
        if (isSelect) {
            val tabText = tab.customView!!.findViewById<View>(android.R.id.text1)
            if (tabText == null) {
                throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            val tabTextTextView = tabText as TextView
            val tabUnderLine = tab.customView!!.findViewById<View>(R.id.under_line)
            tabTextTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            tabTextTextView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            tabUnderLine.visibility = View.VISIBLE
        } else {
            val tabText = tab.customView!!.findViewById<View>(android.R.id.text1)
            if (tabText == null) {
                throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            val tabTextTextView = tabText as TextView
            val tabUnderLine = tab.customView!!.findViewById<View>(R.id.under_line)
            tabTextTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            tabTextTextView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            tabUnderLine.visibility = View.INVISIBLE
        }
    }
}
