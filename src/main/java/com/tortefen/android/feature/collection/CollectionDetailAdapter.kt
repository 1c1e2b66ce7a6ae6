/*
 * Backs a collection detail screen's RecyclerView: adapter position 0 is a header describing the
 * collection, and each later position maps to style index position minus 1. Styles are stored in
 * one StyleList that grows page by page through appendStyles, while the header reads the
 * collection set through updateCollection. Attach and detach callbacks report style exposure to
 * listeners, but only while recyclerViewMode is 0. The styles currently on screen are kept in a
 * map so that notifyViewedStyles can report them again.
 */
package com.tortefen.android.feature.collection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tortefen.android.R
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.feature.feed.FeedBaseAdapter
import com.tortefen.android.feature.shared.components.HyperLinkTextView
import com.tortefen.android.feature.shared.components.ViewModeCheckButton
import com.tortefen.android.twitter.FormatUtils
import com.tortefen.android.shared.utils.IntentHelpers
import com.tortefen.android.widget.imageview.GlideImageView
import com.tortefen.network.model.Old_Collection
import com.tortefen.network.model.StyleList
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User

class CollectionDetailAdapter(user: User?, list: StyleList?, inflater: LayoutInflater, private val sourceIndex: Int, previousScreen: String?) : FeedBaseAdapter(user, inflater, ScreenType.COLLECTION_DETAIL.screenName, ScreenType.COLLECTION_DETAIL.screenName, previousScreen, true) {
    private var styleList: StyleList? = null

    var collection: Old_Collection? = null
        private set

    var onExposureListener: ((styleId: String, position: Int) -> Unit)? = null

    var onExposureEndListener: ((styleId: String) -> Unit)? = null
    var onViewModeChangeListener: ((viewMode: Int) -> Unit)? = null

    /**
     * Maps each on-screen style id to its latest style index; insertion order is kept, so
     * notifyViewedStyles reports styles in the order they first appeared.
     */
    private val counter = LinkedHashMap<String, Int>()

    /**
     * Remembers which style id each holder was showing when attached, so detach can report the
     * same id even after the holder's position has changed.
     */
    private val attachedStyleIds = HashMap<RecyclerView.ViewHolder, String>()

    init {
        appendStyles(list)
    }

    fun updateCollection(collection: Old_Collection) {
        this.collection = collection
    }

    /**
     * Reports exposure again for every style that is attached and not yet detached, using its last
     * recorded index.
     */
    fun notifyViewedStyles() {
        for ((key, value) in counter) {
            val styleId = key
            val position = value
            onExposureListener?.invoke(styleId, position)
        }
    }

    /**
     * If styles are already held and the list is not empty, the new page's paging replaces the old
     * one and its data is appended. Otherwise the argument replaces the list outright, which may
     * set it to null.
     */
    fun appendStyles(list: StyleList?) {
        if (styleList != null && !styleList!!.isEmpty()) {
            if (list != null) {
                styleList!!.paging = list.paging
                styleList!!.data.addAll(list.data)
            }
        } else {
            styleList = list
        }
    }

    fun clearStyles() {
        styleList = null
    }

    /**
     * Takes an adapter position, so 1 removes style index 0. Nothing happens for the header
     * position, when no collection is set, or when the index is out of range. A successful removal
     * decrements both the collection's stylesCount and the list's total.
     */
    fun removeStyleAt(feedPosition: Int) {
        val position = feedPosition - 1
        if (position < 0) {
            return
        }
        if (collection == null) {
            return
        }
        if (styleList != null && styleList!!.data != null && position < styleList!!.data.size) {
            styleList!!.data.removeAt(position)
            --collection!!.stylesCount
            --styleList!!.total
        }
    }

    /**
     * Requires a collection to have been set through updateCollection first.
     */
    fun updateFollowedByMe(followedByMe: Boolean) {
        collection!!.setFollowedByMe(followedByMe)
    }

    /**
     * Always counts one extra row for the header, so an empty or null list still yields 1.
     */
    override fun getItemCount(): Int {
        return if (styleList == null || styleList!!.isEmpty()) {
            1
        } else styleList!!.data.size + 1
    }

