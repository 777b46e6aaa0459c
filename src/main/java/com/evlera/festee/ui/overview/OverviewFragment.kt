/*
 * Shows either a list of stalls or a grid of interprets for one place type, with a header image, a
 * favourites filter toggle and a search field in the options menu. bindViewModel observes the two
 * favourites flags from the view model, stores the active one in favouritesOnly, stores a toggle
 * lambda in favouritesAction and invalidates the menu. onCreateOptionsMenu and
 * onPrepareOptionsMenu read that shared state to decide which toggle item is visible and to wire
 * its listeners. The data observer picks an adapter from the navigation args and submits the list.
 * Each adapter lets a row flip its favourite flag locally, refresh itself and report the change to
 * the view model.
 */
package com.evlera.festee.ui.overview

import android.graphics.drawable.AnimatedVectorDrawable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.doOnNextLayout
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.evlera.android.vsb.R
import com.evlera.festee.data.entities.Location
import com.evlera.festee.data.utils.combineLatestLiveData
import com.evlera.festee.data.views.Interpret
import com.evlera.festee.logic.util.hideKeyboard
import com.evlera.festee.ui.base.BaseFragment
import com.evlera.festee.ui.utils.DactylTextInput
import com.evlera.festee.ui.utils.loadWithSvgSupport

class OverviewFragment : BaseFragment<OverviewViewModel>() {
    companion object {
        fun newInstance(): OverviewFragment = OverviewFragment()
        /**
         * Used as the grid span count when the context or its resources are null.
         */
        private const val FALLBACK_SPAN_COUNT = 2
    }

    override val layoutId = R.layout.fragment_overview
    override val vmClassToken = OverviewViewModel::class.java

    /**
     * Kept across menu rebuilds so that onCreateOptionsMenu can expand the search again after each
     * invalidation.
     */
    private var searchExpanded = false
    /**
     * The background of the flash view inside the visible toggle item's action view. It is null
     * until onPrepareOptionsMenu has run and is cleared on each toggle tap, so level changes made
     * in the meantime are skipped.
     */
    private var flashIcon: AnimatedVectorDrawable? = null
    /**
     * Null until the first filter emission. While it is null, onCreateOptionsMenu hides both
     * toggle items, because neither == true nor == false holds.
     */
    private var favouritesOnly: Boolean? = null
    /**
     * Null until the first filter emission, so toggle taps made before then do nothing.
     */
    private var favouritesAction: (() -> Unit)? = null
    /**
     * Created lazily once per fragment and reused on every data emission.
     */
    private val stallAdapter: StallAdapter by lazy { StallAdapter() }
    private val interpretAdapter: InterpretAdapter by lazy { InterpretAdapter() }
    /**
     * showStalls is checked before showInterprets everywhere, and placesType selects the data to
     * load.
     */
    private val args by navArgs<OverviewFragmentArgs>()

    override fun initView() {
        setHasOptionsMenu(true)
    }

    override fun bindViewModel() {
        combineLatestLiveData(
            viewModel.displayingFavouritesOnlyInterprets,
            viewModel.displayingFavouritesOnlyStalls
        ).observe(this, Observer {
            // The pair carries the interpret flag first and the stall flag second. For example,
            // with showStalls set and (true, false), the filter reads false.
            val filteredOnFavourites = if (args.showStalls) it.second else it.first
            // A null flag counts as not filtering.
            val shouldFilter = filteredOnFavourites == true
            favouritesOnly = shouldFilter
            // A tap on the shown toggle item switches the current list's filter to the other state.
            favouritesAction = {
                if (args.showStalls) viewModel.displayFavouritesOnlyStalls(!shouldFilter)
                else viewModel.displayFavouritesOnlyInterprets(!shouldFilter)
            }
            // Either way the menu is invalidated, so onCreateOptionsMenu re-runs and shows the
            // toggle item of the new state.
            if (shouldFilter) {
                flashIcon?.level = 1
            } else {
                flashIcon?.level = 0
            }
            requireActivity().invalidateOptionsMenu()
        })
        // Each emission reloads the header image, reassigns the adapter and layout manager, and
        // submits the new list.
        viewModel.getData(listOf(args.placesType))
            .observe(this, Observer { data ->
                Glide
                    .with(view!!.findViewById<ImageView>(R.id.image))
                    .loadWithSvgSupport(data.image)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .into(view!!.findViewById(R.id.image))
                // Stalls take precedence. When neither flag is set, only the header image is
                // loaded.
                if (args.showStalls) {
                    view!!.findViewById<RecyclerView>(R.id.recycler).apply {
                        adapter = stallAdapter
                        layoutManager = LinearLayoutManager(this@OverviewFragment.context)
                    }
                    stallAdapter.submitList(data.places)
                } else if (args.showInterprets) {
                    view!!.findViewById<RecyclerView>(R.id.recycler).apply {
                        adapter = interpretAdapter
                        // The span count comes from an integer resource and falls back to 2 when
                        // it cannot be read.
                        layoutManager = GridLayoutManager(
                            this@OverviewFragment.context,
                            this@OverviewFragment.context?.resources?.getInteger(R.integer.interpret_span_count)
                                ?: FALLBACK_SPAN_COUNT
                        )
                    }
                    interpretAdapter.submitList(data.interprets)
                }
            })
    }

