/*
 * Sets the arrow and top episode views to a shared top margin when orientation and screen type are
 * reported.
 */
package com.syvetor.drama.play.csj

import android.widget.FrameLayout
import unnamed.BiCallback

internal class CSJDramaPlayFragmentOnViewCreated23(
	private val fragment: CSJDramaPlayFragment
	): BiCallback<Boolean, Int, Unit> {

	public override fun invoke(isLandscape: Boolean, screenType: Int): Unit {
	 	var marginTop = fragment.dp16
	    // Only landscape with screenType 2 takes dp62; portrait, or landscape with any other type,
	    // keeps dp16.
	    if (isLandscape && screenType ==  2) {
	        marginTop = fragment.dp62
	    }
	 	
	    fragment.ivArrow?.let { arrow ->
	       arrow.post {
	          val layoutParams = arrow.layoutParams as FrameLayout.LayoutParams
	          layoutParams.topMargin = marginTop
	          arrow.requestLayout()
	       }
	    }
	    fragment.topDramaEpisode?.let { episodeView ->
	       episodeView.post {
	          val layoutParams = episodeView.layoutParams as FrameLayout.LayoutParams
	          layoutParams.topMargin = marginTop
	          episodeView.requestLayout()
	       }
	    }
	    
	}
}
