/*
 * Fills a CSJDramaPlayFragment's routing fields from its arguments Bundle when ARouter injects
 * into it. Each field is read with its current value as the default, so an absent key leaves that
 * field unchanged.
 */
package com.syvetor.drama.play.csj

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

// ARouter finds this class by the fragment's class name plus "$$ARouter$$Autowired"
class `CSJDramaPlayFragment$$ARouter$$Autowired` : ISyringe {
  /**
   * Looked up again on each inject call and held here.
   */
  private var serializationService: SerializationService? = null

  /**
   * target must be a CSJDramaPlayFragment, or the cast throws ClassCastException, and it must have
   * arguments, or the !! throws NullPointerException. Keys come from StringDecoder.decode;
   * moduleOrder is read with getInt and the other four with getString.
   */
  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    (target as CSJDramaPlayFragment).dramaId = (target as CSJDramaPlayFragment).getArguments()!!.getString(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()), (target as CSJDramaPlayFragment).dramaId)
    (target as CSJDramaPlayFragment).moduleName = (target as CSJDramaPlayFragment).getArguments()!!.getString(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()), (target as CSJDramaPlayFragment).moduleName)
    (target as CSJDramaPlayFragment).moduleOrder = (target as CSJDramaPlayFragment).getArguments()!!.getInt(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()), (target as CSJDramaPlayFragment).moduleOrder)
    (target as CSJDramaPlayFragment).searchKeywords = (target as CSJDramaPlayFragment).getArguments()!!.getString(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()), (target as CSJDramaPlayFragment).searchKeywords)
    (target as CSJDramaPlayFragment).continueEntrance = (target as CSJDramaPlayFragment).getArguments()!!.getString(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()), (target as CSJDramaPlayFragment).continueEntrance)
  }
}
