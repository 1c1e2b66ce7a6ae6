/*
 * Adapts a one-argument function type to the user-name callback: invoking an instance with a user
 * id passes that id unchanged to onUserNameClick. The class implements (String) -> Unit directly,
 * so it can be handed anywhere a String callback is expected and called as instance(id). All
 * constructor values, including the other feed callbacks, flags and models, are kept as private
 * vals set at construction and never reassigned.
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
 * The parameters are non-null Kotlin types, so callers must supply every callback, including
 * onUserNameClick, which invoke relies on.
 */
internal class StringCallback(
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
) : (String) -> Unit
{
    // Because the class is a function type, this is the operator that runs when the instance is
    // called like a function.
    override fun invoke(userId: String) {
        // The id is not checked or altered, so whatever string arrives, including an empty one,
        // reaches onUserNameClick as is.
        onUserNameClick.invoke(userId)
    }
}