    /**
     * Style rows ask the base adapter using their style index, not their adapter position.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            CollectionSlotType.viewTypeOf(CollectionSlotType.Header)
        } else {
            super.getItemViewType(position - 1)
        }
    }

    /**
     * Takes a style index, not an adapter position; -1 stands for "no position" and yields null.
     */
    override fun getStyle(position: Int): BaseStyle? {
        return if (styleList != null && !styleList!!.isEmpty() && position != -1) {
            styleList!!.data[position]
        } else null
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CollectionHeaderViewHolder) {
            val h = holder
            val collection = collection
            if (collection != null) {
                h.cover.load(collection.getCoverImage(2))
                h.collectionTitle.setText(collection.title)
                if (collection.description?.length ?: 0 > 0) {
                    h.desc.setText(collection.description)
                    h.desc.linkify(
                        collection.linkEnabled,
                        "hashtag",
                        feedContextName,
                        previousScreen
                    )
                }
                // Shows the collection's own stylesCount, while feedTotal below shows the loaded
                // list's total.
                var totalStyles = formatStylesCount(R.string.styles, collection.stylesCount)
                h.stylesCountView.setText(totalStyles)
                h.authorImage.loadProfile(collection.creatorProfileImage)
                val user = User(
                    collection.creatorId.toInt(),
                    null,
                    null,
                    null,
                    null,
                    collection.creatorNickname
                )
                h.authorImage.bindUserClickable(user, true)
                h.authorName.setText("by " + (collection.creatorNickname ?: ""))
                if (styleList != null) {
                    // The n_styles format string receives the total already formatted by
                    // FormatUtils.
                    h.feedTotal.setText(String.format(parentInflater.context.getString(R.string.n_styles), FormatUtils.formatNumber(styleList!!.total)))
                }
                // The edit button is shown only when a user is signed in and their id matches the
                // collection's creatorId.
                val me =
                    TorteFenApp.instance.appComponent.userStore.state.user
                if (me != null) {
                    if (collection.creatorId.toInt() == me.id) {
                        h.editButton.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                // Reads the adapter's collection when the click happens, not the
                                // copy captured at bind time.
                                IntentHelpers.editCollection(parentInflater.context, this@CollectionDetailAdapter.collection!!, sourceIndex)
                            }
                        })
                        h.editButton.visibility = View.VISIBLE
                    } else {
                        h.editButton.visibility = View.GONE
                    }
                } else {
                    h.editButton.visibility = View.GONE
                }
            }
            // Falls back to mode 0 while the adapter has no attached RecyclerView.
            h.viewModeButton.setMode(if (recyclerView == null) 0 else recyclerView!!.viewMode)
            h.viewModeButton.currentScreen = feedContextName
        } else {
            bindStyleRow(holder, getStyle(position - 1), position)
        }
    }

    private fun bindStyleRow(holder: RecyclerView.ViewHolder, item: BaseStyle?, position: Int) {
        // Records the collection id and author once, on the first style row bound after a
        // collection is set.
        if (collection != null && relatedCollectionId == null) {
            relatedCollectionId = collection!!.id
            relatedCollectionAuthorId = collection!!.creatorId
        }
        item?.let { super.bindViewHolder(holder, it, position) }
    }

    /**
     * Joins the label string, a space and the raw count; a count of 12 gives the label followed by
     * " 12".
     */
    private fun formatStylesCount(resId: Int, count: Int): String {
        return parentInflater.context.getString(resId) + " " + count.toString()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == CollectionSlotType
                .viewTypeOf(CollectionSlotType.Header)
        ) {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.collection_fullview_head, parent, false)
            CollectionHeaderViewHolder(v)
        } else super.onCreateViewHolder(parent, viewType)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // Exposure is tracked only in view mode 0; in any other mode, attach and detach report
        // nothing.
        if (recyclerViewMode != 0) {
            return
        }
        if (holder is CollectionHeaderViewHolder) {
            return
        }
        // absoluteAdapterPosition is -1 when the holder has no position. That gives -2, which is
        // clamped to -1, and getStyle then returns null, so nothing is reported.
        val position = (holder.absoluteAdapterPosition - 1).coerceAtLeast(-1) //Head의 포지션에 따라 달라지기 때문에
        val item = getStyle(position) ?: return
        val styleId = item.id ?: return
        onExposureListener?.invoke(styleId, position)
        // A style that is already tracked keeps its original place in the map and only has its
        // index updated.
        counter[styleId] = position
        attachedStyleIds[holder] = styleId
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (recyclerViewMode != 0) {
            return
        }
        if (holder is CollectionHeaderViewHolder) {
            return
        }
        val position = (holder.absoluteAdapterPosition - 1).coerceAtLeast(-1) //Head의 포지션에 따라 달라지기 때문에
        // Uses the id stored at attach time first. It falls back to the style at the current
        // index, and reports nothing if neither is available.
        val styleId = attachedStyleIds.remove(holder) ?: getStyle(position)?.id ?: return
        onExposureEndListener?.invoke(styleId)
        counter.remove(styleId)
    }

    enum class CollectionSlotType(val code: Int) {
        Header(0);

        companion object {
            /**
             * Offsets the slot code by the count of the base adapter's style view types. If that
             * count were 3, the header would get view type 3.
             */
            fun viewTypeOf(slotType: CollectionSlotType): Int {
                return slotType.code + FeedBaseAdapter.StyleViewType.count()
            }
        }
    }

    /**
     * Declared inner so that view-mode changes from the header button can be forwarded to the
     * adapter's onViewModeChangeListener.
     */
    inner class CollectionHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var cover: GlideImageView
        lateinit var collectionTitle: TextView
        lateinit var stylesCountView: TextView
        lateinit var editButton: TextView
        lateinit var authorImage: GlideImageView
        lateinit var authorName: TextView
        lateinit var desc: HyperLinkTextView
        lateinit var feedTotal: TextView
        lateinit var viewModeButton: ViewModeCheckButton

        /**
         * requireViewById throws if the collection_fullview_head layout lacks any of these ids.
         */
        init {
            cover = itemView.requireViewById(R.id.cover)
            collectionTitle = itemView.requireViewById(R.id.collection_title)
            stylesCountView = itemView.requireViewById(R.id.styles_count)
            editButton = itemView.requireViewById(R.id.edit_btn)
            authorImage = itemView.requireViewById(R.id.author_image)
            authorName = itemView.requireViewById(R.id.author_name)
            desc = itemView.requireViewById(R.id.desc)
            feedTotal = itemView.requireViewById(R.id.feed_total)
            viewModeButton = itemView.requireViewById<ViewModeCheckButton>(R.id.view_mode_btn).apply {
                setOnViewModeChangeListener(object : ViewModeCheckButton.ViewModeChangeListener {
                    override fun onViewModeChanged(mode: Int) {
                        onViewModeChangeListener?.invoke(mode)
                    }
                })
            }
        }
    }
}
