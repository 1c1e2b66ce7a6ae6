/*
 * Shows collection contents in a RecyclerView, each row a CollectionUnwrapView built with a width
 * derived from the screen and bound to one item plus the adapter-wide title. setCollections swaps
 * in a new list and redraws every row.
 */
package com.tortefen.android.feature.profile

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tortefen.android.feature.profile.components.CollectionUnwrapView
import com.tortefen.common.util.dipToPxInt
import com.tortefen.common.utils.ScreenUtils
import com.tortefen.network.model.content.CollectionContent

class CollectionAdapter(private val title: String?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var collections: List<CollectionContent> = emptyList()

    override fun getItemCount(): Int = collections.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectionViewHolder {
        val context = parent.context
        return CollectionViewHolder(context)
    }

    fun setCollections(value: List<CollectionContent>) {
        collections = value
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as CollectionUnwrapView).bind(collections.getOrNull(position), title)
    }

    inner class CollectionViewHolder(context: Context) : RecyclerView.ViewHolder(
        CollectionUnwrapView(context, width = calculateItemSize(context))
    )

    /**
     * Divides the screen width, minus 16dp padding on each side and eleven 8dp gaps, into twelve
     * columns (integer division), then spans five columns plus five gaps less one pixel; e.g.
     * 1080px at density 2: (1080-64-176)/12=70, so 350+80-1=429.
     */
    fun calculateItemSize(context: Context): Int {
        val horizontalGap = context.dipToPxInt(8)
        val verticalPadding = context.dipToPxInt(16)
        val onePixelDominator = (ScreenUtils.getScreenWidthCached(context) - verticalPadding * 2 - horizontalGap * 11) / 12
        return 5 * onePixelDominator + 5 * horizontalGap - 1
    }

}
