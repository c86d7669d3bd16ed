/*
 * Decides whether the device's current check digit, from CheckCodeUtils.computeLocalCheckDigit,
 * appears in any of twelve token-list strings kept in AppPrefs, and maps that digit to a group
 * number through a separate pairs string. Each string is read from AppPrefs on first use and
 * cached in a nullable field, and setters update the field and persist non-null values.
 * containsCurrentToken does the membership test for every is...Valid check and for shouldRelaunch.
 * parseGroupNumber must run before getGroupNumberOrDefault or getIntervalMinutes can return
 * anything but 30, and its outcome is cached for the life of the singleton.
 */
package com.syvetor.drama.util

import android.text.TextUtils
import unnamed.AppPrefs
import unnamed.CheckCodeUtils
import unnamed.StringDecoder

/**
 * 用户分组测试管理器
 * 中文作用: 从 AppPrefs 读取各分组的校验码列表, 判断当前校验码是否属于某个分组
 */
class UserGroupTestManager private constructor() {

    /**
     * The instance is created on first access; Kotlin's lazy without a mode argument is
     * synchronized, so concurrent first calls still yield one object.
     */
    companion object {
        /**
         * 单例实例
         */
        @get:JvmName("instanceValue")
        val instance by lazy { UserGroupTestManager() }

        /**
         * Both getters return the same lazily created instance.
         */
        fun getInstance(): UserGroupTestManager {
            return instance
        }

        fun getLazyInstance(): UserGroupTestManager = instance
    }

    /** 分组编号 - 中文注释: 由 parseGroupNumber 解析得到 */
    private var groupNumber: Int? = null

    /** 是否启用 */
    private var enabled: Boolean = true

    /** 缓存的Tag值 - 中文注释: 从 AppPrefs 读取并缓存 */
    private var firstTag: String? = null
    /**
     * Each tag field is null until loaded; a null from AppPrefs leaves it null, so the next getter
     * call reads AppPrefs again.
     */
    private var secondTag: String? = null
    private var thirdTag: String? = null
    private var fourthTag: String? = null
    private var fifthTag: String? = null
    private var sixthTag: String? = null
    private var seventhTag: String? = null
    private var eighthTag: String? = null
    private var ninthTag: String? = null
    private var tenthTag: String? = null
    private var eleventhTag: String? = null
    private var twelfthTag: String? = null
    private var groupNumberTag: String? = null
    /**
     * Null means parseGroupNumber has not run yet; afterwards it holds the final true or false,
     * and later calls return it without rereading the config.
     */
    private var cachedGroupMatch: Boolean? = null

    /**
     * 判断当前校验码是否在列表中
     */
    fun containsCurrentToken(value: String?): Boolean {
        // Null or empty input returns false before the check digit is computed. Otherwise the
        // digit is turned into a string and compared with each piece of the split list; trailing
        // empty pieces are dropped, and any exception from decoding or splitting gives false. For
        // example, if the pieces are "3" and "7" and the digit is 7, the result is true.
        return value?.let {
            if (TextUtils.isEmpty(it)) return false
            val currentToken = CheckCodeUtils.computeLocalCheckDigit().toString()
            try {
                val tokens = Regex(StringDecoder.decode(byteArrayOf(), byteArrayOf())).split(it, 0)
                    .dropLastWhile { token -> token.isEmpty() }
                    .toTypedArray()
                // This is a non-local return from containsCurrentToken, allowed because forEach is
                // inline, so the first equal piece ends the method.
                tokens.forEach { token -> if (currentToken == token) return true }
            } catch (e: Exception) {
            }
            return false
        } ?: false
    }

    fun getFirstTag(): String? {
        // AppPrefs is consulted only while the cached value is null, so a value written to
        // AppPrefs by other code is not seen once cached.
        if (firstTag == null) {
            firstTag = AppPrefs.getFirstTag()
        }
        return firstTag
    }

    /**
     * The cache is always replaced, but only a non-null value is persisted; passing null clears
     * the cache so the next getFirstTag reloads the stored value. The other setters follow the
     * same rule.
     */
    fun setFirstTag(value: String?) {
        firstTag = value
        value?.let { AppPrefs.setFirstTag(it) }
    }

    fun isFirstTagValid(): Boolean {
        return containsCurrentToken(getFirstTag())
    }

    fun getSecondTag(): String? {
        if (secondTag == null) {
            secondTag = AppPrefs.getSecondTag()
        }
        return secondTag
    }

    fun setSecondTag(value: String?) {
        secondTag = value
        value?.let { AppPrefs.setSecondTag(it) }
    }

