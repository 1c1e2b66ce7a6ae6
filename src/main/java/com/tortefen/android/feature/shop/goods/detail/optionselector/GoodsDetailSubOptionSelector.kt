/*
 * Shows a bottom sheet that lists a goods item's sub-options, built once from arguments that
 * Factory stores and the args delegate reads back. Each row shows a name and stock, and for the
 * Last variant the price difference from the base price. Tapping a row passes that option to the
 * constructor callback and closes the sheet. A private item decoration reserves and paints a 1dp
 * gray line under each sub-option row.
 */
package com.tortefen.android.feature.shop.goods.detail.optionselector

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.args
import com.airbnb.mvrx.asMavericksArgs
import com.tortefen.android.R
import com.tortefen.android.binding.GoodsDetailSubOptionSelectorBinding
import com.tortefen.android.mavericks.BaseMvRxBottomSheet
import com.tortefen.common.util.dipToPxInt
import com.tortefen.common.utils.ScreenUtils

class GoodsDetailSubOptionSelector(
  private val onSubOptionSelected: ((SubOption) -> Unit)? = null,
) : BaseMvRxBottomSheet() {

  /**
   * Read from the arguments bundle that Factory.create fills, so this sheet should be built
   * through create.
   */
  private val args: GoodsDetailSubOptionSelectorArgs by args()

  private val binding: GoodsDetailSubOptionSelectorBinding by lazy {
    GoodsDetailSubOptionSelectorBinding.inflate(layoutInflater)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // setStyle only takes effect before the dialog is created, which is why it runs in onCreate.
    setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_Design_Transparent_BottomSheetDialog)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = binding.root

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Fixes the sheet height at five sixths of the screen, multiplying before dividing in
    // integers; for example, 2400 px gives 2400 * 5 / 6 = 2000 px.
    binding.container.layoutParams.height = ScreenUtils.getScreenHeightCached(context) * 5 / 6

    binding.subOptionTitle.let { subOptionTitle ->
      subOptionTitle.text = args.title
      // Tapping the title closes the sheet without choosing an option.
      subOptionTitle.setOnClickListener { dismiss() }
    }

    binding.optionRecyclerView.let { optionRecyclerView ->
      optionRecyclerView.layoutManager = LinearLayoutManager(optionRecyclerView.context)
      optionRecyclerView.addItemDecoration(
        DividerDecoration(
          optionRecyclerView.context
        )
      )
      optionRecyclerView.withModels {
        args.subOptions.forEachIndexed { index, option ->
          add(
            GoodsDetailSubOptionItemModel().apply {
              // Ids come from the list position, so options with the same name still get distinct
              // rows.
              idWithKeys("item", index.toString())
              subOptionName(option.name)
              // Only Last shows a price difference, for example a price of 15000 with a base of
              // 12000 gives 3000, and a price below the base gives a negative value. Normal passes
              // null.
              additionalPrice(
                when (option) {
                  is SubOption.Normal -> null
                  is SubOption.Last -> option.price - args.basePrice
                }
              )
              stock(option.stock)
              // Normal options always hide their stock, while Last options follow their own flag.
              stockHidden(
                when (option) {
                  is SubOption.Normal -> true
                  is SubOption.Last -> option.stockHidden
                }
              )
              onClick(
                View.OnClickListener {
                  // The callback runs before dismiss; with no callback, a tap only closes the
                  // sheet.
                  onSubOptionSelected?.invoke(option)
                  dismiss()
                }
              )
            }
          )
        }
      }
    }
  }

  /**
   * The rows are built from args, not from view model state, so state changes need no redraw here.
   */
  override fun invalidate() = Unit

  /**
   * Paints a divider into the gap that getItemOffsets reserves below each sub-option row.
   */
  private class DividerDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val dividerDrawable =
      ColorDrawable(ContextCompat.getColor(context, R.color.gray200))

    private val dividerHeight = context.dipToPxInt(1)

    private val leftRightSpacing = context.dipToPxInt(12)

    override fun getItemOffsets(
      outRect: Rect,
      view: View,
      parent: RecyclerView,
      state: RecyclerView.State
    ) {

      super.getItemOffsets(outRect, view, parent, state)

      // Only sub-option rows get the bottom gap, and any other view gets zero offsets.
      if (view is GoodsDetailSubOptionItem) {
        // 이하 영역에 divider 를 그린다
        outRect.set(0, 0, 0, dividerHeight)
      } else {
        outRect.setEmpty()
      }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {

      // The divider spans the padded width, inset by 12dp on each side.
      val left = parent.paddingStart + leftRightSpacing
      val right = parent.width - parent.paddingEnd - leftRightSpacing

      for (index in 0 until parent.childCount) {
        // divider 그리기
        val child = parent.getChildAt(index)
        if (child is GoodsDetailSubOptionItem) {
          val params = child.layoutParams as RecyclerView.LayoutParams
          // The divider starts just below the row's bottom margin, inside the strip reserved in
          // getItemOffsets.
          val top = child.bottom + params.bottomMargin
          val bottom = top + dividerHeight
          dividerDrawable.setBounds(left, top, right, bottom)
          dividerDrawable.draw(c)
        }
      }
    }
  }

  companion object Factory {
    fun create(
      basePrice: Int,
      title: String,
      subOptions: List<SubOption>,
      onSelectedSubOption: (SubOption) -> Unit,
    ) = GoodsDetailSubOptionSelector(
      onSelectedSubOption
    ).apply {
      // The arguments go into the fragment arguments for the args delegate, and the callback goes
      // through the constructor.
      arguments = GoodsDetailSubOptionSelectorArgs(
        basePrice,
        title,
        subOptions
      ).asMavericksArgs()
    }
  }
}
