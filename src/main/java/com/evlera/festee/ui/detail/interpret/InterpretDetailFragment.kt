/*
 * Shows one interpret's detail screen: a collapsing header with avatar and name, a description, a
 * list of links and a list of its sessions, each with an overlay for how much of it has elapsed.
 * bindViewModel observes the interpret and its events as one pair and fills every part of the
 * screen from each pair it receives. SessionAdapter sends star taps to viewModel.setFavourite, and
 * LinksAdapter opens web, mail or phone targets. While the fragment is resumed, a Handler loop
 * redraws the session overlays once a minute so they track the clock.
 */
package com.evlera.festee.ui.detail.interpret

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.view.ViewCompat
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
import com.evlera.festee.data.entities.Link
import com.evlera.festee.data.utils.combineLatestLiveData
import com.evlera.festee.data.views.Event
import com.evlera.festee.logic.util.isVisible
import com.evlera.festee.logic.util.openPhoneCall
import com.evlera.festee.logic.util.openSendEmail
import com.evlera.festee.logic.util.openWebUrl
import com.evlera.festee.logic.util.setVisible
import com.evlera.festee.ui.base.BaseFragment
import com.evlera.festee.ui.utils.PastOverlayView
import com.evlera.festee.ui.utils.loadWithSvgSupport
import com.google.android.material.appbar.AppBarLayout

import kotlinx.android.synthetic.main.fragment_detail_interpret.view.*
import kotlinx.android.synthetic.main.item_link.view.*

import java.util.Calendar

import timber.log.Timber

class InterpretDetailFragment : BaseFragment<InterpretViewModel>() {
    companion object {
        private const val KEY_ID : String = "interpretId"
        /**
         * One minute, in milliseconds, between overlay redraws.
         */
        private const val REFRESH_DELAY = 60000L
        /**
         * Stores the id under the same name that args.interpretId reads, so this and navigation
         * hand the id over the same way.
         */
        fun newInstance(interpretId: Long)= InterpretDetailFragment().apply {
            val args = Bundle()
            args.putLong(KEY_ID, interpretId)
            arguments = args
        }
    }

    private val args: InterpretDetailFragmentArgs by navArgs()
    override val vmClassToken = InterpretViewModel::class.java
    override val layoutId = R.layout.fragment_detail_interpret

    // Periodically redraws the elapsed-time overlays of the listed sessions
    private val pastTimeRefreshTask = object : Runnable {
        // Any exception from the redraw is swallowed so the repost below still runs and the loop
        // does not stop after one failure.
        override fun run() {
            try {
                Timber.d("Refreshing view")
                onStage.refreshTimeDisplay()
            } catch (e: Exception) {

            }
            pastTimeRefreshHandler.postDelayed(this, REFRESH_DELAY)
        }
    }
    /**
     * The no-argument Handler uses the looper of the thread that creates the fragment, so the task
     * runs there.
     */
    private val pastTimeRefreshHandler = Handler()

    override fun onResume() {
        super.onResume()
        // Removing first means a second onResume without a pause cannot start a second loop; post
        // then redraws at once and the task repeats every REFRESH_DELAY.
        pastTimeRefreshHandler.removeCallbacks(pastTimeRefreshTask)
        pastTimeRefreshHandler.post(pastTimeRefreshTask)
    }

    /**
     * Created lazily, so viewModel is touched only when the adapter is first used; a star tap
     * becomes viewModel.setFavourite(sessionId, newState).
     */
    private val onStage by lazy {
        SessionAdapter {
            id, favourite ->
            viewModel.setFavourite(id, favourite)
        }
    }

    private val linksAdapter by lazy { LinksAdapter() }

    /**
     * Stops the loop, so no redraws run while the screen is paused.
     */
    override fun onPause() {
        super.onPause()
        pastTimeRefreshHandler.removeCallbacks(pastTimeRefreshTask)
    }

