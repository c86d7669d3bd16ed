package unnamed

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager

object LabelTexts {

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

    private val fallbackText = StringDecoder.decode(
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

    fun getPresetList(): ArrayList<String> = presetList

    fun getStatusText(): String {
        val config = DataCenter.getInstance().getDramaIndexByCache()
        if (config?.fastAdConfig?.interactionAdType == 1) {
            return memberTitle
        }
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

    fun getSubtitle(): String {
        return if (UserGroupTestManager.getInstance().isTagGValid()) {
            vipStatusText
        } else {
            freeStatusText
        }
    }

    fun getFallbackText(): String {
        val config = DataCenter.getInstance().getDramaIndexByCache()
        if (config?.fastAdConfig?.interactionAdType == 1) {
            return memberSubtitle
        }
        return if (UserGroupTestManager.getInstance().isTagGValid()) {
            testGroupSubtitle
        } else {
            fallbackText
        }
    }
}
