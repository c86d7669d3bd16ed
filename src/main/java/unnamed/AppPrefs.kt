/*
 * Persists app state in key-value stores obtained from MmkvManager: a main store, a config store
 * and two record stores keyed by drama id. Each method looks up its store on every call, and most
 * return a default such as null, 0, -1 or an empty list when the store is unavailable. Daily and
 * session usage are kept as Fastjson-serialized DailyUsage and SessionUsage objects, whose daily
 * count restarts when the stored lastTime is not today. Plain counters, flags and string settings
 * are stored directly, and drama records hold "current,value" strings that readers accept only
 * when the stored current still matches the item.
 */
package unnamed

import android.text.TextUtils
import android.text.format.DateUtils
import com.alibaba.fastjson.JSON
import com.syvetor.basis.utils.date.DateStyle
import java.util.Date

/**
 * MMKV 缓存管理类
 * 使用 JSON 序列化存储复杂对象，通过 Fastjson 库处理序列化
 */
object AppPrefs {
    // 缓存键名
    private val mainStore = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Each key is decoded once, when the object is first initialized, and the same decoded name
     * must be used by the paired read and write. Changing a key leaves previously stored data
     * unreachable.
     */
    private val sessionKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val userInfoKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val configStore = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val keyA = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val keyB = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val keyC = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val keyD = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val keyE = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val lastTimestampKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Names of separate stores, not keys. Entries inside them are keyed by a drama id rather than
     * by a fixed key.
     */
    private val recordTimeStore = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val recordStore = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Prepended to a caller-supplied path to form per-path counter keys, which are read in
     * getLongCount and written in incrementCounterFor.
     */
    private val counterPrefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val stringListKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val dateKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val expiryKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val keyF = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val keyG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val keyH = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val keyI = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val keyJ = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val keyK = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val flagEnabledKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val deviceKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val keyL = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val keyM = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val counterKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val keyN = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val flagSetKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * 获取已记录的日期
     */
    fun getDate(): String? {
        // 使用 MmkvManager 管理的 MMKV 实例
        val kv = MmkvManager.getInstance().getMmkv(mainStore)
        // Returns null when the store is unavailable or markToday has never run.
        return kv?.decodeString(dateKey, null)
    }

    /**
     * 读取缓存的用户信息
     * 从 MMKV 读取 JSON 字符串并反序列化为 DailyUsage 对象
     *
     * @return DailyUsage 对象，如果读取失败则返回 null
     */
    private fun readUserInfo(): DailyUsage? {
        val kv = MmkvManager.getInstance().getMmkv(mainStore)
        kv ?: return null
        // A missing value, empty JSON and a parse failure all yield null, so callers cannot tell
        // corrupt data from no record.
        return try {
            val json = kv.decodeString(userInfoKey, "")
            if (!TextUtils.isEmpty(json)) {
                JSON.parseObject(json, DailyUsage::class.java)
            } else {
                null
            }
        } catch (_: Exception) {
            null
        }
    }

    /**
     * 保存会话信息到 MMKV
     * 将 SessionUsage 对象序列化为 JSON 字符串
     *
     * @param sessionInfo 会话信息对象
     */
    private fun saveSession(sessionInfo: SessionUsage) {
        val kv = MmkvManager.getInstance().getMmkv(mainStore)
        kv ?: return
        // Replaces the whole stored object, so callers must pass the fully updated instance (read,
        // modify, save).
        kv.encode(sessionKey, JSON.toJSONString(sessionInfo))
    }
    /**
     * 读取会话使用记录
     */
    fun readSession(): SessionUsage? {
        val kv = MmkvManager.getInstance().getMmkv(mainStore)
        kv ?: return null
        return try {
            val json = kv.decodeString(sessionKey, "")
            if (!TextUtils.isEmpty(json)) {
                JSON.parseObject(json, SessionUsage::class.java)
            } else {
                null
            }
        } catch (_: Exception) {
            null
        }
    }
    /**
     * 保存用户信息到 MMKV
     * 将 DailyUsage 对象序列化为 JSON 字符串
     *
     * @param userInfo 用户信息对象
     */
    private fun saveUserInfo(userInfo: DailyUsage) {
        val kv = MmkvManager.getInstance().getMmkv(mainStore)
        kv ?: return
        kv.encode(userInfoKey, JSON.toJSONString(userInfo))
    }

