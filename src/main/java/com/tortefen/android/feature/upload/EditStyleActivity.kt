/*
 * Lets the user edit an existing style's description, brand tags and goods tags, then publish the
 * edit and return the result to the caller. Callers build the launch intent with the companion
 * helpers, and onCreate reads those extras into a Connect action on UploadViewModel. User input
 * and results from the tag and goods screens are dispatched as actions. Each view data emission is
 * switched on its state to update the form card, and UPDATE_COMPLETED finishes with the style id
 * and description. A keyboard height popup is shown after layout, its listener is attached only
 * while resumed, and it is dismissed in onDestroy.
 */
package com.tortefen.android.feature.upload

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import app.config.FeatureChecker
import app.user.store.UserStore
import com.tortefen.android.R
import com.tortefen.android.binding.UploadStyleFormBinding
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.di.BaseDiActivity
import com.tortefen.android.feature.shared.ActionViewModel
import com.tortefen.android.feature.shared.dialog2.PopupDialogs
import com.tortefen.android.feature.upload.UploadViewModel.UploadAction
import com.tortefen.android.feature.upload.UploadViewModel.UploadAction.AddBrandTags
import com.tortefen.android.feature.upload.UploadViewModel.UploadAction.AddGoodsTag
import com.tortefen.android.feature.upload.UploadViewModel.UploadAction.PublishButtonClicked
import com.tortefen.android.feature.upload.UploadViewModel.ViewState
import com.tortefen.android.feature.upload.search.UploadGoodsSearchActivity
import com.tortefen.android.shared.utils.IntentHelpers
import com.tortefen.common.CommonUtils
import com.tortefen.common.IdUtils
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setVisible
import com.tortefen.network.model.TagList
import com.tortefen.network.model.shop.content.GoodsOverviewContent
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.upload.BrandTag
import com.tortefen.ui.widgets.showTextToast
import io.reactivex.disposables.CompositeDisposable
import java.io.Serializable
import javax.inject.Inject

/**
 * Holds no upload state of its own: every edit goes to the view model, and the UI is redrawn only
 * from view data emissions.
 */
class EditStyleActivity : BaseDiActivity() {

    @Inject
    lateinit var userStore: UserStore

    @Inject
    lateinit var resourceProvider: RemoteConfigManager

    @Inject
    lateinit var koreFactory: ActionViewModel.ViewModelFactory

    @Inject
    lateinit var eventTracker: FeatureChecker

    /**
     * Assigned near the end of onCreate; the click lambdas set earlier only read it when invoked,
     * by which time it is initialized.
     */
    private lateinit var kore: UploadViewModel
    private lateinit var keyboardHeightProvider: KeyboardHeightPopup
    private lateinit var viewBinding: UploadStyleFormBinding
    private var previousScreen: String? = null
    /**
     * At most one confirmation dialog is kept, so it can be dismissed before a new one is built
     * and again in onDestroy.
     */
    private var warningDialog: Dialog? = null
    /**
     * Holds the view data subscription so onDestroy can stop callbacks from reaching the destroyed
     * views.
     */
    private val disposables = CompositeDisposable()

    /**
     * Attached in onResume and detached in onPause, so it fires only while the screen is in the
     * foreground.
     */
    private val keyboardHeightListener: KeyboardHeightPopup.KeyboardHeightListener =
        object : KeyboardHeightPopup.KeyboardHeightListener {
            override fun onKeyboardHeightChanged(height: Int) {
                viewBinding.styleFormCard
                    .apply {
                        // Stores the reported height on the card, and records the bottom edge of
                        // the head's visible area in window coordinates as popupTopGuideY.
                        keyboardHeight = height
                        Rect().also { rect ->
                            head.getGlobalVisibleRect(rect).also {
                                popupTopGuideY = rect.bottom
                            }
                        }
                    }
            }

        }

    private fun canCreatePartnership(): Boolean =
        userStore.state.user?.canCreatePartnership == true