    fun isSecondTagValid(): Boolean {
        return containsCurrentToken(getSecondTag())
    }

    fun getThirdTag(): String? {
        if (thirdTag == null) {
            thirdTag = AppPrefs.getThirdTag()
        }
        return thirdTag
    }

    fun setThirdTag(value: String?) {
        thirdTag = value
        value?.let { AppPrefs.setThirdTag(it) }
    }

    fun isThirdTagValid(): Boolean {
        return containsCurrentToken(getThirdTag())
    }

    fun getFourthTag(): String? {
        if (fourthTag == null) {
            fourthTag = AppPrefs.getFourthTag()
        }
        return fourthTag
    }

    fun setFourthTag(value: String?) {
        fourthTag = value
        value?.let { AppPrefs.setFourthTag(it) }
    }

    fun isFourthTagValid(): Boolean {
        return containsCurrentToken(getFourthTag())
    }

    /**
     * Covers only the first four lists and stops at the first one that matches, so later lists are
     * not read.
     */
    fun hasAnyValidTag(): Boolean {
        return isFirstTagValid() || isSecondTagValid() || isThirdTagValid() || isFourthTagValid()
    }

    fun getFifthTag(): String? {
        if (fifthTag == null) {
            fifthTag = AppPrefs.getFifthTag()
        }
        return fifthTag
    }

    fun setFifthTag(value: String?) {
        fifthTag = value
        value?.let { AppPrefs.setFifthTag(it) }
    }

    fun isFifthTagValid(): Boolean {
        return containsCurrentToken(getFifthTag())
    }

    fun getSixthTag(): String? {
        if (sixthTag == null) {
            sixthTag = AppPrefs.getSixthTag()
        }
        return sixthTag
    }

    fun setSixthTag(value: String?) {
        sixthTag = value
        value?.let { AppPrefs.setSixthTag(it) }
    }

    fun isSixthTagValid(): Boolean {
        return containsCurrentToken(getSixthTag())
    }

    fun getSeventhTag(): String? {
        if (seventhTag == null) {
            seventhTag = AppPrefs.getSeventhTag()
        }
        return seventhTag
    }

    fun setSeventhTag(value: String?) {
        seventhTag = value
        value?.let { AppPrefs.setSeventhTag(it) }
    }

    fun isSeventhTagValid(): Boolean {
        return containsCurrentToken(getSeventhTag())
    }

    fun getEighthTag(): String? {
        if (eighthTag == null) {
            eighthTag = AppPrefs.getEighthTag()
        }
        return eighthTag
    }

    fun setEighthTag(value: String?) {
        eighthTag = value
        value?.let { AppPrefs.setEighthTag(it) }
    }

    fun isEighthTagValid(): Boolean {
        return containsCurrentToken(getEighthTag())
    }

    fun getNinthTag(): String? {
        if (ninthTag == null) {
            ninthTag = AppPrefs.getNinthTag()
        }
        return ninthTag
    }

    fun setNinthTag(value: String?) {
        ninthTag = value
        value?.let { AppPrefs.setNinthTag(it) }
    }

    fun isNinthTagValid(): Boolean {
        return containsCurrentToken(getNinthTag())
    }

    fun getTenthTag(): String? {
        if (tenthTag == null) {
            tenthTag = AppPrefs.getTenthTag()
        }
        return tenthTag
    }

    fun setTenthTag(value: String?) {
        tenthTag = value
        value?.let { AppPrefs.setTenthTag(it) }
    }

    fun isTenthTagValid(): Boolean {
        return containsCurrentToken(getTenthTag())
    }

    fun getEleventhTag(): String? {
        if (eleventhTag == null) {
            eleventhTag = AppPrefs.getEleventhTag()
        }
        return eleventhTag
    }

    fun setEleventhTag(value: String?) {
        eleventhTag = value
        value?.let { AppPrefs.setEleventhTag(it) }
    }

    fun isEleventhTagValid(): Boolean {
        return containsCurrentToken(getEleventhTag())
    }

    fun getTwelfthTag(): String? {
        if (twelfthTag == null) {
            twelfthTag = AppPrefs.getTwelfthTag()
        }
        return twelfthTag
    }

    fun setTwelfthTag(value: String?) {
        twelfthTag = value
        value?.let { AppPrefs.setTwelfthTag(it) }
    }

