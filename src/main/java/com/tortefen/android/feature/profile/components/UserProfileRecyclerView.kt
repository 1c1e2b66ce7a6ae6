/*
 * Shows a user's profile as one scrolling list: a profile card, two dividers, an optional
 * collections row, an upload-styles header, then the uploaded styles or an empty placeholder. bind
 * stores the kore, subscribes to its view data, installs the adapter and adds the end-of-list
 * listener. handleViewData turns kore states into adapter updates and follow-up dispatches, such
 * as loading the reaction batch for newly loaded styles. The adapter keeps no position table; it
 * rebuilds its item list from uploadStyles and the kore's view data on every count, type and bind
 * call. The subscription is cleared on detach and made again on attach once bind has run.
 */
package com.tortefen.android.feature.profile.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.RecyclerView
import com.tortefen.android.R
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.feature.feed.FeedItemContract
import com.tortefen.android.feature.profile.UserActivityKore
import com.tortefen.android.feature.profile.UserActivityKore.Action
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.getColorCompat
import com.tortefen.network.model.StyleReaction
import com.tortefen.network.model.batch.CommentPreview
import com.tortefen.network.model.oldgoods.Old_Goods
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User
import io.reactivex.disposables.CompositeDisposable

open class UserProfileRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ProfileRecyclerView(context, attrs, defStyleAttr) {

    /**
     * Set only by bind; every member that reads it before bind throws, except onAttachedToWindow,
     * which checks isInitialized first.
     */
    lateinit var userActivityKore: UserActivityKore

    var user: User? = null
    var isProfileViewLoading: Boolean = false
    private var userIdentifier: String? = null
    private var currentScreen: String? = null

    var onRequestPhotoPicker: (() -> Unit)? = null
    var onRequestProfileDelete: (() -> Unit)? = null
    var onViewCountInformationClicked: ((View) -> Unit)? = null

    protected val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Evaluated once, on first read, which is normally when the profile row is bound, so a later
     * bind with another kore keeps the first answer. userIdOrName matches either form: "42"
     * matches a user whose id is 42, while "alice" has no Int value and can only match the
     * username.
     */
    protected val isOwner: Boolean by lazy {
        val userStore = TorteFenApp.getInstance().appComponent.userStore
        val currentUser = userStore.state.user
        currentUser != null && (currentUser.id == userActivityKore.userIdOrName.toIntOrNull()
            || currentUser.username == userActivityKore.userIdOrName)
    }

    open fun bind(userActivityKore: UserActivityKore, userIdentifier: String?, currentScreen: String) {
        this.userActivityKore = userActivityKore
        this.userIdentifier = userIdentifier
        this.currentScreen = currentScreen

        // The subscription lives until detach and is made again when the view is re-attached.
        compositeDisposable.add(userActivityKore.subscribeViewData {
            handleViewData(it)
        })

        // Every bind starts in thumbnail mode; a saved mode is restored later, when the upload tab
        // state arrives.
        changeViewMode(ThumbnailType.THUMBNAIL)
        adapter = createAdapter()
        // The listener's loadMore calls requestNextPage, so reaching the list end dispatches
        // LoadMoreUploadStyles.
        addOnScrollListener(endOfListListener)
    }

    /**
     * Counts every built item that is not a style, so the empty placeholder counts too. With
     * collections and an empty upload list the result is 5 + 1 = 6; with no collections and
     * uploadStyles null it is 4. Before an adapter is set it is 0.
     */
    override val staticItemCount: Int get() {
        return (adapter as? UserProfileAdapter)
            ?.buildItems()
            ?.filterNot { it is BaseStyle } // styles are not static items
            ?.size
            ?: 0
    }

