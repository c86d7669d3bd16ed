/*
 * Picks label strings from the current ad configuration and user group state; every string is
 * decoded once, when the object is first used. The status, hint and fallback getters share one
 * order of checks. A drama index from DataCenter whose fast-ad interaction type is 1 wins first,
 * then a valid G tag from UserGroupTestManager, then a default. The subtitle checks only the tag,
 * and the status text adds a branch on the red pocket count and a stored long count. Nothing is
 * cached between calls, so each property read queries DataCenter and the test manager again.
 */
package unnamed

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager

object LabelTexts {

    /**
     * The public texts are exposed to Java as static fields, while the private ones are reached
     * only through the getters below.
     */
    @JvmField
    val defaultTitle = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    @JvmField
    val loadingText = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    @JvmField
    val emptyHint = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    @JvmField
    val errorPrefix = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    private val freeStatusText = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val vipStatusText = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val trialStatusText = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    private val memberTitle = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val testGroupTitle = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    @JvmField
    val retryText = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val guestText = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    private val memberHint = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val testGroupHint = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    @JvmField
    val cancelText = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    private val defaultFallbackText = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val memberSubtitle = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val testGroupSubtitle = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    /**
     * Three decoded presets, kept in this order in a mutable list.
     */
    private val presetList = arrayListOf(
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ),
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ),
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    )

    /**
     * Returns the field itself, not a copy, so a caller that adds or removes items changes what
     * every later caller sees.
     */
    fun getPresetList(): ArrayList<String> = presetList

    fun getStatusText(): String {
        val config = DataCenter.getInstance().getDramaIndexByCache()
        // A null index or a null fastAdConfig makes this comparison false, so the checks fall
        // through to the group test.
        if (config?.fastAdConfig?.interactionAdType == 1) {
            return memberTitle
        }
        // With no G tag and a red pocket count of exactly 7, a stored count of 0 gives
        // freeStatusText and a count of 3 gives trialStatusText; any other red pocket count gives
        // trialStatusText.
        return if (UserGroupTestManager.getInstance().isTagGValid()) {
            testGroupTitle
        } else if (DataCenter.getInstance().getRedPocketNum() == 7) {
            // The stored count under freeStatusText decides between the two texts
            AppPrefs.getLongCount(freeStatusText).takeIf { it >= 1 }
                ?.let { trialStatusText }
                ?: freeStatusText
        } else {
            trialStatusText
        }
    }

    /**
     * Same priority as getStatusText, but with neither the ad type nor the tag the result is
     * guestText.
     */
    fun getHintText(): String {
        val config = DataCenter.getInstance().getDramaIndexByCache()
        if (config?.fastAdConfig?.interactionAdType == 1) {
            return memberHint
        }
        return if (UserGroupTestManager.getInstance().isTagGValid()) {
            testGroupHint
        } else {
            guestText
        }
    }

    /**
     * Unlike the other getters this ignores the ad configuration, so an interaction type of 1
     * alone still yields freeStatusText unless the G tag is valid.
     */
    fun getSubtitle(): String {
        return if (UserGroupTestManager.getInstance().isTagGValid()) {
            vipStatusText
        } else {
            freeStatusText
        }
    }

    /**
     * Same three-step order as getHintText, ending in defaultFallbackText.
     */
    fun getFallbackText(): String {
        val config = DataCenter.getInstance().getDramaIndexByCache()
        if (config?.fastAdConfig?.interactionAdType == 1) {
            return memberSubtitle
        }
        return if (UserGroupTestManager.getInstance().isTagGValid()) {
            testGroupSubtitle
        } else {
            defaultFallbackText
        }
    }

    /** The object itself, for the callers that reach it as a singleton instance. */
    val instance: LabelTexts
        get() = this

    /** The texts above as properties (the getter functions keep their names for the callers that call them). */
    val statusText: String
        /**
         * Without the JvmName the getter would compile to getStatusText() and clash with the
         * function above; each read recomputes the text.
         */
        @JvmName("statusTextValue") get() = getStatusText()

    val hintText: String
        @JvmName("hintTextValue") get() = getHintText()

    val subtitle: String
        @JvmName("subtitleValue") get() = getSubtitle()

    val fallbackText: String
        @JvmName("fallbackTextValue") get() = getFallbackText()
}
