/*
 * Turns a string resource's annotation spans into text colours.
 */
package com.evlera.festee.ui.utils

import android.content.Context
import android.graphics.Color
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.annotation.StringRes
import timber.log.Timber

fun Context.getColorSpannedString(@StringRes resId: Int): SpannableString {
   // The resource must carry markup so that getText yields a SpannedString.
   val sequence = getText(resId) as SpannedString
   // Span positions are read from the source sequence; the copy keeps the same offsets.
   val spans = sequence.getSpans(0, sequence.length, Annotation::class.java)
   val builder = SpannableString(sequence)
   spans.forEach {
       // Only annotations keyed "color" count, for example a value of "#FF0000" that colours that
       // range red.
       if (it.key == "color") {
           try {
               val colorCode = Color.parseColor(it.value)
               builder.setSpan(ForegroundColorSpan(colorCode), sequence.getSpanStart(it),
                       sequence.getSpanEnd(it), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
           } catch (e: Exception) {
               // An unparseable value leaves its range uncoloured and is only logged.
               Timber.d("Color string parse failed: ${it.value}")
           }
       }
   }
   return builder
}