    /**
     * 解析分组编号
     * 中文作用: 配置中每项含校验码与分组编号, 与当前校验码匹配时记录分组编号, 结果会被缓存
     */
    fun parseGroupNumber(): Boolean {
        // A cached result short-circuits everything, including changes made through
        // setGroupNumberTag after the first call.
        cachedGroupMatch?.let { return it }
        if (getGroupNumberTag() == null) {
            cachedGroupMatch = false
            return false
        }
        getGroupNumberTag()?.let {
            if (it.isEmpty()) {
                cachedGroupMatch = false
                return false
            }
            val currentToken = CheckCodeUtils.computeLocalCheckDigit().toString()
            // Each part is split again; a part counts only if it yields at least two pieces whose
            // first equals the current digit, and the first such part wins.
            for (part in it.split(*emptyArray<String>())) {
                val subParts = part.split(*emptyArray<String>())
                if (subParts.size > 1 && currentToken == subParts[0]) {
                    try {
                        // The flag is set before parsing; if toInt throws, the loop moves on and
                        // the final false below overwrites it unless a later part matches. For
                        // pieces "5" and "12" with digit 5, groupNumber becomes 12 and true is
                        // returned.
                        cachedGroupMatch = true
                        groupNumber = subParts[1].toInt()
                        return true
                    } catch (e: Exception) {
                    }
                }
            }
        }
        cachedGroupMatch = false
        return false
    }

    /**
     * 获取是否启用
     * 中文作用: 返回启用状态
     * @return true表示已启用
     */
    fun isEnabled(): Boolean {
        // Reads the same flag as isEnabledState; it starts true and changes only through
        // setEnabled.
        return enabled
    }

    /**
     * 获取分组编号或默认值
     * 中文作用: 返回分组编号，如果未解析到则返回默认值30
     * @return 分组编号
     */
    fun getGroupNumberOrDefault(): Int {
        // Returns 30 when parseGroupNumber has not run or found no match, because groupNumber is
        // written nowhere else.
        return groupNumber ?: 30
    }

    /**
     * 检查是否支持
     * @return 始终为true
     */
    fun isSupported(): Boolean {
        // Returns true unconditionally, independent of the enabled flag.
        return true
    }

    /**
     * 检查是否启用
     * 中文作用: 返回启用状态
     * @return true表示已启用
     */
    fun isEnabledState(): Boolean {
        return enabled
    }

    /**
     * 设置启用状态
     * @param enabled true表示启用
     */
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    /**
     * 获取分组编号配置
     * 中文作用: 从本地存储读取并缓存
     */
    fun getGroupNumberTag(): String? {
        // Same read-through caching as the tag getters.
        if (groupNumberTag == null) {
            groupNumberTag = AppPrefs.getGroupNumberTag()
        }
        return groupNumberTag
    }

    fun setGroupNumberTag(value: String?) {
        // Neither cachedGroupMatch nor groupNumber is reset here, so a new value affects
        // parseGroupNumber only if it has not yet run.
        groupNumberTag = value
        value?.let { AppPrefs.setGroupNumberTag(it) }
    }

    // 调用方按字母称呼各分组 (A..M, 无 C), 依次对应 first..twelfth
    fun setCachedTagA(value: String?) = setFirstTag(value)
    /**
     * Letters map in order to first through twelfth with C skipped, so D is the third list and M
     * the twelfth.
     */
    fun setCachedTagB(value: String?) = setSecondTag(value)
    fun setCachedTagD(value: String?) = setThirdTag(value)
    fun setCachedTagE(value: String?) = setFourthTag(value)
    fun setCachedTagF(value: String?) = setFifthTag(value)
    fun setCachedTagG(value: String?) = setSixthTag(value)
    fun setCachedTagH(value: String?) = setSeventhTag(value)
    fun setCachedTagI(value: String?) = setEighthTag(value)
    fun setCachedTagJ(value: String?) = setNinthTag(value)
    fun setCachedTagK(value: String?) = setTenthTag(value)
    fun setCachedTagL(value: String?) = setEleventhTag(value)
    fun setCachedTagM(value: String?) = setTwelfthTag(value)

    /**
     * Only D, E, G, H and K have validity aliases; each delegates to the matching ordinal check.
     */
    fun isTagDValid(): Boolean = isThirdTagValid()
    fun isTagEValid(): Boolean = isFourthTagValid()
    fun isTagGValid(): Boolean = isSixthTagValid()
    fun isTagHValid(): Boolean = isSeventhTagValid()
    fun isTagKValid(): Boolean = isTenthTagValid()

    /** 开屏后是否重新拉起: 第十二组 */
    fun shouldRelaunch(): Boolean = containsCurrentToken(getTwelfthTag())

    /** 会员页再次弹出的间隔(分钟): 分组编号 */
    fun getIntervalMinutes(): Int = getGroupNumberOrDefault()
}
