/*
 * Keeps one process-wide string value, cached in memory and persisted to an MMKV store, plus a
 * route target held only in memory. getValue reads MMKV lazily, setValue writes to both places,
 * and addListener seeds the value from the user service's user id when nothing is stored. navigate
 * opens an ARouter route that carries fixed flags and the route target, and does nothing until
 * setRouteTarget has set a non-empty target.
 */
package unnamed

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Only SingletonHolder calls the private constructor, so getInstance is the way to reach the
 * shared object.
 */
class NavigationBridge private constructor() {

    val listeners = CopyOnWriteArrayList<((String) -> Unit)>()
    val initialized = AtomicBoolean(false)
    private var routeTarget = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    /**
     * Empty means not loaded yet, and getValue refills it from MMKV.
     */
    private var cachedValue = ""

    object SingletonHolder {
        private val instance = NavigationBridge()
        fun getInstance(): NavigationBridge = instance
    }

    companion object {
        @JvmField
        val storeName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val keyName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        /**
         * Copies the holder's instance, so both getInstance functions return the same object.
         */
        private val instance = SingletonHolder.getInstance()

        @JvmStatic
        fun getInstance(): NavigationBridge {
            return instance
        }
    }

    private fun readUserId(): String {
        val userId =
            ComponentManager.getInstance().getUserService().getUserId()
        // A null user id becomes an empty string, which setValue then ignores.
        return userId ?: ""
    }

    fun setValue(value: String) {
        // Empty input is dropped, so this method can't clear a value once it is set.
        if (value.isNotEmpty()) {
            cachedValue = value
            MmkvManager.getInstance()
                .getMmkv(storeName)
                .encode(keyName, value)
        }
    }

    fun getValue(): String {
        // If MMKV holds nothing either, the cache stays empty and each later call reads the store
        // again.
        if (cachedValue.isEmpty()) {
            cachedValue = MmkvManager.getInstance()
                .getMmkv(storeName)
                .decodeString(keyName, "") ?: ""
        }
        return cachedValue
    }

    fun setRouteTarget(target: String) {
        // Not persisted, so a new process starts from the decoded default.
        routeTarget = target
    }

    fun getRouteTarget(): String {
        return routeTarget
    }

    // Invokes the callback right away with the stored value, loading it first if empty
    fun addListener(listener: (String) -> Unit) {
        // If readUserId also returns empty, nothing is stored and the listener receives an empty
        // string.
        if (getValue().isEmpty()) {
            setValue(readUserId())
        }
        listener(getValue())
    }

    fun removeListener(listener: (String) -> Unit) {
        listeners.remove(listener)
    }

    fun navigate() {
        if (routeTarget.isNotEmpty()) {
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), " ")
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), routeTarget)
                .navigation()
        }
    }
}
