/*
 * Loads remote images through Glide on the IO dispatcher, blocking an IO thread until each request
 * finishes; a failed load surfaces as an exception from get().
 */
package com.netflix.a

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The SDK's screens' remote images, loaded and cached by Glide. */
class GlideImageRepository(context: Context) : ImageRepository {
    /**
     * Bound to the application context, so requests are not tied to any one screen.
     */
    private val glide = Glide.with(context.applicationContext)

    override suspend fun fetchDrawable(url: String): GifDrawable =
        withContext(Dispatchers.IO) { glide.asGif().load(url).submit().get() }

    override suspend fun fetchBitmap(url: String): Bitmap =
        withContext(Dispatchers.IO) { glide.asBitmap().load(url).submit().get() }

    /**
     * Reads only from Glide's caches; a url that is not cached fails instead of downloading.
     */
    override suspend fun fetchCachedBitmap(url: String): Bitmap =
        withContext(Dispatchers.IO) { glide.asBitmap().load(url).onlyRetrieveFromCache(true).submit().get() }
}
