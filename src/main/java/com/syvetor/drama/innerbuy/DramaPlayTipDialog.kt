/*
 * Shows a prompt with a title, a body carrying two tappable links, and cancel and agree buttons.
 * Each button dismisses the dialog and stores the caller's matching Runnable in runnable. The
 * callDismiss override runs whatever runnable holds after the base dismissal, so callers learn the
 * choice only through dismissal. Each link opens a route through DramaRouterPath and reports the
 * tap to the Sensors analytics helper.
 */
package com.syvetor.drama.innerbuy

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.util.DramaStringUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import unnamed.StringDecoder

class DramaPlayTipDialog(context: Context) : AnimationDialog(context) {
    var agreeRunnable: Runnable? = null
    var cancelRunnable: Runnable? = null

    /**
     * runnable starts null, so a dismissal that comes before any button tap runs nothing.
     */
    override fun callDismiss() {
        super.callDismiss()
        runnable?.run()
    }

    private var runnable: Runnable? = null
    override fun getLayoutResource(): Int {
        return R.layout.hh_drama_play_tip_dialog
    }

    override fun init() {
        // Back presses and outside touches do not close the dialog, so for the user only the two
        // buttons do.
        setCancelable(false)
        val tv_content = findViewById<TextView>(R.id.tv_content)
        val tv_cancel = findViewById<TextView>(R.id.tv_cancel)
        val tv_agree = findViewById<TextView>(R.id.tv_agree)
        val tv_title = findViewById<TextView>(R.id.tv_title)
        tv_title?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tv_content?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tv_cancel?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tv_agree?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Overwrites the plain text set just above with the spanned version that carries the
        // links.
        tv_content?.text = getVipAndSubscribeProtocolSpanB()
        // Without LinkMovementMethod the ClickableSpans get no taps; the transparent highlight
        // keeps a pressed link from being painted with a background.
        tv_content?.movementMethod = LinkMovementMethod.getInstance()
        tv_content?.highlightColor = Color.TRANSPARENT
        // The choice is stored after dismiss() is called, and callDismiss runs whatever runnable
        // holds at the moment it executes.
        tv_cancel?.setOnClickListener { view ->
            dismiss()
            runnable = cancelRunnable
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        tv_agree?.setOnClickListener { view ->
            dismiss()
            runnable = agreeRunnable
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }


    /**
     * Builds the body text and marks two ranges as links, using the lengths of decoded strings as
     * character offsets into the body. For example, lengths 6 and 10 give a link over characters 6
     * to 9. setSpan throws if an end exceeds the body length or comes before its start.
     */
    private fun getVipAndSubscribeProtocolSpanB(): SpannableString {
        var string = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        var spannable = SpannableString(string)
        var start = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        var end = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        var clickableSpan: ClickableSpan = object : ClickableSpan() {
            @SensorsDataInstrumented
            override fun onClick(widget: View) {
                DramaRouterPath.instance.openCachePath()
                SensorsDataAutoTrackHelper.trackViewOnClick(widget)
            }
        }
        spannable.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(DramaStringUtil.NoUnderlineSpan(), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // Color.parseColor throws IllegalArgumentException if the decoded color string cannot be
        // parsed.
        spannable.setSpan(ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))), start, end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )


        // Reassigning start, end and clickableSpan for the second link leaves the first link
        // unchanged, because setSpan already attached those earlier objects.
        start = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        end = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        clickableSpan = object : ClickableSpan() {
            @SensorsDataInstrumented
            override fun onClick(widget: View) {
                DramaRouterPath.instance.openPagePath()
                SensorsDataAutoTrackHelper.trackViewOnClick(widget)
            }
        }
        spannable.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(DramaStringUtil.NoUnderlineSpan(), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))), start, end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

}
