/*
 * Shows a tabbed pager of shop categories and reports which category the user is viewing.
 * `onCreate` binds the views, subscribes to the view model and then dispatches `LoadAction`. The
 * loaded list keeps only categories with a non-blank id and name, and that same list is rebuilt by
 * `getFilteredCategories` so pager positions map to the same categories. A category view is
 * reported when a page is selected, when the initial page is index 0 after loading, and on each
 * resume once categories are loaded.
 */
package com.tortefen.android.feature.shop.category

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.tortefen.android.R
import com.tortefen.android.ViewIds
import com.tortefen.android.analytics.tracker.core.event.AnalyticsEvent
import com.tortefen.android.analytics.tracker.core.event.AnalyticsTracker
import com.tortefen.android.base.BaseActivity
import com.tortefen.android.data.remote.service.ApiServiceManager
import com.tortefen.android.event.CategoryNameEvent
import com.tortefen.android.event.CategoryTrackEvent
import com.tortefen.android.event.CategoryViewedEvent
import com.tortefen.android.feature.shared.CategoryNavigationKore
import com.tortefen.android.feature.shared.components.MenuTabLayout
import com.tortefen.android.feature.shop.category.CategoryNavigationViewModel.Action
import com.tortefen.android.feature.shop.category.CategoryNavigationViewModel.ViewData
import com.tortefen.android.feature.shop.category.CategoryNavigationViewModel.ViewState
import com.tortefen.android.util.extensions.setOnPageSelected
import com.tortefen.network.model.shop.category.Category
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import app.event.bus.EventBus
import shared.core.text.TitleDefaults

class CategoryNavigationActivity : BaseActivity() {

    companion object {

        /**
         * The id extra is read back in `onCreate` to choose the initial page.
         */
        fun start(context: Context, categoryId: String, categoryName: String) {
            ContextCompat.startActivity(context, Intent(context, CategoryNavigationActivity::class.java).apply {
                putExtra("EXTRA_STRING_CATEGORY_ID", categoryId)
                putExtra("EXTRA_STRING_CATEGORY_NAME", categoryName)
            }, null)
        }
    }

    @Inject
    lateinit var categoryRepository: ApiServiceManager
    @Inject
    lateinit var koreFactory: CategoryNavigationKore.ViewModelFactory

    private lateinit var categoryNavigationKore: CategoryNavigationViewModel
    private lateinit var progressBar: ProgressBar
    private lateinit var viewPager: ViewPager
    private lateinit var tabLayout: MenuTabLayout
    private var disposable: Disposable? = null
    /**
     * Stays false until categories are loaded, so `onResume` reports nothing while there are no
     * pages to look up.
     */
    private var shouldRefresh = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category_navigation)

        progressBar = findViewById(ViewIds.pb_progress)
        viewPager = findViewById<ViewPager>(ViewIds.vp_contents_pager).apply {
            // Positions are resolved against the view model's current data, filtered the same way
            // the adapter's list was.
            setOnPageSelected { position ->
                getFilteredCategories().getOrNull(position)?.let { category ->
                    trackCategorySelected(category.id, category.displayName)
                }
            }
        }
        tabLayout = findViewById(ViewIds.mtl_category_tab)

        findViewById<AppCompatImageView>(ViewIds.iv_back_button).setOnClickListener {
            finish()
        }

        // kore
        categoryNavigationKore = ViewModelProviders.of(this, koreFactory).get(CategoryNavigationViewModel::class.java)
        disposable = categoryNavigationKore.subscribe { viewData ->
            when (viewData.state) {
                ViewState.LOADING_CATEGORIES -> {
                    progressBar.visibility = View.VISIBLE
                }
                ViewState.CATEGORIES_LOADED -> {
                    progressBar.visibility = View.GONE
                    // This filter must match the one in `getFilteredCategories`; otherwise adapter
                    // positions and tracked categories would drift apart.
                    val categories = viewData.categories.filter {
                        !it.id.isNullOrBlank() && !it.displayName.isNullOrBlank()
                    }
                    viewPager.adapter = CategoryPagerAdapter(categories)
                    tabLayout.setupWithViewPager(viewPager)
                    // With categories [a, b, c] and extra id "b", this selects index 1; a missing,
                    // blank or unknown id selects 0.
                    viewPager.currentItem = findCategoryIndex(categories, intent.getStringExtra("EXTRA_STRING_CATEGORY_ID"))
                    // Landing on index 0 is not a page change, so the page-selected listener does
                    // not report it and the first category is tracked here instead.
                    if (viewPager.currentItem == 0) {
                        categories.firstOrNull()?.let { category ->
                            trackCategorySelected(category.id, category.displayName)
                        }
                    }
                    shouldRefresh = true
                }
                ViewState.LOAD_FAIL_CATEGORIES -> {
                    progressBar.visibility = View.GONE
                }
                else -> {
                }
            }
        }
        shouldRefresh = false
        categoryNavigationKore.dispatch(Action.LoadAction)
    }

    override fun onDestroy() {
        // Disposing stops view-model emissions from touching views of a destroyed activity.
        disposable?.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // Re-reports the visible category each time the screen returns to the foreground after the
        // first load.
        if (shouldRefresh) {
            val categories = getFilteredCategories()
            val category = categories.getOrNull(viewPager.currentItem)
            category?.let { trackCategorySelected(category.id, category.displayName) }
        }
    }

    inner class CategoryPagerAdapter(private val categories: List<Category>): FragmentPagerAdapter(supportFragmentManager) {
        override fun getItem(position: Int): GNBMainItems = GNBMainItems.newInstance(categories[position].id ?: TitleDefaults.defaultTitle(), categories[position].displayName ?: TitleDefaults.defaultTitle())

        override fun getCount(): Int = categories.size

        override fun getPageTitle(position: Int): String? = categories[position].displayName
    }

    private fun getFilteredCategories(): List<Category> {
        // Before any data exists, `currentData()` gives null and this returns an empty list, so
        // lookups by position yield null.
        return (categoryNavigationKore.currentData() as ViewData?)?.categories?.filter {
            !it.id.isNullOrBlank() && !it.displayName.isNullOrBlank()
        } ?: emptyList()
    }

    private fun findCategoryIndex(categories: List<Category>, categoryId: String?): Int {
        if (categoryId.isNullOrBlank()) {
            return 0
        }

        val category = categories.firstOrNull {
            it.id == categoryId
        } ?: return 0
        // The element was found in the list just above, so `indexOf` gives its position; the lower
        // bound only keeps the result from being -1.
        return categories.indexOf(category).coerceAtLeast(0)
    }

    /**
     * Skips blank input, then posts three bus events and one analytics event for the same
     * category, e.g. id "12" gives the viewed key "category-12".
     */
    private fun trackCategorySelected(categoryId: String?, categoryName: String?) {
        if (categoryId.isNullOrBlank() || categoryName.isNullOrBlank()) {
            return
        }

        EventBus.getInstance().post(CategoryViewedEvent("category-" + categoryId))
        AnalyticsTracker.Analytics.track(
            AnalyticsEvent(AnalyticsEvent.EventType.Category, categoryId)
        )
        EventBus.getInstance().post(CategoryNameEvent(categoryName))
        EventBus.getInstance().post(CategoryTrackEvent(categoryName))
    }
}