    open fun handleViewData(viewData: UserActivityKore.ViewData) {
        when (viewData.state) {
            // A null uploadStyles means nothing is loaded yet, so the first load is dispatched
            // here; the adapter meanwhile shows no activity items.
            UserActivityKore.State.UPLOAD_ACTIVITY_IS_SELECTED -> {
                (adapter as UserProfileAdapter).uploadStyles = viewData.uploadStyles

                if (viewData.uploadStyles == null) {
                    userActivityKore.dispatch(Action.LoadUploadStyles)
                }

                changeViewMode(viewData.uploadStyleViewMode)
            }
            UserActivityKore.State.INITIALIZE_UPLOAD_STYLES_COMPLETE -> {
                (adapter as UserProfileAdapter).uploadStyles = viewData.uploadStyles

                // Styles without an id are skipped and the rest are joined by commas, so ids a and
                // b give "a,b". No dispatch is made when the list itself is null.
                val batchIds = viewData.uploadStyles?.mapNotNull { it.id }?.joinToString(",")
                if (batchIds != null) {
                    userActivityKore.dispatch(Action.LoadUploadStyleReactionBatchData(batchIds))
                }
            }
            UserActivityKore.State.LOAD_MORE_UPLOAD_STYLES_COMPLETE -> {
                (adapter as UserProfileAdapter).uploadStyles = viewData.uploadStyles

                // The adapter gets the whole list, but reactions are requested only for
                // updatedUploadStyles, the page that was just added.
                val styleIds = viewData.updatedUploadStyles.mapNotNull { it.id }.joinToString(",")
                userActivityKore.dispatch(Action.LoadUploadStyleReactionBatchData(styleIds))
            }
            UserActivityKore.State.LOAD_COMPLETE_UPLOAD_STYLES_REACTION_BATCH_DATA -> {
                (adapter as? UserProfileAdapter)?.apply {
                    reaction = viewData.uploadStyleReaction
                    commentPreview = viewData.uploadStyleCommentPreview
                    goodsMap = viewData.uploadStyleGoodsTagsMap

                    notifyDataSetChanged()
                }
            }
            UserActivityKore.State.UPLOAD_STYLE_VIEW_MODE_IS_CHANGED_TO_BLOG_VIEW -> {
                changeViewMode(ThumbnailType.BLOG)
            }
            UserActivityKore.State.UPLOAD_STYLE_VIEW_MODE_IS_CHANGED_TO_THUMBNAIL_VIEW -> {
                changeViewMode(ThumbnailType.THUMBNAIL)
            }
            else -> {
                // nop
            }
        }
    }

    open fun createAdapter(): UserProfileAdapter {
        return UserProfileAdapter()
    }

    open fun requestNextPage() {
        userActivityKore.dispatch(Action.LoadMoreUploadStyles)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The size check stops a second subscription when bind already subscribed and the view was
        // never detached in between.
        if (::userActivityKore.isInitialized && compositeDisposable.size() == 0) {
            compositeDisposable.add(userActivityKore.subscribeViewData {
                handleViewData(it)
            })
        }
    }

    override fun onDetachedFromWindow() {
        // Cleared before the superclass detach runs, so no view data arrives during detach or
        // while detached.
        compositeDisposable.clear()
        super.onDetachedFromWindow()
    }

