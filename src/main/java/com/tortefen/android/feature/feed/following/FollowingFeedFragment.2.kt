/*
 * Shows the following feed by passing each state change from the view model, in invalidate, to a
 * feed controller that backs the recycler view. Reaching the end of the list asks for the next
 * page, and follow or unfollow events for brands, users and hashtags refetch the whole feed. The
 * controller is created in initializeView, so invalidate and onDestroyView rely on that having run
 * first. A comment's overflow click opens a menu dialog, and its delete action goes through a
 * confirmation dialog before the view model deletes the comment.
 */
package com.tortefen.android.feature.feed.following

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.tortefen.android.R
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.event.HashtagEvent
import com.tortefen.android.user.UserState
import com.tortefen.android.uicommon.CommentMenuDialog
import com.tortefen.common.emptyString
import com.tortefen.network.model.KUser
import com.tortefen.network.model.content.comment.Comment
import com.tortefen.network.model.shop.brand.Brand
import com.tortefen.network.model.style.BaseStyle
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FollowingFeedFragment :
    BaseMvRxFragment(
        layoutResId = R.layout.fragment_following_feed,
        safeAction = true
    ),
    Scrollable {

    private val viewModel by fragmentViewModel(FollowingFeedViewModel::class)
    /**
     * Assigned only in initializeView; because it is lateinit, any read before that, from
     * invalidate or onDestroyView, throws.
     */
    private lateinit var feedController: FollowingFeedController
    /**
     * Created in initializeView and read through ?., so a scroll callback that runs while it is
     * null does nothing.
     */
    private var skeletonFeedController: SkeletonFeedController? = null
    /**
     * Registered in a property initializer, so registration happens while the fragment is
     * constructed; the Activity Result API requires registration before the fragment is started.
     */
    private val guideTooltipActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            // The result is read but not acted on.
            result.resultCode
        }

    public override val enableUppercaseFallback: Boolean = false

    /**
     * Removes the model build listener and both top navigation items by layout id, then hands off
     * to the superclass; the bell item removed here is the one added in initializeView.
     */
    override fun onDestroyView() {
        feedController.removeModelBuildListener()
        binding.uiTopNavFollowing.uiTopNav.apply {
            removeMenuItems(R.layout.merge_item_top_nav_bell_dot)
            removeMenuItems(R.layout.merge_item_top_nav_following_question)
        }
        super.onDestroyView()
    }

    override fun shouldShowQuestionFollowingButton(): Boolean = false

    /**
     * Each call reads the current state and passes the whole state to the controller.
     */
    override fun invalidate(): Unit = withState(viewModel) { state ->
        feedController.setData(state)
    }

    /**
     * The intent goes through the registered launcher instead of startActivity, so the tutorial's
     * result comes back to the launcher callback above.
     */
    private fun showCollectGuideTooltip() {
        val intent = Intent(requireContext(), TutorialActivity::class.java).apply {
            putExtra(
                TutorialActivity.KEY_ACTION,
                TutorialActivity.CollectGuideTooltipAction(
                    shouldReturnResult = true,
                    shouldMarkAsChecked = false
                )
            )
        }
        guideTooltipActivityResultLauncher.launch(intent)
    }

    override fun initializeView() {
        binding.run {
            // Null events are dropped; otherwise the clicked style and the entity's comment choose
            // what the menu shows.
            val commentOverflow = object : CallbackWithNullable<CommentOverflowClickEvent> {
                override fun invoke(model: CommentOverflowClickEvent?) {
                    model ?: return
                    showCommentOverflowMenu(model.style, model.entity.comment)
                }
            }

            feedController =
                FollowingFeedController(
                    collectStyleImageView = collectStyleImageView,
                    itemEventListener = itemEventListener,
                    eventLoggedInUseCase = eventLoggedInUseCase,
                    lifecycleOwner = lifecycleOwner,
                    compositeDisposable = disposable,
                    commentOverflowClickEvent = commentOverflow
                ).apply {
                    isControllerAndModelsTheSame = true
                }
            feedController.cancelDuplicateComparisons = true

            recyclerView.setController(feedController)
            // Inside run the receiver is the binding, and this name makes it explicit that the
            // skeleton controller gets that same binding object.
            val binding = this
            skeletonFeedController = SkeletonFeedController(binding)
            // The endless listener calls fetchNext as scrolling nears the end of the list, and the
            // override of onScrolledChanged emits Unit to the skeleton controller's scrollEvents.
            recyclerView.addOnScrollListener(
                object : SkipSameScrollStateListener(
                    OnEndlessScrollListener(
                        layoutManager,
                        { viewModel.fetchNext() }
                    )
                ) {
                    override fun onScrolledChanged() {
                        skeletonFeedController?.scrollEvents?.onNext(Unit)
                    }
                }
            )
        }
        setScreenName(ScreenType.FOLLOWING_FEED.screenName)
        // FLAG_ACTIVITY_CLEAR_TOP reuses a MainSideActivity that is already in the task and
        // finishes the activities above it, so repeated taps do not stack new copies.
        binding.uiTopNavFollowing.uiTopNav.addMenuItem(R.layout.merge_item_top_nav_bell_dot) {
            val intent = Intent(requireContext(), MainSideActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra(
                    MainSideActivity.EXTRA_ACTION,
                    MainSideActivity.ShowNotificationListAction()
                )
            }
            startActivity(intent)
        }
        // The flag is read once, during setup. Later state changes reach only invalidate, which
        // never shows the tooltip.
        withState(viewModel) { state ->
            if (state.isReadyForCollectGuideTooltipVisible) {
                showCollectGuideTooltip()
            }
        }
        // Follow state changes of brands, users and hashtags reload the feed.
        disposable.addAll(
            brandEvents
                .filter { it is Brand.Event.BrandFollowed || it is Brand.Event.BrandUnfollowed }
                .subscribe { viewModel.fetch() },
            userEvents
                .filter { it is KUser.Event.UserFollowed || it is KUser.Event.UserUnfollowed }
                .subscribe { viewModel.fetch() },
            hashtagEvents
                .filter { it is HashtagEvent.FollowChanged }
                .subscribe { viewModel.fetch() }
        )
    }

    private fun showCommentOverflowMenu(
        style: BaseStyle,
        comment: Comment
    ) {
        // The dialog is built only inside the user-state callback, because the copy text needs the
        // current user's id.
        withUserState { userState: UserState ->
            CommentMenuDialog()
                .also {
                    it.arguments = Bundle().apply {
                        putString("style_id", style.id)
                        putString("comment_id", comment.id)
                        putString("author_id", comment.authorId)
                        // The style author's id goes through toString so it can be stored with
                        // putString next to the other ids.
                        putString("style_author_id", style.author.id.toString())
                        putString("CURRENT_SCREEN", ScreenType.FOLLOWING_FEED.screenName)
                    }
                }
                .also {
                    it.setDeleteListener(
                        object : CommentMenuDialog.DeleteListener {
                            override fun onDelete(commentId: String) {
                                // onDelete only shows the confirmation dialog. The view model is
                                // called from that dialog's onAction, with the style id as
                                // contentId and the id that was passed to onDelete.
                                CommentDeleteConfirmDialog()
                                    .also { confirmDialog ->
                                        confirmDialog.setActionListener(
                                            object : BaseConfirmDialog.ActionListener {
                                                override fun onAction() {
                                                    viewModel.deleteComment(
                                                        contentId = style.id,
                                                        commentId = commentId
                                                    )
                                                }
                                            }
                                        )
                                    }
                                    .show(childFragmentManager, null)
                            }
                        }
                    )
                }
                .also {
                    // The copy text uses the current user's id. When the fragment has no context,
                    // an empty label replaces the mention suffix.
                    it.setCopyText(
                        comment.getStyledComment(
                            userState.user?.id,
                            style.author.id,
                            context?.getString(R.string.and_n_others_mentioned) ?: emptyString()
                        ).toString()
                    )
                }
                .show(childFragmentManager, "TAG_COMMENT_OVERFLOW_MENU_DIALOG")
        }
    }
}
