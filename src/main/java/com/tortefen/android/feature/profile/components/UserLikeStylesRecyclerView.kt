/*
 * Shows the styles a user liked in a profile list, driven by states that a UserActivityKore emits.
 * bind subscribes to the kore, and each state either dispatches an action back to it (first load,
 * next page, reaction batch, reload on refresh) or swaps and feeds the adapter. An empty result
 * shows a one-row empty-state adapter, picked by whether the profile is the signed-in user's.
 * Otherwise LikeAdapter draws cards through FeedCardBinder. The subscription is dropped on detach
 * and rebuilt on reattach once kore has been set.
 */
package com.tortefen.android.feature.profile.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.feature.feed.FeedCardBinder
import com.tortefen.android.feature.profile.UserActivityKore
import com.tortefen.android.feature.shared.ViewMode
import com.tortefen.network.model.StyleReaction
import com.tortefen.network.model.batch.CommentPreview
import com.tortefen.network.model.content.style.StyleContent
import com.tortefen.network.model.goods.Goods

class UserLikeStylesRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ProfileRecyclerView(context, attrs, defStyle) {
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * True only when userIdOrName parses as an Int equal to the current user's id, so a name or a
     * missing current user gives false. Being lazy, it reads kore on first use and then stays
     * fixed for the view's life.
     */
    private val isMe by lazy { kore.userIdOrName.toIntOrNull()?.let { it == TorteFenApp.getInstance().currentUser?.id } == true }
    lateinit var kore: UserActivityKore
    lateinit var userId: String

