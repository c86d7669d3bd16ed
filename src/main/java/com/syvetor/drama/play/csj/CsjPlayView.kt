/*
 * Decides whether a touch gesture on this FrameLayout stays with its children or is taken by the
 * container. ACTION_DOWN resets the state and records the start point. Each ACTION_MOVE compares
 * the step since the previous event and reclassifies the gesture as horizontal or not. ACTION_UP
 * measures the whole gesture from the down point. It runs tapAction for a tap, intercepts releases
 * that are mostly horizontal, or returns the last move classification for short vertical ones. The
 * quarter-height limit starts from the screen height and is replaced by the view's own height
 * after each layout.
 */
package com.syvetor.drama.play.csj

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import kotlin.math.abs
import unnamed.StringDecoder

private const val QUARTER_VIEW_HEIGHT_DIVIDER = 4
/**
 * Horizontal distances are halved before any comparison, so a horizontal move must go twice as far
 * as a vertical one to weigh the same.
 */
private const val HORIZONTAL_SWIPE_RATIO_FACTOR = 0.5f
private const val VERTICAL_RATIO_FACTOR = 1.0f
private const val HIGH_VERTICAL_THRESHOLD_RATIO = 5.0f
private const val MODERATE_VERTICAL_THRESHOLD_RATIO = 3.0f

internal class CsjPlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * The platform's minimum distance, in pixels, before a touch counts as movement.
     */
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Start value used until the first layout; a 2400 px screen gives 600.
     */
    private var quarterScreenHeight = ScreenUtils.getScreenHeight() / QUARTER_VIEW_HEIGHT_DIVIDER
    /**
     * Set only by ACTION_MOVE classification and cleared on ACTION_DOWN; ACTION_UP reads it for
     * short vertical releases.
     */
    private var horizontalSwipe = false
    /**
     * The previous event's position, used for per-step deltas during moves.
     */
    private var lastX = 0f
    private var lastY = 0f
    /**
     * The gesture's start point, used for total displacement at release.
     */
    private var downX = 0f
    private var downY = 0f
    var tapAction: Runnable? = null

    /**
     * Returning true takes the gesture from the children, and returning false lets them keep
     * receiving it. A null event, ACTION_CANCEL and pointer actions fall through to false and
     * leave the state unchanged.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                // Cleared so that the classification from an earlier gesture can't decide this
                // one; the down itself is never intercepted.
                horizontalSwipe = false
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                downX = ev.x
                downY = ev.y
                lastX = ev.x
                lastY = ev.y
            }

            MotionEvent.ACTION_MOVE -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Measured against the previous event, not the down point, so each move classifies
                // only its latest step.
                val deltaX = ev.x - lastX
                val deltaY = ev.y - lastY
                // For example, dx=30 and dy=20 give absDeltaX=15 and absDeltaY=20.
                val absDeltaX = HORIZONTAL_SWIPE_RATIO_FACTOR * abs(deltaX)
                val absDeltaY = VERTICAL_RATIO_FACTOR * abs(deltaY)

                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val touchSlopLabel = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + touchSlop
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val deltaXLabel = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + deltaX
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val absDeltaXLabel = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + absDeltaX
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val deltaYLabel = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + deltaY
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val absDeltaYLabel = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + absDeltaY

                lastX = ev.x
                lastY = ev.y

                // Classify the movement: small or mostly horizontal moves count as a horizontal swipe
                if (absDeltaX <= touchSlop && absDeltaY <= touchSlop) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // Both scaled steps are within the slop; with slop 8, dx=10 and dy=5 give 5
                    // and 5, and this jitter counts as horizontal.
                    horizontalSwipe = true
                } else if (absDeltaY > HIGH_VERTICAL_THRESHOLD_RATIO * absDeltaX) {
                    // The vertical step is more than five times the scaled horizontal one; dx=4
                    // and dy=20 give 2 against 20.
                    horizontalSwipe = false
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else if (absDeltaY < MODERATE_VERTICAL_THRESHOLD_RATIO * absDeltaX) {
                    // The vertical step is under three times the scaled horizontal one; dx=20 and
                    // dy=25 give 25 < 30.
                    horizontalSwipe = true
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else if (absDeltaY < absDeltaX) {
                    horizontalSwipe = true
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else if (absDeltaX < touchSlop) {
                    // Reached when the vertical step is between three and five times the
                    // horizontal; with slop 8, dx=8 and dy=16 give 4 < 8, so not horizontal.
                    horizontalSwipe = false
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else if (absDeltaX > (1.5 * touchSlop)) {
                    // Above 12 for slop 8; dx=26 and dy=52 give 13 > 12, so horizontal.
                    horizontalSwipe = true
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    // What remains is a scaled horizontal step from the slop up to 1.5 times the
                    // slop, together with a steep vertical step.
                    horizontalSwipe = false
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            }

            MotionEvent.ACTION_UP -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Total displacement from the down point, with the same halving of X as during
                // moves.
                val deltaX = ev.x - downX
                val deltaY = ev.y - downY
                val absDeltaX = HORIZONTAL_SWIPE_RATIO_FACTOR * abs(deltaX)
                val absDeltaY = VERTICAL_RATIO_FACTOR * abs(deltaY)

                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val touchSlopLabel = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + touchSlop
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val deltaXLabel = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + deltaX
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val absDeltaXLabel = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + absDeltaX
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val deltaYLabel = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + deltaY
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val absDeltaYLabel = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + absDeltaY

                // A release within the touch slop is a tap and is consumed here
                if (absDeltaX > touchSlop || absDeltaY > touchSlop) {
                    // Mostly horizontal overall after scaling; dx=100 and dy=40 give 50 against
                    // 40, so the release is intercepted.
                    if (absDeltaY <= absDeltaX) {
                        return true
                    }
                    // A vertical release up to a quarter of the height follows the last move's
                    // classification; longer vertical releases fall through to false.
                    if (absDeltaY <= quarterScreenHeight) {
                        return horizontalSwipe
                    }
                } else {
                    // Because X is halved, a tap may drift up to twice the slop horizontally but
                    // only one slop vertically.
                    tapAction?.run()
                    return true
                }
            }
        }
        // Interception in this method happens only at ACTION_UP; down and move events are left to
        // the children.
        return false
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Follows the view's real height after each layout pass; a 1600 px tall view gives 400.
        quarterScreenHeight = height / QUARTER_VIEW_HEIGHT_DIVIDER
    }
}
