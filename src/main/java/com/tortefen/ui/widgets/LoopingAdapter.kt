/*
 * Presents a wrapped adapter as a list of Int.MAX_VALUE positions that repeat its items. Every
 * position is mapped back through wrapPosition before binding, ids and view types are delegated.
 * Outside observers, such as the RecyclerView, are registered directly on the wrapped adapter.
 * Notifications raised on this adapter pass through its private observer and reach the wrapped
 * adapter with wrapped positions.
 */
package com.tortefen.ui.widgets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Looping adapter for RecyclerView mainly for infinitely replicate one list over.
 *
 * @param adapter Target adapter to be looped
 */
class LoopingAdapter<VH : RecyclerView.ViewHolder>(
    private val adapter: RecyclerView.Adapter<VH>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Forwards each notify call made on this adapter to the wrapped one, wrapping only the start
     * position; item counts pass unchanged and moves are dropped.
     */
    private val observer = object : RecyclerView.AdapterDataObserver() {

        override fun onChanged() {
            adapter.notifyDataSetChanged()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            adapter.notifyItemRangeChanged(wrapPosition(positionStart), itemCount)
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            adapter.notifyItemRangeInserted(wrapPosition(positionStart), itemCount)
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = Unit

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            adapter.notifyItemRangeRemoved(wrapPosition(positionStart), itemCount)
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            adapter.notifyItemRangeChanged(wrapPosition(positionStart), itemCount, payload)
        }
    }

    /**
     * Stable ids are set before the observer is registered, because the library adapter throws on
     * setHasStableIds while it has observers.
     */
    init {
        super.setHasStableIds(adapter.hasStableIds())
        super.registerAdapterDataObserver(observer)
    }

    /**
     * The list is effectively endless while the wrapped adapter has items: every position maps
     * back to a real item through wrapPosition.
     */
    override fun getItemCount() = if (realItemCount == 0) 0 else Int.MAX_VALUE

    override fun getItemId(position: Int) = adapter.getItemId(wrapPosition(position))

    override fun getItemViewType(position: Int) = adapter.getItemViewType(wrapPosition(position))

    /**
     * Reduces a looped position into the real range: with 5 real items, position 12 gives 2; an
     * empty wrapped adapter maps every position to 0.
     */
    fun wrapPosition(position: Int) = if (realItemCount == 0) 0 else position.rem(realItemCount)

    val realItemCount get() = adapter.itemCount

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        adapter.onAttachedToRecyclerView(recyclerView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast to VH relies on every holder coming from the wrapped adapter's
        // onCreateViewHolder.
        adapter.onBindViewHolder(holder as VH, wrapPosition(position))
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        adapter.onBindViewHolder(holder as VH, wrapPosition(position), payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return adapter.onCreateViewHolder(parent, viewType)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        adapter.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        return adapter.onFailedToRecycleView(holder as VH)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        adapter.onViewAttachedToWindow(holder as VH)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        adapter.onViewDetachedFromWindow(holder as VH)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        adapter.onViewRecycled(holder as VH)
    }

    /**
     * Sends outside observers to the wrapped adapter, so its own notifications reach them with
     * unwrapped positions.
     */
    override fun registerAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        adapter.registerAdapterDataObserver(observer)
    }

    /**
     * The private observer is removed and restored around the super call, because it would
     * otherwise count as an observer and make the change throw.
     */
    override fun setHasStableIds(hasStableIds: Boolean) {
        super.unregisterAdapterDataObserver(observer)
        super.setHasStableIds(hasStableIds)
        super.registerAdapterDataObserver(observer)
        adapter.setHasStableIds(hasStableIds)
    }

    override fun unregisterAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        adapter.unregisterAdapterDataObserver(observer)
    }
}
