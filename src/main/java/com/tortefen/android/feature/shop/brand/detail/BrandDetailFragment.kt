package com.tortefen.android.feature.shop.brand.detail

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.core.view.isVisible
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.binding.BrandDetailFragmentBinding
import com.tortefen.android.feature.upload.EditStyleActivity
import com.tortefen.android.feature.upload.mvrx.review.editor.ReviewEditorActivity
import com.tortefen.android.mavericks.BaseMavericksFragment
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

/**
 * Listens for a single style's menu actions; edit, delete and flag changes go back to the fragment
 * or its view model, keyed by style.id.
 */
class BrandDetailFragment : BaseMavericksFragment<BrandDetailFragmentBinding>(BrandDetailFragmentBinding::inflate) {
  val viewModel: BrandDetailViewModel by fragmentViewModel()
  lateinit var configProvider: FeatureChecker
  lateinit var eventTracker: EventTracker

  override fun invalidate() = withState(viewModel) { state ->
    binding.loadingIndicator.isVisible = state.initialFetchRequest is Loading
    binding.toolbarBrandName.text = state.brand?.name
  }

  /** Reviews open in the review editor, every other style in the style editor. */
  fun editStyle(style: BaseStyle) {
    val activity = activity ?: return
    val screenName = ScreenType.BRAND_DETAIL.screenName
    startActivity(
      if (style.styleType == BaseContent.ContentType.REVIEW) {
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
      override fun getVerticalSnapPreference(): Int = SNAP_TO_START
    }
  }

  class ShareMenuListener(
    private val dialog: StyleMenuDialogFragment,
    private val detailFragment: BrandDetailFragment,
    private val style: BaseStyle
  ) : StyleMenuDialogFragment.NoOpListener() {
    override fun onUncollected(scrap: Int) {}

    override fun onLinkCopied() {}

    override fun isShareOverridden(): Boolean {
      // Falls back to a fixed base when remoteUrls or its landing URL is null.
      val baseShareUrl = TorteFenApp.getInstance().remoteUrls?.webShareLandingUrl ?: "https://www.fashion-app.example/share"
      val url = "$baseShareUrl/styles/${style.id}"
      // Uses the first Picture in media, then the first of pictures, then IdUtils.emptyId(), each
      // resized to an S_200 square.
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
      // ShareActivity has already been started, so every call reports true.
      return true
    }

    override fun onEdit() {
      detailFragment.editStyle(style)
    }

    /**
     * The scrap count is not used; deletion only needs the style id.
     */
    override fun onDeleted(scrap: Int) {
      detailFragment.viewModel.deleteStyle(style.id)
    }

    override fun onFlagChanged(flaggedByMe: Boolean) {
      detailFragment.viewModel.updateStyleLike(style.id, flaggedByMe)
    }
  }
}
