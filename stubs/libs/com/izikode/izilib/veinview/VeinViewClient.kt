/*
 * Stand-in for VeinViewClient of the library com.izikode.izilib:veinview, which no registry here
 * serves: a small working replacement holding only the members the app calls.
 */
package com.izikode.izilib.veinview

import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * A WebViewClient that, when a page has finished loading, calls [onReadyToInject] with an injector
 * for the view that loaded it and the page's URL.
 */
abstract class VeinViewClient : WebViewClient() {

    /**
     * Called for every page that has finished loading.
     *
     * @param injector Injects content into the loaded page.
     * @param page URL of the page, empty when the view reports none.
     */
    abstract fun onReadyToInject(injector: VeinViewInjector, page: String)

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        view ?: return
        onReadyToInject(VeinViewInjector(view), url ?: "")
    }
}
