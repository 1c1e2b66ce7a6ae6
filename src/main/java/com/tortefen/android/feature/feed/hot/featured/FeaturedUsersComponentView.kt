/*
 * Shows featured users in a horizontal list inside an inflated layout. Setting featuredUsers swaps
 * the data and tells the adapter to redraw. The adapter reads that same list for its item count,
 * for binding and for clicks. Each row shows the user's avatar, nickname and joined tags. Tapping
 * a row posts two events on the event bus and then opens that user's profile, and a decoration
 * spaces the items apart.
 */
package com.tortefen.android.feature.feed.hot.featured

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tortefen.android.R
import com.tortefen.android.ViewIds
import com.tortefen.android.util.helper.LinkNavigator
import com.tortefen.android.event.UserProfileOpenEvent
import com.tortefen.android.event.FeaturedUserClickEvent
import com.tortefen.android.widget.imageview.PicassoImageView
import com.tortefen.network.model.feed.hot.featured.FeaturedUser
import common.event.bus.EventBus
import org.jetbrains.anko.dip

class FeaturedUsersComponentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    var featuredUsers: List<FeaturedUser> = emptyList()
        set(value) {
            field = value
            // The adapter keeps no copy and reads featuredUsers directly, so notifying it is
            // enough to redraw with the new list.
            featuredUserList.adapter?.notifyDataSetChanged()
        }

    /**
     * The lookup is lazy, so it first resolves in init after the layout holding the list has been
     * inflated.
     */
    private val featuredUserList by lazy {
        findViewById<RecyclerView>(ViewIds.featuredUserList)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_featured_users_component, this)

        this.clipToPadding = false
        this.clipChildren = false

        featuredUserList?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = FeaturedUserAdapter()
            addItemDecoration(ItemSpacingDecoration())
        }
    }

    inner class FeaturedUserAdapter : RecyclerView.Adapter<FeaturedUserAdapter.FeaturedUserViewHolder>() {

        override fun getItemCount(): Int {
            return featuredUsers.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeaturedUserViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_featured_user, parent, false)
            return FeaturedUserViewHolder(view)
        }

        override fun onBindViewHolder(holder: FeaturedUserViewHolder, position: Int) {
            holder.itemView.apply {
                // getOrNull leaves the row untouched for a position beyond the current list.
                featuredUsers.getOrNull(position)?.run {
                    user?.let {
                        // Requests the avatar resized to 140 by 140.
                        findViewById<PicassoImageView>(ViewIds.profileImage)?.loadAvatar(it.profilePicture?.getResizedRatioUrl(140, 140))
                        findViewById<AppCompatTextView>(ViewIds.nickName)?.text = it.nickname
                    }
                    // Tags are joined with no separator, so tags a and b show as ab. Null tags set
                    // null text.
                    findViewById<AppCompatTextView>(ViewIds.representTags)?.text = tags?.joinToString("")
                }
            }
        }


        inner class FeaturedUserViewHolder(view: View) : RecyclerView.ViewHolder(view) {

            val itemView: View = view

            init {
                // The listener is set once per holder and looks up the user by adapterPosition at
                // tap time, so it follows later rebinding. Both events are posted before that
                // lookup.
                itemView.setOnClickListener {
                    EventBus.provider.get().post(FeaturedUserClickEvent())
                    EventBus.provider.get().post(UserProfileOpenEvent())
                    featuredUsers.getOrNull(adapterPosition)?.run {
                        LinkNavigator.openUserProfile(context, user?.id ?: "", false)
                    }
                }
            }
        }
    }

    inner class ItemSpacingDecoration : RecyclerView.ItemDecoration() {

        /**
         * The first item gets 4dp on its right, the last gets 4dp on its left and all others get
         * 4dp on each side. Neighbours therefore end up 8dp apart and the list ends get no extra
         * space. With one item, position 0 takes the first branch.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            when (parent.getChildAdapterPosition(view)) {
                0 -> {
                    outRect.right = context.dip(4)
                }
                (parent.adapter?.itemCount ?: 0) - 1 -> {
                    outRect.left = context.dip(4)
                }
                else -> {
                    outRect.left = context.dip(4)
                    outRect.right = context.dip(4)
                }
            }
        }
    }
}
