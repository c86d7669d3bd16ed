/*
 * Fallback new-user callback for PreLoadStatusCallback: a true flag starts an immediate
 * ACompareLoadCenter load for the activity, and a false flag leaves loading untouched.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.StringDecoder

class PreLoadDefaultCallback(private val activity: Activity) : (Boolean) -> Unit {
    override fun invoke(isNew: Boolean) {
        if (isNew) {
            var ll = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ll += StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.getInstanceLazy().loadNow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        }
    }
}