    override fun initView() {
        requireView().onStageRecycler.adapter = onStage
        requireView().onStageRecycler.layoutManager = LinearLayoutManager(context)

        // As the bar collapses, offset goes negative. Once the visible height drops below twice
        // the collapser's minimum height, the back button loses its white filter. For example,
        // with height 600 and minimum 112, the switch comes once offset is below -376.
        requireView().appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->

            if (requireView().collapser.height + offset < ViewCompat.getMinimumHeight(requireView().collapser) * 2) {
                requireView().fakeBack.clearColorFilter()
                requireView().fakeBack.backgroundTintList = ColorStateList(arrayOf(), IntArray(0))
            } else {
                requireView().fakeBack.backgroundTintList = null
                requireView().fakeBack.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
            }
        })

        requireView().linksRecycler.adapter = linksAdapter
        requireView().linksRecycler.layoutManager = LinearLayoutManager(context)

        // The fake back button acts like the system back.
        requireView().fakeBack.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    override fun bindViewModel() {
        // The observer gets a pair: first wraps the interpret, second is its event list.
        combineLatestLiveData(
            viewModel.getInterpret(args.interpretId),
            viewModel.getInterpretEvents(args.interpretId)
        ).observe(this, Observer {

            // Binding stops here, and scrollRoot is only made visible at the end, so a missing
            // interpret never shows the content.
            if (it.first.interpret == null) {
                handleInterpretNotFound()
                return@Observer
            }
            Glide.with(requireView().toolbarImage)
                .loadWithSvgSupport(it.first.interpret?.avatar)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .into(requireView().toolbarImage)
            requireView().name.text = it.first.interpret?.name
            // Visibility is set in the commit callback so itemCount reflects the newly applied
            // list, not the old one.
            onStage.submitList(it.second) {
                requireView().onStageRecycler.setVisible(onStage.itemCount > 0)
            }
            requireView().about.setup(it.first.interpret?.description)

            // A null link list becomes empty, so old links are cleared rather than left on screen.
            linksAdapter.submitList(it.first.interpret?.links ?: listOf()) {  }
            requireView().linksTitle.setVisible(!it.first.interpret?.links.isNullOrEmpty())

            // The divider needs the links title and something above it. about.isVisible is read
            // only after about.setup has run for this interpret.
            requireView().linksDivider.setVisible(
                requireView().linksTitle.isVisible && (requireView().about.isVisible || it.second.isNotEmpty()))


            requireView().scrollRoot.setVisible(true)
        })
    }

    internal fun handleInterpretNotFound() {
        // The toast is shown only while the fragment has a context.
        context?.let {
            Toast.makeText(it, R.string.error_target_not_found, Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * Rows share one sessionId identity, but areContentsTheSame is always false, so every submit
     * rebinds all kept rows and refreshes stars and overlays.
     */
    class SessionAdapter(
        val setFavourite: (sessionId: Long, favourite: Boolean) -> Unit
    ) :

        ListAdapter<Event, SessionAdapter.ViewHolder>(object : DiffUtil.ItemCallback<Event>() {
            override fun areItemsTheSame(old: Event, new: Event): Boolean {
                return old.sessionId == new.sessionId
            }
            override fun areContentsTheSame(old: Event, new: Event) = false
        }) {

        // All rows use this one timestamp, so every row in a pass computes its fraction from the
        // same moment.
        private var displayTime: Long = Calendar.getInstance().timeInMillis

        // Takes a new timestamp and rebinds every row, which recomputes all overlay widths.
        fun refreshTimeDisplay() {
            displayTime = Calendar.getInstance().timeInMillis
            notifyDataSetChanged()
        }

        // maxWidth is the parent's measured width when the holder is created; if the list has not
        // been measured yet it is 0 and that holder's overlay stays at zero width.
        class ViewHolder(view: View, val maxWidth: Int) : RecyclerView.ViewHolder(view)
        {
            val label: TextView = view.findViewById(R.id.name)
            val time: TextView = view.findViewById(R.id.time)
            val favourite: ImageView = view.findViewById(R.id.favourite)
            val pastTimeOverlay: PastOverlayView = view.findViewById(R.id.pastOverlay)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val holder = ViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_schedule_event, parent, false), parent.measuredWidth)
            Timber.d("BONG width " + parent.width)
            return holder
        }

        override fun onBindViewHolder(vh: ViewHolder, position: Int) {
            val item = getItem(position) ?: return

            // Fraction of the session that has already elapsed
            val percent = when {
                // The two clamps keep the fraction between 0 and 1 and stop the division below
                // from running when timeEnd equals timeStart. With start 1000, end 5000 and
                // displayTime 2000, the fraction is 1000/4000 = 0.25, and with maxWidth 800 the
                // overlay is 200.
                displayTime >= item.timeEnd -> 1f
                displayTime <= item.timeStart -> 0f
                else ->  (displayTime - item.timeStart).toFloat() /
                    (item.timeEnd  - item.timeStart)
            }

            vh.label.text = item.name
            vh.time.text = item.parseTime()
            vh.favourite.setImageResource(
                if (item.favourite) R.drawable.ic_star_fill_24
                else {
                    R.drawable.ic_star_outline_24
                }
            )
            vh.pastTimeOverlay.setup((vh.maxWidth * percent).toInt(), false)
            // Navigation passes item.id, while favourites use item.sessionId; the two ids are kept
            // apart.
            vh.itemView.setOnClickListener {
                it.findNavController().navigate(
                    InterpretDetailFragmentDirections.actionInterpretDetailFragmentToEventDetailFragment(
                    item.id, item.name))
            }

            vh.favourite.setOnClickListener {
                // Sends the opposite of the bound state; the star changes when the view model
                // delivers a new list that triggers a rebind.
                setFavourite(item.sessionId, !item.favourite)
            }
        }
    }

    /**
     * A link keeps its identity by target plus type, and is rebound only when its image or name
     * changes.
     */
    class LinksAdapter : ListAdapter<Link, LinksAdapter.ViewHolder>(object : DiffUtil.ItemCallback<Link>() {
        override fun areItemsTheSame(old: Link, new: Link): Boolean {
            return old.target == new.target && old.type == new.type
        }
        override fun areContentsTheSame(old: Link, new: Link) = old.image == new.image
                && old.name == new.name
    }) {
        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val image: ImageView = itemView.imageView
            val title: TextView = itemView.label
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_link, parent, false)
        )

        override fun onBindViewHolder(vh: ViewHolder, position: Int) {
            val item = getItem(position)

            vh.title.text = item.name

            // Links without an image hide the icon; Glide is still called with that value.
            vh.image.setVisible(!item.image.isNullOrEmpty())

            Glide.with(vh.image).loadWithSvgSupport(item.image).into(vh.image)

            vh.itemView.setOnClickListener {
                val context = it.context
                // Types other than web, email and phone match no branch, so tapping such a link
                // does nothing.
                when (item.type) {
                    Link.TYPE_WEB -> context.openWebUrl(item.target)
                    Link.TYPE_EMAIL -> context.openSendEmail(item.target)
                    Link.TYPE_PHONE -> context.openPhoneCall(item.target)
                }
            }
        }
    }
}
