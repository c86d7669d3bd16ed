/*
 * Keeps blurred, downscaled copies of bitmaps in memory, keyed by the hash code of a string such
 * as an image URL. load2 shows the full image through Glide and, once Glide has the bitmap, passes
 * it to scheduleBlur. scheduleBlur hands the shrink-and-blur work to MainThreadPoster and stores
 * the result. display later puts a cached blur onto a view if one exists.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView

import androidx.annotation.FloatRange

import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class BlurImageCache(
    @FloatRange(from = 0.0, fromInclusive = false, to = 25.0) val radius: Float,
    @FloatRange(from = 0.0, fromInclusive = false, to = 1.0) val scale: Float
) {
    val tag = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    /**
     * Finished blurs keyed by key.hashCode(), so any two strings with equal hash codes address the
     * same entry.
     */
    private val bitmaps: MutableMap<Int, Bitmap> = mutableMapOf()
    /**
     * Hash codes of keys whose blur has been posted but has not finished. It is checked before
     * bitmaps, so a second request for the same key is dropped while the first is still queued.
     */
    private val pendingKeys: MutableSet<Int> = mutableSetOf()
    
    /**
     * Drops finished blurs only; keys in pendingKeys stay, so a blur posted before this call still
     * stores its result afterwards.
     */
    fun clearCache() {
        bitmaps.clear()
    }
    
    fun load2(context: Context, view: ImageView, url: String) {
        Glide.with(context).asBitmap().load(url).addListener(object : RequestListener<Bitmap?> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap?>?, isFirstResource: Boolean): Boolean {
                return false
            }
            
            // Returning false lets Glide go on to place the full bitmap into the view as well.
            override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap?>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                if (resource != null) {
                    scheduleBlur(resource, url)
                }
                return false
            }
        }).into(view)
    }
    
    fun scheduleBlur(bitmap: Bitmap, key: String) {
        if (pendingKeys.contains(key.hashCode())) {
            val sb = StringBuilder()
            sb.append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            sb.append(key)
            return
        }
        // A key that is already cached is not blurred again, even if the bitmap differs from the
        // one first used for it.
        if (bitmaps.containsKey(key.hashCode())) {
            return
        }
        val sb = StringBuilder()
        sb.append(StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ))
        sb.append(key)
        // Marked before posting, so calls arriving before the posted block runs return at the
        // first check.
        pendingKeys.add(key.hashCode())
        MainThreadPoster.post {
            var source = bitmap
            // Example: a 400×300 bitmap with scale 0.25 becomes 100×75. If a side rounds to 0,
            // such as width 1 with scale 0.25, createScaledBitmap throws and source stays the
            // original bitmap.
            try {
                // Blur a copy shrunk by the configured scale
                source = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.width * scale), Math.round(bitmap.height * scale), false) ?: bitmap
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val blurredBitmap = ImageUtils.renderScriptBlur(source, radius)
            // A null blur result leaves no entry. Because the key is still removed from
            // pendingKeys below, a later call can try again.
            if (blurredBitmap != null) {
                bitmaps[key.hashCode()] = blurredBitmap
            }
            val doneMessage = StringBuilder()
            doneMessage.append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            doneMessage.append(key)
            pendingKeys.remove(key.hashCode())
        }
    }
    
    /**
     * Does nothing when no blur is cached, leaving whatever the view already shows.
     */
    fun display(view: ImageView, key: String) {
        val blurredBitmap = bitmaps[key.hashCode()]
        if (blurredBitmap != null) {
            view.setImageBitmap(blurredBitmap)
        }
    }
}
