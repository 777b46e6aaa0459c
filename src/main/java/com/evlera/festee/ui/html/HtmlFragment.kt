package com.evlera.festee.ui.html

import android.os.Build
import android.view.View
import android.webkit.WebView

import androidx.navigation.fragment.navArgs

import com.evlera.android.vsb.R
import com.evlera.festee.logic.util.openWebUrl
import com.evlera.festee.ui.base.BaseViewOnlyFragment
import com.google.android.material.appbar.AppBarLayout
import com.izikode.izilib.veinview.VeinView
import com.izikode.izilib.veinview.VeinViewClient
import com.izikode.izilib.veinview.VeinViewInjector

class HtmlFragment : BaseViewOnlyFragment() {
    override val layoutId: Int = R.layout.fragment_html
    private val args: HtmlFragmentArgs by navArgs()

    override fun initView() {
        // enable convexity of fake app bar layout
        requireView().findViewById<AppBarLayout>(R.id.fakeAppBar).setLiftable(true)

        // View.setOnScrollChangeListener needs API 23, so older versions keep the bar permanently
        // lifted instead of tracking scroll.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // if the webview is scrolled, set the fake app bar layout to convex
            requireView().findViewById<VeinView>(R.id.webView).setOnScrollChangeListener { view: View, _: Int, _: Int, _: Int, _: Int ->
                val layout: AppBarLayout? = requireView().findViewById(R.id.fakeAppBar)
                // canScrollVertically(-1) is true once the content has moved away from the top, so
                // the bar is lifted only while scrolled.
                layout?.setLifted(view.canScrollVertically(-1))
            }
        } else {
            // if the version is lower then marshmallow, set the fake app bar layout to convex
            requireView().findViewById<AppBarLayout>(R.id.fakeAppBar).setLifted(true)
        }

        // open external links in the browser
        requireView().findViewById<VeinView>(R.id.webView).veinViewClient = object : VeinViewClient() {
            override fun onReadyToInject(injector: VeinViewInjector, page: String) {
                // Runs for every page that becomes ready, so each loaded page gets the same
                // stylesheet.
                injector.injectCSS(R.raw.css)
            }

            // Returning true for every URL stops the WebView from navigating at all. A null url is
            // simply dropped.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // context is null once the fragment is detached, and the click is then ignored.
                url?.let { context?.openWebUrl(it) }
                return true
            }
        }
        // display the data
        requireView().findViewById<VeinView>(R.id.webView).loadDataWithBaseURL(null, args.content, "text/html", "utf-8", null)
    }

    companion object {
        fun newInstance(): HtmlFragment = HtmlFragment()
    }
}
