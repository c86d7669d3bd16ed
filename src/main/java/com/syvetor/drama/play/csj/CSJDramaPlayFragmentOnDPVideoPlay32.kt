/*
 * Ignores the play source and passes the stored episode number to onSpeedChanged.
 */
package com.syvetor.drama.play.csj

internal class CSJDramaPlayFragmentOnDPVideoPlay32(
	private val fragment: CSJDramaPlayFragment,
	private val current: Int
	): Function1<String, Unit> {

	public override fun invoke(playFrom: String): Unit {
	  
	        fragment.dramaPlayCallBack?.onSpeedChanged(current)
	        
	      
	}
}
