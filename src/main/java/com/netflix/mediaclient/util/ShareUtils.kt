/*
 * Prepares share-sheet content. getAppIconUri renders the app's icon to a PNG in the cache
 * directory and exposes it through a FileProvider content URI, and getShareText joins the
 * configured message and URL. Every failure on the icon path is logged and turns into a null URI.
 */
package com.netflix.mediaclient.util

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.core.content.FileProvider
import com.netflix.games.sharing.ShareModalConfig
import com.netflix.mediaclient.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object ShareUtils {
    @JvmStatic
    fun getAppIconUri(context: Context): Uri? {
        return try {
            val pm = context.packageManager
            val appInfo = pm.getApplicationInfo(context.packageName, 0)
            val appIconDrawable = pm.getApplicationIcon(appInfo)
            val bitmap = drawableToBitmap(appIconDrawable) ?: return null

            val imagesDir = File(context.cacheDir, "images")
            if (!imagesDir.exists()) imagesDir.mkdirs()

            val file = File(imagesDir, "share_preview.png")
            // The file name is fixed, so each call replaces the single preview image left by the
            // previous call.
            if (file.exists()) file.delete()

            FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush()
            }

            // The authority is the package name plus .fileprovider and must match a provider
            // declared for the app; otherwise getUriForFile throws and the generic catch below
            // returns null.
            FileProvider.getUriForFile(
                context,
                "${context.packageName}.fileprovider",
                file
            )
        } catch (e: PackageManager.NameNotFoundException) {
            Log.error("ShareUtils", "Package name not found", e)
            null
        } catch (e: IOException) {
            Log.error("ShareUtils", "Failed to write app icon to file", e)
            null
        } catch (e: Exception) {
            Log.error("ShareUtils", "Failed to retrieve app icon URI for share sheet", e)
            null
        }
    }

    private fun drawableToBitmap(drawable: Drawable): Bitmap? {
        return try {
            if (drawable is BitmapDrawable) {
                drawable.bitmap
            } else {
                // Drawables without an intrinsic size report a non-positive value, so 256 pixels
                // is used for that side; a BitmapDrawable skips drawing and returns its own
                // bitmap.
                val width = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 256
                val height = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 256
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
                bitmap
            }
        } catch (e: Exception) {
            Log.error("ShareUtils", "Failed to convert drawable to bitmap", e)
            null
        }
    }

    @JvmStatic
    fun getShareText(config: ShareModalConfig): String {
        // With message " Hi " and url "" the result is "Hi", since the outer trim drops the
        // newline left before an empty URL.
        return (config.message.trim() + "\n" + config.url.trim()).trim()
    }
}
