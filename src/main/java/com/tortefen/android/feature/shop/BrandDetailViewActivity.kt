/*
 * Shows one brand's page: the brand id comes from the launching intent, a view is logged, and then
 * the brand detail and the category tabs are loaded in parallel. The detail fills the collapsing
 * header (cover image or a colour fill, the title and the toolbar). The categories are zipped with
 * per-brand item counts to build a ViewPager with an "all" page followed by one page per category.
 * Every subscription goes into one CompositeDisposable, which is disposed in onDestroy.
 * trackBrandView must run first because it sets the brandId that both loads read.
 */
package com.tortefen.android.feature.shop

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.tortefen.android.R
import com.tortefen.android.analytics.tracker.event.page.AnalyticsEvent2
import com.tortefen.android.analytics.tracker.event.page.AnalyticsTracker
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.common.ui.display.DisplayUtil
import com.tortefen.android.event.BrandViewEvent
import com.tortefen.android.feature.shared.BaseActivity
import com.tortefen.android.feature.shared.components.BaseTabLayout
import com.tortefen.android.feature.shop.brand.BrandAllFragment
import com.tortefen.android.feature.shop.brand.BrandCategoryFragment
import com.tortefen.android.util.ImageUrls
import com.tortefen.android.widget.imageview.PicassoImageView
import com.tortefen.network.model.shop.brand.BrandCategoryCounts
import com.tortefen.network.model.shop.brand.BrandDetail
import com.tortefen.network.model.shop.category.Categories
import com.tortefen.network.model.shop.category.Category

import app.event.bus.EventBus

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction

class BrandDetailViewActivity : BaseActivity() {
    /**
     * Set only from the "brand_id" intent extra in trackBrandView, then read by both fetches and
     * by every pager fragment.
     */
    var brandId: String? = null
        private set
    private val disposables = CompositeDisposable()
    /**
     * Shown in parentheses after the first tab's title whenever it is non-zero; setSelectedTab
     * writes it.
     */
    private var selectedTab = 0

    private fun fetchCategories(): Single<Categories> =
            TorteFenApp.get().apiServiceManager.getCategories()

    /**
     * A null or blank id gives empty counts without a request, and a failed request also falls
     * back to empty counts, so counts alone never fail the zip in loadCategoryTabs.
     */
    private fun fetchBrandCategoryCounts(): Single<BrandCategoryCounts> =
            brandId?.takeIf { it.isNotBlank() }?.let {
                TorteFenApp.get().apiServiceManager.getBrandCategoryCounts(it)
                        .onErrorReturn { BrandCategoryCounts() }
            }
            ?: Single.just(BrandCategoryCounts())

    /**
     * Must run before the fetches in onCreate; a null id is tracked as an empty string but posted
     * to the bus as null.
     */
    private fun trackBrandView() {
        intent.apply {
            brandId = getStringExtra("brand_id")
            getStringExtra("goods_id")
        }
        AnalyticsTracker.track(AnalyticsEvent2(AnalyticsEvent2.EventType.Brand,
                brandId ?: ""))
        EventBus.get().post(BrandViewEvent(brandId))
    }

