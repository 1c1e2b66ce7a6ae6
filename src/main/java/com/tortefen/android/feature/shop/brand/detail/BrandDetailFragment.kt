/*
 * Shows a brand's page as a two-column Epoxy grid that is built from three Mavericks view models,
 * and sends each card action to another screen or back to the view model. invalidate runs on each
 * brand state change and rebuilds the models. onViewCreated wires up the list and passes every
 * goods list that loads to the reactions view model. onResume and onPause start and dispose the
 * event subscriptions in pairs, so events arrive only while the page is resumed. ShareMenuListener
 * connects a style's overflow menu back to this fragment.
 */
package com.tortefen.android.feature.shop.brand.detail

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.args
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.binding.BrandDetailFragmentBinding
import com.tortefen.android.feature.collection.select.CollectionSelectDrawer
import com.tortefen.android.feature.feed.comment.CommentDetailActivity
import com.tortefen.android.feature.setting.notification.NotificationSettingActivity
import com.tortefen.android.feature.shop.CouponReceiveActivity
import com.tortefen.android.feature.shop.shared.reactions.GoodsReactionsViewModel
import com.tortefen.android.feature.shop.shared.epoxy.FilterAndSortContainerModel
import com.tortefen.android.feature.upload.EditStyleActivity
import com.tortefen.android.feature.upload.mvrx.review.editor.ReviewEditorActivity
import com.tortefen.android.mavericks.BaseMavericksFragment
import com.tortefen.android.mavericks.simpleController3
import com.tortefen.android.user.UserViewModel
import com.tortefen.network.model.BaseContent
import app.config.FeatureChecker
import app.event.EventTracker
import com.tortefen.android.feature.sharer.ShareActivity
import com.tortefen.android.uicommon.StyleMenuDialogFragment
import com.tortefen.common.IdUtils
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.condenseWhitespace
import com.tortefen.network.model.media.Picture
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.ui.designsystem.list.h56.ListH56LeftImageViewerText
import com.tortefen.ui.widgets.AutoDismissView

class BrandDetailFragment : BaseMavericksFragment<BrandDetailFragmentBinding>(BrandDetailFragmentBinding::inflate) {
  /**
   * Each view model is scoped to this fragment, so it lives as long as the fragment does.
   */
  val viewModel: BrandDetailViewModel by fragmentViewModel()
  val args: BrandDetailArgs by args()
  private val userViewModel: UserViewModel by fragmentViewModel()
  val goodsReactionsViewModel: GoodsReactionsViewModel by fragmentViewModel()
  /**
   * Both are lateinit: any read before they are assigned throws
   * UninitializedPropertyAccessException.
   */
  lateinit var configProvider: FeatureChecker
  lateinit var eventTracker: EventTracker

  // The page's models: ModelBuilder adds them for the brand, the signed-in user and the goods' likes.
  private val controller by lazy {
    // Every model build creates a fresh ModelBuilder and passes it the current state of all three
    // view models.
    simpleController3(viewModel, userViewModel, goodsReactionsViewModel) { state, userState, reactions ->
      ModelBuilder(this@BrandDetailFragment)(this, state, userState, reactions)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.recyclerView.addOnScrollListener(ListenerFactory(this)())
    // Goods and style cards take one of two columns (SingleSpanLookup); the controller takes the span count from it.
    binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
    // The controller is attached after the grid layout manager is set, so it can take the span
    // count from the grid.
    binding.recyclerView.setController(controller)
    // The cards' visibility listeners log the goods and styles seen.
    EpoxyVisibilityTracker().attach(binding.recyclerView)
    // The goods cards' likes and review counts come from the reactions of each goods list loaded.
    viewModel.onEach(BrandDetailState::goodsList) { goods -> goods?.let { goodsReactionsViewModel.addGoodsList(it.data) } }
  }

  // Follows and likes made on other screens reach this page while it is shown.
  override fun onResume() {
    super.onResume()
    // These subscriptions are disposed in onPause, so each resume starts exactly one set and
    // subscriptions do not pile up.
    viewModel.observeBrandEvents()
    goodsReactionsViewModel.observeEvents()
  }

  override fun onPause() {
    // Disposal runs before super.onPause, so no event is handled once the fragment starts pausing.
    viewModel.clearDisposables()
    goodsReactionsViewModel.clearDisposables()
    super.onPause()
  }

  /**
   * Only the brand state is read here, but the controller reads all three view models when it
   * rebuilds.
   */
  override fun invalidate() = withState(viewModel) { state ->
    binding.loadingIndicator.isVisible = state.initialFetchRequest is Loading
    binding.toolbarBrandName.text = state.brand?.name
    controller.requestModelBuild()
  }

  /** Scrolls the filter and sort bar of the selected tab to the top of the list. */
  fun scrollToFilterTop() {
    // A throwaway model given the same string id yields the same numeric id as the real bar, so
    // the two ids can be compared.
    val position = controller.adapter.copyOfModels.indexOfFirst { it.id() == FilterAndSortContainerModel().id("filter and sort").id() }
    // The result is -1 when the bar is not in the list, for example before loading; nothing
    // scrolls then.
    if (position < 0) return
    // The same lazy scroller is reused, so its target is reset on every call.
    scroller.targetPosition = position
    binding.recyclerView.layoutManager?.startSmoothScroll(scroller)
  }

  /** After a follow: the brand's news come as notifications, which the settings can turn off. */
  fun showNotificationBanner() {
    AutoDismissView().run {
      show(
        binding.toastAnchor,
        ListH56LeftImageViewerText.Builder(requireContext())
          .setDescription("브랜드를 팔로우했습니다. 새 소식을 알림으로 받을 수 있습니다.")
          .setConfirmLabel("알림 설정")
          .setOnClickConfirm { _, parent ->
            NotificationSettingActivity.start(requireContext())
            // The banner is dismissed after the settings screen is opened, so it does not stay
            // over the list.
            dismiss(parent)
          }
          .build()
      )
    }
  }

  // The coupon being downloaded; it shows as received once the download screen answers OK.
  private var downloadingCouponId: String? = null
  /**
   * registerForActivityResult must run before the fragment is started, which is why it is a
   * property initializer.
   */
  private val couponLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
    if (result.resultCode == Activity.RESULT_OK) downloadingCouponId?.let { viewModel.setCouponId(it) }
  }