    private val scrollListener = object : LoadMoreScrollListener() {
        override fun onLoadMore() {
            kore.dispatch(UserActivityKore.Action.LoadMoreLikeStyles)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Rebuilds the subscription after a detach cleared it; the size check skips this when bind
        // already subscribed before attachment, and the isInitialized check stops an attach before
        // bind from throwing.
        if (::kore.isInitialized && disposables.size() == 0) {
            bind(kore)
        }
    }

    override fun onDetachedFromWindow() {
        disposables.clear()
        super.onDetachedFromWindow()
    }

    fun bind(kore: UserActivityKore) {
        this.kore = kore
        // Clearing first makes a repeat bind replace the old subscription instead of adding a
        // second listener.
        disposables.clear()
        disposables.add(kore.subscribeViewData { viewData ->
            when (viewData.state) {
                UserActivityKore.State.LIKE_ACTIVITY_IS_SELECTED -> {
                    // Only the first selection of the tab starts a load; once any adapter is set,
                    // selecting the tab again does nothing.
                    if (adapter == null) {
                        kore.dispatch(UserActivityKore.Action.LoadLikeStyles)
                    }
                }
                UserActivityKore.State.INITIALIZE_LIKE_STYLES_COMPLETE -> {
                    if (viewData.likeStyles.isEmpty()) {
                        layoutManager = LinearLayoutManager(context)
                        adapter = if (isMe) EmptyProfileLikeStylesAdapter() else EmptyUserProfileLikeStylesAdapter()
                    } else {
                        // LikeAdapter is installed only once, so the scroll listener is also
                        // registered once and one scroll never fires two load-more dispatches.
                        if (adapter == null || adapter !is LikeAdapter) {
                            changeViewMode(ViewMode.THUMBNAIL)
                            adapter = LikeAdapter()
                            addOnScrollListener(scrollListener)
                        }
                        (adapter as LikeAdapter).items = viewData.likeStyles
                        // Ids are joined by commas, so styles with ids 12, null and 30 give
                        // "12,30"; this asks for reaction data for the whole list.
                        val styleIds = viewData.likeStyles.mapNotNull { it.id }.joinToString(",")
                        kore.dispatch(UserActivityKore.Action.LoadLikeStyleReactionBatchData(styleIds))
                    }
                }
                UserActivityKore.State.UPDATE_LIKE_STYLES_COMPLETE -> {
                    // Reaction is set before items because assigning items is what calls
                    // notifyDataSetChanged, so the rebind already sees the new reaction.
                    val likeAdapter = adapter as LikeAdapter
                    likeAdapter.reaction = viewData.styleReaction
                    likeAdapter.items = viewData.likeStyles
                }
                UserActivityKore.State.LOAD_MORE_LIKE_STYLES_COMPLETE -> {
                    (adapter as LikeAdapter).items = viewData.likeStyles
                    // Only the newly loaded page is sent here, not the whole list, so reactions
                    // are fetched for the added styles alone.
                    val styleIds = viewData.newLikeStyles.mapNotNull { it.id }.joinToString(",")
                    kore.dispatch(UserActivityKore.Action.LoadLikeStyleReactionBatchData(styleIds))
                }
                UserActivityKore.State.LOAD_COMPLETE_LIKE_STYLES_REACTION_BATCH_DATA -> {
                    // Batch data can arrive while an empty-state adapter is shown; the as? cast
                    // then gives null and this emission is ignored.
                    val likeAdapter = adapter as? LikeAdapter ?: return@subscribeViewData // Null guard
                    likeAdapter.reaction = viewData.styleReaction
                    likeAdapter.commentPreview = viewData.commentPreview
                    likeAdapter.goodsMap = viewData.goodsMap

                    // These fields have no setters that notify, so assigning them redraws nothing.
                    // Only BLOG mode forces a full rebind, and other modes keep their bound data
                    // until the next refresh.
                    if (viewMode == ViewMode.BLOG) {
                        likeAdapter.notifyDataSetChanged()
                    }
                }
                UserActivityKore.State.LIKE_STYLE_VIEW_MODE_IS_CHANGED_TO_BLOG_VIEW -> {
                    changeViewMode(ViewMode.BLOG)
                }
                UserActivityKore.State.LIKE_STYLE_VIEW_MODE_IS_CHANGED_TO_THUMBNAIL_VIEW -> {
                    changeViewMode(ViewMode.THUMBNAIL)
                }
                UserActivityKore.State.REFRESHED_USER -> {
                    // A hidden tab ignores a user refresh and reloads nothing.
                    if (visibility == View.VISIBLE) {
                        kore.dispatch(UserActivityKore.Action.LoadLikeStyles)
                    }
                }
                else -> {
                }
            }
        })
    }

    inner class LikeAdapter : RecyclerView.Adapter<ViewHolder>(), FeedCardBinder {
        /**
         * Each assignment calls notifyDataSetChanged, which rebinds every visible row, even for a
         * list that only grew.
         */
        var items: List<StyleContent> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }
        var reaction: StyleReaction? = null
        var commentPreview: CommentPreview? = null
        var goodsMap: Map<String, ArrayList<Goods>>? = null

        override fun getItemCount(): Int = items.size

        /**
         * The type depends on both the item and the current viewMode, so a mode change yields
         * different holders; a position out of range passes null to getViewType.
         */
        override fun getItemViewType(position: Int): Int = getViewType(items.getOrNull(position), viewMode)

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            bindContent(holder, items.getOrNull(position), position, reaction, commentPreview, "profile", goodsMap = goodsMap)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return createViewHolder(parent.context, FeedCardBinder.FeedContentType.fromViewType(viewType))
        }
    }

    /**
     * Always reports one row, holding a view that needs no data.
     */
    class EmptyProfileLikeStylesAdapter : RecyclerView.Adapter<ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmptyProfileViewHolder {
            return EmptyProfileViewHolder(parent)
        }

        override fun getItemCount(): Int = 1

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // The empty-state view needs no binding
        }

        inner class EmptyProfileViewHolder(parent: ViewGroup) :
            ViewHolder(EmptyProfileLikeStylesView(parent.context))
    }

    class EmptyUserProfileLikeStylesAdapter : RecyclerView.Adapter<ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmptyUserProfileViewHolder {
            return EmptyUserProfileViewHolder(parent)
        }

        override fun getItemCount(): Int = 1

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // The empty-state view needs no binding
        }

        inner class EmptyUserProfileViewHolder(parent: ViewGroup) :
            ViewHolder(EmptyUserProfileLikeStylesView(parent.context))
    }
}
