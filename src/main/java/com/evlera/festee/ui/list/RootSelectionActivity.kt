/*
 * Lists root events and moves on to the main screen once one is chosen. The view model's
 * rootEvents LiveData feeds the list adapter, and its status also drives error handling and the
 * progress bar. Tapping a row sends the event id to the view model. The activity then waits for
 * selectedEvent to carry a non-null rootEvent before starting MainActivity and closing itself.
 * Each row's dates are parsed with RootEvent.TIME_FORMAT and reformatted as a single day or as a
 * range.
 */
package com.evlera.festee.ui.list

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.evlera.android.vsb.R
import com.evlera.festee.data.entities.RootEvent
import com.evlera.festee.data.utils.ErrorStatus
import com.evlera.festee.data.utils.LoadingStatus
import com.evlera.festee.data.utils.SuccessStatus
import com.evlera.festee.ui.base.BaseActivity
import com.evlera.festee.ui.main.MainActivity
import com.evlera.festee.ui.utils.GridItemDecoration
import com.evlera.festee.ui.utils.loadWithSvgSupport
import kotlinx.android.synthetic.main.activity_root_selection.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class RootSelectionActivity : BaseActivity<RootSelectionViewModel>() {

    companion object {
        fun getStartIntent(context: Context) = Intent(context, RootSelectionActivity::class.java)

        private const val LONG_DATE_FORMAT = "d. M. yyyy"
        private const val SHORT_DATE_FORMAT = "d. M."
    }

    override val layoutId: Int? = R.layout.activity_root_selection
    override val vmClassToken = RootSelectionViewModel::class.java

    override fun initView() {
        recycler.adapter = adapter
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.addItemDecoration(
            GridItemDecoration.Spaces.create(
                this,
                GridItemDecoration.Orientation.Vertical(),
                R.dimen.root_list_divider
            )
        )
    }

    override fun bindViewModel() {
        with(viewModel) {
            // Each Resource emission is handled by its status: an error goes to handleBaseError, a
            // success submits the list (null data becomes an empty list), and the progress bar is
            // visible only while loading.
            rootEvents.observe(this@RootSelectionActivity, Observer {
                if (it.status is ErrorStatus)
                    handleBaseError(it.errorIdentification)
                if (it.status is SuccessStatus)
                    handleDataLoaded(it.data ?: listOf())
                showProgressBar(it.status is LoadingStatus)
            })

            // finish() takes this screen off the back stack, so pressing back from MainActivity
            // does not return here.
            selectedEvent.observe(this@RootSelectionActivity, Observer {
                if (it.rootEvent != null) {
                    startActivity(MainActivity.getStartIntent(this@RootSelectionActivity))
                    finish()
                }
            })
        }
    }

    /**
     * The adapter is created lazily on first use in initView; as an inner class it reaches the
     * activity's viewModel and date formats.
     */
    private val adapter by lazy { Adapter() }

    private fun handleDataLoaded(events: List<RootEvent>) {
        adapter.submitList(events)
    }

    /**
     * Each format is built once and reused across binds rather than created for every row.
     */
    private val incomingDateFormat by lazy { SimpleDateFormat(RootEvent.TIME_FORMAT, Locale.getDefault()) }
    private val longDateFormat by lazy { SimpleDateFormat(LONG_DATE_FORMAT, Locale.getDefault()) }
    private val shortDateFormat by lazy { SimpleDateFormat(SHORT_DATE_FORMAT, Locale.getDefault()) }

    inner class Adapter :
        ListAdapter<RootEvent, Adapter.ViewHolder>(object : DiffUtil.ItemCallback<RootEvent>() {
            /**
             * Rows are matched by id; only name, dates and image count as content, so changes to
             * any other field do not rebind a row.
             */
            override fun areItemsTheSame(oldItem: RootEvent, newItem: RootEvent) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: RootEvent, newItem: RootEvent) =
                oldItem.name == newItem.name &&
                        oldItem.dateFrom == newItem.dateFrom &&
                        oldItem.dateTo == newItem.dateTo &&
                        oldItem.image == newItem.image
        }) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_root_event, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            getItem(position)?.let { rootEvent ->
                Glide.with(holder.itemView).loadWithSvgSupport(rootEvent.image)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .into(holder.image)
                holder.name.text = rootEvent.name
                holder.date.text = parseTime(rootEvent)

                // The listener is set again on every bind so that a recycled holder always selects
                // the event it currently shows.
                holder.itemView.setOnClickListener { viewModel.selectRootEvent(rootEvent.id) }
            }
        }

        // A one-day event shows its full date, otherwise the short start date and the full end date
        private fun parseTime(rootEvent: RootEvent): String {
            val fromCalendar = Calendar.getInstance()
            // If parsing yields null, the calendar falls back to time 0 (the epoch) rather than
            // failing.
            fromCalendar.timeInMillis = incomingDateFormat.parse(rootEvent.dateFrom)?.time ?: 0
            val toCalendar = Calendar.getInstance()
            toCalendar.timeInMillis = incomingDateFormat.parse(rootEvent.dateTo)?.time ?: 0
            // Year is checked alongside day of year so that the same calendar day in different
            // years counts as a range. For example, 5 to 7 July 2019 gives "5. 7. - 7. 7. 2019",
            // while a start and end both on 5 July 2019 gives "5. 7. 2019".
            return if (fromCalendar.get(Calendar.DAY_OF_YEAR) == toCalendar.get(Calendar.DAY_OF_YEAR)
                && fromCalendar.get(Calendar.YEAR) == toCalendar.get(Calendar.YEAR)
            ) {
                longDateFormat.format(fromCalendar.time)
            } else {
                "${shortDateFormat.format(fromCalendar.time)} - ${longDateFormat.format(toCalendar.time)}"
            }
        }

        // The child views are looked up once per holder and reused whenever the holder is rebound.
        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val image: ImageView = view.findViewById(R.id.image)
            val name: TextView = view.findViewById(R.id.name)
            val date: TextView = view.findViewById(R.id.date)
        }
    }
}
