/*
 * Shows the selected event's maps as a vertical list, each row holding a title and a zoomable
 * image loaded with Glide. The view model's maps LiveData feeds the adapter through submitList.
 * DiffUtil then decides which rows to add, move or rebind.
 */
package com.evlera.festee.ui.map

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evlera.android.vsb.R
import com.evlera.festee.data.entities.RootEvent
import com.evlera.festee.ui.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_map.*
import ozaydin.serkan.com.image_zoom_view.ImageViewZoom

class MapFragment : BaseFragment<MapViewModel>() {

    /**
     * Lazy, so one adapter is kept for the fragment's lifetime and built on first use.
     */
    private val adapter by lazy { MapAdapter() }

    override fun initView() {
        recycler.adapter = adapter
        recycler.layoutManager = LinearLayoutManager(context)
    }

    override fun bindViewModel() {
        // The observer is tied to the fragment's lifecycle. Each emission replaces the whole list,
        // and ListAdapter diffs it against the current one.
        viewModel.maps.observe(this, Observer { adapter.submitList(it) })
    }

    class MapAdapter : ListAdapter<RootEvent.MapReference, MapAdapter.ViewHolder>(object : DiffUtil.ItemCallback<RootEvent.MapReference>() {
        override fun areItemsTheSame(oldItem: RootEvent.MapReference, newItem: RootEvent.MapReference): Boolean {
            // Rows are matched by name alone, so two maps with the same name count as the same
            // item.
            return oldItem.name == newItem.name
        }

        override fun areContentsTheSame(oldItem: RootEvent.MapReference, newItem: RootEvent.MapReference): Boolean {
            // Names already match here, so a matched row is rebound only when its image reference
            // differs.
            return oldItem.image == newItem.image
        }
    }) {

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * Views are looked up once per holder, not on every bind.
             */
            val image = itemView.findViewById<ImageViewZoom>(R.id.mapImage)
            val title = itemView.findViewById<TextView>(R.id.title)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_map, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val current = getItem(position)
            holder.title.text = current.name
            // Glide is bound to the image view itself, so binding a recycled holder replaces any
            // load still pending for it.
            Glide.with(holder.image).load(current.image).into(holder.image)
        }

    }

    override val vmClassToken: Class<MapViewModel> = MapViewModel::class.java

    override val layoutId: Int = R.layout.fragment_map

    companion object {
        fun newInstance() = MapFragment()
    }
}
