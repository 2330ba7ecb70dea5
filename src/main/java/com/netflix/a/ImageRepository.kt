package com.netflix.a

import android.graphics.Bitmap
import androidx.compose.runtime.staticCompositionLocalOf
import com.bumptech.glide.load.resource.gif.GifDrawable

/** Fetches the images that [RemoteImage], [loadBitmap] and [loadCachedBitmap] show. */
interface ImageRepository {
    suspend fun fetchDrawable(url: String): GifDrawable

    suspend fun fetchBitmap(url: String): Bitmap

    suspend fun fetchCachedBitmap(url: String): Bitmap
}

/** The repository the screen provides to [RemoteImage]; null where none is provided. */
val LocalImageRepository = staticCompositionLocalOf<ImageRepository?> { null }
