package com.evlera.festee.ui.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.module.GlideModule
import com.caverock.androidsvg.SVG
import java.io.InputStream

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

/**
 * Teaches Glide to decode SVG streams ([SvgDecoder]) and to turn them into drawables
 * ([SvgDrawableTranscoder]), which the SVG branch of [loadWithSvgSupport] needs. Glide finds it
 * through the manifest's meta-data entry named after this class with the value "GlideModule".
 */
@Suppress("DEPRECATION")
class SvgModule : GlideModule {

    override fun applyOptions(context: Context, builder: GlideBuilder) {}

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.register(SVG::class.java, PictureDrawable::class.java, SvgDrawableTranscoder())
            .append(InputStream::class.java, SVG::class.java, SvgDecoder())
    }
}
