/*
 * Loads remote images into Compose state and renders them, with a placeholder while loading and a
 * slot for failures. loadBitmap, loadCachedBitmap and RemoteImage each run a produceState
 * coroutine keyed on the url. That coroutine calls one ImageRepository fetch and wraps the outcome
 * in a Result, where null means still loading. RemoteImage draws the loaded drawable or passes the
 * throwable to its error slot. Under inspection mode it skips loading and draws ErrorPlaceholder
 * with preview text over a crossed-out frame.
 */
package com.netflix.a

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlin.coroutines.cancellation.CancellationException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Token

// Used in inspection mode (previews), where no repository is provided.
private val unsupportedRepository: ImageRepository = object : ImageRepository {
    override suspend fun fetchDrawable(url: String): GifDrawable {
        TODO("Not yet implemented")
    }

    override suspend fun fetchBitmap(url: String): Bitmap {
        TODO("Not yet implemented")
    }

    override suspend fun fetchCachedBitmap(url: String): Bitmap {
        TODO("Not yet implemented")
    }
}
fun defaultRepository(): ImageRepository {
    return unsupportedRepository
}
@Composable
fun loadBitmap(url: String?, repository: ImageRepository): State<Result<Bitmap>?> {
    // The state restarts whenever url changes. Setting value to null first makes callers see the
    // loading state again instead of the previous url's result. A null url yields a failed Result
    // without any fetch.
    return produceState<Result<Bitmap>?>(null, url) {
        value = null
        value = try {
            url.let {
                if (it != null) {
                    Result.success(repository.fetchBitmap(it))
                } else {
                    Result.failure(IllegalArgumentException("url is null"))
                }
            }
        } catch (t: Throwable) {
            // Cancellation is rethrown so the coroutine stops when url changes or the caller
            // leaves composition. Every other throwable becomes a failed Result.
            if (t is CancellationException) throw t
            Result.failure(t)
        }
    }
}
@Composable
fun loadCachedBitmap(url: String?, repository: ImageRepository): State<Result<Bitmap>?> {
    // Same flow as loadBitmap, but the fetch goes through fetchCachedBitmap.
    return produceState<Result<Bitmap>?>(null, url) {
        value = null
        value = try {
            url.let {
                if (it != null) {
                    Result.success(repository.fetchCachedBitmap(it))
                } else {
                    Result.failure(IllegalArgumentException("url is null"))
                }
            }
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            Result.failure(t)
        }
    }
}
@Composable
fun RemoteImage(
    url: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    repository: ImageRepository =
        if (LocalInspectionMode.current) {
            unsupportedRepository
        } else {
            // Outside previews a repository must come from LocalImageRepository. When none is
            // provided, requireNotNull throws IllegalArgumentException with this message while the
            // default is evaluated.
            requireNotNull(LocalImageRepository.current) {
                "imageRepository is required if you're not using `ProvideLocalImageRepository`"
            }
        },
    placeholder: @Composable BoxScope.() -> Unit = { },
    onSuccess: () -> Unit = { },
    error: @Composable BoxScope.(Throwable) -> Unit = { },
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    previewText: String? = "$contentDescription\n$url",
) {
    // Previews never fetch. They show the frame with previewText, which by default joins
    // contentDescription and url on two lines and prints "null" for either that is null.
    if (LocalInspectionMode.current) {
        ErrorPlaceholder(modifier = modifier, message = previewText)
    } else {
        val bitmap by produceState<Result<Drawable>?>(
            null,
            url,
        ) {
            // Same reset-then-fetch sequence as loadBitmap, but it yields a Drawable so that a
            // GifDrawable from fetchDrawable can be painted through rememberDrawablePainter.
            value = null
            value = try {
                url.let {
                    if (it != null) {
                        Result.success(repository.fetchDrawable(it))
                    } else {
                        Result.failure(IllegalArgumentException("url is null"))
                    }
                }
            } catch (t: Throwable) {
                if (t is CancellationException) throw t
                Result.failure(t)
            }
        }
        // A null value means loading, so only the placeholder slot shows. A Result is exactly one
        // of success or failure, so exactly one of the image or the error slot is composed.
        when (val bitmap1 = bitmap) {
            null -> Box(
                modifier = modifier,
            ) {
                placeholder()
            }
            else -> {
                if (bitmap1.isSuccess) {
                    Image(
                        painter = rememberDrawablePainter(drawable = bitmap1.getOrThrow()),
                        contentDescription = contentDescription,
                        modifier = modifier,
                        alignment = alignment,
                        contentScale = contentScale,
                        alpha = alpha,
                        colorFilter = colorFilter,
                    )
                    // onSuccess runs during composition, so it fires again on each recomposition
                    // while the success state holds, not once per load.
                    onSuccess()
                }
                // A failed Result, including the null-url case, hands its throwable to the
                // caller's error slot inside a Box carrying the same modifier as the image.
                bitmap1.exceptionOrNull()?.let {
                    Box(
                        modifier = modifier,
                    ) {
                        error(it)
                    }
                }
            }
        }
    }
}
@Composable
private fun ErrorPlaceholder(modifier: Modifier = Modifier, message: String? = null) {
    Box(modifier = modifier) {
        // The cross fills the whole Box, and the optional message is drawn centred on top of it
        // with 8dp padding.
        Canvas(modifier = Modifier.fillMaxSize(), onDraw = ::drawErrorCross)
        message?.let {
            HawkinsText(
                text = it,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(8.dp),
                typography = Token.Typography.BodyStandard,
                foreground = Token.Color.Foreground,
                align = TextAlign.Center,
            )
        }
    }
}
// Draws an oval, a frame and both diagonals across the whole area.
private fun drawErrorCross(scope: DrawScope) {
    // The oval and the rectangle are inset by half the 2px stroke so the stroke stays inside the
    // bounds: a 100x60 area gives topLeft (1,1) and size 98x58. The diagonals run corner to corner
    // without that inset.
    val strokeWidth = Stroke(2f)

    val width = scope.size.width
    val height = scope.size.height
    scope.drawOval(
        topLeft = Offset(strokeWidth.width / 2, strokeWidth.width / 2),
        size = Size(width - strokeWidth.width, height - strokeWidth.width),
        color = Color.Green,
        style = strokeWidth,
    )
    scope.drawRect(
        topLeft = Offset(strokeWidth.width / 2, strokeWidth.width / 2),
        size = Size(width - strokeWidth.width, height - strokeWidth.width),
        color = Color.Green,
        style = strokeWidth,
    )
    scope.drawLine(
        start = Offset(0f, 0f),
        end = Offset(width, height),
        color = Color.Green,
        strokeWidth = strokeWidth.width,
    )
    scope.drawLine(
        start = Offset(0f, height),
        end = Offset(width, 0f),
        color = Color.Green,
        strokeWidth = strokeWidth.width,
    )
}
