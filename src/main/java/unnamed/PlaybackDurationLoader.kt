/*
 * Keeps one process-wide loader that fetches an ad's ecpm as a Double and passes it to a single
 * waiting callback. loadDuration starts the ad load, and its listener calls setDuration with a
 * debug override, the ad's ecpm, or 0.0 on error. setDuration and onDurationReady share one lock,
 * so the callback is not lost whichever of them runs first. isUnlocked is a separate check over
 * UserUtil status codes.
 */
package unnamed

import android.content.Context
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.drama.util.UserUtil
import java.util.concurrent.atomic.AtomicBoolean

class PlaybackDurationLoader private constructor() {

    companion object {
        /**
         * Taken from InstanceHolder, so both getInstance paths return the same object.
         */
        private val instance = InstanceHolder.getInstance()

        fun getInstance() = instance
    }

    private var callback: ((Double) -> Unit)? = null
    private var duration: Double = 0.0
    /**
     * Set by the first setDuration and never cleared, so later registrations are called at once
     * with the latest duration.
     */
    private val hasValue = AtomicBoolean(false)
    private val lock = Any()
    private var loader: AdController? = null

    /**
     * True if any of the eight UserUtil checks accepts slotId; the checks stop at the first match.
     */
    fun isUnlocked(slotId: Int): Boolean {
        return UserUtil.isStatusCode4(
            slotId
        ) || UserUtil.isStatusCode9(
            slotId
        ) || UserUtil.isStatusCode13(
            slotId
        )
                || UserUtil.isStatusCode11(
                    slotId
                ) || UserUtil.isStatusCode12(
                    slotId
                ) || UserUtil.isStatusCode10(
                    slotId
                ) || UserUtil.isStatusCode14(
                    slotId
                ) || UserUtil.isStatusCode15(
                    slotId
                )
    }

    fun loadDuration(context: Context, slotId: String) {
        // Each call replaces loader with a new controller for this slot.
        loader = AdController(AdRequest().apply {

            setContext(context)
            setSlotId(slotId)
        })
        loader!!.adListener = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()

                // 调试包中可用调试配置的 ecpm 覆盖广告返回的值
                if (DebugConfig.isDebug()) {

                    val ecpm = DramaDebug.getEcpm()
                    if (ecpm.isNotEmpty()) {
                        setDuration(ecpm.toDouble())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ecpm.toDouble()
                        // Returning here keeps the ad's ecpm from overwriting the debug value.
                        return
                    }
                }

                // A null adConfig or ecpm gives 0.0, the same value an error reports.
                setDuration(loader?.adConfig?.ecpm ?: 0.0)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + duration
            }

            override fun onAdError(errorMsg: String?) {
                super.onAdError(errorMsg)

                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + errorMsg
                // An error still marks the value ready, so waiters get 0.0 instead of waiting
                // forever.
                setDuration(0.0)
            }
        }
        loader!!.loadAd(20000)
    }

    fun onDurationReady(callback: (Double) -> Unit) {
        // Holding the lock joins the hasValue check and the storing of the callback into one step
        // against setDuration.
        synchronized(lock) {
            if (hasValue.get()) {
                callback(duration) // 立即回调（值已就绪）
            } else {
                // Only one callback is kept; a second registration before the value arrives
                // replaces the first.
                this.callback = callback // 保存回调，等待值准备好
            }
        }
    }

    fun setDuration(value: Double) {
        synchronized(lock) {
            duration = value
            hasValue.set(true)
            // The stored callback is never cleared, so each later setDuration calls it again, on
            // the caller's thread while the lock is held.
            callback?.invoke(duration) // 值准备好后，立即通知订阅者
        }
    }

    object InstanceHolder {
        private val instance = PlaybackDurationLoader()

        fun getInstance() = instance
    }

}