    /**
     * Picks the label when a partner tag is set and the user can create partnerships. Example: a
     * partner plus 3 tags gives "partner and 3 more", counting every tag. Otherwise 3 tags gives
     * the first tag's category label and 2 more. The label is null when the first tag has no
     * category label.
     */
    private fun applyBrandTagLabel(
        tags: List<BrandTag>,
        partnerTag: BrandTag?
    ) = viewBinding.styleFormCard
        .apply {
            tagLabel = (
                when {
                    canCreatePartnership() && partnerTag != null -> {
                        if (tags.isNotEmpty()) getString(
                            R.string.brand_tag_s_and_d_more,
                            partnerTag.displayLabel,
                            tags.size
                        ) else {
                            partnerTag.displayLabel
                        }
                    }
                    tags.isEmpty() -> IdUtils.empty()
                    tags.size == 1 -> tags[0].category?.label?.let(::getString)
                    else -> tags[0].category?.label?.let(::getString)?.let {
                        getString(R.string.brand_tag_s_and_d_more, it, tags.size - 1)
                    }
                }
            )
        }

    /**
     * Counts the pairs across every map value, not the keys. For example, {"a": two pairs, "b":
     * one pair} gives a count of 3. It writes the same tagLabel as applyBrandTagLabel, so
     * whichever runs last wins.
     */
    private fun applyStyleItemTagLabel(itemTags: Map<String, ArrayList<Pair<String, String>>>) =
        viewBinding.styleFormCard
            .apply {
                tagLabel = (
                    if (itemTags.isEmpty()) IdUtils.empty() else getString(
                        R.string.upload_style_tagged_item_count,
                        mutableListOf<Pair<String, String>>().apply {
                            itemTags.forEach {
                                addAll(it.value)
                            }
                        }.size
                    )
                )
            }

