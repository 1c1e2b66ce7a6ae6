/*
 * Reacts to an item chosen on an EtcFeedback view backed by an EtcFeedbackModel. The override a
 * receives the model, the view and a position, and only position 0 triggers the optional
 * onHideClick callback. Every feed callback, flag and model is captured as a private val at
 * construction and never reassigned, so one instance serves one fixed set of callbacks. Position
 * numbering comes from the caller of a, so the meaning of 0 must stay aligned with the order of
 * the options it presents.
 */
package com.tortefen.ui.epoxy.feed

import android.content.Context
import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.b1
import com.google.android.exoplayer2.upstream.cache.Cache
import com.tortefen.common.DimensionCache
import com.tortefen.network.model.feed.secondhand.SecondhandUser
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User
import com.tortefen.ui.designsystem.etc.EtcFeedback
import com.tortefen.ui.designsystem.etc.EtcFeedbackModel
import com.tortefen.ui.designsystem.imageviewer.n1grid.VideoActionListener
import com.tortefen.ui.designsystem.imageviewer.n1grid.VideoLinkDelegate
import app.review.model.ReviewInformation
import app.review.model.StyleReactions

/**
 * This is the same constructor shape as the other listeners in this package. Binding different
 * callbacks needs a new instance, since all properties are vals.
 */
internal class EtcFeedbackCallback<T : EpoxyModel<V>, V>(
    private val callbacks: PhotoAdapter.FeedItemCallbacks,
    private val style: BaseStyle,
    private val context: Context,
    private val onCommentClick: (String) -> Unit,
    private val onShareClick: () -> Unit,
    private val showCollect: Boolean,
    private val showLike: Boolean,
    private val moreClickListener: View.OnClickListener,
    private val onDeleteClick: () -> Unit,
    private val videoCache: Cache,
    private val videoLinkDelegate: VideoLinkDelegate,
    private val dimensionCache: DimensionCache,
    private val onUserClick: (String) -> Unit,
    private val onTagClick: (String) -> Unit,
    private val onCollectClick: () -> Unit,
    private val videoActionListener: VideoActionListener,
    private val onSizeClick: () -> Unit,
    private val onRetryClick: () -> Unit,
    private val photos: List<BaseStyle.Photo>,
    private val onPhotoClick: (String?) -> Unit,
    private val onPhotoChanged: Function4<*, *, *, *, *>,
    private val reviewInformation: ReviewInformation,
    private val styleReactions: StyleReactions,
    private val user: User,
    private val isReviewable: Boolean?,
    private val onOpenStyle: () -> Unit,
    private val onOpenProfile: () -> Unit,
    private val onOpenComments: () -> Unit,
    private val onOpenCollect: () -> Unit,
    private val onOpenShare: () -> Unit,
    private val onMenuSelected: (String) -> Unit,
    private val onHideClick: (() -> Unit)?,
    private val isSelfStyle: Boolean,
    private val title: String,
    private val onTitleClick: (() -> Unit)?,
    private val onUserNameClick: (String) -> Unit,
    private val onKeywordClick: (String) -> Unit,
    private val onCollectCountClick: (() -> Unit)?,
    private val actionHandler: FeedActionHandler,
    private val secondhandUser: SecondhandUser
) : b1<EtcFeedbackModel, EtcFeedback>
{
    // The model and view parameters are nullable and are not read, so position alone decides the
    // outcome. For example, position 0 hides through onHideClick, while position 1, or any other
    // value including a negative one, does nothing.
    override fun a(model: EtcFeedbackModel?, view: EtcFeedback?, position: Int) {
        // If onHideClick is null, even position 0 has no effect and no exception is raised.
        if (position == 0) { onHideClick?.invoke() }
    }
}
