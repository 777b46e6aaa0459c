/*
 * Shows the detail screen for one place: it loads the place for the navigation argument's id from
 * the view model and fills in a collapsing header image, the name, a list of location names, the
 * description and a list of contact links. The scroll content is revealed only once a place
 * arrives. The observer in bindViewModel fills the recyclers that initView has already given
 * adapters and layout managers. An app bar offset listener switches the back button's tint as the
 * header collapses. Tapping a link row opens a web, email or phone helper chosen by the link's
 * type.
 */
package com.evlera.festee.ui.detail.place

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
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
import com.evlera.festee.data.entities.Location
import com.evlera.festee.logic.util.isVisible
import com.evlera.festee.logic.util.openPhoneCall
import com.evlera.festee.logic.util.openSendEmail
import com.evlera.festee.logic.util.openWebUrl
import com.evlera.festee.logic.util.setVisible
import com.evlera.festee.ui.base.BaseFragment
import com.evlera.festee.ui.utils.loadWithSvgSupport
import com.google.android.material.appbar.AppBarLayout
import kotlinx.android.synthetic.main.fragment_detail_place.*
import kotlinx.android.synthetic.main.item_link.view.*

class PlaceDetailFragment : BaseFragment<PlaceDetailViewModel>() {

    override val vmClassToken: Class<PlaceDetailViewModel> = PlaceDetailViewModel::class.java
    override val layoutId = R.layout.fragment_detail_place
    private val args by navArgs<PlaceDetailFragmentArgs>()
    // Both adapters are lazy, so each fragment keeps one instance of each across every submitList
    // call from the observer.
    private val locations by lazy { Adapter() }
    private val linksAdapter by lazy { LinksAdapter() }

    override fun initView() {
        locationsRecycler.adapter = locations
        locationsRecycler.layoutManager = LinearLayoutManager(context)

        // Back button is tinted white while the toolbar image is expanded
        appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            if (collapser.height + verticalOffset < 2 * ViewCompat.getMinimumHeight(collapser)) {
                // Collapsed branch, where the visible header height (height plus the negative
                // offset) is below twice the minimum height. For example, height 600, minimum 112
                // and offset -400 give 200 < 224, so the filter is cleared and an empty tint list
                // is set.
                fakeBack.clearColorFilter()
                fakeBack.backgroundTintList = ColorStateList(arrayOf(), intArrayOf())
            } else {
                // Expanded branch, where the tint list is removed and a white SRC_IN filter
                // recolors the icon.
                fakeBack.backgroundTintList = null
                fakeBack.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
            }
        })

        linksRecycler.adapter = linksAdapter
        linksRecycler.layoutManager = LinearLayoutManager(context)

        // This goes through the activity's back handling and does nothing while the fragment has
        // no activity.
        fakeBack.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    override fun bindViewModel() {
        // The fragment is the lifecycle owner here, and each emission rebinds every view from the
        // new data.
        viewModel.getPlace(args.placeId).observe(this, Observer {
            // A missing place only shows a toast and leaves the views as they were, so scrollRoot
            // is not made visible by this emission.
            if (it.place == null) {
                handlePlaceNotFound()
                return@Observer
            }

            Glide.with(toolbarImage)
                    .loadWithSvgSupport(it.place.image)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .into(toolbarImage)

            name.text = it.place.name
            // The visibility check runs in the commit callback after the diff is applied, so
            // itemCount already counts the new list.
            locations.submitList(it.locations) {
                locationsRecycler.setVisible(locations.itemCount > 0)
                locationsDivider.setVisible(locationsRecycler.isVisible)
            }

            about.setup(it.place.description)

            // The title's visibility reads the list directly instead of the adapter count, so it
            // does not wait for the commit callback.
            linksAdapter.submitList(it.place.links) { }
            linksTitle.setVisible(it.place.links.isNotEmpty())

            // The divider shows only when the links title and the about view, as left by setup,
            // are both visible.
            linksDivider.setVisible(
                    linksTitle.isVisible && about.isVisible)

            scrollRoot.setVisible(true)
        })
    }

    private fun handlePlaceNotFound() {
        context?.let {
            Toast.makeText(it, R.string.error_target_not_found, Toast.LENGTH_SHORT)
                    .show()
        }
    }

    // Locations match by id, but their contents never compare equal, so every matched row is
    // rebound on each submit.
    class Adapter : ListAdapter<Location, Adapter.ViewHolder>(object : DiffUtil.ItemCallback<Location>() {
        override fun areItemsTheSame(oldItem: Location, newItem: Location): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Location, newItem: Location): Boolean {
            return false
        }
    }) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_location, parent, false)
            return ViewHolder(view, parent.width)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            getItem(position)?.let {
                holder.label.text = it.name
            }
        }

        class ViewHolder(view: View, val maxWidth: Int) : RecyclerView.ViewHolder(view) {
            val label: TextView = view.findViewById(R.id.name)
        }
    }

    // Links are identified by target plus type and are rebound only when their image or name
    // changes.
    class LinksAdapter : ListAdapter<Link, LinksAdapter.ViewHolder>(object : DiffUtil.ItemCallback<Link>() {
        override fun areItemsTheSame(oldItem: Link, newItem: Link): Boolean {
            return oldItem.target == newItem.target
                    && oldItem.type == newItem.type
        }

        override fun areContentsTheSame(oldItem: Link, newItem: Link): Boolean {
            return oldItem.image == newItem.image && oldItem.name == newItem.name
        }
    }) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_link, parent, false))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = getItem(position)

            holder.title.text = item.name
            // The image view is hidden when the link has no image URL, but the Glide request is
            // still made with that value.
            holder.image.setVisible(item.image.isNullOrEmpty().not())

            Glide.with(holder.image)
                    .loadWithSvgSupport(item.image)
                    .into(holder.image)

            // The listener is replaced on each bind, so it always uses this row's current item,
            // and link types other than these three do nothing on tap.
            holder.itemView.setOnClickListener{ view ->
                view.context.let {
                    when (item.type) {
                        Link.TYPE_WEB -> openWebUrl(it, item.target)
                        Link.TYPE_EMAIL -> openSendEmail(it, item.target)
                        Link.TYPE_PHONE -> openPhoneCall(it, item.target)
                    }
                }
            }
        }

        // Both views are found through synthetic lookups of the imageView and label ids in
        // item_link.
        class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
            val image = itemView.imageView
            val title = itemView.label
        }
    }
}
