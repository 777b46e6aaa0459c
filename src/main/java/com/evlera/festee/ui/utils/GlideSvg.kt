package com.evlera.festee.ui.utils

import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.net.Uri
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager

private const val SVG_AFFIX = ".svg"

/**
 * Only the last path segment is checked, so a query after ".svg" still counts. A null url parses
 * as empty and takes the plain load branch.
 */
fun RequestManager.loadWithSvgSupport(url: String?): RequestBuilder<out Drawable> {
    val uri = Uri.parse(url.orEmpty())
    return if (uri.lastPathSegment?.endsWith(SVG_AFFIX) == true)
        `as`(PictureDrawable::class.java)
                .listener(SvgSoftwareLayerSetter())
                .load(url)
    else
        load(url)
}