    /**
     * 获取配置值 C
     */
    fun getCachedToken(): String? {
        // Reads the entry that setKeyC writes. Returns null when it was never set or the store is
        // unavailable.
        val kv = MmkvManager.getInstance().getMmkv(configStore)
        return kv?.decodeString(keyC, null)
    }

    /**
     * 获取配置键值 F
     */
    fun getFifthTag(): String? {
        val kv = MmkvManager.getInstance().getMmkv(configStore)
        return kv?.decodeString(keyF, null)
    }

    /**
     * 设置配置键值 F
     */
    fun setFifthTag(value: String) {
        val kv = MmkvManager.getInstance().getMmkv(configStore)
        // When the store is unavailable, the write is skipped without any signal to the caller, as
        // in every setter here.
        kv?.encode(keyF, value)
    }

    /**
     * 设置配置值 H
     */
    fun setSeventhTag(value: String) {
        val kv = MmkvManager.getInstance().getMmkv(configStore)
        kv ?: return
        kv.encode(keyH, value)
    }


    /**
     * 获取配置值 B
     */
    fun getSecondTag(): String? {
        val kv = MmkvManager.getInstance().getMmkv(configStore)
        return kv?.decodeString(keyB, null)
    }

    fun getStringList(): List<String> {
        val kv = MmkvManager.getInstance().getMmkv(mainStore)
        kv ?: return emptyList()
        return try {
            val json = kv.decodeString(stringListKey, "")
            if (!TextUtils.isEmpty(json)) {
                // The list is stored as a JSON array by setStringList. An empty value or a parse
                // failure gives an empty list, never null.
                JSON.parseArray(json, String::class.java)
            } else {
                emptyList()
            }
        } catch (_: Exception) {
            emptyList()
        }
    }

    fun getTwelfthTag(): String? {
        val kv = MmkvManager.getInstance().getMmkv(configStore)
        return kv?.decodeString(keyM, null)
    }

    /**
     * 检查是否已记录当天日期
     */
    fun isToday(): Boolean {
        val date = getDate()
        // Formats today with the same YYYY_MM_DD style that markToday writes, so the check is
        // plain string equality. If the two styles differed, this would always be false.
        val today = DateUtils4.formatDateWithStyle(Date(), DateStyle.YYYY_MM_DD)
        return today == date
    }

    /**
     * 设置配置 C
     */
    fun setKeyC(value: String) {
        val kv = MmkvManager.getInstance().getMmkv(configStore)
        kv ?: return
        kv.encode(keyC, value)
    }

    /**
     * 获取当天使用次数
     */
    fun getStoredCount(): Int {
        val info = readUserInfo() ?: return 0
        // The stored dailyCount belongs to the day of lastTime. If the last increment happened
        // yesterday with dailyCount 5, this returns 0 without changing storage.
        return if (DateUtils.isToday(info.lastTime)) info.dailyCount else 0
    }

    fun setStringList(value: List<String>) {
        val kv = MmkvManager.getInstance().getMmkv(mainStore)
        // Overwrites the whole list. Appending means reading with getStringList, adding, then
        // writing back.
        kv?.encode(stringListKey, JSON.toJSONString(value))
    }

