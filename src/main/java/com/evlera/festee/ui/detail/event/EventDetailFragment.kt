/*
 * Shows one event's description and its list of interprets. It combines the event and interprets
 * LiveData from EventViewModel and observes them together. Each update fills the description
 * section and submits the list to the adapter, then shows or hides the list and divider once the
 * diff is applied. Tapping a row opens that interpret's detail screen. Tapping its star asks the
 * view model to flip the interpret's favourite flag.
 */
package com.evlera.festee.ui.detail.event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.evlera.android.vsb.R
import com.evlera.festee.data.utils.combineLatestLiveData
import com.evlera.festee.data.views.Interpret
import com.evlera.festee.logic.util.isVisible
import com.evlera.festee.logic.util.setVisible
import com.evlera.festee.ui.base.BaseFragment
import com.evlera.festee.ui.schedule.day.DayScheduleFragment
import com.evlera.festee.ui.utils.TextSection
import com.evlera.festee.ui.utils.loadWithSvgSupport
import kotlinx.android.synthetic.main.fragment_detail_event.*

class EventDetailFragment : BaseFragment<EventViewModel>() {
	override val vmClassToken = EventViewModel::class.java

	private val args by navArgs<EventDetailFragmentArgs>()
	
	override val layoutId: Int = R.layout.fragment_detail_event

	override fun initView() {
		// This first access builds the lazy adapter; its click lambda reads viewModel only when a
		// star is tapped.
		recycler.adapter = interpretAdapter
		recycler.layoutManager = LinearLayoutManager(context)

		// The description section starts with no text until bindViewModel passes the event's
		// description.
		about.setup(null)
	}

	override fun bindViewModel() {
		val event = viewModel.getEvent(args.eventId)
		val interprets = viewModel.getInterprets(args.eventId)

		// Every emission gives the latest event details paired with the latest interpret list,
		// destructured here.
		event.combineLatestLiveData(interprets).observe(this, Observer { (details, interprets) ->
			details.event ?: return@Observer handleEventNotFound()

			about.setup(details.event?.description)

			// The callback runs after the diff is applied, so itemCount is the new size: an empty
			// list gives 0 and hides both the list and the divider.
			interpretAdapter.submitList(interprets) {
				interpretViews.setVisible(interpretAdapter.itemCount > 0)
				// the divider only separates the description from a non-empty interpret list
				divider.setVisible(interpretViews.isVisible() && about.isVisible())
			}
		})
	}

	internal fun handleEventNotFound() {
		// When the fragment has no context, the toast is skipped.
		context?.let { Toast.makeText(it, R.string.error_target_not_found, Toast.LENGTH_SHORT).show() }
	}

	// Rows match by id; only favourite, avatar and name count as content, so changes to other
	// fields do not rebind a row.
	internal inner class InterpretAdapter(val setFavourite: (Long, Boolean) -> Unit) : ListAdapter<Interpret, InterpretAdapter.ViewHolder>(object : DiffUtil.ItemCallback<Interpret>() {
		override fun areItemsTheSame(oldItem: Interpret, newItem: Interpret): Boolean {
			return oldItem.id == newItem.id
		}

		override fun areContentsTheSame(oldItem: Interpret, newItem: Interpret): Boolean {
			return (oldItem.favourite == newItem.favourite
				&& oldItem.avatar == newItem.avatar
				&& oldItem.name == newItem.name)
		}
	}) {
		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
			val view = LayoutInflater.from(parent.context).inflate(R.layout.item_interpret, parent, false)
			return ViewHolder(view)
		}

		override fun onBindViewHolder(holder: ViewHolder, position: Int) {
			val item = getItem(position)

			// The avatar is cached on disk in every form and cropped to a circle.
			Glide.with(holder.avatar).loadWithSvgSupport(item.avatar)
				.apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
				.apply(RequestOptions.circleCropTransform())
				.into(holder.avatar)

			holder.name.text = item.name

			holder.favourite.setImageResource(if (item.favourite) R.drawable.ic_star_fill_24 else R.drawable.ic_star_outline_24)
			// The inverted flag is sent, so a starred item gives setFavourite(id, false); the star
			// only changes when the observed list re-emits.
			holder.favourite.setOnClickListener { setFavourite(item.id, !item.favourite) }

			holder.itemView.setOnClickListener {
				// Uses the view's own NavController to open the detail screen for this row's id.
				it.findNavController().navigate(EventDetailFragmentDirections.actionEventDetailFragmentToInterpretDetailFragment(item.id))
			}
		}

		inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
			val avatar: ImageView = view.findViewById(R.id.avatar)
			val name: TextView = view.findViewById(R.id.name)
			val favourite: ImageView = view.findViewById(R.id.star)
		}
	}

	// Lazy, so the adapter is created on first use in initView and reused afterwards.
	internal val interpretAdapter by lazy {
		InterpretAdapter { id, favourite -> viewModel.setInterpretFavourite(id, favourite) }
	}

	companion object {
		private const val KEY_ID = "interpret.id"

		fun newInstance(interpretId: Long) = DayScheduleFragment().apply {
			arguments = Bundle().apply {
				putLong(KEY_ID, interpretId)
			}
		}
	}

}
