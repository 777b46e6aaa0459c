/*
 * Shows the schedule as swipeable day pages with one tab per day, plus a menu action that switches
 * between favourite events and all events. The view model drives everything: its favourites flag
 * is mirrored here and rebuilds the menu, and its day list feeds the nested pager adapter, which
 * then supplies tab headers and the index of today's page. Menu taps only call the view model, and
 * the screen changes when these observers fire.
 */
package com.evlera.festee.ui.schedule

import android.content.Context
import android.graphics.drawable.AnimatedVectorDrawable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import com.evlera.android.vsb.R
import com.evlera.festee.data.repository.EventRepository
import com.evlera.festee.ui.base.BaseFragment
import com.evlera.festee.ui.schedule.day.DayScheduleFragment
import com.evlera.festee.ui.utils.ZoomOutPageTransformer
import kotlinx.android.synthetic.main.fragment_schedule.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ScheduleFragment : BaseFragment<ScheduleViewModel>() {

	companion object {

		/**
		 * Equals 86,400,000 ms, which fits in an Int and is widened when added to a Long start
		 * timestamp.
		 */
		private const val DAY_IN_MILLIS = 24 * 60 * 60 * 1000

		fun newInstance() = ScheduleFragment()
	}

	override val layoutId: Int = R.layout.fragment_schedule
	override val vmClassToken: Class<ScheduleViewModel> = ScheduleViewModel::class.java

	private val adapter by lazy {
		PagerAdapter(childFragmentManager)
	}

	private var flashIcon: AnimatedVectorDrawable? = null
	private var favouritesOnly = true

	override fun initView() {
		setHasOptionsMenu(true)

		pager.setPageTransformer(false, ZoomOutPageTransformer())
		pager.adapter = adapter

		tabs.setupWithViewPager(pager)
	}

	override fun bindViewModel() {
		viewModel.displayingFavouritesOnly.observe(this, Observer { favouritesOnly ->
			this.favouritesOnly = favouritesOnly
			// Rebuilds the menu so that onCreateOptionsMenu shows the item for the new mode.
			activity?.invalidateOptionsMenu()
		})
		viewModel.days.observe(this, Observer { days ->
			val updated = adapter.updateDays(days)

			for (i in 0 until tabs.tabCount) {
				// Each tab gets a custom header. With no context the whole observer returns, which
				// also skips the jump to today.
				tabs.getTabAt(i)?.customView = adapter.getTabHeader(context ?: return@Observer, i)
			}

			if (updated) {
				// Jump to today's tab once the pager has been laid out
				adapter.getCurrentDay()?.let { currentDay ->
					pager.doOnLayout {
						pager.currentItem = currentDay
					}
				}
			}
		})
	}

	override fun onPrepareOptionsMenu(menu: Menu) {
		// Keeps the flash animation of whichever item is visible. It is null when that item, its
		// action view or the flash view is missing, or when the background isn't animated.
		flashIcon = (menu.findItem(if (favouritesOnly) R.id.favouritesOnly else R.id.all)
			?.actionView
			?.findViewById<View>(R.id.flash)
			?.background as? AnimatedVectorDrawable)

		menu.findItem(R.id.all).apply {
			// A menu item with an action view doesn't receive the action view's clicks, so taps
			// are forwarded to onOptionsItemSelected.
			actionView?.setOnClickListener {
				onOptionsItemSelected(this)
			}
		}
		menu.findItem(R.id.favouritesOnly).apply {
			actionView?.setOnClickListener {
				onOptionsItemSelected(this)
			}
		}

		super.onPrepareOptionsMenu(menu)
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		inflater.inflate(R.menu.favourites, menu)

		menu.findItem(R.id.all).isVisible = !favouritesOnly
		menu.findItem(R.id.favouritesOnly).isVisible = favouritesOnly

		super.onCreateOptionsMenu(menu, inflater)
	}

	/**
	 * Each item switches to the other mode: tapping all, which is visible while everything is
	 * listed, asks for favourites only, and the reverse.
	 */
	override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
		R.id.all -> {
			viewModel.displayFavouritesOnly(true)
			true
		}
		R.id.favouritesOnly -> {
			viewModel.displayFavouritesOnly(false)
			true
		}
		else -> super.onOptionsItemSelected(item)
	}

	internal class PagerAdapter(
		fragmentManager: FragmentManager
	) : FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

		/**
		 * Holds day pages keyed by their start timestamp and is cleared whenever the day list
		 * changes.
		 */
		private val cache = mutableMapOf<Long, Fragment>()
		private var days = emptyList<EventRepository.Day>()

		fun updateDays(new: List<EventRepository.Day>): Boolean {
			if (nothingChanged(days, new))
				return false

			days = new
			cache.clear()
			notifyDataSetChanged()
			return true
		}

		fun nothingChanged(list1: List<EventRepository.Day>, list2: List<EventRepository.Day>): Boolean {
			return list1.size == list2.size
				&& list1.indices.none { list1[it].startTimestamp != list2[it].startTimestamp }
		}

		fun getCurrentDay(): Int? {
			return days.indices.firstOrNull { i -> isToday(days[i]) }
		}

		private fun isToday(day: EventRepository.Day) : Boolean {
			val today = Calendar.getInstance().timeInMillis
			// The range is inclusive at both ends. For a day starting at 0, a current time of
			// 86,400,000 matches both that day and the next, and getCurrentDay takes the first.
			return day.startTimestamp <= today && day.startTimestamp + DAY_IN_MILLIS >= today
		}

		fun parseTabHeaderDate(timestamp : Long) : String {
			// Gives the day and then the month number, so 5 March becomes "5. 3.".
			val sdf = SimpleDateFormat("d. M.", Locale.getDefault())
			val calendar = Calendar.getInstance()
			calendar.timeInMillis = timestamp
			return sdf.format(calendar.time)
		}

		fun parseTabHeaderName(timestamp : Long) : String {
			val sdf = SimpleDateFormat("EE", Locale.getDefault())
			val calendar = Calendar.getInstance()
			calendar.timeInMillis = timestamp
			return sdf.format(calendar.time)
		}

		fun getTabHeader(context: Context, position: Int): View {
			val view = LayoutInflater.from(context).inflate(R.layout.item_schedule_day, null)
			days.getOrNull(position)?.let { day ->
				view.findViewById<TextView>(R.id.dayName)?.text = parseTabHeaderName(day.startTimestamp)
				view.findViewById<TextView>(R.id.date)?.text = parseTabHeaderDate(day.startTimestamp)
			}
			return view
		}

		override fun getItem(position: Int): Fragment {
			val day = days[position]
			// Reuses the cached page for this day, or creates one and caches it.
			return cache[day.startTimestamp]
				?: DayScheduleFragment.newInstance(days[position]).also { fragment ->
					cache[day.startTimestamp] = fragment
				}
		}

		override fun getCount(): Int = days.size

		// After updateDays every shown page is built again, so no tab keeps a former day's list.
		override fun getItemPosition(`object`: Any): Int = POSITION_NONE
	}
}