    open inner class UserProfileAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
        FeedItemContract {

        /**
         * The whole list is redrawn because positions are derived from this value through
         * buildItems.
         */
        var uploadStyles: List<BaseStyle>? = null
            set(value) {
                field = value
                notifyDataSetChanged()
            }
        var reaction: StyleReaction? = null
        var commentPreview: CommentPreview? = null
        var goodsMap: Map<String, ArrayList<Old_Goods>>? = null

        /**
         * These are the feed style types; onCreateViewHolder and onBindViewHolder test membership
         * here to route style rows to FeedItemContract.
         */
        private val viewTypes = FeedItemContract.FeedViewType.values().map { it.value }
        private val profileViewType = 100
        private val uploadCollectionsViewType = 101
        private val uploadStylesHeaderViewType = 102
        private val dividerViewType = 103
        private val emptyViewType = 104

        /**
         * Reads the kore's current view data on each build, so the collections row appears or
         * vanishes as collections change.
         */
        private fun buildUploadCollectionsItem(): UploadCollectionsItem? {
            val viewData = this@UserProfileRecyclerView.userActivityKore.viewData
            return if (viewData?.collections.isNullOrEmpty()) null else UploadCollectionsItem()
        }

        override fun getItemCount(): Int {
            return buildItems().size
        }

        /**
         * A position past the end yields null and falls to the exception branch. Style rows take
         * their type from the current viewMode, so a mode change also changes their view types.
         */
        override fun getItemViewType(position: Int): Int {
            val items = buildItems()
            return when (val item = items.getOrNull(position)) {
                is ProfileItem -> profileViewType

                is UploadCollectionsItem -> uploadCollectionsViewType

                is UploadStylesHeaderItem -> uploadStylesHeaderViewType

                is DividerItem -> dividerViewType

                is EmptyUploadStylesItem -> emptyViewType

                is BaseStyle -> { // feed item
                    getItemViewType(item, viewMode)
                }
                else -> throw UnsupportedOperationException("unsupported item : $item")
            }
        }

        /**
         * Rebuilt on every call, so positions always follow the current uploadStyles. Layout:
         * profile at 0, the 16dp and 1dp dividers at 1 and 2, collections (left out when there are
         * none) at 3, the header next, then the styles.
         */
        open fun buildItems(): List<Any?> {
            val staticItems = listOfNotNull(
                ProfileItem(),
                DividerItem(this@UserProfileRecyclerView.dipIntToPixels(16), R.color.gray50),
                DividerItem(this@UserProfileRecyclerView.dipIntToPixels(1), R.color.gray100),
                buildUploadCollectionsItem(),
                UploadStylesHeaderItem())

            // null gives no activity items, an empty list gives one placeholder, and otherwise the
            // styles follow the static rows. With collections and 3 styles that is 5 + 3 = 8
            // items, with the styles at 5 to 7.
            val activityItems = uploadStyles?.let { uploadStyles ->
                uploadStyles.takeIf { it.isNotEmpty() } ?: listOf(EmptyUploadStylesItem())
            } ?: emptyList()

            return staticItems + activityItems
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val items = buildItems()
            // An out-of-range position binds nothing.
            val item = items.getOrNull(position) ?: return

            val viewType = getItemViewType(position)
            when {
                viewType == profileViewType -> {
                    val userProfileView = holder.itemView as UserProfileView
                    // First read of isOwner usually happens here.
                    userProfileView.bindProfile(user, isOwner, isProfileViewLoading)
                }
                viewType == dividerViewType -> {
                    val divider = item as DividerItem
                    // One plain View type serves both dividers, so height and colour are applied
                    // at bind time from the item.
                    holder.itemView.layoutParams = RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, divider.height)
                    holder.itemView.setBackgroundColor(context.getColorCompat(divider.colorRes))
                }
                viewTypes.contains(viewType) -> {
                    val style = item as BaseStyle
                    val currentUser = TorteFenApp.getInstance().appComponent.userStore.state.user
                    // Compares the signed-in user's id with the style author's id, read again on
                    // each bind.
                    val isOwnStyle = currentUser?.id == style.author?.id

                    // currentScreen is passed for every screen argument, including the previous
                    // screen.
                    bindContentViewHolder(holder, style, position, reaction, commentPreview, isOwnStyle,
                        currentScreen, currentScreen,
                        onViewCountInformationClicked = {
                            this@UserProfileRecyclerView.onViewCountInformationClicked?.invoke(it)
                        }, taggedGoods = goodsMap,
                        previousScreen = currentScreen,
                        styleCurrentScreen = currentScreen)
                }
                else -> {
                    //Do nothing
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when {
                viewType == profileViewType -> {
                    // The callbacks are copied into the view when it is created, so reassigning
                    // them later does not reach views that already exist.
                    val userProfileView = UserProfileView(context).apply {
                        setCurrentScreen(this@UserProfileRecyclerView.currentScreen)
                        onRequestPhotoPicker = this@UserProfileRecyclerView.onRequestPhotoPicker
                        onRequestProfileDelete = this@UserProfileRecyclerView.onRequestProfileDelete
                    }
                    UploadCollectionViewHolder(userProfileView, userProfileView)
                }
                viewType == uploadCollectionsViewType -> {
                    val userUploadCollectionsView = UserUploadCollectionsView(context).apply {
                        // currentScreen is non-null only after bind, so this row must not be
                        // created before bind.
                        initialize(this@UserProfileRecyclerView.userActivityKore, this@UserProfileRecyclerView.currentScreen!!)
                    }
                    UploadCollectionViewHolder(userUploadCollectionsView, userUploadCollectionsView)
                }
                viewType == uploadStylesHeaderViewType -> {
                    val holder = UserProfileUploadStylesHeaderView(context).apply {
                        this.attachKore(this@UserProfileRecyclerView.userActivityKore)
                    }
                    UploadCollectionViewHolder(holder, holder)
                }
                viewType == dividerViewType -> {
                    val dividerItemView = View(context)
                    UploadCollectionViewHolder(dividerItemView, dividerItemView)
                }
                viewType == emptyViewType -> {
                    val emptyItemView = EmptyUserProfileUploadStylesView(context)
                    UploadCollectionViewHolder(emptyItemView, emptyItemView)
                }
                viewType in viewTypes -> {
                    // Style rows get holders from FeedItemContract, matched by view type value.
                    createViewHolder(parent.context, FeedItemContract.FeedViewType.fromValue(viewType))
                }
                else -> throw UnsupportedOperationException("unsupported view type : $viewType")
            }
        }
        /**
         * These items carry no data except DividerItem, whose height is already in pixels; the
         * rest only select a view type.
         */
        inner class DividerItem(val height: Int, @ColorRes val colorRes: Int)
        inner class ProfileItem
        inner class UploadStylesHeaderItem
        inner class UploadCollectionsItem
        inner class EmptyUploadStylesItem
    }

    /**
     * Created with the view but added as a scroll listener only in bind.
     */
    private val endOfListListener = object : EndlessScrollListener() {
        override fun loadMore() {
            requestNextPage()
        }
    }

}
