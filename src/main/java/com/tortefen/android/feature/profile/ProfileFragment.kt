/*
 * Shows one user's profile as a two-column grid of style cards, with Mavericks state held in
 * ProfileViewModel and an activity-scoped UserViewModel. onViewCreated sets up the grid, the click
 * listeners and the state subscriptions, then starts the first fetch; later state changes reach
 * the screen through invalidate, which rebuilds the Epoxy models. Menu and dialog choices call
 * view model actions (follow, block, unblock, report, cancel report), and their outcomes come back
 * through selectSubscribe as dialogs or toasts. Card viewing times wait in pendingEvents and are
 * flushed in onPause, and only views of at least 500 ms are tracked.
 */
package com.tortefen.android.feature.profile

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.epoxy.addGlidePreloader
import com.airbnb.epoxy.glidePreloader
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.args
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.bumptech.glide.Glide
import com.tortefen.android.R
import com.tortefen.android.analytics.AppDropoutTracker
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickFollower
import com.tortefen.android.analytics2.ClickFollowing
import com.tortefen.android.analytics2.ClickProfile
import com.tortefen.android.analytics2.ConsumeStyleCardEvent
import com.tortefen.android.analytics2.VisitProfile
import com.tortefen.android.binding.FragmentProfileBinding
import com.tortefen.android.feature.collection.select.CollectionSelectDrawer
import com.tortefen.android.feature.feed.comment.CommentDetailActivity
import com.tortefen.android.feature.feed.hot.FeedColumnType
import com.tortefen.android.user.UserViewModel
import com.tortefen.android.mavericks.BaseMavericksFragment
import com.tortefen.android.mavericks.MvRxEpoxyController
import com.tortefen.android.mavericks.simpleController2
import com.tortefen.android.uicommon.StyleMenuDialogFragment
import com.tortefen.android.widget.recyclerview.EndlessScrollListener
import com.tortefen.common.IdUtils
import com.tortefen.common.util.color
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.dipToPixels
import com.tortefen.common.util.setHorizontalPadding
import com.tortefen.common.util.setInvisible
import com.tortefen.common.util.setPaddingRect
import com.tortefen.common.util.setPaddingTop
import com.tortefen.common.util.setTextAppearanceCompat
import com.tortefen.common.util.setVisible
import com.tortefen.common.utils.SpanUtils
import com.tortefen.common.utils.TextStyler
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User
import com.tortefen.ui.designsystem.card.Card2Grid30to37QnaImageStyle
import com.tortefen.ui.designsystem.card.Card2Grid30to37QnaStyle
import com.tortefen.ui.designsystem.card.Card2Grid30to37Style
import com.tortefen.ui.designsystem.card.Card2Grid30to37StyleModel
import com.tortefen.ui.widgets.FollowButton
import com.tortefen.ui.widgets.showFragmentToast
import core.platform.config.AppConfig
import app.event.EventTracker

class ProfileFragment : BaseMavericksFragment<FragmentProfileBinding>(FragmentProfileBinding::inflate) {
    /**
     * Each helper forwards to a private member of the given fragment so internal callers can reach
     * it: onHeaderClick opens the unblock confirmation, prepareRefresh records a ClickProfile
     * event, and removeStyle opens the comment screen for the style.
     */
    companion object {
        internal fun onHeaderClick(fragment: ProfileFragment) = fragment.showUnblockConfirmDialog()
        internal fun prepareRefresh(fragment: ProfileFragment) = fragment.trackUserEvent()
        internal fun removeStyle(fragment: ProfileFragment, style: BaseStyle) = fragment.openComments(style)
    }

    /**
     * The declaration order is the order shown in the more-actions dialog, because values() is
     * filtered without reordering. FLAG_USER/CANCEL_FLAG and BLOCK_USER/UNBLOCK_USER are shown one
     * of each pair, so that dialog always lists three items.
     */
    enum class ProfileMenuItem(@StringRes val labelRes: Int) {
        SHARE_USER(R.string.share_this_profile),
        FLAG_USER(R.string.report_this_user),
        CANCEL_FLAG(R.string.cancel_flag),
        BLOCK_USER(R.string.block_user),
        UNBLOCK_USER(R.string.unblock_user);
    }

