/*
 * Shows one menu level as a list: the view model supplies the entries for the menu id taken from
 * the navigation arguments, and a ListAdapter diffs them into heading rows and tappable item rows.
 * Tapping an item opens a deeper MenuFragment for a child menu id, opens another screen through
 * the navigation controller, or opens the app's notification settings. A separately observed flag
 * decides whether the change-event button and its divider are shown.
 */
package com.evlera.festee.ui.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evlera.android.vsb.R
import com.evlera.festee.data.entities.MenuReference
import com.evlera.festee.logic.util.isVisible
import com.evlera.festee.logic.util.openAppNotificationSettings
import com.evlera.festee.logic.util.setVisible
import com.evlera.festee.ui.base.BaseFragment
import com.evlera.festee.ui.utils.loadWithSvgSupport
import kotlinx.android.synthetic.main.fragment_menu.*

class MenuFragment : BaseFragment<MenuViewModel>() {

    companion object {
        fun newInstance() = MenuFragment()
    }

    override val layoutId = R.layout.fragment_menu
    override val vmClassToken = MenuViewModel::class.java
    private val args: MenuFragmentArgs by navArgs()

    // Built on first access, which is initView attaching it to the recycler, so the lists
    // submitted in bindViewModel reach that same instance.
    private val adapter by lazy { Adapter() }

    override fun initView() {
        recycler.adapter = adapter
        recycler.layoutManager = LinearLayoutManager(context)
    }

    override fun bindViewModel() {
        changeEvent.setOnClickListener { viewModel.removePairedEvent() }
        viewModel.canChangeEvent.observe(this, Observer { isAbleToChangeEvent ->
            // The change-event button is only offered on the root menu screen
            changeEvent.setVisible(isAbleToChangeEvent && view?.findNavController()?.currentDestination?.id == R.id.rootMenuFragment)
            // Reads the visibility that was just set on the button, so the divider always matches
            // it; swapping these two lines would leave the divider one update behind.
            changeDivider.setVisible(changeEvent.isVisible())
        })
        viewModel.getMenuContent(args.menuId).observe(this, Observer { list ->
            adapter.submitList(list)
        })
    }


    private inner class Adapter : ListAdapter<MenuReference, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<MenuReference>() {
            /**
             * Rows with the same id count as the same entry, so an edited entry is shown as a
             * change rather than a removal plus an insertion.
             */
            override fun areItemsTheSame(oldItem: MenuReference, newItem: MenuReference): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: MenuReference, newItem: MenuReference): Boolean {
                return oldItem == newItem
            }
        }
    ) {

        private val TYPE_HEADER = 1
        private val TYPE_ITEM = 2

        override fun getItemViewType(position: Int): Int {
            val item = getItem(position)
            // Only entries of the heading action type become header rows; every other entry,
            // including a null one, uses the item layout.
            return if (item?.actionType == MenuReference.TYPE_HEADING) TYPE_HEADER else TYPE_ITEM
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                TYPE_HEADER -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_menu_header, parent, false)
                    HeaderViewHolder(view)
                }
                TYPE_ITEM -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_menu, parent, false)
                    ItemViewHolder(view)
                }
                else -> throw RuntimeException("unknown type")
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = getItem(position)
            // A null entry leaves the holder showing whatever it was last bound to.
            if (item != null) {
                if (holder is ItemViewHolder)
                    bindItemHolder(item, holder)
                else if (holder is HeaderViewHolder)
                    bindHeaderHolder(item, holder)
            }
        }

        inner class ItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
            val image: ImageView = itemView.findViewById(R.id.image)
            val name: TextView = itemView.findViewById(R.id.label)
        }

        inner class HeaderViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
            val name: TextView = itemView.findViewById(R.id.label)
        }

        private fun bindHeaderHolder(item: MenuReference, holder: HeaderViewHolder) {
            holder.name.text = item.name
        }

        private fun bindItemHolder(item: MenuReference, holder: ItemViewHolder) {
            holder.name.text = item.name

            // The Glide load starts even when there is no image; the view is then hidden if the
            // image reference is null or empty, so no blank space is left.
            Glide.with(holder.image).loadWithSvgSupport(item.image).into(holder.image)
            holder.image.setVisible(!item.image.isNullOrEmpty())

            // The listener is reassigned on every bind, so a recycled row never runs the action of
            // the entry it showed before.
            holder.itemView.setOnClickListener { view ->
                when (item.actionType) {
                    // A submenu without an action id makes the tap do nothing; otherwise this same
                    // fragment opens again for that id, with the entry's name as its title.
                    MenuReference.TYPE_MENU -> view.findNavController().navigate(MenuFragmentDirections.actionMenuFragmentSelf(item.actionData?.id ?: return@setOnClickListener, item.name))
                    // Missing HTML content falls back to an empty string, so the HTML screen still
                    // opens.
                    MenuReference.TYPE_HTML -> view.findNavController().navigate(MenuFragmentDirections.actionRootMenuFragmentToHtmlFragment(item.name, item.actionData?.content ?: ""))
                    MenuReference.TYPE_SETTINGS -> context?.openAppNotificationSettings()
                    MenuReference.TYPE_SCHEDULE -> view.findNavController().navigate(MenuFragmentDirections.actionRootMenuFragmentToScheduleFragment(item.name))
                    MenuReference.TYPE_MAP -> view.findNavController().navigate(MenuFragmentDirections.actionRootMenuFragmentToMapFragment(item.name))
                    // This entry type supplies no id, so -1L is passed in its place.
                    MenuReference.TYPE_INTERPRETS -> view.findNavController().navigate(MenuFragmentDirections.actionRootMenuFragmentToOverviewFragment(item.name, false, true, -1L))
                    // Unlike the entry above, this one needs an id from actionData and, like a
                    // submenu, ignores the tap when that id is missing.
                    MenuReference.TYPE_PLACES -> view.findNavController().navigate(MenuFragmentDirections.actionRootMenuFragmentToOverviewFragment(item.name, true, false, item.actionData?.id ?: return@setOnClickListener))
                    // Action types not listed here, such as headings, make a tap do nothing.
                    MenuReference.TYPE_NEWS -> view.findNavController().navigate(MenuFragmentDirections.actionMenuFragmentToNewsListFragment(item.name))
                }
            }
        }
    }
}
