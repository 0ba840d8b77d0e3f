/*
 * Reads an image from a content Uri, shrinks it so its longest edge is at most 1280 pixels, and
 * writes it as a quality-70 JPEG under a subdirectory of the app's files directory.
 * compressToAppFiles drives this flow and returns the new file's path, while scaleDown does the
 * resizing; any exception yields null.
 */
package mu.lakazagri.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File
import java.io.FileOutputStream

/** Scales and JPEG-compresses picked images into app-private storage. */
object ImageCompressUtil {
    private const val MAX_EDGE = 1280
    private const val JPEG_QUALITY = 70

    /** Returns absolute file path, or null if the source could not be opened or decoded, or on error. */
    fun compressToAppFiles(context: Context, source: Uri, subdir: String): String? {
        return try {
            val dir = File(context.filesDir, subdir).apply { mkdirs() }
            val out = File(dir, "img_${System.currentTimeMillis()}.jpg")
            val input = context.contentResolver.openInputStream(source) ?: return null
            input.use { stream ->
                val bmp = BitmapFactory.decodeStream(stream) ?: return null
                val scaled = scaleDown(bmp, MAX_EDGE)
                // The original is recycled only when scaleDown made a new bitmap, because a
                // returned original is still needed for compression.
                if (scaled !== bmp) bmp.recycle()
                FileOutputStream(out).use { os ->
                    scaled.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, os)
                }
                if (!scaled.isRecycled) scaled.recycle()
            }
            out.absolutePath
        } catch (_: Exception) {
            null
        }
    }

    private fun scaleDown(bmp: Bitmap, maxEdge: Int): Bitmap {
        val w = bmp.width
        val h = bmp.height
        val longest = maxOf(w, h)
        if (longest <= maxEdge) return bmp
        // Example: a 4000x3000 image gives scale 0.32, producing 1280x960.
        val scale = maxEdge.toFloat() / longest
        val nw = (w * scale).toInt().coerceAtLeast(1)
        val nh = (h * scale).toInt().coerceAtLeast(1)
        return Bitmap.createScaledBitmap(bmp, nw, nh, true)
    }
}