    /**
     * 增加当天使用次数
     * 如果跨天则重置计数
     */
    fun incrementSession() {
        var info = readUserInfo()
        if (info == null) {
            info = DailyUsage()
        }
        // A missing or unreadable record starts from a fresh DailyUsage, so counting restarts from
        // its initial values.
        val currentDaily = info.dailyCount
        val currentTotal = info.totalCount

        // 判断是否跨天
        val isToday = DateUtils.isToday(info.lastTime)
        // Example: stored daily 3, total 10, lastTime today gives daily 4, total 11. The same
        // record with lastTime yesterday gives daily 1, total 11.
        if (isToday) {
            info.dailyCount = currentDaily + 1
        } else {
            info.dailyCount = 1
        }

        info.totalCount = currentTotal + 1
        // lastTime is updated only after the day check, so the next call compares against this
        // call's time.
        info.lastTime = System.currentTimeMillis()

        saveUserInfo(info)
    }

    /**
     * 标记当前日期为已使用
     */
    fun markToday() {
        val kv = MmkvManager.getInstance().getMmkv(mainStore)
        kv ?: return
        val today = DateUtils4.formatDateWithStyle(Date(), DateStyle.YYYY_MM_DD)
        // Stored in the same format that isToday compares against.
        kv.encode(dateKey, today)
    }
    fun getTimestamp(): Long {
        val kv = MmkvManager.getInstance().getMmkv(mainStore)
        // Defaults to the current time when nothing is stored or the store is unavailable, so an
        // unset timestamp reads as "now" rather than 0.
        return kv?.decodeLong(lastTimestampKey, System.currentTimeMillis()) ?: System.currentTimeMillis()
    }
    /**
     * 增加会话计数
     */
    fun incrementCounter() {
        val kv = MmkvManager.getInstance().getMmkv(mainStore)
        kv?.let {
            // Read then write under counterKey. Nothing happens when the store is unavailable.
            val current = it.decodeInt(counterKey, 0)
            it.encode(counterKey, current + 1)
        }
    }

    /**
     * 获取当前计数值
     */
    fun getCounter(): Int {
        val kv = MmkvManager.getInstance().getMmkv(mainStore)
        // 0 when the counter was never incremented or the store is unavailable.
        return kv?.decodeInt(counterKey, 0) ?: 0
    }

    /**
     * 获取配置值 D
     */
    fun getThirdTag(): String? {
        val kv = MmkvManager.getInstance().getMmkv(configStore)
        return kv?.decodeString(keyD, null)
    }

    /**
     * 重置计数器
     */
    fun resetCounter() {
        MmkvManager.getInstance().getMmkv(mainStore).encode(counterKey, 0)
    }

    /** 加购影票点击次数：即 [incrementCounter] / [getCounter] / [resetCounter] 所记的计数 */
    fun increaseAddMovieTicketClickNumCount() = incrementCounter()

    /**
     * Aliases that share counterKey with incrementCounter, getCounter and resetCounter, so either
     * set of calls affects the same number.
     */
    fun getAddMovieTicketClickNumCount(): Int = getCounter()

    fun resetAddMovieTicketClickNumCount() = resetCounter()

    fun incrementCounterFor(path: String) {
        val kv = MmkvManager.getInstance().getMmkv(mainStore)
        kv?.let {
            // Reads through getLongCount with the same prefixed key, so the read and the write hit
            // one entry. The first call stores 1.
            val current = getLongCount(path)
            it.encode(counterPrefix + path, current + 1)
        }
    }

    fun saveDeviceId() {
        val kv = MmkvManager.getInstance().getMmkv(configStore)
        kv ?: return
        // The device id saved here is what isDateChanged later compares against.
        val deviceId = DeviceInfoHelper2.getSafeDeviceId(AppUtils2.getApplication())
        kv.encode(deviceKey, deviceId)
    }

    /**
     * 保存记录次数
     */
    fun saveRecordCount(item: DramaItem?, count: Int) {
        val kv = MmkvManager.getInstance().getMmkv(recordStore)
        kv ?: return
        // Only items carrying a dpDrama are recorded; other items are ignored.
        item ?: return
        val series = item.dpDrama ?: return
        // The value is "current,count" under the drama id. A later save for the same id replaces
        // the pair, dropping the count for an earlier current.
        kv.encode(series.id.toString(), "${series.current},${count}")
    }

