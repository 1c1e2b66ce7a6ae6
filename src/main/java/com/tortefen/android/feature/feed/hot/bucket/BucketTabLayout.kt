/*
 * Shows one tab per bucket fetched from the user repository and reports the value of the selected
 * bucket through bucketChanged. userRepository must be set before loadBuckets is called. On
 * success, loadBuckets adds the tabs and calls ColorResolver.show on the layout; on error it calls
 * ColorResolver.hide. userBucket picks which tab starts selected: addBucketTabs matches it by
 * value and selectUserBucket matches it by title. setEnabled also toggles the touchable children,
 * remembering which ones it turned off.
 */
package com.tortefen.android.feature.feed.hot.bucket

import android.content.Context
import android.util.AttributeSet
import android.view.View
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import com.google.android.material.tabs.TabLayout
import com.tortefen.android.feature.shared.components.MenuTabLayout
import com.tortefen.android.repository.UserRepository
import com.tortefen.android.util.view.ColorResolver
import com.tortefen.network.model.bucket.Bucket

class BucketTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    MenuTabLayout(context, attrs, defStyleAttr) {

    var userRepository: UserRepository? = null

    var userBucket: Bucket? = null

    var bucketChanged: ((String) -> Unit) = NoopBucketChangedAction

    /**
     * Does nothing while userRepository is null. The results are observed on the main thread
     * because both callbacks touch views.
     */
    fun loadBuckets() {
        userRepository?.getBucketList()
            ?.map(BucketListItemsMapper)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.let { it.subscribeBy(BucketLoadErrorCallback(), BucketListCallback()) }
    }

    override fun setEnabled(newValue: Boolean) {
        super.setEnabled(newValue)
        // Only the views that this layout disabled are re-enabled. Clearing the list stops a later
        // setEnabled(true) from touching them again.
        if (newValue) {
            disabledViews.forEach { it.isEnabled = newValue }
            disabledViews.clear()
        } else {
            touchables.forEach {
                it.isEnabled = newValue
                disabledViews.add(it)
            }
        }
    }

    // Touchables disabled by setEnabled(false), re-enabled on setEnabled(true)
    private val disabledViews = mutableListOf<View>()

    private inner class BucketListCallback : ((List<Bucket>) -> Unit) {

        override fun invoke(items: List<Bucket>) {
            onBucketsLoaded(items)
        }

        private fun onBucketsLoaded(items: List<Bucket>) {
            addBucketTabs(items)
            ColorResolver.show(this@BucketTabLayout)
        }
    }

    private inner class BucketLoadErrorCallback : ((Throwable) -> Unit) {

        override fun invoke(it: Throwable) {
            onLoadError(it)
        }

        private fun onLoadError(it: Throwable) {
            ColorResolver.hide(this@BucketTabLayout)
        }
    }

    fun selectUserBucket() {
        userBucket?.let { bucket ->
            (0..tabCount).forEach {
                getTabAt(it)?.let {
                    // Tabs are matched by their text against the bucket title, so each tab with
                    // that title is selected in turn.
                    if (it.text.toString() == bucket.title) {
                        it.select()
                    }
                }
            }
        }
    }

    private fun addBucketTabs(buckets: List<Bucket>) {
        for (bucket in buckets) {
            // A tab is selected as it is added when its bucket value equals the value of
            // userBucket.
            addTab(newTab().setText(bucket.title), userBucket?.value == bucket.value)
        }

        // This runs before the listener below is registered, so the default selection of the first
        // tab does not fire bucketChanged.
        if (userBucket == null) {
            getTabAt(0)?.select()
        }

        addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab == null) {
                    return
                }
                // Tab positions index the buckets list captured by this call. For example, the tab
                // at position 2 reports buckets[2].value. A position outside the list returns
                // without calling bucketChanged.
                bucketChanged(buckets.getOrNull(tab.position)?.value ?: return)
            }
        })
    }
}
