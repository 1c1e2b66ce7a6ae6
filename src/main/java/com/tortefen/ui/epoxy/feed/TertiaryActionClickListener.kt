/*
 * Sends a click to onPositiveFeedbackClick, the only stored value its handler uses. The
 * constructor follows the same forty-parameter list, in type and order, as the other card
 * listeners in this package. Two of its parameter names differ, though, so callers that use named
 * arguments must use the names declared here.
 */
package com.tortefen.ui.epoxy.feed

import android.content.Context
import android.view.View
import com.google.android.exoplayer2.upstream.cache.Cache
import com.tortefen.common.DimensionCache
import com.tortefen.network.model.feed.secondhand.SecondhandUser
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User
import com.tortefen.ui.designsystem.imageviewer.n1grid.VideoActionListener
import com.tortefen.ui.designsystem.imageviewer.n1grid.VideoLinkDelegate
import app.review.model.ReviewInformation
import app.review.model.StyleReactions

/**
 * The names differ from AuthorClickListener2 in two places: the eighth parameter is clickListener
 * instead of enabled, and the thirty-first is onViewCallback instead of viewCallback. Calls that
 * pass arguments by position are unaffected. A call that uses named arguments written for
 * AuthorClickListener2 would not compile against this class.
 */
private class TertiaryActionClickListener(
    private val headerType: StyleCardModel.HeaderType,
    private val style: BaseStyle,
    private val context: Context,
    private val onAuthorClick: (Any?) -> Unit,
    private val onItemClick: () -> Unit,
    private val isSelected: Boolean,
    private val isEnabled: Boolean,
    private val clickListener: View.OnClickListener?,
    private val onSaveClick: () -> Unit,
    private val videoCache: Cache?,
    private val videoLinkDelegate: VideoLinkDelegate?,
    private val dimensionCache: DimensionCache?,
    private val onStyleClick: (Any?) -> Unit,
    private val onTagClick: (Any?) -> Unit,
    private val onCommentClick: () -> Unit,
    private val onVideoActionListener: VideoActionListener?,
    private val onShareClick: () -> Unit,
    private val onReportClick: () -> Unit,
    private val previewItems: List<StylePreviewItem>?,
    private val onPreviewCommentClick: (Any?) -> Unit,
    private val onPreviewClick: (Any?, Any?, Any?, Any?) -> Unit,
    private val reviewInformation: ReviewInformation?,
    private val reactions: StyleReactions?,
    private val currentUser: User?,
    private val fromDeeplink: Boolean?,
    private val onMoreClick: () -> Unit,
    private val onPositiveFeedbackClick: () -> Unit,
    private val onMimicClick: () -> Unit,
    private val onNegativeFeedbackClick: () -> Unit,
    private val onFriendBehaviorClick: () -> Unit,
    private val onViewCallback: ((View) -> Unit)?,
    private val onLinkClick: () -> Unit,
    private val isVideo: Boolean,
    private val viewType: String,
    private val onViewTypeClick: () -> Unit,
    private val onMediaClick: (Any?) -> Unit,
    private val onMediaLongClick: (Any?) -> Unit,
    private val onBound: () -> Unit,
    private val onSelectBoxCheckChange: FeedActionHandler,
    private val mutualFollower: SecondhandUser?
  ) : View.OnClickListener {
    // Accepts a null view, which is never read.
    override fun onClick(v: View?) {
        // No check of isEnabled, isSelected or fromDeeplink comes before this call, so every click
        // reaches the lambda whatever those flags hold.
        onPositiveFeedbackClick.invoke()
    }
}
