package com.netflix.mediaclient.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionListener
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason

/**
 * The SDK's image view.
 */
open class NetflixImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {
    /**
     * Loads the image at [url] into this view: [placeholder] shows while it loads and [error] when
     * it fails or there is no url. [listener] is told Success or Failed when the load ends.
     */
    fun showImage(
        url: String?,
        placeholder: Drawable? = null,
        error: Drawable? = placeholder,
        listener: RenderCompletionListener? = null,
    ) {
        Glide.with(this)
            .load(url)
            .placeholder(placeholder)
            .error(error)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean,
                ): Boolean {
                    listener?.onRenderEnded(RenderCompletionReason.Failed)
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    listener?.onRenderEnded(RenderCompletionReason.Success)
                    return false
                }
            })
            .into(this)
    }

    /**
     * Cancels the load of a view that a list recycles, so the image of its old item never lands
     * in it.
     */
    fun onViewRecycled() {
        Glide.with(this).clear(this)
    }
}
