/*
 * A Glide decoder that parses an input stream into an AndroidSVG document and wraps it as a
 * resource, ignoring the requested width and height.
 */
package com.evlera.festee.ui.utils

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import java.io.IOException
import java.io.InputStream

class SvgDecoder : ResourceDecoder<InputStream, SVG> {

    /**
     * Accepts every stream without checking its contents.
     */
    override fun handles(source: InputStream, options: Options): Boolean {
        return true
    }

    override fun decode(source: InputStream, width: Int, height: Int, options: Options): Resource<SVG>? =
        try {val svg = SVG.getFromInputStream(source)
        SimpleResource(svg)
    }
    catch (ex: SVGParseException) {
        throw IOException("Cannot load SVG from stream", ex)
    }
}
