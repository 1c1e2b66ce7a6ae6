/*
 * Shows a style guide screen with a subscribe button and an Epoxy list of topics and paged content
 * cards, all built from StyleGuideViewModel state. Each state change rebuilds the list through
 * invalidate. The onEach observers registered in onViewCreated react to single state fields: they
 * update the subscribe button and the paging indicator, and run a one-time scroll to a content
 * item named in the fragment arguments. Subscribe actions go through the view model and show
 * auto-dismissing toasts, and visits, clicks and content impressions go to the event tracker. The
 * deep-link scroll arithmetic depends on the fixed order of models in buildEpoxyModels.
 */
package com.tortefen.android.feature.styleguide

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearSmoothScroller
import app.event.EventTracker
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.args
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.tortefen.android.R
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickStyleGuideContentEvent
import com.tortefen.android.analytics2.ClickStyleGuideKeyword
import com.tortefen.android.analytics2.ClickStyleGuideSubscribe
import com.tortefen.android.analytics2.ClickStyleGuideUnsubscribe
import com.tortefen.android.analytics2.ViewStyleGuideContent
import com.tortefen.android.analytics2.ViewStyleGuideKeywordEvent
import com.tortefen.android.analytics2.VisitStyleGuide
import com.tortefen.android.cart.AppPreferences
import com.tortefen.android.binding.FragmentStyleGuideBinding
import com.tortefen.android.feature.setting.notification.NotificationSettingActivity
import com.tortefen.android.feature.shared.design.label
import com.tortefen.android.mavericks.BaseMavericksFragment
import com.tortefen.android.mavericks.epoxyController
import com.tortefen.android.shared.utils.IntentHelpers
import com.tortefen.android.widget.recyclerview.EndlessScrollListener
import com.tortefen.common.ImageUrls
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.dip
import com.tortefen.common.util.gone
import com.tortefen.common.util.setTextAppearanceCompat
import com.tortefen.common.util.visible
import com.tortefen.ui.designsystem.list.h56.ListH56LeftImageViewerText
import com.tortefen.ui.designsystem.space.space
import com.tortefen.ui.designsystem.tooltip.Tooltip
import com.tortefen.ui.epoxy.loadingIndicator
import com.tortefen.ui.widgets.AutoDismissView
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import org.joda.time.LocalDateTime
import java.util.concurrent.TimeUnit

