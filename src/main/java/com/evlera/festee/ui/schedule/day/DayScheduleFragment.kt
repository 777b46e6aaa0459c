/*
 * Shows one day of the schedule as stage headers, each followed by that stage's events, with a
 * shaded overlay marking how much of each event has elapsed. newInstance stores a start and end
 * timestamp in the arguments, and bindViewModel combines the view model's stages with the events
 * in that range into one flat list for the inner Adapter. While the fragment is resumed, a Handler
 * reposts a task every minute that moves the adapter's reference time forward and rebinds every
 * row. Starring an event goes through the view model, and the star tap also plays flash animations
 * on the menu icons found in onPrepareOptionsMenu.
 */
package com.evlera.festee.ui.schedule.day

import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.navigation.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evlera.android.vsb.R
import com.evlera.festee.data.entities.Location
import com.evlera.festee.data.repository.EventRepository
import com.evlera.festee.data.utils.combineLatestLiveData
import com.evlera.festee.data.views.Event
import com.evlera.festee.logic.util.normalize
import com.evlera.festee.ui.base.BaseFragment
import com.evlera.festee.ui.schedule.ScheduleFragmentDirections
import com.evlera.festee.ui.schedule.ScheduleViewModel
import com.evlera.festee.ui.utils.PastOverlayView
import kotlinx.android.synthetic.main.fragment_day_schedule.*
import java.util.Calendar
import timber.log.Timber

class DayScheduleFragment : BaseFragment<ScheduleViewModel>() {

    companion object {
        /**
         * The arguments hold the day's start and the same moment one calendar day later, and
         * bindViewModel uses them as the event range.
         */
        fun newInstance(day: EventRepository.Day): DayScheduleFragment {
            return DayScheduleFragment().apply {
                arguments = Bundle().apply {
                    putLong(KEY_FROM, day.startTimestamp)
                    // The day ends at the next local midnight, so a day on which daylight saving
                    // time starts or ends spans 23 or 25 hours.
                    putLong(KEY_TO, Calendar.getInstance().apply {
                        timeInMillis = day.startTimestamp
                        add(Calendar.DAY_OF_MONTH, 1)
                    }.timeInMillis)
                }
            }
        }
        private const val KEY_FROM = "from"
        private const val KEY_TO = "to"
        /**
         * One minute in milliseconds, the interval between overlay refreshes.
         */
        private const val REFRESH_DELAY: Long = 60 * 1000
    }

    override val layoutId: Int
        get() = R.layout.fragment_day_schedule
    override val vmClassToken: Class<ScheduleViewModel> = ScheduleViewModel::class.java

    /**
     * Lazy, so viewModel is read only when a favourite toggle is forwarded, not when the fragment
     * is constructed.
     */
    private val adapter by lazy {
        Adapter { id, fave -> viewModel.setFavourite(id, fave) }
    }

    /**
     * A Handler made with no Looper uses the looper of the thread that constructs the fragment, so
     * the refresh task runs on that thread.
     */
    private val pastTimeRefreshHandler = Handler();
    /**
     * The task reposts itself after each run, so one post keeps it repeating until
     * removeCallbacks. Exceptions from the refresh are caught, so the repost still happens.
     */
    private val pastTimeRefreshTask = object : Runnable {
        override fun run() {
            try {
                Timber.d("Refreshing view");
                adapter.refreshTimeDisplay()
            } catch (e: Exception) {
            }
            pastTimeRefreshHandler.postDelayed(this, REFRESH_DELAY);
        }
    };

