/*
 * Shows a white rounded card listing goods that can be reviewed, with a fixed danchu-guide row at
 * the top of its RecyclerView. Callers assign reviewableItems, reviewableGoodsCount and
 * receivableTotalDanchu. The inner adapter keeps no copy of the data and reads these outer fields
 * each time it binds. User actions leave through nullable callbacks: the guide button, a goods row
 * tap, the store button, and load-more, which fires from a scroll listener attached after the list
 * is posted.
 */
package com.tortefen.android.feature.upload

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.tortefen.android.R
import com.tortefen.android.binding.ReviewableGoodsBinding
import com.tortefen.android.binding.ReviewableGoodsListCardBinding
import com.tortefen.android.feature.upload.mvrx.review.ReviewDanchuGuideButton
import com.tortefen.common.ImageUrls
import com.tortefen.common.image.ImageSize
import com.tortefen.common.image.RoundedCornersTransformation
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.dipToFloatPixels
import com.tortefen.common.util.dipToPixels
import com.tortefen.common.util.formatWithCommas
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setVisible
import com.tortefen.openapi.webapi.model.GetReviewableOptions200V1Reviewable

class ReviewFormCardView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val viewBinding: ReviewableGoodsListCardBinding

    val toolbar: Toolbar

    /**
     * An empty list shows the empty-state group and hides the list. Otherwise the list is shown
     * and fully rebound, because the adapter reads this field directly.
     */
    var reviewableItems: List<GetReviewableOptions200V1Reviewable> = emptyList()
        set(value) {
            field = value
            if (value.isEmpty()) {
                viewBinding.noItemGroup.setVisible()
                viewBinding.reviewableGoodsList.setGone()
            } else {
                viewBinding.noItemGroup.setGone()
                viewBinding.reviewableGoodsList.setVisible()
                viewBinding.reviewableGoodsList.adapter?.notifyDataSetChanged()
            }
        }

    /**
     * The target applies the lint suppression to the generated setter, where the title string is
     * built.
     */
    @set:SuppressLint("SetTextI18n")
    var reviewableGoodsCount: Int = 0
        set(value) {
            field = value
            // For example, a value of 3 sets the title to "상품 후기 3".
            viewBinding.toolbarTitle.text = "상품 후기 $value"
        }

    /**
     * This value is read only when the guide row binds, so setting it does not by itself redraw
     * the row.
     */
    var receivableTotalDanchu: Int = 0

    var onDanchuGuideButtonClicked: (() -> Unit)? = null
    var onLoadMoreReviewableGoods: (() -> Unit)? = null
    var onItemClicked: ((GetReviewableOptions200V1Reviewable?) -> Unit)? = null
    var onGotoStoreButtonClicked: (() -> Unit)? = null

    init {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing this card as the parent attaches the inflated layout directly to the card.
        viewBinding = ReviewableGoodsListCardBinding.inflate(layoutInflater, this)

        toolbar = viewBinding.toolbar

        setCardBackgroundColor(Color.WHITE)
        setRadius(dipToFloatPixels(16f).toFloat())
        val recyclerView = viewBinding.reviewableGoodsList
        // With nested scrolling off, the list does not take part in an enclosing nested-scroll
        // parent's scrolling.
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = ReviewAdapter()
        // The endless-scroll listener is attached from a posted runnable, so it is added on a
        // later main-thread pass rather than during construction.
        recyclerView.post(ScrollListenerRunnable(recyclerView, this, context))
        viewBinding.goToStoreButton.setOnClickListener {
            onGotoStoreButtonClicked?.invoke()
        }
    }

    /**
     * Position 0 is always the guide row, and position n maps to reviewableItems[n - 1].
     */
    inner class ReviewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * This is a cross-fade factory despite its name. One instance is shared by every goods
         * row's thumbnail transition.
         */
        private val requestOptions = DrawableCrossFadeFactory.Builder()
            .setCrossFadeEnabled(true)
            .build()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == ITEM_TYPE_DANCHU_GUIDE) {
                val context = parent.context
                val button = ReviewDanchuGuideButton(context).also {
                    it.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    it.setTitle("모두 작성 시 예상 최대 적립 단추")
                    it.setPadding(
                        Rect(
                            it.dipIntToPixels(12),
                            it.dipIntToPixels(4),
                            it.dipIntToPixels(12),
                            it.dipIntToPixels(12)
                        )
                    )
                    it.setOnClick(
                        object : View.OnClickListener {
                            override fun onClick(view: View) {
                                onDanchuGuideButtonClicked?.invoke()
                            }
                        }
                    )
                }

                DanchuGuideViewHolder(button)
            } else {
                // This uses the card's context rather than the parent's. Inflating with
                // attachToParent false leaves the RecyclerView to add the row itself.
                val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val binding = ReviewableGoodsBinding.inflate(layoutInflater, parent, false)
                GoodsViewHolder(binding)
            }
        }

        override fun getItemViewType(position: Int): Int {
            return if (position == 0) {
                ITEM_TYPE_DANCHU_GUIDE
            } else {
                ITEM_TYPE_GOODS
            }
        }

        override fun getItemCount(): Int {
            // The extra row is the guide. For example, 3 items give 4 rows, and an empty list
            // still gives 1.
            return reviewableItems.size + 1
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is DanchuGuideViewHolder) {
                val button = holder.itemView as ReviewDanchuGuideButton

                button.setMaxDanchu(receivableTotalDanchu.formatWithCommas() + "개")
            } else if (holder is GoodsViewHolder) {
                // Position 0 is the danchu guide header, so goods are offset by one.
                val item = reviewableItems.getOrNull(position - 1) ?: return
                // Loads a 64-size thumbnail URL with a 20% low-resolution preview and a
                // cross-fade. The corners are rounded by 8dp and given a 1dp gray_10 border.
                Glide.with(context)
                    .load(
                        ImageUrls.instance.imagePrefix(
                            item.goods.picture.id,
                            ImageSize.S_64.pixelSize
                        )
                    )
                    .thumbnail(0.2f)
                    .transition(DrawableTransitionOptions.withCrossFade(requestOptions))
                    .transform(
                        RoundedCornersTransformation(this@ReviewFormCardView.dipIntToPixels(8)).also {
                            it.setBorderWidth(this@ReviewFormCardView.dipToPixels(1f))
                            it.setBorderColor(ContextCompat.getColor(context, R.color.gray_10))
                        }
                    )
                    .into(holder.binding.goodsThumbnail)

                holder.binding.goodsName.text = item.goods.name
                // Options are joined with " / ". For example, choices (Color, Black) and (Size, M)
                // become "Color : Black / Size : M".
                holder.binding.goodsOption.text = item.goods.orderItemOption.choices.joinToString(
                    separator = " / "
                ) { choice -> "${choice.title} : ${choice.value}" }
            }
        }

        inner class DanchuGuideViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

        /**
         * The listener is set once per holder and reads bindingAdapterPosition at tap time, so it
         * follows recycling. A position of -1 maps to index -2, getOrNull returns null, and the
         * callback receives null.
         */
        inner class GoodsViewHolder(val binding: ReviewableGoodsBinding) : RecyclerView.ViewHolder(binding.root) {
            init {
                binding.root.setOnClickListener {
                    onItemClicked?.invoke(reviewableItems.getOrNull(bindingAdapterPosition - 1))
                }
            }
        }
    }

    companion object {
        /**
         * Only position 0 uses ITEM_TYPE_DANCHU_GUIDE, and every other position uses
         * ITEM_TYPE_GOODS.
         */
        private const val ITEM_TYPE_GOODS = 1
        private const val ITEM_TYPE_DANCHU_GUIDE = 0
    }
}