class StyleGuideFragment :
    BaseMavericksFragment<FragmentStyleGuideBinding>(FragmentStyleGuideBinding::inflate) {

    private val args: StyleGuideState.Arguments by args()
    private val viewModel: StyleGuideViewModel by fragmentViewModel()

    /**
     * Built lazily so the controller is created on first use in onViewCreated, after the view
     * model delegate can be resolved.
     */
    private val epoxyController by lazy { buildEpoxyModels() }

    /**
     * Attached to the recycler view in onViewCreated and detached in onDestroyView; it drives the
     * onVisibilityStateChanged callbacks that report content impressions.
     */
    private val visibilityTracker: EpoxyVisibilityTracker = EpoxyVisibilityTracker()
    /**
     * These two values mirror the model layout in buildEpoxyModels. With topics there are six
     * models before the first content card, and each content card is followed by three spacer
     * models. Changing that layout without updating these values makes the deep-link scroll land
     * on the wrong item.
     */
    private val targetOffset = 6
    private val stepSize = 4

    /**
     * SNAP_TO_START puts the target item at the top of the list instead of scrolling only until it
     * is just visible.
     */
    private val smoothScroller by lazy {
        object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_START
            }
        }
    }

    /**
     * When the list nears its end, this asks the view model for the next page. It is reset
     * whenever pgcListRequest changes, so it can trigger again for the next page.
     */
    private val scrollListener = object : EndlessScrollListener() {
        override fun onLoadMore() {
            viewModel.loadMorePgcList()
        }
    }

    private var tooltip: Tooltip? = null
    /**
     * Set to true the first time the not-subscribed branch of the isSubscribing observer runs, so
     * the visit-count tooltip check happens at most once per fragment instance.
     */
    private var isSubscribing: Boolean = false

    lateinit var eventTracker: EventTracker
    lateinit var sharedPreferenceManager: AppPreferences

    /**
     * Shows a toast-like view at toastAnchorView. Its confirm action opens notification settings
     * and then dismisses the view through its parent.
     */
    private fun showNotificationTooltipNow() {
        AutoDismissView().run {
            val mutedTitle = ListH56LeftImageViewerText.Builder(requireContext())
                .setDescription("구독이 추가되어 알림을 받으실 수 있습니다.")
                .setConfirmLabel("알림 설정")
                .setOnClickConfirm { _, parent ->
                    NotificationSettingActivity.start(requireContext())
                    dismiss(parent)
                }
                .build()
            show(binding.toastAnchorView, mutedTitle)
        }
    }

    /**
     * Points the tooltip at the subscribe button. The field keeps the tooltip so that onPause and
     * the timer can dismiss it. Because the field is never cleared, the tooltip == null guard in
     * the observer stays false after the first show.
     */
    private fun showSubscribeTooltip() {
        tooltip = Tooltip(
            anchor = binding.subscribeButton,
            container = binding.contentContainer,
            placement = Tooltip.Placement.BOTTOM,
            label = "구독하면 신규 콘텐츠\n알림을 받을 수 있어요!",
            tooltipColor = ContextCompat.getColor(requireContext(), R.color.color_point_light_mode)
        ).apply {
            show(true)
        }
        // Dismisses the tooltip on the main thread after three seconds. The subscription is
        // disposed with the view, so the timer never touches a destroyed view.
        Completable.timer(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onComplete = {
                tooltip?.dismiss()
            })
            .disposeOnDestroyView()
    }

    /**
     * Compares whole elapsed days, truncated. Content created 7 days 23 hours ago gives 7 and
     * still counts as new, while 8 days gives 8 and does not. A creation time in the future gives
     * a negative value and also counts as new.
     */
    private fun LocalDateTime.isNewContent(): Boolean {
        return TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - this.toDateTime().millis) <= 7
    }

    /**
     * Called on every view model state change, so the whole list is rebuilt from current state
     * each time.
     */
    override fun invalidate() {
        binding.epoxyRecyclerView.requestModelBuild()
    }

    /**
     * Detaches before super.onDestroyView so the tracker lets go of the recycler view before the
     * base class tears the view down.
     */
    override fun onDestroyView() {
        visibilityTracker.detach(binding.epoxyRecyclerView)
        super.onDestroyView()
    }

    /**
     * Hides the subscribe tooltip so it does not linger while the screen is not in the foreground.
     */
    override fun onPause() {
        tooltip?.dismiss()
        super.onPause()
    }

    /**
     * Tracks a visit on every resume, not only on creation. It also asks for a visibility check so
     * the content impression events fire again for items already on screen.
     */
    override fun onResume() {
        super.onResume()
        eventTracker.track(VisitStyleGuide(args.previousScreen))
        visibilityTracker.requestVisibilityCheck()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Incremented on each view creation. The isSubscribing observer later reads this count to
        // decide whether to show the subscribe tooltip.
        sharedPreferenceManager.incrementStyleGuideVisitCount()

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        // The button reads the current state to choose its action. When not subscribed, it
        // subscribes at once and shows the notification toast. When subscribed, it asks for
        // confirmation first, and only the positive button unsubscribes and shows a cancellation
        // toast.
        binding.subscribeButton.setOnClickListener {
            withState(viewModel) { state ->
                if (!state.isSubscribing) {
                    eventTracker.track(ClickStyleGuideSubscribe("subscribe_button"))
                    viewModel.subscribeStyleGuide()
                    showNotificationTooltipNow()
                } else {
                    eventTracker.track(ClickStyleGuideUnsubscribe)
                    MaterialAlertDialogBuilder(requireContext())
                        .setMessage("""
                            |지금 구독을 취소하시면 앞으로 새로 발행될 콘텐츠 알림을 받으실 수 없어요!
                            |스타일 가이드에는 계속 새롭고 재밌는 컨텐츠가 업데이트 될 예정입니다.🤗
                            |그래도 취소하시겠어요?""".trimMargin()
                        )
                        .setNegativeButton("계속 구독하기") { di, _ -> di.dismiss() }
                        .setPositiveButton("구독 취소") { di, _ ->
                            viewModel.unsubscribeStyleGuide()
                            with(AutoDismissView()) {
                                show(
                                    binding.toastAnchorView,
                                    ListH56LeftImageViewerText.Builder(requireContext())
                                        .setDescription("구독을 취소했습니다.")
                                        .build()
                                )
                            }
                            di.dismiss()
                        }.show()
                }
            }

        }

        binding.epoxyRecyclerView.apply {
            addOnScrollListener(scrollListener)
            setController(epoxyController)
            visibilityTracker.attach(this)
        }

        // With UniqueOnly, this fires once per distinct initialRequest value. The scroll only
        // happens after a successful first load with content, and only when the arguments name
        // both a topic id and a non-blank content type.
        viewModel.onEach(StyleGuideState::initialRequest, UniqueOnly("initialRequest")) { initialRequest ->
            withState(viewModel) { state ->
                if (initialRequest is Success && state.pgcList.isNotEmpty()) {
                    if (args.topicId != null && !args.contentType.isNullOrBlank()) {
                        val contentPosition = state.pgcList
                            .indexOfFirst { content ->
                                content.contentId == args.topicId.toString()
                                        && content.contentType.equals(args.contentType, ignoreCase = true)
                            }
                        // A content item matches when its contentId equals the topic id as a
                        // string and its type matches case-insensitively; no match means no
                        // scroll. For example, a match at index 2 with topics gives 2 * 4 + 6 =
                        // 14; without topics it gives 12. Either value is the position of that
                        // item's styleGuideContent model.
                        if (contentPosition != -1) {
                            // Six header models come first (four without topics), then four models per content
                            smoothScroller.targetPosition = (contentPosition * stepSize) + targetOffset -
                                (if (state.topics.isEmpty()) 2 else 0)
                            binding.epoxyRecyclerView.layoutManager?.startSmoothScroll(smoothScroller)
                        }
                    }
                }
            }
        }

        // Runs for every change of the paging request. The indicator is visible only while a page
        // is loading and hidden for success, failure and uninitialized alike.
        viewModel.onEach(StyleGuideState::pgcListRequest, UniqueOnly("keywordRequest")) { async ->
            scrollListener.reset()
            when (async) {
                is Loading -> binding.pgcLoadingIndicator.visible()
                else -> binding.pgcLoadingIndicator.gone()
            }
        }

        // Only the text and style of the button follow the subscription state.
        viewModel.onEach(StyleGuideState::isSubscribing, UniqueOnly("isSubscribing")) { isSubscribing ->
            if (isSubscribing) {
                binding.subscribeButton.apply {
                    text = "구독중"
                    setTextAppearanceCompat(R.style.S15BoldGray50)
                }
            } else {
                binding.subscribeButton.apply {
                    text = "구독"
                    setTextAppearanceCompat(R.style.S15BoldPointLightMode)
                }
                if (!this@StyleGuideFragment.isSubscribing && tooltip == null) {
                    this@StyleGuideFragment.isSubscribing = true
                    val count = sharedPreferenceManager.getStyleGuideVisitCount()
                    // The tooltip shows on the first visit and on every visit whose count is a
                    // multiple of four: visits 1, 4, 8, 12 and so on.
                    if (count == 1 || count % 4 == 0) {
                        showSubscribeTooltip()
                    }

                }
            }
        }

        // Runs after all observers are registered, so they see the state changes caused by the
        // first fetch.
        viewModel.initialFetch()

        // A deep link can ask to subscribe on arrival. This does nothing when the state already
        // reports a subscription.
        if (args.subscribeByDeeplink) {
            withState(viewModel) { state ->
                if (!state.isSubscribing) {
                    viewModel.subscribeStyleGuide()
                    showNotificationTooltipNow()
                }
            }
        }
    }

    /**
     * Model order matters here because targetOffset and stepSize count positions from it. The
     * inform header always comes first. If the first request has not started yet, nothing else is
     * added, and while it is loading only a loading indicator follows.
     */
    fun buildEpoxyModels() = epoxyController(viewModel) {
        styleGuideInform {
            id("style guide inform")
        }
        if (it.initialRequest.shouldLoad) {
            return@epoxyController
        }
        if (it.initialRequest is Loading) {
            loadingIndicator { id("loading indicator") }
            return@epoxyController
        }
        if (it.topics.isNotEmpty()) {
            space {
                id("style guide topic head space")
                height(dip(16))
            }
            styleGuideTopics {
                id("style guid topics container")
                topics(it.topics)
                count(it.topicId)
                selectedKeywordId(it.keywordId)
                selectedId(it.focusedTopicId)
                // Reports the topic's keyword names, joined by commas, only when the selection
                // moves to a different topic. The view model is told to select the topic in every
                // case.
                onSelect { topicId ->
                    withState(viewModel) { state ->
                        if (state.focusedTopicId != topicId) {
                            val keywords = state.topics.firstOrNull { topic -> topic.id == topicId }
                                ?.keywords?.joinToString(",") { keyword -> keyword.name }
                            eventTracker.track(ViewStyleGuideKeywordEvent(keywords))
                        }
                    }
                    viewModel.selectTopicId(topicId)
                }
                // Dismissing a keyword tracks its id and asks the view model to change the
                // keyword.
                onDismiss { keywordId ->
                    eventTracker.track(ClickStyleGuideKeyword(keywordId.toString()))
                    withState(viewModel) { viewModel.changeKeyword(keywordId) }
                }
            }
        }
        if (it.pgcList.isNotEmpty()) {
            space {
                id("style guide label head space")
                height(dip(24))
            }
            label {
                id("style guide label head")
                // The header text uses the topic that matches topicId, not focusedTopicId,
                // together with the keyword that matches keywordId. If either one is missing, it
                // falls back to a generic heading in a gray style.
                val topic = it.topics.firstOrNull { topic -> topic.id == it.topicId }
                val keyword = topic?.keywords?.firstOrNull { keyword -> keyword.id == it.keywordId }
                if (topic != null && keyword != null) {
                    text("${topic.name} > ${keyword.name}")
                    styleRes(R.style.S15RegularPointLightMode)
                } else {
                    text("\uD83E\uDDD0고민 해결을 위한 아티클과 콜렉션")
                    styleRes(R.style.S15RegularGray100)
                }
                padding(Rect(dip(12), 0, dip(12), 0))
            }
            space {
                id("style guide label head bottom space")
                height(dip(8))
            }
            // Each content item adds four models: the card, a spacer, a one-pixel divider and
            // another spacer. This is the per-item step of four used by the deep-link scroll. Ids
            // include the list index, so models are matched by position across rebuilds.
            it.pgcList.forEachIndexed { index, content ->
                styleGuideContent {
                    id("style guide content", index.toString())
                    // Uses the first picture only, requested at 320 wide and 320 / 16 * 9 = 180
                    // high in integer math. A card with no pictures gets a null cover.
                    val imageUrl = content.pictureIds?.firstOrNull()?.let { id ->
                        ImageUrls.sizedUrl(id, ImageSize.S_320.size, ImageSize.S_320.size / 16 * 9)
                    }
                    cover(imageUrl)
                    title(content.title)
                    newContent(content.contentCreatedAt.isNewContent())
                    keywords(content.keywords ?: emptyList())
                    content(content)
                    // The click is tracked with the keyword selected at click time. The landing
                    // URL is opened only while the fragment still has a context.
                    onContentClick { clickedContent ->
                        withState(viewModel) { state ->
                            eventTracker.track(
                                ClickStyleGuideContentEvent(
                                    clickedContent.contentType,
                                    clickedContent.contentId,
                                    state.keywordId?.toString()
                                )
                            )
                        }
                        context?.let { context ->
                            IntentHelpers.openUrl(
                                context,
                                clickedContent.landingUrl,
                                sourceScreen = ScreenType.STYLE_GUIDE.screenName
                            )
                        }
                    }
                    // Fires every time the card becomes visible, so scrolling it off and back on
                    // screen tracks the impression again. The event uses the keyword id current at
                    // that moment.
                    onVisibilityStateChanged { _, _, visibilityState ->
                        withState(viewModel) { state ->
                            // 0 is the visible state
                            if (visibilityState == 0) {
                                val keywordId = state.keywordId
                                eventTracker.track(
                                    ViewStyleGuideContent(
                                        content.contentType,
                                        content.contentId,
                                        keywordId?.toString()
                                    )
                                )
                            }
                        }
                    }
                }
                space {
                    id("style guide content bottom space", index.toString())
                    height(dip(16))
                }
                space {
                    id("style guide content bottom divider", index.toString())
                    backgroundColor(R.color.gray_10)
                    height(dip(1))
                    marginStart(dip(12))
                    marginEnd(dip(12))
                }
                space {
                    id("style guide content bottom divider space", index.toString())
                    height(dip(16))
                }
            }
        }
        // Always added last, after the content list or after the topics when the list is empty.
        space {
            id("style guide bottom space")
            height(dip(12))
        }
    }

}
