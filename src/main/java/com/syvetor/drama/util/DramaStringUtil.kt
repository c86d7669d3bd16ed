/*
 * Builds SpannableStrings in which set character ranges act as links: each range gets a
 * RouterLinkSpan for the tap, a NoUnderlineSpan to drop the underline, and a ForegroundColorSpan
 * for its color. The text and colors come from StringDecoder.decode. createBoldLinkText also takes
 * its range bounds from decode, while the other two methods use fixed offsets. A ClickableSpan
 * only gets taps when the TextView showing it has a movement method such as LinkMovementMethod.
 */
package com.syvetor.drama.util

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan

import unnamed.StringDecoder

object DramaStringUtil {

    /**
     * 创建包含链接的SpannableString
     */
    fun createBoldLinkText(): SpannableString {
        val text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val spannableString = SpannableString(text)

        // 设置第一个链接，起止位置取自两段文本的长度
        val tagStart = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        val tagEnd = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        spannableString.setSpan(RouterLinkSpanFour(), tagStart, tagEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The INCLUSIVE flag has no effect here, since a SpannableString's text can never be
        // changed.
        spannableString.setSpan(NoUnderlineSpan(), tagStart, tagEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // Added after NoUnderlineSpan, which paints in the link color; spans are drawn in the
        // order they were added, so this color is the one shown.
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
            tagStart,
            tagEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 设置第二个链接，起止位置取自两段文本的长度
        val linkStart = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        val linkEnd = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        // The second link uses RouterLinkSpanThree, which opens a different route from the first.
        spannableString.setSpan(RouterLinkSpanThree(), linkStart, linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(NoUnderlineSpan(), linkStart, linkEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
            linkStart,
            linkEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }

    /**
     * 创建单个链接
     */
    fun createSingleLinkText(): SpannableString {
        val text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val spannableString = SpannableString(text)

        // 设置链接（不粗体）
        spannableString.setSpan(RouterLinkSpanOne(), 2, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(NoUnderlineSpan(), 2, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
            2,
            10,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * 创建双链接
     */
    fun createDoubleLinkText(): SpannableString {
        val text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val spannableString = SpannableString(text)
        spannableString.setSpan(RouterLinkSpanFive(), 2, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(NoUnderlineSpan(), 2, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
            2,
            10,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The second link covers indices 11 through 18, so index 10 between the two links stays
        // plain and does nothing on a tap.
        spannableString.setSpan(RouterLinkSpanTwo(), 11, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(NoUnderlineSpan(), 11, 19, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
            11,
            19,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }

    /**
     * Overrides UnderlineSpan's drawing so that it turns the underline off, undoing the underline
     * that ClickableSpan draws.
     */
    class NoUnderlineSpan : UnderlineSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ds.linkColor
            ds.isUnderlineText = false
        }
    }
}
