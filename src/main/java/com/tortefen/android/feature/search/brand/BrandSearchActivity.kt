/*
 * Shows a brand search screen and returns the brand the user picks to the calling activity. Typed
 * text from the toolbar becomes search or clear actions sent to BrandSearchViewModel; its view
 * data stream feeds an Epoxy controller that lists the matching brands. The controller can also
 * offer the typed keyword as a new brand. A tap on any row packs the category and a
 * BrandSearchResult into the result intent and closes the screen. setupViews must build the
 * controller before initViewModel subscribes to the stream, because each emission calls
 * controller.setData.
 */
package com.tortefen.android.feature.search.brand

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.Typed3EpoxyController
import com.tortefen.android.R
import com.tortefen.android.binding.ActivityBrandSearchBinding
import com.tortefen.android.di.BaseDiActivity
import com.tortefen.android.feature.shared.ActionViewModel
import com.tortefen.common.emptyString
import com.tortefen.network.model.search.SearchOverview
import com.tortefen.network.model.upload.BrandCategory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class BrandSearchActivity : BaseDiActivity() {

    private val bindingLazy = lazy { ActivityBrandSearchBinding.inflate(layoutInflater) }

    /**
     * Factory that ViewModelProvider uses to build the view model.
     */
    @Inject lateinit var koreFactory: ActionViewModel.ViewModelFactory
    private lateinit var kore: BrandSearchViewModel
    private lateinit var controller: Controller
    private val disposables = CompositeDisposable()

    /**
     * Subscribes before dispatching ClearSearch, so the view data produced by that first action
     * reaches the controller.
     */
    fun initViewModel() {
        kore = ViewModelProvider(this, koreFactory).get(BrandSearchViewModel::class.java)
        disposables += kore.viewDataStream
                .subscribeBy { controller.setData(it.keyword, it.searchResult, it.isSearching) }
        kore.dispatch(BrandSearchViewModel.Action.ClearSearch)
    }

    fun setupViews() {
        val category = this.intent.getSerializableExtra(EXTRA_KEY_CATEGORY) as? BrandCategory
        val categoryString: String = category?.let { getString(it.label) } ?: emptyString()
        binding.toolbar.apply {
            // The placeholder text is formatted with the category label, then trimmed.
            hint = getString(R.string.brand_tag_search_placeholder, categoryString).trim()
            binding.backButton.setOnClickListener { finish() }
            // distinctUntilChanged drops repeats of the same text, so an unchanged query is not
            // dispatched again.
            val searchInput = searchInputChanged
                    .distinctUntilChanged()
                    .observeOn(AndroidSchedulers.mainThread())
            disposables += searchInput.subscribeBy {
                if (it.isBlank()) {
                    kore.dispatch(BrandSearchViewModel.Action.ClearSearch)
                } else {
                    // The query is trimmed first, then carriage returns are removed and newlines
                    // become spaces, e.g. " nike\nair " becomes "nike air".
                    kore.dispatch(BrandSearchViewModel.Action.RequestSearch(it.trim().replace("\r", "").replace("\n", " ")))
                }
            }
            disposables += clearButtonClicked
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy {
                        kore.dispatch(BrandSearchViewModel.Action.ClearSearch)
                    }
        }
        val enableDisplayNewBrand = intent.getBooleanExtra(EXTRA_KEY_ENABLE_DISPLAY_NEW_BRAND, false)
        // The callback receives the tapped row's result. The category may be null when none was
        // passed in.
        controller = Controller(enableDisplayNewBrand) {
            val intent = Intent().apply {
                putExtra(RESULT_KEY_CATEGORY, category)
                putExtra(RESULT_KEY_BRAND, it)
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        binding.searchResultView.apply {
            // With no item animator, rows are not animated each time the list is rebuilt for a new
            // query.
            itemAnimator = null
            setController(controller)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This first access to binding inflates the layout through bindingLazy.
        setContentView(binding.root)
        // Must run before initViewModel, which needs the controller to already exist.
        setupViews()
        initViewModel()
    }

    override fun onDestroy() {
        // Stops the input, clear-button and view data subscriptions so they no longer reach the
        // view model or controller.
        disposables.clear()
        super.onDestroy()
    }

    private val binding: ActivityBrandSearchBinding by bindingLazy

    /**
     * Models are built and diffed on Epoxy's async background handler, not the main thread. The
     * three data values are the keyword, the results and whether a search is running.
     */
    private class Controller(
        private val isDisplayNewBrand: Boolean,
        private val onItemClick: (BrandSearchResult) -> Unit
    ) :
            Typed3EpoxyController<String?, List<SearchOverview>?, Boolean>(
                    EpoxyAsyncUtil.getAsyncBackgroundHandler(),
                    EpoxyAsyncUtil.getAsyncBackgroundHandler()
            ) {

        @SuppressLint("DefaultLocale")
        private fun isNotExistEqualWord(list: List<SearchOverview>?, keyword: String): Boolean {
            val isExistFullMatchBrands = list?.find { it.name?.lowercase() == keyword.lowercase() } != null
            return !isExistFullMatchBrands
        }

        override fun buildModels(keyword: String?, list: List<SearchOverview>?, data3: Boolean) {
            // Results whose name is null still get a row, but tapping that row does nothing.
            list?.forEach {
                add(BrandSearchResultItemViewModel().apply {
                    setIds(it.id)
                    setLabel(it.name)
                    setKeywordForBold(keyword)
                    setClickListener(View.OnClickListener { _ ->
                        it.name?.let { name ->
                            onItemClick(BrandSearchResult(id = it.id, name = name))
                        }
                    })
                })
            }
            // Offer the typed keyword as a new brand when no listed brand matches it exactly
            if (isDisplayNewBrand && !data3 && !keyword.isNullOrBlank() && isNotExistEqualWord(list, keyword)) {
                add(BrandSearchAddItemViewModel().apply {
                    // A fixed id keeps the add row identified the same way across rebuilds.
                    id("newBrand")
                    setBrand(keyword)
                    setClickListener(View.OnClickListener { _ ->
                        onItemClick(BrandSearchResult(id = null, name = keyword))
                    })
                })
            }
        }
    }

    companion object {
        fun launch(activity: Activity, requestCode: Int, category: BrandCategory? = null, isDisplayNewBrand: Boolean = false) {
            val intent = Intent(activity, BrandSearchActivity::class.java).apply {
                putExtra(EXTRA_KEY_CATEGORY, category)
                putExtra(EXTRA_KEY_ENABLE_DISPLAY_NEW_BRAND, isDisplayNewBrand)
            }
            // The caller reads the picked brand from the result intent under RESULT_KEY_BRAND and
            // the category under RESULT_KEY_CATEGORY.
            activity.startActivityForResult(intent, requestCode)
        }

        private const val EXTRA_KEY_CATEGORY = "EXTRA_KEY_CATEGORY"
        const val EXTRA_KEY_ENABLE_DISPLAY_NEW_BRAND = "EXTRA_KEY_ENABLE_DISPLAY_NEW_BRAND"      //신규 브랜드 표시 여부

        const val RESULT_KEY_CATEGORY = "RESULT_KEY_CATEGORY"
        const val RESULT_KEY_BRAND = "RESULT_KEY_BRAND"
    }
}
