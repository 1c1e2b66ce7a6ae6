/*
 * Lets the user edit a list of category brand tags and one optional partner brand tag, then
 * returns both to the caller as result extras. The starting tags come from saved state or the
 * launch Intent and are sent to BrandTagViewModel as actions. Two subscriptions to its view-data
 * stream redraw the tag chips and the partner chip, and each reacts only when its own part
 * changes. New tags come back as BrandSearchActivity results and are dispatched to the view model.
 * setUpViews must run before bindViewModel, because the tag subscription calls
 * flowLayoutController, which setUpViews creates.
 */
package com.tortefen.android.feature.upload

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.transition.TransitionManager
import app.tracking.TrackerHolder
import app.user.store.UserStore
import com.tortefen.android.analytics2.ClickAddPartnershipTag
import com.tortefen.android.binding.ActivityStyleInfoEditBinding
import com.tortefen.android.cart.AppPreferences
import com.tortefen.android.di.BaseDiActivity
import com.tortefen.android.feature.search.brand.BrandSearchActivity
import com.tortefen.android.feature.search.brand.BrandSearchResult
import com.tortefen.android.feature.shared.MapViewModelFactory
import com.tortefen.android.feature.upload.BrandTagViewModel.BrandTagAction
import com.tortefen.android.feature.upload.BrandTagViewModel.BrandTagViewData
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setInvisible
import com.tortefen.common.util.setVisible
import com.tortefen.common.util.setVisibleWhen
import com.tortefen.network.model.upload.BrandCategory
import com.tortefen.network.model.upload.BrandTag
import com.tortefen.ui.widgets.FlowLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiPredicate
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class StyleInfoEditActivity : BaseDiActivity() {
    private val disposables = CompositeDisposable()
    private val binding by lazy { ActivityStyleInfoEditBinding.inflate(layoutInflater) }
    /**
     * Created in setUpViews. Reading it earlier throws, because it is lateinit.
     */
    private lateinit var flowLayoutController: FlowLayoutController
    @Inject lateinit var koreFactory: MapViewModelFactory
    /**
     * Assigned in bindViewModel. The click listeners set up in setUpViews read it only when they
     * fire, which is after onCreate has finished.
     */
    private lateinit var kore: BrandTagViewModel
    @Inject lateinit var userStore: UserStore
    @Inject lateinit var preferenceManager: AppPreferences

    /**
     * Used with distinctUntilChanged so the tag-list subscriber skips emissions where only other
     * fields changed. The lists are compared with ==, which checks both the elements and their
     * order.
     */
    private object BrandTagsComparator : BiPredicate<BrandTagViewData, BrandTagViewData> {
        override fun test(
            lhs: BrandTagViewData,
            rhs: BrandTagViewData
        ) = lhs.brandTags == rhs.brandTags
    }

    /**
     * Lets the partner subscriber ignore emissions in which only the brand tag list changed.
     */
    private object PartnerBrandComparator : BiPredicate<BrandTagViewData, BrandTagViewData> {
        override fun test(
            lhs: BrandTagViewData,
            rhs: BrandTagViewData
        ) = lhs.partnerBrandTag == rhs.partnerBrandTag
    }

    private fun setUpViews() {
        // A missing user or a missing flag counts as not allowed, so the whole partner section is
        // hidden.
        if (isPartnershipAllowed()) {
            binding.partnerBrandTitle.setVisible()
            binding.addPartnerBrand.setVisible()
            binding.partnerBrandTagDescription.setVisible()
            binding.partnerBrandSeeMore.setVisible()
        } else {
            binding.partnerBrandTitle.setGone()
            binding.addPartnerBrand.setGone()
            binding.partnerBrandTagDescription.setGone()
            binding.partnerBrandSeeMore.setGone()
        }

        binding.toolbar.setNavigationOnClickListener {
            // Cancelling returns no extras, so the caller keeps its previous tags.
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        // 확인
        binding.confirmButton.setOnClickListener {
            val result = Intent().apply {
                // If the view model has no view data yet, both extras are null. A partner tag that
                // is not Parcelable is also sent as null.
                putExtra("RESULT_KEY_BRAND_TAGS", kore.viewData?.brandTags?.toTypedArray())
                putExtra("RESULT_KEY_PARTNER_BRAND", kore.viewData?.partnerBrandTag as? Parcelable)
            }
            setResult(Activity.RESULT_OK, result)
            finish()
        }

        // 브랜드 태그 추가
        binding.addItemButton.setOnClickListener {
            // The drawer's category callback is attached in onAttachFragment, not here.
            BrandTagCategoryDrawer.newInstance().show(supportFragmentManager, null)
        }

        // 파트너쉽 추가
        binding.addPartnerBrand.setOnClickListener {
            // The first time, the intro drawer is shown instead of the search. Its present action
            // marks the drawer as displayed, so later taps go straight to the search. The click is
            // tracked in both cases.
            if (preferenceManager.isPartnerBrandPresentDrawerDisplayed()) {
                startBrandSearch()
            } else {
                showPartnerBrandPresentDrawer()
            }
            TrackerHolder.eventTracker.track(ClickAddPartnershipTag())
        }

        // 파트너쉽 소개 보기
        binding.partnerBrandSeeMore.setOnClickListener { showPartnerBrandPresentDrawer() }

        // 파트너쉽 태그 삭제
        binding.partnerBrandTagChip.onClickRemove = {
            kore.dispatch(BrandTagAction.ClearPartnerBrandTag)
        }

        // 브랜드 태그 목록
        flowLayoutController = FlowLayoutController(
            flowLayout = binding.flowLayout,
            childViewFactory = { tag ->
                val label = when (tag) {
                    is BrandTag.Brand -> tag.name
                    is BrandTag.Arbitrary -> tag.text
                }
                val category = tag.category
                if (category == null || label == null) return@FlowLayoutController null
                BrandTagChip.create(
                    context = binding.flowLayout.context,
                    category = getString(category.label),
                    brand = label,
                    onRemoveClick = { kore.dispatch(BrandTagAction.RemoveBrandTag(tag)) }
                )
            }
        )
    }

    private fun isPartnershipAllowed(): Boolean = userStore.state.user?.canCreatePartnership == true

    private fun showPartnerBrandPresentDrawer() {
        PartnerBrandPresentDrawer.newInstance()
            .show(supportFragmentManager, null)
    }

    private fun startBrandSearch() {
        // The chosen brand comes back in onActivityResult under REQUEST_CODE_PARTNER_BRAND.
        BrandSearchActivity.launch(this, REQUEST_CODE_PARTNER_BRAND, isDisplayNewBrand = true)
    }

    fun bindViewModel() {
        // 브랜드 태그 업데이트
        kore = ViewModelProvider(this, koreFactory).get(BrandTagViewModel::class.java)
        // The emission's isAnimate value decides both the per-chip transitions inside updateTags
        // and the transition on the container.
        disposables += kore.viewDataStream
            .distinctUntilChanged(BrandTagsComparator)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { viewData ->
                flowLayoutController.updateTags(viewData.brandTags, viewData.isAnimate)
                if (viewData.isAnimate) {
                    TransitionManager.beginDelayedTransition(binding.containerView)
                }
                // The add button is shown only while the view model reports that more brand tags
                // are allowed.
                binding.addItemButton.setVisibleWhen(viewData.isEnableBrandTag)
            }

        // 파트너쉽 브랜드 업데이트
        disposables += kore.viewDataStream
            .distinctUntilChanged(PartnerBrandComparator)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { viewData ->
                if (!isPartnershipAllowed()) return@subscribeBy
                if (viewData.isAnimate) {
                    TransitionManager.beginDelayedTransition(binding.containerView)
                }

                val partnerBrandTag = viewData.partnerBrandTag
                // The partner chip and the add-partner button swap visibility, so only one of them
                // shows at a time. A Brand tag shows its name and an Arbitrary tag shows its text.
                if (partnerBrandTag == null) {
                    binding.partnerBrandTagChip.setInvisible()
                    binding.addPartnerBrand.setVisible()
                } else {
                    binding.partnerBrandTagChip.apply {
                        partnerBrand = when (partnerBrandTag) {
                            is BrandTag.Arbitrary -> partnerBrandTag.text
                            is BrandTag.Brand -> partnerBrandTag.name
                        }
                        setVisible()
                    }
                    binding.addPartnerBrand.setInvisible()
                }
            }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_CODE_BRAND_TAG -> {
                // A category tag needs both the category and the brand. If either extra is
                // missing, nothing is dispatched.
                val category = data?.getSerializableExtra("RESULT_KEY_CATEGORY") as? BrandCategory
                val brand = data?.getParcelableExtra<BrandSearchResult>("RESULT_KEY_BRAND") ?: return
                if (category == null) return
                // A search result without an id becomes a free-text Arbitrary tag. One with an id
                // becomes a Brand tag linked to that id.
                val brandTag =
                    if (brand.id == null) BrandTag.Arbitrary(category = category, text = brand.name)
                    else BrandTag.Brand(category = category, name = brand.name, id = brand.id)
                kore.dispatch(BrandTagAction.AddBrandTag(brandTag))
            }

            REQUEST_CODE_PARTNER_BRAND -> {
                val brand = data?.getParcelableExtra<BrandSearchResult>("RESULT_KEY_BRAND") ?: return
                // Partner tags are built without a category.
                val brandTag =
                    if (brand.id == null) BrandTag.Arbitrary(text = brand.name)
                    else BrandTag.Brand(name = brand.name, id = brand.id)
                kore.dispatch(BrandTagAction.SetPartnerBrandTag(brandTag))
            }
        }
    }

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        // The callbacks are not saved with the drawers, so they are set again each time a drawer
        // attaches, including drawers restored after the activity is recreated.
        when (fragment) {
            is BrandTagCategoryDrawer -> {
                fragment.onCategorySelected = {
                    BrandSearchActivity.launch(this, REQUEST_CODE_BRAND_TAG, category = it, isDisplayNewBrand = true)
                    fragment.dismiss()
                }
            }

            is PartnerBrandPresentDrawer -> {
                fragment.onPresentClick = {
                    startBrandSearch()
                    preferenceManager.markPartnerBrandPresentDrawerDisplayed()
                    fragment.dismiss()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setUpViews()
        bindViewModel()

        // Saved state takes priority over the launch extras, so edits made in this screen survive
        // recreation.
        val brandTags = savedInstanceState?.getParcelableArray(StateKeys.BRAND_TAGS)
            ?: intent.getParcelableArrayExtra(EXTRA_KEY_BRAND_TAG)
        brandTags?.let { brandTagsArray ->
            brandTagsArray
                .mapNotNull { it as? BrandTag }
                .forEach { kore.dispatch(BrandTagAction.AddBrandTag(it, isAnimate = false)) }
        }

        val partnerBrandTag = savedInstanceState?.getParcelable<BrandTag>(StateKeys.PARTNER_BRAND)
            ?: intent.getParcelableExtra<BrandTag>(EXTRA_KEY_PARTNER_BRAND_TAG)
        partnerBrandTag?.let {
            kore.dispatch(BrandTagAction.SetPartnerBrandTag(it, isAnimate = false))
        }
    }

    override fun onDestroy() {
        // Disposing before super stops both subscribers from touching views while the activity is
        // being destroyed.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only non-null values are written. When a key is missing, onCreate falls back to the
        // launch Intent.
        kore.viewData?.brandTags?.toTypedArray()?.let {
            outState.putParcelableArray(StateKeys.BRAND_TAGS, it)
        }
        kore.viewData?.partnerBrandTag?.let {
            outState.putParcelable(StateKeys.PARTNER_BRAND, it)
        }
    }

    //
    // Within Private
    //

    private class FlowLayoutController(
        private val flowLayout: FlowLayout,
        private val childViewFactory: (BrandTag) -> View?
    ) {
        /**
         * The last list passed to updateTags. The next call compares against it to find what
         * changed.
         */
        private var items: List<BrandTag> = listOf()

        private fun addTagView(
            tag: BrandTag,
            isAnimate: Boolean
        ) {
            // The factory returns null for a tag that has no category or label. Such a tag gets no
            // chip but still stays in items.
            childViewFactory(tag)?.let { child ->
                child.tag = tag
                if (isAnimate) {
                    TransitionManager.beginDelayedTransition(flowLayout.parent as ViewGroup)
                }
                flowLayout.addView(child)
            }
        }

        private fun removeTagView(
            tag: BrandTag,
            isAnimate: Boolean
        ) {
            // Only BrandTagChip children are matched, and every matching chip is removed. toList
            // copies the matches first, so views are not removed while the children sequence is
            // being walked.
            flowLayout.children
                .filter { child -> (child as? BrandTagChip)?.tag == tag }
                .toList()
                .forEach { child ->
                    if (isAnimate) {
                        TransitionManager.beginDelayedTransition(flowLayout.parent as ViewGroup)
                    }
                    flowLayout.removeView(child)
                }
        }

        /**
         * Diffs the lists and does not rebuild the layout. For example, items [A, B] and newItems
         * [B, C] give adds [C] and removes [A], and B's chip is left untouched. New chips are
         * appended at the end, so the chip order follows the order in which tags were added.
         */
        fun updateTags(
            newItems: List<BrandTag>,
            isAnimate: Boolean
        ) {
            val adds = newItems - items
            val removes = items - newItems
            adds.forEach { tag ->
                addTagView(tag = tag, isAnimate = isAnimate)
            }
            removes.forEach { tag ->
                removeTagView(tag = tag, isAnimate = isAnimate)
            }
            items = newItems
        }
    }

    /**
     * The public keys and intent builders that callers use to open this screen.
     */
    companion object Navigator {
        /**
         * Both request codes are used only for the BrandSearchActivity launches started from this
         * screen.
         */
        private const val REQUEST_CODE_BRAND_TAG = 1
        private const val REQUEST_CODE_PARTNER_BRAND = 2

        const val EXTRA_KEY_BRAND_TAG = "EXTRA_KEY_BRAND_TAG"
        const val EXTRA_KEY_PARTNER_BRAND_TAG = "EXTRA_KEY_PARTNER_BRAND_TAG"

        private object StateKeys {
            const val BRAND_TAGS = "STATE_KEY_BRAND_TAGS"
            const val PARTNER_BRAND = "STATE_KEY_PARTNER_BRAND"
        }

        /**
         * A null argument puts a null extra, which onCreate treats as no initial value.
         */
        fun createIntent(
            context: Context,
            brandTags: List<BrandTag>? = null,
            partnerBrandTag: BrandTag? = null
        ): Intent {
            return Intent(context, StyleInfoEditActivity::class.java).apply {
                putExtra(EXTRA_KEY_BRAND_TAG, brandTags?.toTypedArray())
                putExtra(EXTRA_KEY_PARTNER_BRAND_TAG, partnerBrandTag as? Parcelable)
            }
        }

        /**
         * Puts the same extras as createIntent. On confirm, the caller's onActivityResult receives
         * RESULT_KEY_BRAND_TAGS and RESULT_KEY_PARTNER_BRAND.
         */
        fun startForResult(
            activity: Activity,
            requestCode: Int,
            brandTags: List<BrandTag>?,
            partnerBrandTag: BrandTag?
        ) {
            val intent = Intent(activity, StyleInfoEditActivity::class.java).apply {
                putExtra(EXTRA_KEY_BRAND_TAG, brandTags?.toTypedArray())
                putExtra(EXTRA_KEY_PARTNER_BRAND_TAG, partnerBrandTag as? Parcelable)
            }
            activity.startActivityForResult(intent, requestCode)
        }

        fun startForResultFromFragment(
            fragment: Fragment,
            requestCode: Int,
            brandTags: List<BrandTag>?,
            partnerBrandTag: BrandTag?
        ) {
            val intent = Intent(fragment.requireContext(), StyleInfoEditActivity::class.java).apply {
                putExtra(EXTRA_KEY_BRAND_TAG, brandTags?.toTypedArray())
                putExtra(EXTRA_KEY_PARTNER_BRAND_TAG, partnerBrandTag as? Parcelable)
            }
            // Started from the fragment, so the fragment's own onActivityResult receives the
            // result.
            fragment.startActivityForResult(intent, requestCode)
        }
    }
}
