/*
 * Builds a Draw feed widget from DPSdk with a fixed set of display options. It wraps the widget in
 * a holder that callers drive through the QuizDrawWidgetHandler.DrawWidgetController interface.
 * The same holder is given to DrawFeedListener, together with the callback, when the widget is
 * created.
 */
package unnamed

import androidx.fragment.app.Fragment

import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPWidget

class DrawFeedFactory {
    class DrawFeedHolder : QuizDrawWidgetHandler.DrawWidgetController {
        /**
         * Starts at -1 and is not changed in this file. Page moves are computed from it, so with
         * -1 nextPage asks for page 0 and previousPage asks for page -2.
         */
        var pageIndex = -1
        var fragment: Fragment? = null
        var widget: IDPWidget? = null
        
        override fun pause() {
        
        }
        
        override fun resume() {
        
        }
        
        override fun nextPage() {
            // Any exception from setCurrentPage is caught and ignored, and a null widget makes the
            // call do nothing.
            try {
                widget?.setCurrentPage(pageIndex + 1)
            } catch (e: Exception) {
            
            }
        }
        
        override fun previousPage() {
            try {
                widget?.setCurrentPage(pageIndex - 1)
            } catch (e: Exception) {
            
            }
        }
    }
    
    fun createDrawFeed(enableRefresh: Boolean = true, progressBarStyle: Int = 2, callback: QuizDrawWidgetHandler): DrawFeedHolder {
        val drawFeedHolder = DrawFeedHolder()
        // If createDraw returns null, the holder is returned with widget and fragment left null.
        val createDraw = DPSdk.factory().createDraw(
            DPWidgetDrawParams.obtain().enableRefresh(enableRefresh).progressBarStyle(progressBarStyle).drawContentType(1).drawChannelType(1).showGuide(false).hideFollow(true).hideChannelName(true).hideClose(true, null).listener(DrawFeedListener(callback, drawFeedHolder)).adListener(DrawFeedAdListener())
        )
        drawFeedHolder.widget = createDraw
        drawFeedHolder.fragment = createDraw?.fragment
        return drawFeedHolder
    }
}
