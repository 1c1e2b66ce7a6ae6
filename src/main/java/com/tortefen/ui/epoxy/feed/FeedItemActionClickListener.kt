/*
 * Forwards a click to the onNegativeFeedbackClick callback given at construction. The listener
 * stores the whole set of card inputs, yet a click depends only on that one lambda. The clicked
 * view, the style and the flags are not read, so the same call happens whatever state the card is
 * in.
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
 * Private at top level, so it can be built only from this file. All forty values are vals fixed at
 * creation, so a card whose callbacks change needs a new listener instance rather than an update
 * to this one.
 */
private class FeedItemActionClickListener(
    private val headerType: StyleCardModel.HeaderType,
    private val style: BaseStyle,
    private val context: Context,
    private val onAuthorClick: (Any?) -> Unit,
    private val onItemClick: () -> Unit,
    private val isSelected: Boolean,
    private val isEnabled: Boolean,
    private val enabled: View.OnClickListener?,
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
    private val viewCallback: ((View) -> Unit)?,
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
    // Unlike in AuthorClickListener2 and ViewCallbackClickListener, v is nullable here. A null
    // view passes through with no entry check, and the click still fires.
    override fun onClick(v: View?) {
      // The lambda is called with no arguments and without checking isEnabled or isSelected first.
      // Any guarding of this action has to happen inside the lambda itself.
      onNegativeFeedbackClick()
    }
  }
