/*
 * Stand-in for VeinViewInjector of the library com.izikode.izilib:veinview, which no registry here
 * serves: a small working replacement holding only the members the app calls.
 */
package com.izikode.izilib.veinview

import android.webkit.WebView
import androidx.annotation.RawRes

/**
 * Injects content into the page currently loaded in [webView].
 */
class VeinViewInjector(private val webView: WebView) {

    /**
     * Reads the raw resource as UTF-8 text and appends it to the page as a `<style>` element.
     *
     * @param rawResId The raw resource holding the stylesheet.
     */
    fun injectCSS(@RawRes rawResId: Int) {
        val css = webView.resources.openRawResource(rawResId).bufferedReader(Charsets.UTF_8).use { it.readText() }
        webView.evaluateJavascript(
            "(function() {" +
                "var style = document.createElement('style');" +
                "style.type = 'text/css';" +
                "style.appendChild(document.createTextNode('${css.toJsString()}'));" +
                "(document.head || document.documentElement).appendChild(style);" +
            "})();",
            null
        )
    }

    /**
     * Escapes the text for a single-quoted JavaScript string literal.
     */
    private fun String.toJsString(): String = this
        .replace("\\", "\\\\")
        .replace("'", "\\'")
        .replace("\r", "\\r")
        .replace("\n", "\\n")
        .replace("\u2028", "\\u2028")
        .replace("\u2029", "\\u2029")
}
