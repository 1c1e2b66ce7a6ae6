/*
 * Shows a horizontally scrolling row of 17 fixed text labels, one of which is highlighted as
 * selected. A tap on an unselected label rebinds the old and new rows and stores the new position,
 * which schedules a smooth scroll to it. It then hands the tapped label to onIndexSelected.
 * getCurrentIndex reads the label at the stored position.
 */
package com.tortefen.android.feature.shop.components.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tortefen.android.R
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.textAppearance

class BrandIndexRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Adapter position i shows entry i, so the default selection 0 is the first label, "인기".
     */
    private val indexes = listOf(
        "인기", "가", "나", "다", "라", "마", "바", "사", "아", "자", "차", "카", "타", "파", "하", "A-Z", "#123"
    )

    /**
     * Setting this does not rebind any rows, so the highlight only moves through the
     * notifyItemChanged calls in the click listener.
     */
    var currentSelectedPosition = 0
        set(value) {
            // The posted block runs after field = value below, so it scrolls to the new value; for
            // example, setting 3 scrolls to "다".
            post { smoothScrollToPosition(currentSelectedPosition) }
            field = value
        }

    init {
        horizontalPadding = dip(14f)
        // Lets items scroll through the 14dp side padding instead of being clipped at its edge.
        clipToPadding = false
        layoutManager = LinearLayoutManager(context).apply {
            orientation = HORIZONTAL
        }
        adapter = IndexAdapter()
    }

    /**
     * Called only from the click listener, with the tapped label; when it is null, taps still move
     * the selection.
     */
    var onIndexSelected: ((String) -> Unit)? = null

    inner class IndexAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = indexes.count()

        /**
         * Every row is a bare clickable text view; the unselected style set here is overwritten on
         * each bind.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return IndexViewHolder(
                AppCompatTextView(parent.context).apply {
                    isClickable = true
                    verticalPadding = dip(6f)

                    horizontalPadding = dip(14f)

                    layoutParams = RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.WRAP_CONTENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                    ).apply {
                        leftMargin = dip(2f)
                        topMargin = dip(8f)
                        rightMargin = dip(2f)
                        bottomMargin = dip(8f)
                    }
                    textAppearance = R.style.Caption1Gray400
                }
            )
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Both branches set the text appearance and the background, because a recycled holder
            // may still carry another position's selected styling.
            if (holder is IndexViewHolder) {
                holder.indexTitle.text = indexes[position]
                if (position == currentSelectedPosition) {
                    holder.indexTitle.textAppearance = R.style.Caption1BoldWhite
                    holder.indexTitle.backgroundResource = R.drawable.shape_capsule_green
                } else {
                    holder.indexTitle.textAppearance = R.style.Caption1Gray400
                    holder.indexTitle.backgroundResource = R.color.transparent
                }
            }
        }

        inner class IndexViewHolder(val indexTitle: AppCompatTextView) : RecyclerView.ViewHolder(indexTitle) {
            init {
                indexTitle.setOnClickListener {
                    // A tap on the already selected label does nothing.
                    if (currentSelectedPosition != adapterPosition) {
                        // Rebinding happens later, after currentSelectedPosition is updated below,
                        // so the old row draws unselected and the new one selected.
                        notifyItemChanged(currentSelectedPosition) // reset 이전 selectedPosition 선택해제.
                        notifyItemChanged(adapterPosition)
                        currentSelectedPosition = adapterPosition
                        onIndexSelected?.invoke(indexes[adapterPosition])
                    }
                }
            }
        }
    }

    /**
     * Throws if currentSelectedPosition was set outside 0..16.
     */
    fun getCurrentIndex() = indexes[currentSelectedPosition]
}
