package com.evlera.festee.ui.news

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evlera.android.vsb.R
import com.evlera.festee.data.views.News
import com.evlera.festee.logic.util.setVisible
import com.evlera.festee.ui.base.BaseFragment
import com.evlera.festee.ui.utils.GridItemDecoration
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class NewsListFragment : BaseFragment<NewsListViewModel>() {

    companion object {
        /**
         * Day and month are unpadded, the year has four digits, the hour is unpadded 24-hour and
         * minutes are always two digits.
         */
        private const val TIME_FORMAT = "d. M. yyyy - H:mm"

        fun newInstance() = NewsListFragment()
    }

    override val layoutId: Int = R.layout.fragment_news_list

    override val vmClassToken: Class<NewsListViewModel> = NewsListViewModel::class.java

    private val adapter by lazy { Adapter() }

    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.recycler).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.recycler).layoutManager =
            LinearLayoutManager(context)
        // If context is null only the divider is skipped; the adapter and layout manager are
        // already attached, so the list still shows.
        requireView().findViewById<RecyclerView>(R.id.recycler).addItemDecoration(
            GridItemDecoration.Divider.create(
                context ?: return,
                GridItemDecoration.Orientation.Vertical(),
                R.color.surfaceColorBackgroundLightDivider,
                R.dimen.divider_height
            )
        )
    }

    override fun bindViewModel() {
        requireView().findViewById<TextView>(R.id.setAllRead).setOnClickListener {
            viewModel.setAllRead()
        }

        viewModel.unreadCount.observe(this) { count ->
            requireView().findViewById<TextView>(R.id.unreadCount).text =
                getString(R.string.news_unread_count,count)
            // The unread counter and its group hide for a count of zero or less and show for any
            // positive count.
            setVisible(requireView().findViewById(R.id.unreadViews), count > 0)
        }

        viewModel.news.observe(this) {
            adapter.submitList(it)
        }
    }

    /**
     * Rows are matched by id. A row redraws only when read, name, displayTime or text changes, so
     * edits to other fields leave it as it was.
     */
    private inner class Adapter : ListAdapter<News, Adapter.ViewHolder>(object :
        DiffUtil.ItemCallback<News>() {
        override fun areItemsTheSame(oldItem: News, newItem: News): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: News, newItem: News): Boolean =
            oldItem.read == newItem.read &&
                    oldItem.name == newItem.name &&
                    oldItem.displayTime == newItem.displayTime &&
                    oldItem.text == newItem.text
    }) {
        // Built once per adapter on first bind with the default locale at that moment. A later
        // locale change is not picked up while this adapter lives.
        val dateTimeFormat: SimpleDateFormat by lazy {
            SimpleDateFormat(TIME_FORMAT, Locale.getDefault())
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val titleRead: TextView = itemView.findViewById(R.id.titleRead)
            val titleUnread: TextView = itemView.findViewById(R.id.titleUnread)
            val time: TextView = itemView.findViewById(R.id.time)
            val readViews: View = itemView.findViewById(R.id.readViews)
            val unreadViews: View = itemView.findViewById(R.id.unreadViews)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_news, parent, false)
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val news = getItem(position)
            holder.titleRead.text = news.name
            // Both titles always hold the name; read alone decides which of the two groups is
            // visible.
            holder.titleUnread.text = news.name
            holder.time.text = parseTime(news)
            setVisible(holder.readViews, news.read)
            setVisible(holder.unreadViews, !news.read)
            // The listener captures this row's item, so a recycled holder gets a fresh listener
            // bound to its current item.
            holder.itemView.setOnClickListener {
                // Marks the item seen before leaving. The row's read state then changes only
                // through a new list from the news LiveData.
                viewModel.setSeen(news.id)
                it.findNavController().navigate(
                    NewsListFragmentDirections.actionNewsListFragmentToNewsDetailFragment(
                        newsId = news.id,
                        title = news.name
                    )
                )
            }
        }

        // displayTime is taken as epoch milliseconds and shown in the default time zone.
        private fun parseTime(news: News): String {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = news.displayTime
            return dateTimeFormat.format(calendar.time)
        }
    }

}