    /**
     * 设置配置 A
     */
    fun setFirstTag(value: String) {
        val kv = MmkvManager.getInstance().getMmkv(configStore)
        kv?.encode(keyA, value)
    }

    /**
     * 获取配置值 A
     */
    fun getFirstTag(): String? {
        val kv = MmkvManager.getInstance().getMmkv(configStore)
        return kv?.decodeString(keyA, null)
    }

    /**
     * 获取记录次数
     */
    fun getRecordCount(item: DramaItem?): Int {
        val kv = MmkvManager.getInstance().getMmkv(recordStore)
        // -1 means no usable record: no store, no item, no dpDrama, no entry, a current mismatch
        // or an unparsable count.
        kv ?: return -1
        item ?: return -1
        val series = item.dpDrama ?: return -1
        val record = kv.decodeString(series.id.toString(), "")
        if (!TextUtils.isEmpty(record) && record != null) {
            val spl = record.split(*arrayOf<String>(), ignoreCase = true, limit = 0)
            // The count is returned only if the record was written for the item's present current.
            // A record saved under a different current reads as -1.
            if (spl[0].equals("${series.current}")) {
                return try {
                    spl[1].toString().toInt()
                } catch (e: Exception) {
                    -1
                }
            } else {
                return -1
            }
        }
        return -1
    }

    fun saveRecordTime(item: DramaItem?, time: Long) {
        val kv = MmkvManager.getInstance().getMmkv(recordTimeStore)
        kv ?: return
        item ?: return
        var id = ""
        var current = 0
        // sourceType 1 takes id and current from dpDrama, and 3 takes them from zpDrama. Any other
        // type, or a missing drama object, leaves id and current at their initial values, and the
        // write below still happens.
        when (item.sourceType) {
            1 -> {
                val series = item.dpDrama
                if (series != null) {
                    id = series.id.toString()
                    current = series.current
                }
            }

            3 -> {
                val series = item.zpDrama
                if (series != null) {
                    id = series.dramaId
                    current = series.current
                }
            }
        }
        // The value is "current,time" under the chosen id, mirroring the record format of
        // saveRecordCount.
        kv.encode(id, "${current},${time}")
    }

    fun setFourthTag(value: String) {
        val kv = MmkvManager.getInstance().getMmkv(configStore)
        kv?.encode(keyE, value)
    }

    /**
     * 获取配置值 E
     */
    fun getFourthTag(): String? {
        val kv = MmkvManager.getInstance().getMmkv(configStore)
        return kv?.decodeString(keyE, null)
    }

    fun getSavedViewTime(item: DramaItem?): Long {
        val kv = MmkvManager.getInstance().getMmkv(recordTimeStore)
        // Returns 0 for every case without a usable time, so callers cannot tell "no record" from
        // a stored time of 0.
        kv ?: return 0
        item ?: return 0
        var id = ""
        var current = ""
        // The id and current are chosen exactly as in saveRecordTime, so the lookup key matches
        // the one written there.
        when (item.sourceType) {
            1 -> {
                val series = item.dpDrama
                if (series != null) {
                    id = series.id.toString()
                    current = series.current.toString()
                }
            }

            3 -> {
                val series = item.zpDrama
                if (series != null) {
                    id = series.dramaId
                    current = series.current.toString()
                }
            }
        }
        val record = kv.decodeString(id, "")
        if (!TextUtils.isEmpty(record) && record != null) {
            val spl = record.split(*arrayOf<String>(), ignoreCase = true, limit = 0)
            // The time is accepted only when the stored current equals the item's current. A
            // record from another current returns 0.
            if (spl[0].equals("${current.toString()}")) {
                return try {
                    spl[1].toString().toLong()
                } catch (e: Exception) {
                    0L
                }
            } else {
                return 0
            }
        }
        return 0
    }

