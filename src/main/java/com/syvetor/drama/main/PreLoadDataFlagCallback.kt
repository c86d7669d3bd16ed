/*
 * Acts as the new-user callback: a true flag asks ACompareLoadCenter to load immediately for the
 * activity, and a false flag does nothing.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.StringDecoder

class PreLoadDataFlagCallback(private val activity: Activity) : (Boolean) -> Unit {
    override fun invoke(isNew: Boolean) {
        if (isNew) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.getInstanceLazy().loadNow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        }
    }
}
