/*
 * Shows a bottom-sheet drawer that lists a style's item tags as chips, each wired to a brand or
 * free-text click listener. The factory packs the tags, style id and current screen into
 * arguments, and onCreate unpacks them. onViewCreated then either draws the given tags or asks the
 * activity-scoped ItemTagViewModel to fetch them by style id. Fetched tags arrive through a
 * subscription on ItemTagState.itemTags, which replaces brandTags and adds chips. The drawer
 * dismisses itself when it has neither tags nor a style id.
 */
package com.tortefen.android.feature.style

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.activityViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.tortefen.android.binding.ItemTagBinding
import com.tortefen.android.feature.upload.BrandTagChip
import com.tortefen.android.mavericks.BaseMvRxDrawer
import com.tortefen.common.IdUtils
import com.tortefen.common.util.setVisibleWhen
import com.tortefen.network.model.upload.BrandCategory
import com.tortefen.network.model.upload.BrandTag

class ItemTagDrawer: BaseMvRxDrawer() {
    companion object Factory {
        fun create(
            itemTags : List<BrandTag>? = null,
            styleId : String? = null,
            currentScreen: String? = null
        ) = ItemTagDrawer().apply {
            arguments = Bundle().apply {
                // A null list stores a null array, which onCreate reads back as an empty list.
                putParcelableArray(EXTRA_PARCELABLE_BRAND_TAGS, itemTags?.toTypedArray())
                putString(EXTRA_STRING_STYLE_ID, styleId)
                putString(EXTRA_CURRENT_SCREEN, currentScreen)
            }
        }

        private const val EXTRA_PARCELABLE_BRAND_TAGS = "EXTRA_PARCELABLE_BRAND_TAGS"
        private const val EXTRA_STRING_STYLE_ID = "EXTRA_STRING_STYLE_ID"
        private const val EXTRA_CURRENT_SCREEN = "EXTRA_CURRENT_SCREEN"
    }

    override fun invalidate() {}

    private lateinit var brandTags: List<BrandTag>
    private lateinit var styleId: String

    /**
     * Read from the arguments once, on first access; the brand click listener passes it on to the
     * brand screen.
     */
    private val currentScreenDelegate: String? by lazy {
        arguments?.getString(EXTRA_CURRENT_SCREEN)
    }

    internal val currentScreen: String?
        get() = currentScreenDelegate

    /**
     * Set in onViewCreated and cleared in onDestroyView, so it only holds a value while the view
     * exists.
     */
    private var binding : ItemTagBinding? = null

    private val viewModel: ItemTagViewModel by activityViewModel()

    /**
     * Returns null because the content is inflated and added to contentContainer in onViewCreated
     * instead.
     */
    override fun createContent(inflater: LayoutInflater, container: ViewGroup): View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // filterIsInstance drops any array element that is not a BrandTag.
        brandTags = arguments?.getParcelableArray(EXTRA_PARCELABLE_BRAND_TAGS)?.filterIsInstance<BrandTag>() ?: emptyList()
        styleId = arguments?.getString(EXTRA_STRING_STYLE_ID) ?: IdUtils.empty()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ItemTagBinding.inflate(LayoutInflater.from(view.context), contentContainer, false)
        contentContainer.addView(binding!!.root)
        if (brandTags.isEmpty() && styleId.isEmpty()) {
            dismiss()
            return
        } else {
            title.text = "태그된 아이템 정보"
            progressBar.setVisibleWhen(false)
            binding!!.brandTagContainer.removeAllViews()

            // Subscribed before the fetch so fetched tags reach the chips. The fixed id lets
            // UniqueOnly avoid redelivering a value already handled, such as an earlier style's
            // tags; the fetch empties the tags first, so its own result is always delivered.
            viewModel.selectSubscribe(ItemTagState::itemTags, UniqueOnly("itemTags")) { tags ->
                brandTags = tags
                // addTagChips only appends, so each delivery adds chips after any chips already
                // shown.
                addTagChips()
            }

            // Passed-in tags take precedence; a fetch runs only when no tags were passed and the
            // style id is not blank.
            if (brandTags.isNotEmpty()) {
                addTagChips()
            } else if (styleId.isNotBlank()) {
                viewModel.fetchItemTags(styleId)
            }
        }

        dialog?.setOnShowListener {
            // Expands the sheet fully each time the dialog is shown.
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun addTagChips() {
        brandTags.forEach {
            val brand: BrandCategory?
            val text: String?
            val onClick: (View) -> Unit
            when (it) {
                is BrandTag.Brand -> {
                    brand = it.category
                    text = it.name
                    // With a null id, this chip's listener ignores taps.
                    onClick = BrandTagClickListener(it.id?.toString(), text, this)
                }
                is BrandTag.Arbitrary -> {
                    brand = it.category
                    text = it.text
                    onClick = ArbitraryTagClickListener(text, this)
                }
            }

            // A tag with no category or no text gets no chip.
            if (brand != null && text != null) {
                binding!!.brandTagContainer.addView(BrandTagChip.create(requireContext(), getString(brand.label), text, onClick = onClick))
            }
        }
    }
}
