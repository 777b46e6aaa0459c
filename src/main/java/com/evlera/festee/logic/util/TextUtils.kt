package com.evlera.festee.logic.util

import android.os.Build
import android.text.Html
import android.text.Spanned
import java.text.Normalizer

private val COMBINING_MARKS = "\\p{Mn}+".toRegex()

/**
 * Parses this string as HTML into styled text.
 */
fun String.fromHtml(): Spanned =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(this)
    }

/**
 * Strips diacritics ("Žluťoučký" gives "Zlutoucky"), so texts compare and sort by their base
 * letters.
 */
fun String.normalize(): String =
    Normalizer.normalize(this, Normalizer.Form.NFD).replace(COMBINING_MARKS, "")

/**
 * Same as [String.normalize], with the text passed as an argument.
 */
@JvmName("normalizeText")
fun normalize(text: String): String = text.normalize()