    override fun onPrepareOptionsMenu(menu: Menu) {//prepare is called when invalidateOptionsMenu is called
        // Takes the favouritesOnly item when filtering and the all item otherwise. The safe cast
        // yields null if the background is not an AnimatedVectorDrawable.
        flashIcon = menu.findItem(
            if (favouritesOnly == true) {
                R.id.favouritesOnly
            } else {
                R.id.all
            }
        )?.let {
            it.actionView?.findViewById<View>(R.id.flash)?.background
        } as? AnimatedVectorDrawable
        menu.findItem(R.id.all).apply {
            // A custom action view does not route clicks through onOptionsItemSelected, so this
            // listener does the work itself. It hides the tapped item at once, drops the stale
            // flashIcon and runs the toggle. The filter observer's next invalidation then shows
            // the other item.
            actionView?.setOnClickListener {
                setVisible(false)
                flashIcon = null
                activity?.hideKeyboard()
                favouritesAction?.invoke()
            }
        }
        // Mirrors the all item's listener, so both toggle items run the same favouritesAction,
        // which flips whichever filter is current.
        menu.findItem(R.id.favouritesOnly).apply {
            actionView?.setOnClickListener {
                setVisible(false)
                flashIcon = null
                activity?.hideKeyboard()
                favouritesAction?.invoke()
            }
        }
        menu.findItem(R.id.action_search).apply {
            setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
                override fun onMenuItemActionExpand(item: MenuItem?): Boolean {
                    searchExpanded = true
                    item?.actionView?.apply {
                        // Shows the keyboard at once when the action view is already laid out with
                        // no pending layout. Otherwise it waits for the next layout pass, when the
                        // input can take focus.
                        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                            findViewById<DactylTextInput>(R.id.searchInput)?.showKeyboard()
                        } else {
                            doOnNextLayout { view ->
                                view.findViewById<DactylTextInput>(R.id.searchInput)
                                    ?.showKeyboard()
                            }
                        }
                    }
                    return true
                }

                override fun onMenuItemActionCollapse(item: MenuItem?): Boolean {
                    searchExpanded = false
                    // Passing null clears the search filter when the field closes.
                    viewModel.filterChanged(null)
                    activity?.hideKeyboard()
                    return true
                }
            }
            )
        }
        menu.findItem(R.id.action_search)?.actionView?.apply {
            findViewById<DactylTextInput>(R.id.searchInput)?.apply {
                // Puts the view model's current query back into the field, because the menu and
                // its action views can be rebuilt after each invalidation.
                setText(viewModel.getCurrentQuery())
                doAfterTextChange {
                    viewModel.filterChanged(it)
                }
            }
        }
        super.onPrepareOptionsMenu(menu)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.searchable_favourites, menu)
        // Shows exactly one toggle item, the one matching the current state. For example, false
        // shows all and hides favouritesOnly.
        menu.findItem(R.id.all).setVisible(favouritesOnly == false)
        menu.findItem(R.id.favouritesOnly).setVisible(favouritesOnly == true)
        // Re-expands the search after a rebuild, so that a menu invalidation from toggling the
        // filter does not close an open search.
        if (this.searchExpanded) {
            menu.findItem(R.id.action_search).expandActionView()
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Handles the toggle items when they are selected as plain menu items. It only runs the toggle
     * and leaves visibility to the next menu rebuild.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.all -> {
                activity?.hideKeyboard()
                favouritesAction?.invoke()
                true
            }
            R.id.favouritesOnly -> {
                activity?.hideKeyboard()
                favouritesAction?.invoke()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    inner class StallAdapter : ListAdapter<OverviewViewModel.PlaceWithLocations, StallAdapter.ViewHolder>(
        object : DiffUtil.ItemCallback<OverviewViewModel.PlaceWithLocations>() {
            override fun areItemsTheSame(
                oldItem: OverviewViewModel.PlaceWithLocations,
                newItem: OverviewViewModel.PlaceWithLocations
            ): Boolean {
                // Rows are matched by place id, so a renamed place animates as a change rather
                // than as a remove and insert.
                return oldItem.place.id == newItem.place.id
            }

            override fun areContentsTheSame(
                oldItem: OverviewViewModel.PlaceWithLocations,
                newItem: OverviewViewModel.PlaceWithLocations
            ): Boolean {
                // Contents also cover the location ids and names, so a change to a stall's
                // locations redraws its position text.
                return oldItem.place.favourite == newItem.place.favourite
                        && oldItem.place.image == newItem.place.image
                        && oldItem.place.name == newItem.place.name
                        && oldItem.locations.size == newItem.locations.size
                        && oldItem.locations.matches(newItem.locations)
            }

            /**
             * Compares the lists pairwise by index, so the same locations in a different order
             * count as changed. A missing entry on either side makes the match false.
             */
            private fun List<Location>.matches(other: List<Location>): Boolean {
                return this.size == other.size && this.indices.all { index ->
                    val myLocation = this.getOrNull(index)
                    val otherLocation = other.getOrNull(index)
                    myLocation?.let { mine ->
                        otherLocation?.let { theirs ->
                            mine.id == theirs.id && mine.name == theirs.name
                        } ?: false
                    } ?: false
                }
            }
        }) {
        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val avatar: ImageView = view.findViewById(R.id.avatar)
            val name: TextView = view.findViewById(R.id.name)
            val placement: TextView = view.findViewById(R.id.position)
            val favourite: ImageView = view.findViewById(R.id.favourite)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewHolder {
            return ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.item_stall,
                        parent,
                        false
                    )
            )
        }

        override fun onBindViewHolder(
            holder: ViewHolder,
            position: Int
        ) {
            val item = getItem(position)
            // Stall avatars are circle-cropped, while interpret avatars are center-cropped.
            Glide.with(holder.avatar)
                .loadWithSvgSupport(item.place.image)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .apply(RequestOptions.circleCropTransform())
                .into(holder.avatar)
            holder.name.text = item.place.name
            // Uses the default ", " separator. For example, locations named A and B give "A, B".
            holder.placement.text = item.locations.joinToString { it.name }
            holder.favourite.setImageResource(
                if (item.place.favourite == true) {
                    R.drawable.ic_star_fill_24
                } else {
                    R.drawable.ic_star_outline_24
                }
            )
            holder.favourite.setOnClickListener {
                // Flips the flag in place, with null becoming true. It then redraws the row at the
                // item's index in currentList and persists the new value through the view model.
                item.place.favourite = item.place.favourite != true
                notifyItemChanged(currentList.indexOf(item))
                viewModel.setStallFavourite(item.place.id, item.place.favourite == true)
            }
            holder.itemView.setOnClickListener {
                // Opens the place detail screen for this place's id, which is asserted non-null.
                it.findNavController().navigate(
                    OverviewFragmentDirections.actionOverviewFragmentToPlaceDetailFragment(item.place.id!!)
                )
            }
        }
    }

    inner class InterpretAdapter : ListAdapter<Interpret, InterpretAdapter.ViewHolder>(
        object : DiffUtil.ItemCallback<Interpret>() {
            override fun areItemsTheSame(
                oldItem: Interpret,
                newItem: Interpret
            ): Boolean {
                // Rows are matched by id, and contents compare only favourite, avatar and name.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: Interpret,
                newItem: Interpret
            ): Boolean {
                return oldItem.favourite == newItem.favourite
                        && oldItem.avatar == newItem.avatar
                        && oldItem.name == newItem.name
            }

        }) {
        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val avatar: ImageView = view.findViewById(R.id.avatar)
            val name: TextView = view.findViewById(R.id.name)
            val favourite: ImageView = view.findViewById(R.id.star)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewHolder {
            return ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.item_interpret_square,
                        parent,
                        false
                    )
            )
        }

        override fun onBindViewHolder(
            holder: ViewHolder,
            position: Int
        ) {
            getItem(position)?.let { item ->
                Glide.with(holder.avatar)
                    .loadWithSvgSupport(item.avatar)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .apply(RequestOptions.centerCropTransform())
                    .into(holder.avatar)
                holder.name.text = item.name
                holder.favourite.setImageResource(
                    if (item.favourite) {
                        R.drawable.ic_star_fill_small_24
                    } else {
                        R.drawable.ic_star_outline_small_24
                    }
                )
                holder.favourite.setOnClickListener {
                    // Flips the non-null flag in place, redraws the row at the holder's current
                    // adapter position and persists the value through the view model.
                    item.favourite = !item.favourite
                    notifyItemChanged(holder.adapterPosition)
                    viewModel.setInterpretFavourite(item.id, item.favourite)
                }
                // Opens the interpret detail screen for this interpret's id.
                holder.itemView.setOnClickListener {
                    it.findNavController().navigate(
                        OverviewFragmentDirections.actionOverviewFragmentToInterpretDetailFragment(item.id)
                    )
                }
            }
        }
    }
}
