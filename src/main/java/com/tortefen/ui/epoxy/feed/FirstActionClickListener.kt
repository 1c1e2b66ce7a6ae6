/*
 * Turns a click on an Android View into one call of the onFirstActionClick callback. The
 * constructor takes a long list of feed dependencies, but onClick reads only onFirstActionClick,
 * and the other values sit in private read-only fields. Nothing is stored or changed between
 * clicks. Each click therefore triggers the callback exactly once, synchronously on the thread
 * that dispatches the click. Attach an instance with View.setOnClickListener after constructing it
 * with every argument.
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
 * Each argument becomes a private val fixed for the listener's lifetime. To run a different
 * first-action callback, build and attach a new instance rather than changing this one.
 */
class FirstActionClickListener(
    private val callbacks: PhotoAdapter.FeedItemCallbacks,
    private val style: BaseStyle,
    private val context: Context,
    private val onMediaSelected: (Any?) -> Unit,
    private val onCommentClick: () -> Unit,
    private val showLikeCount: Boolean,
    private val showCommentCount: Boolean,
    private val clickListener: View.OnClickListener,
    private val onShareClick: () -> Unit,
    private val cache: Cache,
    private val videoLinkDelegate: VideoLinkDelegate,
    private val dimensionCache: DimensionCache,
    private val onTagClick: (Any?) -> Unit,
    private val onPreviewClick: (Any?) -> Unit,
    private val onBuyClick: () -> Unit,
    private val videoActionListener: VideoActionListener,
    private val onMoreClick: () -> Unit,
    private val onProfileClick: () -> Unit,
    private val tags: List<Any?>,
    private val onTagSelected: (Any?) -> Unit,
    private val onStyleClicked: (String, String, String, String) -> Unit,
    private val reviewInformation: ReviewInformation,
    private val styleReactions: StyleReactions,
    private val user: User,
    private val isFollowing: Boolean?,
    private val onFirstActionClick: () -> Unit,
    private val onSecondActionClick: () -> Unit,
    private val onThirdActionClick: () -> Unit,
    private val onFourthActionClick: () -> Unit,
    private val onFifthActionClick: () -> Unit,
    private val onItemSelected: (Any?) -> Unit,
    private val onCommentsClick: () -> Unit,
    private val isMine: Boolean,
    private val title: String,
    private val onReportClick: () -> Unit,
    private val onMediaIndexChanged: (Any?) -> Unit,
    private val onStyleMediaIndexChanged: (Any?) -> Unit,
    private val onHideClick: () -> Unit,
    private val feedActionHandler: FeedActionHandler,
    private val secondhandUser: SecondhandUser?
) : View.OnClickListener  {

    // The clicked view may be null and is not examined. The same action runs whichever view this
    // listener is attached to.
    override fun onClick(v: View?) {
        // Exceptions thrown by the callback are not caught here and propagate out of onClick.
        this.onFirstActionClick()
    }
}
