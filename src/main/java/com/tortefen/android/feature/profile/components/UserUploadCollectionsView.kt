/*
 * Shows a user's upload collections as a horizontal list on a profile screen, driven by a
 * UserActivityKore. The host must call initialize before the view is attached, because
 * onAttachedToWindow subscribes to the kore's view data and binds its current value, and detaching
 * drops that subscription. Each emission goes through bindViewData. It shows either the list, an
 * empty placeholder for the profile owner, or hides the view entirely for other visitors.
 */
package com.tortefen.android.feature.profile.components

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tortefen.android.R
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.binding.UserUploadCollectionsBinding
import com.tortefen.android.feature.collection.CollectionListActivity
import com.tortefen.android.feature.collection.CreateCollectionActivity
import com.tortefen.android.feature.profile.CollectionAdapter
import com.tortefen.android.feature.profile.UserActivityKore
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setBackgroundColorResource
import com.tortefen.common.util.setBottomPadding
import io.reactivex.disposables.CompositeDisposable

class UserUploadCollectionsView(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding =
        UserUploadCollectionsBinding.inflate(
            this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this
        )

    private val disposables = CompositeDisposable()

    private var collectionCount: Int = 0

    /**
     * Set only through initialize; reading it earlier, as onAttachedToWindow and isOwner do,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var kore: UserActivityKore
    private var currentScreen: String? = null

    /**
     * Evaluated once, on first use, then cached for the view's lifetime. A numeric userIdOrName is
     * matched against the user id and any value against the username. No logged-in user means not
     * the owner.
     */
    private val isOwner: Lazy<Boolean> = lazy {
        val userStore = TorteFenApp.instance.appComponent.userStore

        val user = userStore.state.user
        user != null && (user.id == kore.userIdOrName.toIntOrNull() || user.username == kore.userIdOrName)
    }

    init {
        setBottomPadding(dipIntToPixels(16))
        setBackgroundColorResource(R.color.white)

        with(binding.emptyPlaceHolder) {
            buttonText = context.resources.getString(R.string.create_a_collection)
            labelText = context.resources.getString(R.string.no_collections)
            onButtonClick = { CreateCollectionActivity.start(context) }
        }
    }

    fun initialize(kore: UserActivityKore, currentScreen: String) {
        this.kore = kore
        this.currentScreen = currentScreen
    }

    private fun isOwnProfile(): Boolean = isOwner.value

    /**
     * A null collections list leaves the view untouched and skips the reload check below. An empty
     * list shows the placeholder to the owner and hides the whole view from anyone else.
     */
    private fun bindViewData(viewData: UserActivityKore.ViewData) {
        viewData.collections?.let { list ->
            if (list.isEmpty()) {
                if (isOwnProfile()) {
                    binding.emptyPlaceHolder.visibility = View.VISIBLE
                    binding.contentsGroup.visibility = View.GONE
                } else {
                    visibility = View.GONE
                }
            } else {
                with(binding.collections) {
                    // The layout manager, decoration and adapter are set up only once, so later
                    // bindings just swap the list and never stack a second decoration.
                    if (adapter == null) {
                        layoutManager =
                            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                        addItemDecoration(SpacingItemDecoration())
                        adapter = CollectionAdapter(currentScreen)
                    }

                    (adapter as CollectionAdapter).setCollections(list)
                }

                setCollectionCount(viewData.collectionsTotal)

                binding.viewAllButton.setOnClickListener {
                    CollectionListActivity.launch(
                        context,
                        kore.userIdOrName,
                        currentScreen
                    )
                }

                binding.emptyPlaceHolder.visibility = View.GONE
                binding.contentsGroup.visibility = View.VISIBLE
                visibility = View.VISIBLE
            }

            // Reloads collections after a user refresh, but only while the list is visible and has
            // an adapter; a visitor with an empty list has this view GONE, so nothing is
            // dispatched.
            if (viewData.state == UserActivityKore.State.REFRESHED_USER && visibility == View.VISIBLE && binding.collections.adapter != null) {
                kore.dispatch(UserActivityKore.Action.LoadUploadCollections)
            }
        }
    }

    /**
     * The count comes from viewData.collectionsTotal, not from the list size; the header is the
     * title string, a space, then the count.
     */
    private fun setCollectionCount(count: Int) {
        collectionCount = count

        val headerTitle = context.resources.getString(
            if (isOwnProfile()) R.string.my_collections else R.string.collections
        )

        binding.collectionContentsLabel.text = "$headerTitle $count"
    }

    /**
     * Subscribing first and then binding any existing view data fills the view without waiting for
     * the next emission.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        disposables.add(kore.subscribeViewData { viewData -> bindViewData(viewData) })

        kore.viewData?.let { bindViewData(it) }
    }

    /**
     * clear disposes the subscription but leaves the CompositeDisposable usable, so a later
     * re-attach can add a new one.
     */
    override fun onDetachedFromWindow() {
        disposables.clear()
        super.onDetachedFromWindow()
    }

    /**
     * With three items, position 0 gets left 16dp and right 8dp, position 1 right 8dp and position
     * 2 right 16dp; a single item takes the first branch, so it ends with 8dp.
     */
    inner class SpacingItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)

            val position = parent.getChildAdapterPosition(view)
            val totalCount = (parent.adapter?.itemCount ?: 0) - 1

            if (position == 0) {
                outRect.right = dipIntToPixels(8)
                outRect.left = dipIntToPixels(16)
            } else if (position == totalCount) {
                outRect.right = dipIntToPixels(16)
            } else {
                outRect.right = dipIntToPixels(8)
            }
        }
    }
}