    // Asks for confirmation before running the block when the description was edited
    private fun guardUnsavedChanges(block: () -> Unit) {
        // Dismisses any dialog still showing so two confirmations never stack.
        warningDialog?.run {
            dismiss()
            warningDialog = null
        }
        // With no view data yet, or an unchanged description, the block runs at once with no
        // prompt.
        kore.viewData?.also {
            if (it.originalDescription != it.description) {
                // The cancel button runs the block, such as finishing the screen and discarding
                // the edit. The ok button only closes the dialog so editing continues.
                PopupDialogs.buildTwoButtonDialog(
                    this@EditStyleActivity,
                    title = getString(R.string.upload_contents_hold_on),
                    message = getString(R.string.upload_contents_warning_delete_contents),
                    cancelBtnStringId = R.string.upload_contents_delete,
                    okBtnStringId = R.string.upload_contents_write_coninue,
                    okColorResId = R.color.green,
                    cancelListener = View.OnClickListener { block() },
                    okListener = View.OnClickListener { warningDialog?.dismiss() }
                ).also {
                    warningDialog = it
                    it?.show()
                }
            } else block()
        } ?: block()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, so existing tags stay as they are.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Result from StyleInfoEditActivity. Array elements that are not BrandTag are
                // dropped, and a missing array becomes an empty list, which clears the brand tags.
                // The partner tag may be null.
                101 -> {
                    kore.dispatch(
                        AddBrandTags(
                            data?.getParcelableArrayExtra("RESULT_KEY_BRAND_TAGS")?.run {
                                mapNotNull { it as? BrandTag }
                            } ?: emptyList(),
                            data?.getParcelableExtra("RESULT_KEY_PARTNER_BRAND")
                        )
                    )
                }
                // Result from UploadGoodsSearchActivity. Without a goods extra nothing is
                // dispatched.
                102 -> {
                    data?.getParcelableExtra<GoodsOverviewContent>("EXTRA_PARCELABLE_GOODS_TAGS")
                        ?.let {

                            kore.dispatch(
                                AddGoodsTag(it)
                            )
                        }
                }

            }
        }
    }

    /**
     * Goes through the same unsaved-description check as the header's left button.
     */
    override fun onBackPressed() {
        guardUnsavedChanges {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before anything else here reads viewBinding.
        viewBinding = UploadStyleFormBinding.inflate(layoutInflater).also {
            setContentView(it.container)
        }
        previousScreen = intent.getStringExtra("EXTRA_PREV_SCREEN")
        keyboardHeightProvider = KeyboardHeightPopup(this)
        // Showing the popup is posted to the container's queue, so it runs after the content view
        // is attached and laid out.
        viewBinding.container.post {
            keyboardHeightProvider.showPopup()
        }
        CommonUtils.setMapping(null)
        viewBinding.styleFormCard.apply {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            // Enables the publish button straight away, since an existing style is being edited
            // rather than a new upload built up.
            findViewById<View>(R.id.rightButton)!!.isEnabled = true
            head.setRightButtonEnabled(true)
            head.setOnRightButtonClickListener(View.OnClickListener {
                kore.dispatch(PublishButtonClicked(true))
            })
            head.setOnLeftButtonClickListener(View.OnClickListener {
                guardUnsavedChanges {
                    finish()
                }
            })
            // Passes the current brand and partner tags so the tag screen opens with them
            // preselected, and its result comes back as request 101.
            onAddTagClicked = {
                StyleInfoEditActivity.startForResult(
                    this@EditStyleActivity,
                    101, kore.viewData?.brandTags, kore.viewData?.partnerBrandTag
                )
            }
            onDescriptionChanged = {
                kore.dispatch(UploadViewModel.UploadAction.EditDescription(it.toString()))
            }
            // Media cannot be edited here; the list is only displayed.
            setEditMediaListEnable(false)
        }
        // The subscription is registered before Connect is dispatched, so the states that Connect
        // produces reach this observer.
        kore = ViewModelProvider(
            this,
            koreFactory
        ).get(UploadViewModel::class.java)
            .also { kore ->
                disposables.add(
                    kore.subscribeViewData {
                        when (it.state) {
                            ViewState.BRAND_TAG_CHANGED -> {
                                applyBrandTagLabel(it.brandTags, it.partnerBrandTag)
                            }
                            ViewState.STYLE_ITEM_TAG_CHANGED -> {
                                applyStyleItemTagLabel(it.itemTags)
                            }
                            // Fills the form from the style passed in and wires the goods tag
                            // callbacks. It runs on the initial view data, not on each later edit.
                            ViewState.INIT_WITH_STYLE_VIEW_DATA -> {
                                viewBinding.styleFormCard.apply {
                                    description = it.description
                                    setMediaList(it.relatedMediaList)
                                    setGoodsList(it.goodsTags)
                                    onGoodsTagPlusClicked = (View.OnClickListener {
                                        // The search is opened with the ids already tagged,
                                        // request 102. When the list holds exactly 20 items a
                                        // toast is shown instead. A null list also passes this
                                        // check.
                                        if (kore.viewData?.goodsTags?.size != 20) {
                                            UploadGoodsSearchActivity.startFromActivity(
                                                this@EditStyleActivity,
                                                kore.viewData?.goodsTags?.map { it.id },
                                                102
                                            )
                                        } else {
                                            this@EditStyleActivity.showTextToast("최대 20개의 상품을 태그할 수 있어요!")
                                        }

                                    })
                                    // Keeps the card's own limit at the same 20 used by the click
                                    // check above.
                                    maxGoodsTagCount = 20
                                    onGoodsTagRemoveButtonClicked = {
                                        kore.dispatch(UploadAction.RemoveGoodsTag(it))
                                    }
                                    // Unlike the plus button, this launch passes no tagged ids to
                                    // the search.
                                    onAddGoodsButtonClicked = (View.OnClickListener {
                                        UploadGoodsSearchActivity.startFromActivity(
                                            this@EditStyleActivity,
                                            requestCode = 102
                                        )
                                    })
                                    onGoodsTagRemoveButtonClicked = {
                                        kore.dispatch(UploadAction.RemoveGoodsTag(it))
                                    }
                                }
                                applyBrandTagLabel(it.brandTags, it.partnerBrandTag)
                            }
                            ViewState.UPDATING_CHANGES -> {
                                viewBinding.progressBar.setVisible()
                            }
                            // Returns only the style id and a BaseStyle holding the id and new
                            // description, so the caller can update its copy without reloading.
                            ViewState.UPDATE_COMPLETED -> {
                                viewBinding.progressBar.setGone()
                                setResult(Activity.RESULT_OK, Intent().also { intent ->
                                    intent.putExtra("EXTRA_STRING_STYLE_ID", it.styleId)
                                    intent.putExtra(
                                        "EXTRA_SERIALIZED_STYLE",
                                        BaseStyle(
                                            id = it.styleId,
                                            description = it.description
                                        ) as Serializable
                                    )
                                })
                                finish()
                            }
                            // Only hides the progress bar; the screen stays open with the edits
                            // intact so the user can publish again.
                            ViewState.UPDATE_FAILED -> {
                                viewBinding.progressBar.setGone()
                            }
                            // Goods tag added and goods tag removed both redraw the whole goods
                            // list from the latest view data.
                            ViewState.GOODS_TAG_ADDED -> {
                                viewBinding.styleFormCard.run {
                                    setGoodsList(it.goodsTags)
                                }
                            }
                            ViewState.REMOVE_GOODS_TAG -> {
                                viewBinding.styleFormCard.run {
                                    setGoodsList(it.goodsTags)
                                }
                            }
                            else -> {}
                        }
                    }
                )
                // The extras are read with the same keys that createIntent writes. Here a missing
                // brand tag array yields null rather than an empty list, and extras of the wrong
                // type become null.
                kore.dispatch(
                    UploadViewModel.UploadAction.Connect(
                        contentsType = 0,
                        styleViewData = intent.getSerializableExtra("EXTRA_STYLE_CARD_VIEW_DATA")
                                as? BaseStyle,
                        relatedTags = intent.getSerializableExtra("EXTRA_TAG_LIST") as? TagList,
                        brandTags = intent.getParcelableArrayExtra("EXTRA_KEY_BRAND_TAG")?.let {
                            mutableListOf<BrandTag>().apply {
                                for (tag in it) {
                                    (tag as? BrandTag)?.also(this::add)
                                }
                            }
                        },
                        partnerBrandTag = intent.getParcelableExtra("EXTRA_KEY_PARTNER_BRAND_TAG")
                    )
                )
            }
    }

    /**
     * Dismisses the dialog and the keyboard popup so neither outlives the activity's window.
     */
    override fun onDestroy() {
        disposables.dispose()
        warningDialog?.dismiss()
        warningDialog = null
        keyboardHeightProvider.dismissPopup()
        super.onDestroy()
    }

    override fun onPause() {
        // Hides the soft keyboard using the focused view's window token, if a view has focus.
        IntentHelpers.toggleSoftInput(false, this, currentFocus?.windowToken)
        keyboardHeightProvider.setKeyboardHeightListener(null)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        keyboardHeightProvider.setKeyboardHeightListener(keyboardHeightListener)
    }

    companion object {
        /**
         * A null brandTags list puts a null array extra, which onCreate reads back as null brand
         * tags.
         */
        fun createIntent(
            activity: Activity,
            styleCardViewData: BaseStyle,
            tagCardViewData: TagList?,
            brandTags: List<BrandTag>? = null,
            partnerBrandTag: BrandTag? = null,
            previousScreen: String? = null
        ) = Intent(activity, EditStyleActivity::class.java).also { intent ->
            intent.putExtra(
                "EXTRA_STYLE_CARD_VIEW_DATA",
                styleCardViewData.run {
                    // The goods returned by map are the same objects held by the caller's style,
                    // so after this call the caller's tagged goods also have no contents,
                    // policies, option info, delivery or categories.
                    copy(
                        // Clears the detail fields of the tagged goods in place
                        taggedGoods = taggedGoods?.map {
                            it.contents = null
                            it.policies = null
                            it.optionInfo = null
                            it.delivery = null
                            it.categories = null
                            it
                        },
                    )
                } as Serializable

            )
            intent.putExtra("EXTRA_TAG_LIST", tagCardViewData)
            intent.putExtra("EXTRA_KEY_BRAND_TAG", brandTags?.toTypedArray())
            intent.putExtra("EXTRA_KEY_PARTNER_BRAND_TAG", partnerBrandTag as? Parcelable)
            intent.putExtra("EXTRA_PREV_SCREEN", previousScreen)
        }

        /**
         * The resultCode argument is used as the request code, so the caller's onActivityResult
         * receives that value when this screen finishes.
         */
        fun startForResult(
            activity: Activity,
            styleCardViewData: BaseStyle,
            tagCardViewData: TagList?,
            brandTags: List<BrandTag>? = null,
            partnerBrandTag: BrandTag? = null,
            previousScreen: String? = null,
            resultCode: Int
        ) {
            ActivityCompat.startActivityForResult(
                activity, createIntent(
                    activity, styleCardViewData, tagCardViewData, brandTags, partnerBrandTag,
                    previousScreen
                ),
                resultCode,
                null
            )
        }
    }
}