    /**
     * Spaces the style cards of the two-column grid. Each card gets a 12 dp bottom margin, and the
     * two cards in a row get 12 dp outer margins and meet with 6 + 6 = 12 dp between them.
     */
    private class ItemSpacingDecoration(
        context: Context
    ) : RecyclerView.ItemDecoration() {
        private val innerSpacing: Int = context.dipIntToPixels(6)
        private val outerSpacing: Int = context.dipIntToPixels(12)

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // Only style card views are spaced. Every other item gets zero offsets from setEmpty,
            // so full-width rows sit flush.
            if (view is Card2Grid30to37QnaImageStyle || view is Card2Grid30to37QnaStyle || view is Card2Grid30to37Style) {
                // If the layout params are not grid params, the cast gives null and the view is
                // spaced as a right-column card.
                val layoutParams = view.layoutParams as? GridLayoutManager.LayoutParams
                // The left column gets the wide outer margin on its left side, the right column on its right side.
                if (layoutParams != null && layoutParams.spanIndex == 0) {
                    outRect.set(outerSpacing, 0, innerSpacing, outerSpacing)
                } else {
                    outRect.set(innerSpacing, 0, outerSpacing, outerSpacing)
                }
            } else {
                outRect.setEmpty()
            }
        }
    }

    /**
     * These lateinit fields are read in onViewCreated, onResume and onPause. They must be assigned
     * before the view is created, or the first read throws UninitializedPropertyAccessException.
     */
    lateinit var eventTracker: EventTracker
    lateinit var appDropoutTracker: AppDropoutTracker
    lateinit var appConfig: AppConfig

    /**
     * This is the largest position passed to updateMaxPosition, and it only grows.
     */
    private var maxPosition: Int = 0
    private val arguments: ProfileArgs by args()
    private val userViewModel: UserViewModel by activityViewModel()
    internal val viewModel: ProfileViewModel by fragmentViewModel()
    /**
     * Created lazily on first access, which is onCreate's call to onRestoreInstanceState. Its
     * spanCount of 2 is read later by setupRecyclerView to build the grid layout manager.
     */
    private val epoxyController: MvRxEpoxyController by lazy {
        createController().apply { spanCount = 2 }
    }
    /**
     * Attached in setupRecyclerView, detached in onDestroyView and reset in onResume, so it lives
     * across view recreations of the same fragment.
     */
    private val visibilityTracker = EpoxyVisibilityTracker()

    // Style id -> (position, start time) of cards whose view time has not been reported yet.
    internal val pendingEvents: MutableMap<String, Pair<Int, Long>> = LinkedHashMap()
    /**
     * onLoadMore asks the view model for the next page. The initialRequest subscription calls
     * onLoadFinished once a request stops loading, so the listener can trigger again.
     */
    private val scrollListener: EndlessScrollListener by lazy {
        object : EndlessScrollListener() {
            override fun onLoadMore() {
                viewModel.fetchNext()
            }
        }
    }
    internal val screenName: String = ScreenType.PROFILE.screenName
    private val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /**
     * Each subscription fires when its selected properties change. UniqueOnly delivers each
     * distinct value once, so a dialog or toast is not shown again when the view is recreated. Its
     * string names the subscription and must differ between subscriptions in this fragment.
     */
    private fun bindObservers() {
        viewModel.selectSubscribe(ProfileState::initialRequest, UniqueOnly("initial request")) { request ->
            if (request !is Loading<*>) {
                binding.refreshLayout.isRefreshing = false
                scrollListener.onLoadFinished()
            }
        }
        viewModel.selectSubscribe(ProfileState::user, UniqueOnly("user")) { user ->
            if (user != null) {
                binding.moreActionButton.setVisible()
                eventTracker.track(VisitProfile(
                    userId = user.id,
                    previousStyleID = arguments.previousStyleId
                ))
            }
        }
        // Precedence for the header buttons: a hidden toolbar hides both buttons, a blocked user
        // shows only unblock, and otherwise the follow button shows with its following state.
        viewModel.selectSubscribe(
            ProfileState::isToolbarButtonHidden,
            ProfileState::isFollowedByMe,
            ProfileState::isBlockedByMe,
            UniqueOnly("followed and blocked by me")
        ) { isToolbarButtonHidden, isFollowedByMe, isBlockedByMe ->
                if (isToolbarButtonHidden) {
                    binding.unblockButton.setInvisible()
                    binding.followButton.setInvisible()
                } else if (isBlockedByMe) {
                    binding.followButton.setInvisible()
                    binding.unblockButton.setVisible()
                } else {
                    binding.followButton.setVisible()
                    binding.unblockButton.setInvisible()
                    binding.followButton.followingStatus = if (isFollowedByMe) FollowButton.FollowingState.FOLLOWING else FollowButton.FollowingState.NOT_FOLLOWING
                }
            }
        // The completion dialog needs both a successful request and a blocked state. A successful
        // unblock leaves isBlockedByMe false, so it shows nothing here.
        viewModel.selectSubscribe(
            ProfileState::userBlockingRequest,
            ProfileState::isBlockedByMe,
            UniqueOnly("handle block user result")
        ) { userBlockingRequest, isBlockedByMe ->
                if (userBlockingRequest is Success<*> && isBlockedByMe) {
                    withState(viewModel) { state ->
                        showBlockCompleteDialog(state.user?.nickname ?: IdUtils.empty())
                    }
                }
            }
        // A successful request shows one of two toasts, chosen by the resulting report state. For
        // example, success with isReportedByMe true shows "flagged", and success with it false
        // shows the cancel-flag text.
        viewModel.selectSubscribe(
            ProfileState::userReportingRequest,
            ProfileState::isReportedByMe,
            UniqueOnly("handle report user result")
        ) { userReportingRequest, isReportedByMe ->
                val isSuccess: Boolean = userReportingRequest is Success<*>
                if (isSuccess && isReportedByMe) {
                    showFragmentToast(R.string.flagged)
                } else if (isSuccess && !isReportedByMe) {
                    showFragmentToast(R.string.cancel_flag)
                }
            }
        // Failures of either request share one generic toast. The check runs whenever the pair of
        // request values changes.
        viewModel.selectSubscribe(
            ProfileState::userBlockingRequest,
            ProfileState::userReportingRequest,
            UniqueOnly("block & report failed")
        ) { userBlockingRequest, userReportingRequest ->
                if (userBlockingRequest is Fail<*> || userReportingRequest is Fail<*>) {
                    showFragmentToast(R.string.failed)
                }
            }
    }

    private fun setupClickListeners() {
        binding.toolbar.setNavigationOnClickListener {
            activity?.finish()
        }
        binding.refreshLayout.setOnRefreshListener {
            viewModel.fetch()
        }
        // State is read before toggleFollow, so isFollowedByMe still holds the value from before
        // the click. ClickProfile is therefore tracked only when the user is about to follow, not
        // when unfollowing.
        binding.followButton.setOnClickListener {
            withState(viewModel) { state ->
                if (!state.isFollowedByMe) {
                    trackUserEvent()
                }
            }
            viewModel.toggleFollow()
        }
        binding.unblockButton.setOnClickListener {
            viewModel.unblockUser()
        }
        binding.moreActionButton.setOnClickListener {
            showMoreActionsDialog()
        }
    }

    /**
     * The controller builds its models from both view models, with a ProfileEpoxyBuilder bound to
     * this fragment.
     */
    private fun createController(): MvRxEpoxyController = simpleController2(this, userViewModel, viewModel, ProfileEpoxyBuilder(this))

    /**
     * Each pending card view is reported through logScreenLoadDuration, which drops views shorter
     * than 500 ms, and then the map is cleared. For example, an entry started at 10,000 ms and
     * flushed at 10,800 ms is tracked as 800 ms, while one flushed at 10,300 ms is dropped.
     */
    private fun flushPendingEvents() {
        for ((key, _) in pendingEvents) {
            val pair = pendingEvents[key]
            if (pair != null) {
                val screen: Int = pair.first
                val timestamp: Long = pair.second
                logScreenLoadDuration(startTime = timestamp, styleId = key, position = screen)
            }
        }
        pendingEvents.clear()
    }

    private fun setupRecyclerView() {
        with(binding.epoxyRecyclerView) {
            visibilityTracker.attach(this)
            // The grid takes its span count (2) and span size lookup from the controller, so each
            // model decides whether it fills one column or the whole row.
            val spanCount: Int = epoxyController.spanCount
            layoutManager = GridLayoutManager(context, spanCount).apply {
                spanSizeLookup = epoxyController.spanSizeLookup
            }
            // Preloads card images for up to 6 items ahead of the scroll. Each image is sized to
            // half the list width to match one column, and load errors are sent to the event
            // tracker.
            addGlidePreloader(
                Glide.with(this@ProfileFragment),
                maxPreloadDistance = 6,
                errorHandler = { _, error -> eventTracker.trackError(error) },
            glidePreloader<Card2Grid30to37StyleModel> { requestManager, model, _ ->
                requestManager.load(model.styleImageUrl).override(width / 2)
            })
            // Removing the item animator stops change animations when models are rebuilt on each
            // state change.
            itemAnimator = null
            // The guard keeps a repeated setup on the same view from stacking a second spacing
            // decoration.
            if (itemDecorationCount == 0) {
                addItemDecoration(ItemSpacingDecoration(context))
            }
            // The endless scroll listener is removed first so it is attached only once; the
            // visibility tracker's and the preloader's listeners stay.
            removeOnScrollListener(scrollListener)
            addOnScrollListener(scrollListener)
            // Attaching the controller last means the layout manager and decorations are in place
            // before the first models are laid out.
            setController(epoxyController)
        }
    }

    /**
     * The event reads the current state, so userId is null until the user has loaded. The nickname
     * field carries the userIdOrName argument rather than the loaded nickname.
     */
    private fun trackUserEvent() {
        withState(viewModel) { state ->
            eventTracker.track(ClickProfile(
                userId = state.user?.id,
                screenType = screenName,
                nickname = arguments.userIdOrName
            ))
        }
    }

    private fun openComments(style: BaseStyle) {
        activity?.let {
            CommentDetailActivity.startActivity(it, style.id, style.author.id, style.commentCount, screenName, style.styleType.toString())
        }
    }

    /**
     * Opens the collection selector only while the fragment is attached to an activity.
     */
    internal fun saveStyle(style: BaseStyle) {
        this.activity?.let { activity ->
            withState(userViewModel) { userState ->
                showCollectionSelect(style)
            }
        }
    }

    /**
     * Keeps a running maximum. Smaller or equal positions are ignored, so calling this with 5,
     * then 3, then 8 leaves 8.
     */
    internal fun updateMaxPosition(position: Int) {
        if (position > maxPosition) {
            maxPosition = position
        }
    }

    /**
     * The share text is "title-link", where the link is the remote web URL (or a fixed base when
     * none is configured) followed by the user id. The nickname falls back to the username and
     * then to IdUtils.empty().
     */
    private fun shareProfile(user: User) {
        val stringBuilder = StringBuilder()
        val baseUrl: String = application.remoteUrls?.webUrl() ?: "https://www.profile-share.example/"
        val userLink: String = stringBuilder.append(baseUrl).append(user.id).toString()
        val nickname: String = user.nickname ?: user.username ?: IdUtils.empty()
        val title: String = resources.getString(R.string.someones_style, nickname)
        val shareText: String = String.format("%s-%s", title, userLink)
        val shareIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, shareText)
        }
        startActivity(Intent.createChooser(shareIntent, resources.getString(R.string.share)))
    }

    /**
     * Builds a custom one-line title with 24 dp side and 19 dp vertical padding. When the nickname
     * is blank the title text is IdUtils.empty(); otherwise the formatted title is set and the
     * nickname inside it is styled without underline. The OK button has no listener and only
     * dismisses.
     */
    private fun showBlockCompleteDialog(nickname: String) {
        val titleView: AppCompatTextView = AppCompatTextView(requireActivity()).apply {
            background = null
            maxLines = 1
            setPaddingTop(dipToPixels(19))
            TextViewCompat.setTextAppearance(this, R.style.S18BoldGray100)
            setPaddingRect(Rect(
                dipToPixels(24),
                dipToPixels(19),
                dipToPixels(24),
                dipToPixels(19)
            ))
        }.apply {
            val title: String = if (nickname.isBlank()) {
                IdUtils.empty()
            } else {
                String.format(getString(R.string.user_block_complete_title, nickname))
            }
            text = title
            TextStyler.styledText(this, nickname, underline = false)
        }

        AlertDialog.Builder(requireActivity())
            .setCustomTitle(titleView)
            .setMessage(SpanUtils.bold(getString(R.string.user_block_complete_message), requireContext().color(R.color.gray500)))
            .setPositiveButton(SpanUtils.bold(getString(R.string.ok), requireContext().color(R.color.dark_green)), null)
            .create()
            .show()
    }

    /**
     * Blocking starts only from the positive button. The outcome comes back through the
     * block-result and failure subscriptions in bindObservers.
     */
    private fun showBlockConfirmDialog() {
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.user_block_confirm_title)
            .setMessage(SpanUtils.bold(getString(R.string.user_block_confirm_message), requireContext().color(R.color.gray500)))
            .setNegativeButton(SpanUtils.bold(getString(R.string.cancel), requireContext().color(R.color.gray500)), null)
            .setPositiveButton(SpanUtils.bold(getString(R.string.block), requireContext().color(R.color.dark_green))) { _, _ -> viewModel.blockUser() }
            .create()
            .show()
    }

    private fun showCollectionSelect(style: BaseStyle) {
        CollectionSelectDrawer.newInstance(style).show(childFragmentManager, "Collection Select Drawer")
    }

    /**
     * Does nothing until a user is loaded. The two filters keep one item from each flag and block
     * pair, based on the current report and block state.
     */
    private fun showMoreActionsDialog() {
        withState(viewModel) { state ->
            state.user?.let { user ->
                val isReportedByMe: Boolean = state.isReportedByMe
                val isBlockedByMe: Boolean = state.isBlockedByMe
                val availableMenuItems: List<ProfileMenuItem> = ProfileMenuItem.values().filter { item ->
                    when (item) {
                        ProfileMenuItem.FLAG_USER -> !isReportedByMe
                        ProfileMenuItem.CANCEL_FLAG -> isReportedByMe
                        else -> true
                    }
                }.filter { item ->
                    when (item) {
                        ProfileMenuItem.BLOCK_USER -> !isBlockedByMe
                        ProfileMenuItem.UNBLOCK_USER -> isBlockedByMe
                        else -> true
                    }
                }
                AlertDialog.Builder(requireActivity())
                    .setItems(availableMenuItems.map { getString(it.labelRes) }.toTypedArray()) { _, which ->
                        when (availableMenuItems[which]) {
                            ProfileMenuItem.SHARE_USER -> shareProfile(user)
                            ProfileMenuItem.FLAG_USER -> showFlagReasonDialog()
                            ProfileMenuItem.CANCEL_FLAG -> viewModel.cancelUserReport()
                            ProfileMenuItem.BLOCK_USER -> showBlockConfirmDialog()
                            ProfileMenuItem.UNBLOCK_USER -> showUnblockConfirmDialog()
                        }
                    }
                    .create()
                    .show()
            }
        }
    }

    /**
     * The menu's listener reacts only to edit, which dismisses the menu and opens the collection
     * selector for this style. The other callbacks do nothing. The style's identifiers go in as
     * bundle strings, with the author id converted to text.
     */
    internal fun showStyleMenu(style: BaseStyle) {
        if (activity == null) return

        val fragment = StyleMenuDialogFragment()
        fragment.setListener(object : StyleMenuDialogFragment.NoOpListener() {
            override fun onFlagChanged(isFlagged: Boolean) {}
            override fun onDeleted(position: Int) {}
            override fun onUncollected(position: Int) {}
            override fun onEdit() {
            fragment.dismiss()
            showCollectionSelect(style)
        } })
        fragment.arguments = Bundle().apply {
            putString("peramlink", style.permalink)
            putString("referrer", screenName)
            putString("collection_id", style.relatedCollectionId)
            putString("collection_author_id", style.relatedCollectionAuthorId)
            putString("style_id", style.id)
            putString("style_author_id", style.author.id.toString())
        }
        fragment.show(childFragmentManager, "TAG_OVERFLOW_MENU_DIALOG")
    }

    private fun showUnblockConfirmDialog() {
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.user_unblock_confirm_title)
            .setMessage(SpanUtils.bold(getString(R.string.user_unblock_confirm_message), requireContext().color(R.color.gray500)))
            .setNegativeButton(SpanUtils.bold(getString(R.string.cancel), requireContext().color(R.color.gray500)), null)
            .setPositiveButton(SpanUtils.bold(getString(R.string.unblock), requireContext().color(R.color.dark_green))) { _, _ -> viewModel.unblockUser() }
            .create()
            .show()
    }

    /**
     * The reason is read from the edit text only when OK is pressed, and it is passed on as typed,
     * even when blank. Cancel sends nothing.
     */
    private fun showFlagReasonDialog() {
        val reasonEditText: AppCompatEditText = AppCompatEditText(requireContext()).apply {
            background = null
            setTextAppearanceCompat(R.style.Caption1Gray600)
            maxLines = 3
            setHorizontalPadding(dipToPixels(16))
        }
        AlertDialog.Builder(requireActivity()).apply {
            setMessage(SpanUtils.bold(getString(R.string.flag_reason_why), requireContext().color(R.color.gray500)))
            setView(reasonEditText)
            setNegativeButton(SpanUtils.bold(context.getString(R.string.cancel), context.color(R.color.gray500)), null)
            setPositiveButton(SpanUtils.bold(context.getString(R.string.ok), context.color(R.color.dark_green))) { _, _ -> viewModel.reportUser(reasonEditText.text.toString()) }
        }.create().show()
    }

    /**
     * Missing follower or following counts are passed as 0, and a missing nickname becomes
     * IdUtils.empty().
     */
    fun openFollowers(user: User) {
        eventTracker.track(ClickFollower(currentScreen = screenName))
        FollowerFollowingActivity.start(
            context = requireContext(),
            userId = user.id,
            userNickname = user.nickname ?: IdUtils.empty(),
            followersCount = user.followersCount ?: 0,
            followingsCount = user.userFollowingCount ?: 0,
            previousScreen = screenName
        )
    }

    /**
     * Same as openFollowers, except focusFollowing is true so the screen opens on the following
     * side, and a ClickFollowing event is tracked instead.
     */
    fun openFollowing(user: User) {
        eventTracker.track(ClickFollowing(currentScreen = screenName))
        FollowerFollowingActivity.start(
            context = requireContext(),
            userId = user.id,
            userNickname = user.nickname ?: IdUtils.empty(),
            followersCount = user.followersCount ?: 0,
            followingsCount = user.userFollowingCount ?: 0,
            focusFollowing = true,
            previousScreen = screenName
        )
    }

    // Style card views shorter than 500 ms are not reported.
    internal fun logScreenLoadDuration(startTime: Long, styleId: String, position: Int) {
        // For example, a start at 1,000 ms and a call at 1,750 ms give 750 ms, which is tracked. A
        // call at 1,400 ms gives 400 ms, which is dropped. The duration is narrowed to Int for the
        // event.
        val timeSpentInCurrentActivity: Long = System.currentTimeMillis() - startTime
        if (timeSpentInCurrentActivity >= 500) {
            eventTracker.track(ConsumeStyleCardEvent(FeedColumnType.TWO_COLUMN, styleId, screenName, timeSpentInCurrentActivity.toInt(), position))
        }
    }

    /**
     * Mavericks calls this on state changes. Rebuilding the models lets the controller read the
     * latest state from both view models.
     */
    override fun invalidate() {
        binding.epoxyRecyclerView.requestModelBuild()
    }

    /**
     * Restoring here forces the lazy controller to be created before any view exists, so its saved
     * state is applied before the first model build.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        epoxyController.onRestoreInstanceState(savedInstanceState)
    }

    /**
     * The tracker is detached and pending builds are cancelled while the binding is still valid,
     * so no model build runs against a destroyed view.
     */
    override fun onDestroyView() {
        visibilityTracker.detach(binding.epoxyRecyclerView)
        epoxyController.cancelPendingModelBuild()
        super.onDestroyView()
    }

    /**
     * Pending card views are flushed before the screen is paused, so time spent while paused is
     * never counted.
     */
    override fun onPause() {
        flushPendingEvents()
        appDropoutTracker.pauseScreen(ScreenType.PROFILE.screenName)
        super.onPause()
    }

    /**
     * Clearing the visibility states makes cards on screen count as newly visible after resume.
     * This pairs with the flush in onPause.
     */
    override fun onResume() {
        super.onResume()
        visibilityTracker.clearVisibilityStates()
        visibilityTracker.requestVisibilityCheck()
        appDropoutTracker.resumeScreen(ScreenType.PROFILE.screenName)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        epoxyController.onSaveInstanceState(outState)
    }

    /**
     * The grid and its scroll listener are set up before the subscriptions that use them, and
     * fetch runs last so its first Loading and result states reach active observers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupClickListeners()
        bindObservers()
        viewModel.fetch()
    }
}