    /**
     * Null until the menu is prepared, and also null when an item has no flash view or its
     * background is not an AnimatedVectorDrawable.
     */
    private var flashIconFavourite: AnimatedVectorDrawable? = null
    private var flashIconAll: AnimatedVectorDrawable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the fragment takes no part in the options menu, and onPrepareOptionsMenu is
        // never called.
        setHasOptionsMenu(true)
    }
    override fun onPrepareOptionsMenu(menu: Menu) {
        flashIconFavourite = menu.findItem(R.id.favouritesOnly)?.actionView?.findViewById<View>(R.id.flash)?.background as? AnimatedVectorDrawable
        flashIconAll = menu.findItem(R.id.all)?.actionView?.findViewById<View>(R.id.flash)?.background as? AnimatedVectorDrawable
        super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        // Removing any queued copy first keeps a single task in the queue. The immediate post
        // rebinds the rows with the current time straight away.
        pastTimeRefreshHandler.removeCallbacks(pastTimeRefreshTask)
        pastTimeRefreshHandler.post(pastTimeRefreshTask)
    }

    override fun onPause() {
        super.onPause()
        // Stops the minute refresh while the fragment is not resumed; onResume starts it again.
        pastTimeRefreshHandler.removeCallbacks(pastTimeRefreshTask)
    }

    override fun initView() {
        recycler.adapter = adapter
        recycler.layoutManager = LinearLayoutManager(context)
    }

    override fun bindViewModel() {
        // Missing arguments fall back to 0 for both bounds. For example, events A1 and A2 at stage
        // Arena and B1 at Beach become [Arena, A1, A2, Beach, B1], ordered by normalized stage
        // name.
        Transformations.map(viewModel.stages.combineLatestLiveData(viewModel.relevantEvents(arguments?.getLong(KEY_FROM) ?: 0, arguments?.getLong(KEY_TO) ?: 0))) { (stages, events) ->
                    ArrayList<Any>().apply {
                        // Events whose locationId matches no stage get a null stage. Such groups
                        // sort as an empty name, so they come first and are listed with no header.
                        events.groupBy { it.locationId }
                                .map { (id, events) -> stages.firstOrNull { it.id == id } to events }
                                .sortedWith(compareBy { (it.first?.name ?: "").normalize() })
                                .forEach { (stage, events) ->
                                    if (stage != null && events.isNotEmpty()) {
                                        add(stage)
                                    }
                                    addAll(events)
                                }
                    }
                }
                .observe(this@DayScheduleFragment, Observer {
                    // ListAdapter diffs the new list against the current one off the main thread,
                    // using the callback below.
                    adapter.submitList(it)
                })
    }

    /**
     * Rows are a mix of Location headers and Event items, told apart only by runtime type.
     */
    inner class Adapter(val setFavourite: (id: Long, favourite: Boolean) -> Unit) : ListAdapter<Any, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            // Identity needs both the same type and the same id, so a Location and an Event that
            // share an id are never matched.
            return (oldItem is Location && newItem is Location && oldItem.id == newItem.id)
                    || (oldItem is Event && newItem is Event && oldItem.id == newItem.id)
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return when {
                // A header is rebound only when its name changes.
                oldItem is Location && newItem is Location -> oldItem.name == newItem.name
                // Event items are always treated as changed
                oldItem is Event && newItem is Event -> false
                else -> false
            }
        }

    }) {

        // View type codes returned by getItemViewType and checked again in onCreateViewHolder.
        private val HEADER = 1
        private var EVENT = 0

        // Moving displayTime and then rebinding every row makes the overlay widths follow the
        // clock.
        fun refreshTimeDisplay() {
            displayTime = Calendar.getInstance().timeInMillis
            notifyDataSetChanged()
        }

        // The reference time for the completion ratio, compared directly with each event's
        // timeStart and timeEnd.
        private var displayTime = Calendar.getInstance().timeInMillis

        // Any item that is neither an Event nor a Location throws here.
        override fun getItemViewType(position: Int): Int {
            return when (getItem(position)) {
                is Event -> EVENT
                is Location -> HEADER
                else -> throw RuntimeException("Type not supported")
            }

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == EVENT) {
                // The parent's measured width at creation time becomes the holder's maxWidth,
                // which is the width of a fully elapsed overlay.
                EventViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_schedule_event, parent, false), parent.measuredWidth)
            } else if (viewType == HEADER) {
                HeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_schedule_header, parent, false))
            } else {
                throw RuntimeException("Type not supported")
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is HeaderViewHolder) {
                getItem(position).let { item ->
                    if (item is Location) {
                        holder.label.text = item.name
                    }
                }
            } else if (holder is EventViewHolder) {
                getItem(position).let { item ->
                    if (item is Event) {
                        // Clamped to the range 0 to 1. For example, start 10:00, end 11:00 and
                        // displayTime 10:15 gives 15/60 = 0.25, so a maxWidth of 800 makes the
                        // overlay 200 wide. When start equals end, one of the first two branches
                        // always matches, so the division never runs.
                        val completedRatio = when {
                            displayTime >= item.timeEnd -> 1.0f
                            displayTime <= item.timeStart -> 0.0f
                            else -> (displayTime - item.timeStart) / (item.timeEnd - item.timeStart).toFloat()
                        }
                        holder.label.text = item.name
                        holder.time.text = item.parseTime()
                        holder.favourite.setImageResource(if (item.favourite) R.drawable.ic_star_fill_24 else R.drawable.ic_star_outline_24)
                        holder.pastTimeOverlay.setup((completedRatio * holder.maxWidth).toInt(), false)
                        // Listeners are set again on every bind because holders are reused for
                        // other items. The click passes the event's id and name to the detail
                        // screen.
                        holder.itemView.setOnClickListener {
                            it.findNavController().navigate(ScheduleFragmentDirections.actionScheduleFragmentToEventDetailFragment(item.id, item.name))
                        }
                        holder.favourite.setOnClickListener {
                            // The flash plays only when starring an event, not when unstarring it.
                            if (!item.favourite) {
                                flashIconAll?.start()
                                flashIconFavourite?.start()
                            }
                            // item.favourite is the state captured at bind time. The call passes
                            // the event's sessionId, not its id.
                            setFavourite(item.sessionId, !item.favourite)
                        }
                    }
                }
            }
        }

        private inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val label = view.findViewById<TextView>(R.id.label)
        }

        // maxWidth is the parent width captured in onCreateViewHolder.
        private inner class EventViewHolder(view: View, val maxWidth: Int) : RecyclerView.ViewHolder(view) {
            val label = view.findViewById<TextView>(R.id.name)
            val time = view.findViewById<TextView>(R.id.time)
            val favourite = view.findViewById<ImageView>(R.id.favourite)
            val pastTimeOverlay: PastOverlayView = view.findViewById(R.id.pastOverlay)
        }
    }
}
