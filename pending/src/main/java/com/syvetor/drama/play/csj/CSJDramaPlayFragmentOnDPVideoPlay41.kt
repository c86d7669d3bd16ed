/*
 * Runs on each play-progress update: it turns the progress into a millisecond delay, replaces any
 * pending finish task, and schedules one that requests the play URL through DataCenter, handing
 * the result to CSJDramaPlayFragmentOnDPVideoPlayReady.
 */
package com.syvetor.drama.play.csj

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem
import unnamed.MainThreadPoster

internal class CSJDramaPlayFragmentOnDPVideoPlay41(
	private val fragment: CSJDramaPlayFragment,
	private val videoDuration: Int,
	private val dramaItem: DramaItem,
	private val current: Int
	): Function1<Double, Unit> {

	public override fun invoke(position: Double): Unit {
	  // position times duration times 1000, minus cumulativeViewsMiss; e.g. 0.5 × 60 × 1000 − 2000
	  // = 28000 milliseconds.
	  fragment.currentViewFinishEpisode = (position * videoDuration * 1000).toLong() - fragment.cumulativeViewsMiss
	      // Whole seconds, fixed now so the task keeps this call's value; 28000 gives 28.
	      val exposureAction = fragment.currentViewFinishEpisode!! / 1000
	      // Cancelling first leaves a single pending task per fragment.
	      if (fragment.viewDramaFinishRunnable != null) {
	          MainThreadPoster.removeCallbacks(fragment.viewDramaFinishRunnable)
	      }
	      fragment.currentViewFinishEpisode?.let {
	          fragment.viewDramaFinishRunnable = Runnable {
	              dramaItem.dpDrama?.let {
	                  DataCenter.getInstance().requestPlayUrl(
	                      dramaItem,
	                      it.id.toString(),
	                      current,
	                      2,
	                      it.title,
	                      it.type,
	                      1,
	                      CSJDramaPlayFragmentOnDPVideoPlayReady(dramaItem, current, fragment, exposureAction),
	                      { _: String -> })
	              }
	          }
	          MainThreadPoster.postDelayed(fragment.viewDramaFinishRunnable, it)
	      }
	      
	}
}
