/*
 * Shows a profile user's uploaded styles in a list that is driven entirely by view data coming
 * from a UserActivityKore. Once kore is bound, each emitted state goes to handleViewData, which
 * either dispatches load actions back to kore or installs an adapter and feeds it data. An empty
 * first result gets a one-row placeholder adapter; otherwise UploadAdapter is installed in blog
 * mode with a load-more listener. Every page of styles triggers a reaction batch request, and that
 * result is pushed into the same adapter. The subscription is held in disposables, cleared on
 * detach and renewed on reattach.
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
import io.reactivex.disposables.CompositeDisposable

class UserUploadStylesRecyclerView
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ProfileRecyclerView(context, attrs, defStyleAttr) {
        lateinit var kore: UserActivityKore
        lateinit var userId: String

        private val disposables = CompositeDisposable()

        // True when the shown profile belongs to the signed-in user.
        private val isMe: Boolean by lazy {
            // Lazy, so it is computed once on first use and needs kore to be set by then. A
            // non-numeric userIdOrName makes toIntOrNull return null, and null == true is false.
            // For example, "123" with a current user id of 123 gives true, and "someName" gives
            // false.
            kore.userIdOrName.toIntOrNull()?.let { it == TorteFenApp.instance.currentUser?.id } == true
        }

        // Added to the view only when UploadAdapter is first installed, so load-more requests
        // start only after a non-empty first page.
        private val scrollListener =
            object : LoadMoreScrollListener() {
                override fun onLoadMore() {
                    kore.dispatch(UserActivityKore.Action.LoadMoreUploadStyles)
                }
            }

        override fun onAttachedToWindow() {
            super.onAttachedToWindow()
            // Skips the subscription if kore is not bound yet, or if bindKore already subscribed
            // before attach, so that only one subscription is live.
            if (::kore.isInitialized && disposables.size() == 0) {
                disposables.add(kore.subscribeViewData { handleViewData(it) })
            }
        }

        override fun onDetachedFromWindow() {
            // clear disposes the subscriptions but leaves the composite usable, so
            // onAttachedToWindow can subscribe again because size() is back to 0.
            disposables.clear()
            super.onDetachedFromWindow()
        }

        fun bindKore(kore: UserActivityKore) {
            this.kore = kore
            // Subscribes right away even when the view is not yet attached; onAttachedToWindow
            // then sees size 1 and adds nothing.
            disposables.add(kore.subscribeViewData { handleViewData(it) })
        }

        private fun handleViewData(viewData: UserActivityKore.ViewData) {
            when (viewData.state) {
                UserActivityKore.State.UPLOAD_ACTIVITY_IS_SELECTED -> {
                    // A null adapter means nothing has been loaded yet, so selecting the tab again
                    // later does not reload.
                    if (adapter == null) {
                        kore.dispatch(UserActivityKore.Action.LoadUploadStyles)
                    }
                }

                UserActivityKore.State.INITIALIZE_UPLOAD_STYLES_COMPLETE -> {
                    if (viewData.uploadStyles.isEmpty()) {
                        // The empty state uses a plain linear layout with a single row, and isMe
                        // picks which placeholder view is shown.
                        setLayoutManager(LinearLayoutManager(context))
                        adapter =
                            if (isMe) {
                                EmptyMyProfileAdapter()
                            } else {
                                EmptyUserProfileAdapter()
                            }
                    } else {
                        // Covers both the first load and a switch away from an empty-state
                        // adapter; a later initialize result reuses the existing UploadAdapter and
                        // only replaces its list.
                        if (adapter == null || adapter !is UploadAdapter) {
                            applyViewMode(ViewMode.BLOG)
                            addOnScrollListener(scrollListener)
                            adapter = UploadAdapter()
                        }
                        (adapter as UploadAdapter).setContents(viewData.uploadStyles)

                        // Request reactions for the loaded styles, keyed by their ids.
                        val contentIds = viewData.uploadStyles.mapNotNull { it.id }
                        kore.dispatch(UserActivityKore.Action.LoadUploadStyleReactionBatchData(contentIds.joinToString(",")))
                    }
                }

                // The cast expects UploadAdapter to be installed already. The adapter receives the
                // full accumulated list, but reactions are requested only for ids in
                // lastLoadedUploadStyles, which is the new page.
                UserActivityKore.State.LOAD_MORE_UPLOAD_STYLES_COMPLETE -> {
                    (adapter as UploadAdapter).setContents(viewData.uploadStyles)

                    val contentIds = viewData.lastLoadedUploadStyles.mapNotNull { it.id }
                    kore.dispatch(UserActivityKore.Action.LoadUploadStyleReactionBatchData(contentIds.joinToString(",")))
                }

                UserActivityKore.State.LOAD_COMPLETE_UPLOAD_STYLES_REACTION_BATCH_DATA -> {
                    (adapter as? UploadAdapter)?.apply {
                        setReaction(viewData.uploadStylesReaction)
                        setCommentPreview(viewData.uploadStylesCommentPreview)
                        setGoodsMap(viewData.uploadStylesGoods)
                        // The three setters do not notify the adapter, so this single call rebinds
                        // all rows with the new reaction, preview and goods data.
                        notifyDataSetChanged()
                    }
                }

                UserActivityKore.State.UPLOAD_STYLE_VIEW_MODE_IS_CHANGED_TO_BLOG_VIEW -> {
                    applyViewMode(ViewMode.BLOG)
                }

                UserActivityKore.State.UPLOAD_STYLE_VIEW_MODE_IS_CHANGED_TO_THUMBNAIL_VIEW -> {
                    applyViewMode(ViewMode.THUMBNAIL)
                }

                UserActivityKore.State.REFRESHED_USER -> {
                    // Reloads only while this list is showing; a hidden list is left stale.
                    if (visibility == View.VISIBLE) {
                        kore.dispatch(UserActivityKore.Action.LoadUploadStyles)
                    }
                }

                else -> {
                }
            }
        }

        // An inner class, so getItemViewType reads the outer view's current viewMode; the view
        // type, holder creation and binding all go through FeedCardBinder.
        inner class UploadAdapter :
            Adapter<RecyclerView.ViewHolder>(),
            FeedCardBinder {
            private var contents = listOf<StyleContent>()
            private var reaction: StyleReaction? = null
            private var commentPreview: CommentPreview? = null
            private var goodsMap: Map<String, ArrayList<Goods>>? = null

            override fun getItemCount(): Int {
                return contents.size
            }

            override fun getItemViewType(position: Int): Int {
                // getOrNull passes null instead of throwing for a position outside contents.
                return viewTypeFor(contents.getOrNull(position), viewMode)
            }

            override fun onBindViewHolder(
                holder: RecyclerView.ViewHolder,
                position: Int,
            ) {
                val item = contents.getOrNull(position)
                // The whole reaction, comment preview and goods map are handed over for every row,
                // and the binder picks out the data for this item.
                bindContent(holder, item, position, reaction, commentPreview, "profile", goodsMap = goodsMap)
            }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int,
            ): RecyclerView.ViewHolder {
                val context = parent.context
                // The int view type from getItemViewType is mapped back to a FeedContentType to
                // choose which holder to build.
                return createViewHolder(context, FeedContentType.fromViewType(viewType))
            }

            fun setContents(contents: List<StyleContent>) {
                // Replaces the list reference and rebinds every row, so callers must pass the
                // complete list rather than one page.
                this.contents = contents
                notifyDataSetChanged()
            }

            fun setReaction(reaction: StyleReaction?) {
                this.reaction = reaction
            }

            fun setCommentPreview(commentPreview: CommentPreview?) {
                this.commentPreview = commentPreview
            }

            fun setGoodsMap(goodsMap: Map<String, ArrayList<Goods>>?) {
                this.goodsMap = goodsMap
            }
        }

        // Always shows exactly one row with nothing to bind, because the content is fixed by
        // EmptyMyProfileUploadStylesView.
        class EmptyMyProfileAdapter : Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount(): Int {
                return 1
            }

            override fun onBindViewHolder(
                holder: RecyclerView.ViewHolder,
                position: Int,
            ) {
            }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int,
            ): EmptyMyProfileViewHolder {
                return EmptyMyProfileViewHolder(parent)
            }

            inner class EmptyMyProfileViewHolder(parent: ViewGroup) :
                RecyclerView.ViewHolder(EmptyMyProfileUploadStylesView(parent.context))
        }

        // Mirrors EmptyMyProfileAdapter but shows EmptyUserProfileUploadStylesView, for a profile
        // that is not the signed-in user's.
        class EmptyUserProfileAdapter : Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount(): Int {
                return 1
            }

            override fun onBindViewHolder(
                holder: RecyclerView.ViewHolder,
                position: Int,
            ) {
            }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int,
            ): EmptyUserProfileViewHolder {
                return EmptyUserProfileViewHolder(parent)
            }

            inner class EmptyUserProfileViewHolder(parent: ViewGroup) :
                ViewHolder(EmptyUserProfileUploadStylesView(parent.context))
        }
    }
