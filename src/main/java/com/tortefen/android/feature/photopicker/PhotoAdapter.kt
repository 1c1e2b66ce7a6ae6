/*
 * Drives a photo grid whose first cell is a header and whose other cells each show one entry of
 * photos, loaded with Glide. Every adapter position after the header maps to photo index position
 * minus one, and selectedPositions holds photo indices, not adapter positions. View holders push
 * header taps, photo taps and select-indicator taps into four PublishSubjects. The adapter never
 * changes the selection itself: a caller subscribes, updates selectedPositions, and the rebind
 * shows the result. In read-only mode the indicator is hidden and disabled, and its taps are
 * dropped.
 */
package com.tortefen.android.feature.photopicker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jakewharton.rxbinding3.view.clicks
import com.tortefen.android.R
import com.tortefen.android.binding.PhotoSelectItemBinding
import io.reactivex.subjects.PublishSubject

internal class PhotoAdapter @JvmOverloads constructor(private val readOnly: Boolean = false) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val headerViewType: Int = 0
    private val photoViewType: Int = 1

    val headerClicks: PublishSubject<Any> = PublishSubject.create()
    val itemClicks: PublishSubject<Int> = PublishSubject.create()
    val selectClicks: PublishSubject<Int> = PublishSubject.create()
    val deselectClicks: PublishSubject<Int> = PublishSubject.create()

    /**
     * Any assignment rebinds every cell, the header included.
     */
    var photos: List<PhotoPickerEntry.AlbumDetailEntry> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Order matters, because a photo's indicator shows its 1-based place in this list.
     */
    var selectedPositions: List<Int> = listOf()
        set(value) {
            // Both the old and the new entries are refreshed, so cells that lost selection and
            // cells that gained it both redraw; an index found in both lists is notified twice.
            val prevSelected = selectedPositions
            field = value

            // Adapter positions are shifted by one because of the header
            prevSelected.plus(selectedPositions).forEach {
                notifyItemChanged(it + 1)
            }
        }

    override fun getItemCount(): Int {
        // One extra slot for the header, so an empty photo list still shows the header.
        return photos.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return headerViewType
        }
        return photoViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header cells have nothing to bind.
        if (holder !is PhotoViewHolder) return

        val photoPosition = position - 1
        // A position past the end of photos leaves the cell as it was.
        val photo = photos.getOrNull(photoPosition) ?: return

        holder.binding.let {
            if (selectedPositions.contains(photoPosition)) {
                it.selectIndicatorLayer.visibility = View.VISIBLE
                it.selectIndicator.isSelected = true
                // For selectedPositions [4, 1], photo 1 shows "2" and photo 4 shows "1".
                it.selectIndicator.text = (selectedPositions.indexOf(photoPosition) + 1).toString()
            } else {
                it.selectIndicatorLayer.visibility = View.INVISIBLE
                it.selectIndicator.isSelected = false
                it.selectIndicator.text = ""
            }

            Glide
                    .with(it.photo)
                    .load(photo.uriString)
                    .centerCrop()
                    .into(it.photo)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            if (viewType == headerViewType) {
                val context: Context = parent.context
                val layoutInflater = LayoutInflater.from(context)
                val view = layoutInflater.inflate(R.layout.item_photo_header, parent, false)
                HeaderViewHolder(view)
            } else {
                val context: Context = parent.context
                val layoutInflater = LayoutInflater.from(context)
                val view = layoutInflater.inflate(R.layout.item_photo, parent, false)
                PhotoViewHolder(view).apply {
                    // Read-only state is set once per holder at creation, since readOnly is fixed
                    // when the adapter is built.
                    binding.selectIndicator.visibility = when (readOnly) {
                        true -> View.INVISIBLE
                        else -> View.VISIBLE
                    }
                    binding.selectIndicator.isEnabled = !readOnly
                }
            }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Completing the subjects ends every downstream subscription, and a completed
        // PublishSubject emits nothing more, even if the adapter is attached again.
        headerClicks.onComplete()
        itemClicks.onComplete()
        selectClicks.onComplete()
        deselectClicks.onComplete()
    }

    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            // Each header holder feeds its taps straight into headerClicks for as long as its view
            // lives.
            itemView.clicks().subscribe(headerClicks)
        }
    }

    inner class PhotoViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val binding = PhotoSelectItemBinding.bind(view)

        init {
            // The photo index is read at tap time, so a recycled holder reports the cell it
            // currently shows.
            itemView.clicks()
                    .map { adapterPosition - 1 }
                    .subscribe(itemClicks)

            // isSelected is read at tap time and reflects the last bind: an unselected indicator
            // emits on selectClicks and a selected one on deselectClicks, while share() lets both
            // branches use a single click listener on the view.
            binding.selectIndicator.clicks()
                    .filter { !readOnly }
                    .map { binding.selectIndicator.isSelected }
                    .share()
                    .also { clicks ->
                        clicks.filter { !it }
                                .map { adapterPosition - 1 }
                                .subscribe(selectClicks)
                        clicks.filter { it }
                                .map { adapterPosition - 1 }
                                .subscribe(deselectClicks)
                    }
        }
    }
}