    fun recordUsage() {
        var sessionInfo = readSession()
        if (sessionInfo == null) {
            sessionInfo = SessionUsage()
        }
        // Same day-aware counting as incrementSession, applied to SessionUsage under sessionKey.
        // For example, daily 2, total 7, lastTime today becomes daily 3, total 8.
        val dayCount = sessionInfo.dailyCount
        val totalCount = sessionInfo.totalCount

        // 验证是否为当天的会话记录
        val isToday = DateUtils.isToday(sessionInfo.lastTime)
        if (isToday) {
            sessionInfo.dailyCount = dayCount + 1  // 当天会话计数+1
        } else {
            sessionInfo.dailyCount = 1  // 新的一天，重置为1
        }

        sessionInfo.totalCount = totalCount + 1

        // Refreshing lastTime here sets the reference day for the next call.
        sessionInfo.lastTime = System.currentTimeMillis()

        // 保存更新后的会话信息到 MMKV
        saveSession(sessionInfo)
    }

    /**
     * 获取指定键的计数值
     */
    fun getLongCount(key: String): Long {
        val kv = MmkvManager.getInstance().getMmkv(mainStore)
        // Key is counterPrefix plus the given key. 0 when absent or when the store is unavailable.
        return kv?.decodeLong(counterPrefix + key, 0) ?: 0
    }

    /**
     * 获取配置键值 L
     */
    fun getEleventhTag(): String? {
        val kv = MmkvManager.getInstance().getMmkv(configStore)
        return kv?.decodeString(keyL, null)
    }

    /**
     * 设置配置 M
     */
    fun setTwelfthTag(value: String) {
        val kv = MmkvManager.getInstance().getMmkv(configStore)
        kv ?: return
        kv.encode(keyM, value)
    }

    /**
     * 获取配置键值 K
     */
    fun getTenthTag(): String? {
        val kv = MmkvManager.getInstance().getMmkv(configStore)
        return kv?.decodeString(keyK, null)
    }

    /**
     * 获取功能开关状态标志
     * 默认值为 true
     */
    fun getFlagEnabled(): Boolean? {
        val kv = MmkvManager.getInstance().getMmkv(configStore)
        // True when the flag was never written. Null only when the store is unavailable, so
        // callers must handle three states.
        return kv?.decodeBool(flagEnabledKey, true)
    }

    fun setTimestamp(time: Long) {
        val kv = MmkvManager.getInstance().getMmkv(mainStore)
        kv ?: return
        // The value written here is what getTimestamp returns. Until then, reads default to the
        // current time.
        kv.encode(lastTimestampKey, time)
    }

    /**
     * 设置功能开关状态标志
     */
    fun setFlagEnabled(enabled: Boolean) {
        val kv = MmkvManager.getInstance().getMmkv(configStore)
        kv ?: return
        kv.encode(flagEnabledKey, enabled)
    }

    /**
     * 设置标志位为true
     */
    fun setFlagTrue() {
        val kv = MmkvManager.getInstance().getMmkv(configStore)
        kv ?: return
        // Written only as true, and nothing here writes false, so once set it stays set for this
        // store.
        kv.encode(flagSetKey, true)
    }

    /**
     * 设置配置键值 L
     */
    fun setEleventhTag(value: String) {
        val kv = MmkvManager.getInstance().getMmkv(configStore)
        kv ?: return
        kv.encode(keyL, value)
    }

    /**
     * 检查标志位是否为true
     */
    fun isFlagSet(): Boolean {
        val kv = MmkvManager.getInstance().getMmkv(configStore)
        // False when never set or when the store is unavailable.
        return kv?.decodeBool(flagSetKey, false) ?: false
    }

