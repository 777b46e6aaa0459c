/*
 * Stand-in for VeinView of the library com.izikode.izilib:veinview, which no registry here
 * serves: a small working replacement holding only the members the app calls.
 */
package com.izikode.izilib.veinview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * A WebView that hands a [VeinViewInjector] to its [veinViewClient] whenever a page has finished
 * loading. JavaScript is enabled, as the injector works through it.
 */
@SuppressLint("SetJavaScriptEnabled")
open class VeinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.webViewStyle
) : WebView(context, attrs, defStyleAttr) {

    init {
        settings.javaScriptEnabled = true
    }

    /**
     * The client gets the page callbacks (link clicks reach its shouldOverrideUrlLoading) and the
     * injector once a page is ready.
     */
    var veinViewClient: VeinViewClient? = null
        set(value) {
            field = value
            // The client itself is the WebViewClient, so every WebView callback goes to it.
            webViewClient = value ?: WebViewClient()
        }
}
