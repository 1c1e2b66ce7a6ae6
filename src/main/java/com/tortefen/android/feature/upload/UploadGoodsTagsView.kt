/*
 * Shows a 56dp-high row holding a horizontal goods tag list, driven by GoodsTagController, and a
 * plus button whose indicator compares the tag count with maxGoodsCount. setGoodsTag pushes the
 * list into the controller, updates the indicator and scrolls to the last tag. Click callbacks go
 * straight to the controller or the button.
 */
package com.tortefen.android.feature.upload

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.UploadGoodsTags
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.getScreenWidth
import com.tortefen.network.model.shop.content.GoodsOverviewContent

class UploadGoodsTagsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding: UploadGoodsTags
    private val goodsTagController = GoodsTagController()
    private val itemDecoration = StartSpacingDecoration()
    /**
     * This value appears only in the indicator text; setGoodsTag does not cap the list at it.
     */
    var maxGoodsCount = 20

    fun hasGoodsTags(): Boolean {
        // Counts what the layout manager holds, so a missing layout manager reads as no tags.
        return binding.goodsTags.layoutManager?.itemCount?.let { it > 0 } ?: false
    }

    fun setEnableGoodsTagPlusButton(enable: Boolean) {
        binding.goodsPlusButton.isEnabled = enable
    }

    fun setGoodsTag(goodsTags: List<GoodsOverviewContent>) {
        goodsTagController.setData(goodsTags)

        // init already adds this decoration, so it is re-added here only if it was removed, which
        // means it is never applied twice.
        if (binding.goodsTags.itemDecorationCount == 0) {
            binding.goodsTags.addItemDecoration(itemDecoration)
        }

        val size = goodsTags.size
        binding.goodsPlusButton.setIndicatorLabel("$size/$maxGoodsCount")

        // Posted so the list has taken the new items before it scrolls to the last one.
        binding.goodsTags.post {
            binding.goodsTags.scrollToPosition(size - 1)
        }
    }

    fun setOnGoodsTagClick(callback: ((id: String) -> Unit)?) {
        goodsTagController.onTagClicked = callback
    }

    fun setOnGoodsTagRightButtonClick(callback: ((id: String) -> Unit)?) {
        goodsTagController.onRightButtonClicked = callback
    }

    fun setOnTagPlusClick(callback: OnClickListener?) {
        binding.goodsPlusButton.setOnClickListener(callback)
    }

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = UploadGoodsTags.inflate(inflater, this)

        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, dipIntToPixels(56))

        binding.goodsTags.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // This width goes to the controller: a 1080px screen at 3x density gives 1080 - 522 =
            // 558px.
            goodsTagController.componentWidth = getScreenWidth() - dipIntToPixels(174)
            setController(goodsTagController)
            addItemDecoration(itemDecoration)
        }
    }
}
