/*
 * Shows one news item on screen. bindViewModel asks the view model for the item whose id came in
 * the navigation arguments, then observes the result. When the holder carries a news object, it
 * fills the image, text and time views; otherwise it shows a short toast. The time comes from the
 * item's display time in milliseconds and uses the device locale.
 */
package com.evlera.festee.ui.detail.news

import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.evlera.android.vsb.R
import com.evlera.festee.data.views.News
import com.evlera.festee.logic.util.fromHtml
import com.evlera.festee.ui.base.BaseFragment
import com.evlera.festee.ui.utils.loadWithSvgSupport

import kotlinx.android.synthetic.main.fragment_detail_news.*

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class NewsDetailFragment : BaseFragment<NewsDetailViewModel>() {

    private val args: NewsDetailFragmentArgs by navArgs()
    override val vmClassToken = NewsDetailViewModel::class.java

    companion object {
        /**
         * Day and month are unpadded and hours use a 24-hour clock, so 14:07 on the fifth day of
         * the third month renders as "5. 3. " plus the four-digit year, then " - 14:07".
         */
        private const val TIME_FORMAT = "d. M. yyyy - H:mm"
    }

    override val layoutId = R.layout.fragment_detail_news

    override fun initView() { }

    override fun bindViewModel() {
        // The fragment is the lifecycle owner, so every later emission for this id re-renders the
        // views while the fragment is active.
        viewModel.getSpecificNews(args.newsId).observe(this, Observer {
            // A holder with null news is the not-found case, and the views keep whatever they
            // showed before.
            if (it.news != null) {
                Glide.with(image)
                    .loadWithSvgSupport(it.news.image)
                    .apply(
                        RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .into(image)
                text.text = it.news.text.fromHtml()
                time.text = parseTime(it.news)
            } else {
                handleNewsNotFound()
            }
        })
    }

    private fun parseTime(news: News): String {
        val timeInstance = Calendar.getInstance()
        // displayTime is read as epoch milliseconds and shown in the device's default time zone.
        timeInstance.setTimeInMillis(news.displayTime)
        return SimpleDateFormat(TIME_FORMAT, Locale.getDefault()).format(timeInstance.time)
    }

    private fun handleNewsNotFound() {
        // The context is null once the fragment is detached, and then no toast appears.
        context?.let { Toast.makeText(it, R.string.error_target_not_found, Toast.LENGTH_SHORT).show() }
    }

}