  fun downloadCoupon(couponId: String) {
    // The id is stored before launching so the result callback can read it.
    downloadingCouponId = couponId
    couponLauncher.launch(CouponReceiveActivity.createIntent(requireActivity(), couponId))
  }

  fun openCommentsFor(style: BaseStyle) {
    CommentDetailActivity.start(requireActivity(), style.id, style.author.id, style.commentCount,
      ScreenType.BRAND_DETAIL.screenName, style.styleType.toString())
  }

  fun showCollectionSelect(style: BaseStyle) {
    // Using childFragmentManager ties the drawer to this fragment's lifetime.
    CollectionSelectDrawer.newInstance(style).show(childFragmentManager, "Collection Select Drawer")
  }

  fun showStyleMenu(style: BaseStyle) {
    StyleMenuDialogFragment().apply {
      setListener(ShareMenuListener(this, this@BrandDetailFragment, style))
      arguments = Bundle().apply {
        putString("peramlink", style.permalink)
        putString("CURRENT_SCREEN", ScreenType.BRAND_DETAIL.screenName)
        putString("style_id", style.id)
        // The menu dialog reads these argument keys, with the author id passed as a string.
        putString("style_author_id", style.author.id.toString())
      }
    }.show(childFragmentManager, "TAG_OVERFLOW_MENU_DIALOG")
  }

  /** Reviews open in the review editor, every other style in the style editor. */
  fun editStyle(style: BaseStyle) {
    // Nothing opens if the fragment is detached from its activity.
    val activity = activity ?: return
    val screenName = ScreenType.BRAND_DETAIL.screenName
    startActivity(
      if (style.styleType == BaseContent.ContentType.REVIEW) {
        // toInt throws NumberFormatException if a review id is not numeric.
        ReviewEditorActivity.updateByReviewIdIntent(activity, style.id.toInt(), previousScreen = screenName)
      } else {
        EditStyleActivity.createIntent(activity, style, style.item, style.brands, previousScreen = screenName)
      }
    )
  }

  private object ActivityResultListener : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
      result.resultCode
    }
  }

  // Smooth scroller that snaps the target item to the top of the list
  private val scroller by lazy {
    object : LinearSmoothScroller(requireContext()) {
      /**
       * SNAP_TO_START aligns the target's top edge with the top of the list.
       */
      override fun getVerticalSnapPreference(): Int = SNAP_TO_START
    }
  }

  /**
   * Overrides only some callbacks of NoOpListener and delegates edits, deletes and likes to the
   * fragment and its view model.
   */
  class ShareMenuListener(
    private val dialog: StyleMenuDialogFragment,
    private val detailFragment: BrandDetailFragment,
    private val style: BaseStyle
  ) : StyleMenuDialogFragment.NoOpListener() {
    /**
     * Uncollecting needs no change on this page.
     */
    override fun onUncollected(scrap: Int) {}

    override fun onLinkCopied() {}

    override fun isShareOverridden(): Boolean {
      // The fixed base URL is used only when the remote URLs are unset or have no share URL.
      val baseShareUrl = TorteFenApp.getInstance().remoteUrls?.webShareLandingUrl ?: "https://www.fashion-app.example/share"
      val url = "$baseShareUrl/styles/${style.id}"
      // For the image, the first Picture in media is tried first, then the first of pictures, then
      // IdUtils.emptyId(); both pictures are resized to S_200 on each side.
      val imageUrl = (style.media?.list?.firstOrNull { it is Picture } as? Picture)
          ?.getResizeUrl(ImageSize.S_200.pixelSize, ImageSize.S_200.pixelSize)
          ?: style.pictures?.firstOrNull()?.getResizeUrl(ImageSize.S_200.pixelSize, ImageSize.S_200.pixelSize)
          ?: IdUtils.emptyId()

      ShareActivity.start(
          context = dialog.requireContext(),
          webUrl = style.permalink,
          mobileShareUrl = url,
          imageUrl = imageUrl,
          title = style.description?.condenseWhitespace() ?: IdUtils.emptyId(),
          itemId = style.id,
          screenName = ScreenType.BRAND_DETAIL.screenName)
      // The share screen is opened here and true is returned, so the share is reported as handled
      // by this listener.
      return true
    }

    override fun onEdit() {
      detailFragment.editStyle(style)
    }

    override fun onDeleted(scrap: Int) {
      // Only the style's id is passed; the view model removes it from the state.
      detailFragment.viewModel.deleteStyle(style.id)
    }

    override fun onFlagChanged(flaggedByMe: Boolean) {
      // Passes the new flag so the view model can update that style's like.
      detailFragment.viewModel.updateStyleLike(style.id, flaggedByMe)
    }
  }
}