    /**
     * With a null or blank id no request is made, and main_content's visibility is not touched
     * here.
     */
    private fun fetchBrandDetail() {
        brandId?.takeIf(String::isNotBlank)?.let {
            disposables.add(
                    TorteFenApp.get().markReady().apiServiceManager.getBrandDetail(it)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ brandDetail ->
                                setupToolbar(brandDetail)
                                updateHeader(brandDetail)
                                // The main content is made visible once the brand detail arrives,
                                // and also on error so the tabs stay reachable.
                                findViewById<CoordinatorLayout>(R.id.main_content).visibility =
                                        View.VISIBLE
                            },
                                    { error ->
                                        error.printStackTrace()
                                        findViewById<CoordinatorLayout>(R.id.main_content).visibility =
                                                View.VISIBLE
                                    }))
        }

    }

    /**
     * These locals are written inside the zip function and read in the subscriber, which runs
     * after the zip has emitted.
     */
    private fun loadCategoryTabs() {
        var categories: List<Category> = listOf()
        var categoryCounts: Map<String, Int>? = null

        disposables.add(
                Single.zip(fetchCategories(), fetchBrandCategoryCounts(),
                        BiFunction<Categories, BrandCategoryCounts, Unit> { categoriesRes, countsRes ->
                            // With counts available, only categories that have items for this brand are shown
                            (countsRes.data?.let { counts ->
                                if (counts.isNotEmpty())
                                    categoriesRes.data.filter {
                                        return@filter (counts.containsKey(it.id)
                                            && counts[it.id] != 0) }
                                else
                                    categoriesRes.data
                            } ?: categoriesRes.data).let {
                                categories = it
                            }
                            categoryCounts = countsRes.data

                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // An empty category list leaves the pager without an adapter, so no
                            // tabs appear.
                            if (categories.isNotEmpty())
                                setupTabs(categories, categoryCounts)
                        }, {
                            it.printStackTrace()
                        }))
    }

    fun setSelectedTab(selectedTab: Int) {
        this.selectedTab = selectedTab
        // Refreshing makes the tab layout recompute the titles, so the first tab's "(n)" suffix
        // follows the new value.
        findViewById<BaseTabLayout>(R.id.brandTabLayout).refreshTabs()
    }

    fun getSelectedTab(): Int = selectedTab

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.brand_detail_view)
        trackBrandView()
        fetchBrandDetail()
        loadCategoryTabs()

    }

    override fun onDestroy() {
        // Restores the full opacity that the scroll listener may have lowered on the toolbar and
        // its icon.
        findViewById<Toolbar>(R.id.toolbar)?.apply {
            alpha = 1f
            navigationIcon?.alpha = 255
        }
        // Disposing before super stops pending callbacks from touching the views of a destroyed
        // activity.
        disposables.dispose()
        super.onDestroy()
    }

    private fun setupToolbar(brandDetail: BrandDetail?) {
        brandDetail?.run {
            val scaledWith = DisplayUtil.getScreenWidth(this@BrandDetailViewActivity)
            // The header keeps a 16:9 ratio of the screen width, e.g. 1080 px wide gives 607 px
            // tall.
            val scaledHeight = (scaledWith * 9f / 16f).toInt()
            findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar) ?.apply {
                layoutParams.height = scaledHeight
            }
            findViewById<Toolbar>(R.id.toolbar)?.apply {
                title = ""
            }

            // The navigation icon and click listener below are set after the toolbar becomes the
            // action bar.
            setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
            supportActionBar?.let {
                it.setDefaultDisplayHomeAsUpEnabled(true)
                it.setHomeButtonEnabled(true)
                it.title = ""
                it.setDisplayShowTitleEnabled(true)
                findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_arrow_left_white)
                findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
                    overridePendingTransition(0, 0)
                    onBackPressed()
                }
            }

            findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar)?.apply {
                setExpandedTitleTypeface(Typeface.DEFAULT_BOLD)
                setCollapsedTitleTypeface(Typeface.DEFAULT_BOLD)
                title = ""
            }

            findViewById<AppBarLayout>(R.id.brandAppbar)
                    ?.apply {
                        addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                            val p = Math.abs(verticalOffset.toFloat() / appBarLayout.totalScrollRange)
                            val iconResId = if (p > 0.5f) {
                                R.drawable.ic_arrow_left_black
                            } else {
                                R.drawable.ic_arrow_left_white
                            }
                            this@BrandDetailViewActivity.findViewById<Toolbar>(R.id.toolbar).navigationIcon =
                                    getIconWithAlpha(iconResId, p)

                            // When the header does not show the brand name, the name appears as
                            // the title only once the bar is fully collapsed.
                            if (!brandDetail.showName()) {
                                this@BrandDetailViewActivity.findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar)?.
                                        run {
                                            title = if (p >= 1f) {
                                                brandDetail.name ?: ""
                                            } else {
                                                ""
                                            }
                                        }
                            }
                        })
                    }
        }
    }

    // The icon fades out until the app bar is half collapsed, then fades back in
    private fun getIconWithAlpha(id: Int, alpha: Float): Drawable {
        // The alpha is 255 at p = 0 and p = 1 and falls to 0 at p = 0.5; p = 0.25 and p = 0.75
        // both give 127.
        val alphaInt = if (alpha < 0.5f) {
            ((1 - (alpha * 2)) * 255).toInt()
        } else {
            (((alpha * 2) - 1) * 255).toInt()
        }
        // The !! throws if the drawable resource cannot be loaded.
        return ContextCompat.getDrawable(this, id)?.also {
            it.alpha = alphaInt
        }!!
    }

    private fun setupTabs(categories: List<Category>, categoryCounts: Map<String, Int>?) {
        findViewById<ViewPager>(R.id.brandTabPager)?.apply {
            adapter = CategoryPagerAdapter(categories, categoryCounts)
        }
        findViewById<BaseTabLayout>(R.id.brandTabLayout)?.run {
            setupWithViewPager(this@BrandDetailViewActivity.findViewById<ViewPager>(R.id.brandTabPager), "brandTab")
        }
    }

    private fun updateHeader(brandDetail: BrandDetail?) {
        brandDetail?.apply {
            // The cover is requested at a fixed 640 × 360, whatever the screen size.
            val width = 640
            val screenWidth = 640
            val height = (width * 9f / 16f).toInt()
            if (haveCover()) {
                findViewById<PicassoImageView>(R.id.brandImage)?.apply {
                    setImageUrl(ImageUrls.build(coverImageId, screenWidth.toString(), height.toString()))
                }
            } else {
                // Without a cover, the image view gets a solid green background instead.
                findViewById<PicassoImageView>(R.id.brandImage)?.setBackgroundColor(
                        ContextCompat.getColor(this@BrandDetailViewActivity, R.color.green))
            }

            if (showName()) {
                findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar)?.apply {
                    title = brandDetail.name
                }
            }
        }
    }

    inner class CategoryPagerAdapter(private val categories: List<Category>,
                                     private val categoryCounts: Map<String, Int>?)
        : FragmentPagerAdapter(supportFragmentManager) {

        // The first page lists all items of the brand, the others one category each
        override fun getCount() = categories.size + 1
        override fun getItem(position: Int): Fragment =
                if (position == 0) {
                    // Position 0 is the all-items page; position n shows categories[n - 1], and an
                    // out-of-range index passes a null category id.
                    BrandAllFragment.newInstance(brandId)
                } else {
                    BrandCategoryFragment.newInstance(brandId, categories.getOrNull(position - 1)?.id)
                }

        override fun getPageTitle(position: Int): CharSequence? {
            if (position == 0)
                // Example: "All" becomes "All(2)" when selectedTab is 2; a category "Shoes" with
                // count 4 becomes "Shoes(4)", and a category with no count entry gets no suffix.
                return resources.getString(R.string.cmrc_tr_all) +
                        (if (getSelectedTab() == 0) "" else ("(" + getSelectedTab() + ")"))
            return categories.getOrNull(position - 1)?.let { category ->
                (category.displayName ?: "") + (categoryCounts?.let {
                    if (it.containsKey(category.id))
                        "(" + it[category.id] + ")"
                    else
                        ""
                } ?: "") } ?: ""
        }
    }

    companion object {
        /**
         * brandId may be null; trackBrandView reads it back from the "brand_id" extra.
         */
        fun start(context: Context, brandId: String?) {
            val intent = Intent(context, BrandDetailViewActivity::class.java)
            intent.putExtra("brand_id", brandId)
            ContextCompat.startActivity(context, intent, null)
        }
    }
}