    /**
     * 设置配置键值 B
     */
    fun setSecondTag(value: String) {
        val kv = MmkvManager.getInstance().getMmkv(configStore)
        kv?.encode(keyB, value)
    }

    /**
     * 获取配置值 H
     */
    fun getSeventhTag(): String? {
        val kv = MmkvManager.getInstance().getMmkv(configStore)
        return kv?.decodeString(keyH, null)
    }

    /**
     * 设置配置值 D
     */
    fun setThirdTag(value: String) {
        val kv = MmkvManager.getInstance().getMmkv(configStore)
        kv?.encode(keyD, value)
    }

    /**
     * 设置配置键值 N
     */
    fun setGroupNumberTag(value: String) {
        val kv = MmkvManager.getInstance().getMmkv(configStore)
        kv ?: return
        kv.encode(keyN, value)
    }

    /**
     * 获取配置键值 N
     */
    fun getGroupNumberTag(): String? {
        val kv = MmkvManager.getInstance().getMmkv(configStore)
        return kv?.decodeString(keyN, null)
    }

    /**
     * 设置配置值 I
     */
    fun setEighthTag(value: String) {
        val kv = MmkvManager.getInstance().getMmkv(configStore)
        kv ?: return
        kv.encode(keyI, value)
    }

    fun setExpiry(value: Long) {
        val kv = MmkvManager.getInstance().getMmkv(mainStore)
        kv?.encode(expiryKey, value)
    }

    /**
     * 获取配置值 I
     */
    fun getEighthTag(): String? {
        val kv = MmkvManager.getInstance().getMmkv(configStore)
        return kv?.decodeString(keyI, null)
    }

    /**
     * 设置配置键值 G
     */
    fun setSixthTag(value: String) {
        val kv = MmkvManager.getInstance().getMmkv(configStore)
        kv ?: return
        kv.encode(keyG, value)
    }

    /**
     * 设置配置值 J
     */
    fun setNinthTag(value: String) {
        val kv = MmkvManager.getInstance().getMmkv(configStore)
        kv ?: return
        kv.encode(keyJ, value)
    }

    /**
     * 获取配置值 J
     */
    fun getNinthTag(): String? {
        val kv = MmkvManager.getInstance().getMmkv(configStore)
        return kv?.decodeString(keyJ, null)
    }

    /**
     * 获取配置键值 G
     */
    fun getSixthTag(): String? {
        val kv = MmkvManager.getInstance().getMmkv(configStore)
        return kv?.decodeString(keyG, null)
    }

    /**
     * 设置配置值 K
     */
    fun setTenthTag(value: String) {
        val kv = MmkvManager.getInstance().getMmkv(configStore)
        kv ?: return
        kv.encode(keyK, value)
    }

    fun isDateChanged(): Boolean {
        val kv = MmkvManager.getInstance().getMmkv(configStore)
        if (kv != null) {
            val current = DeviceInfoHelper2.getSafeDeviceId(AppUtils2.getApplication())
            // True when the stored device id differs from the current one, including when
            // saveDeviceId has never run. With no store, it is always true.
            return kv.decodeString(deviceKey, "") != current
        } else {
            return true
        }
    }

    fun getExpiry(): Long {
        val kv = MmkvManager.getInstance().getMmkv(mainStore)
        // A missing value reads as 0 and is treated like "never set".
        var value = kv?.decodeLong(expiryKey, 0) ?: 0L
        if (value == 0L) {
            // Example: with nothing stored at time T, this stores about T + 3,600,000 and returns
            // a value computed the same way, so the first read also starts the expiry.
            extendExpiry()
            value = System.currentTimeMillis() + 60 * 60 * 1000
        }
        return value
    }

    fun extendExpiry() {
        // 60 * 60 * 1000 = 3,600,000 ms, one hour from now. The product fits in Int before being
        // added to the Long time.
        val targetTime = System.currentTimeMillis() + 60 * 60 * 1000
        setExpiry(targetTime)
    }
}
