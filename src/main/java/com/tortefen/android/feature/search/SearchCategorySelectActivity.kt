/*
 * Lets the user pick a search category for a keyword and hands the choice back to the caller as
 * the activity result. onCreate reads the keyword and the preselected id list from the launching
 * intent, subscribes to CategoryChangedEvent on the shared EventBus, then asks the view model for
 * the keyword's categories and renders them into the category container. Each event updates
 * selectedCategory, categoryIdList and the bold label. Pressing apply compares the chosen id with
 * the intent's original one before finishing. Both subscriptions live in one CompositeDisposable
 * that is cleared in onDestroy.
 */
package com.tortefen.android.feature.search

import android.app.Activity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.TextView

import io.reactivex.functions.Consumer

import com.tortefen.android.R
import com.tortefen.android.ViewIds
import com.tortefen.android.feature.search.components.SearchMajorCategoryContainer
import com.tortefen.android.feature.shared.BaseActivity
import com.tortefen.android.feature.shared.event.CategoryChangedEvent
import app.event.bus.EventBus
import com.tortefen.network.model.mapper.SearchCategoryListViewData
import com.tortefen.network.model.shop.category.Category

import java.util.ArrayList

class SearchCategorySelectActivity : BaseActivity() {

    private var searchKeyword: String? = null
    private var disposables = CompositeDisposable()
    /**
     * Starts as the caller's list and is replaced by a copy of each event's list; it is what
     * renderCategories receives and what applySelection returns.
     */
    private var categoryIdList: ArrayList<String>? = null
    /**
     * Stays null until the first event arrives, so applySelection then compares against a null id.
     */
    private var selectedCategory: Category? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the view model is already set while the base class's
        // onCreate runs.
        viewModel = SearchCategorySelectViewModel()
        super.onCreate(savedInstanceState)
        // Must run before loadSearchCategories, which does nothing without searchKeyword.
        readIntentExtras()
        setContentView(R.layout.search_category_select)

        findViewById<TextView>(ViewIds.applyButton).setOnClickListener {
            // The result is set before finish so it reaches the caller.
            applySelection()
            finish()
        }

        findViewById<TextView>(ViewIds.resetCategory).setOnClickListener {
            // The container reselects its first row, the synthetic all-categories row.
            findViewById<SearchMajorCategoryContainer>(ViewIds.categoryConatainer).resetSelection()
        }

        subscribeCategories()
        loadSearchCategories()
    }

    override fun onDestroy() {
        // clear disposes every subscription but leaves the container reusable.
        disposables.clear()
        super.onDestroy()
    }

    private fun readIntentExtras() {
        intent.run {
            searchKeyword = getStringExtra("search_keyword")

            // 선택된 카테고리 아이디 리스트
            categoryIdList = getStringArrayListExtra("category_id_list")
        }
    }

    private fun subscribeCategories() {
        // Guards against a second bus subscription; it passes here because the category fetch,
        // which shares the set, has not been added yet.
        if (disposables.size() == 0) {
            disposables.add(
                    EventBus.getInstance()
                            .toObservable()
                            .ofType(CategoryChangedEvent::class.java)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(Consumer {
                                // Runs on the main thread because of observeOn, so views can be
                                // touched directly.
                                selectedCategory = it.category
                                // A null list in the event keeps the previous categoryIdList.
                                copyCategoryIdList(it.categoryIdList)
                                showSelectedCategory(it.category)
                            }, CategoryBusErrorLogger)
            )
        }
    }

    private fun copyCategoryIdList(categoryIdList: ArrayList<String>?) {
        categoryIdList?.let {
            // Copied so later changes to the event's list do not alter the returned result.
            this.categoryIdList = it.clone() as ArrayList<String>
        }
    }

    private fun loadSearchCategories() {
        // With no keyword nothing is requested and the container stays empty.
        searchKeyword?.let { keyword ->
            disposables.add((viewModel as SearchCategorySelectViewModel).getSearchCategories(keyword)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer { showCategoryList(it) }, CategoryFetchErrorLogger))
        }
    }

    private fun applySelection() {
        val selectedCategoryId: String? = intent.getStringExtra("category_id")
        val currentCategoryId: String? = selectedCategory?.id
        // Example: launched with "10" and the user picks "12", so the extras are rewritten and
        // RESULT_OK is set. Picking "10" again, or two nulls, leaves the result unset, which
        // Android reports as RESULT_CANCELED.
        if (selectedCategoryId != currentCategoryId) {
            intent.run {
                putExtra("category_id_list", categoryIdList)
                putExtra("category_id", currentCategoryId)
                putExtra("category_name", selectedCategory?.displayName)
                // The activity's own intent is returned, so the original extras travel back
                // alongside the overwritten ones.
                setResult(Activity.RESULT_OK, intent)
            }
        }
    }

    private fun showCategoryList(categoryList: SearchCategoryListViewData?) {
        categoryList?.let {
            findViewById<SearchMajorCategoryContainer>(ViewIds.categoryConatainer)
                    .renderCategories(it.categoryList, it.categoryCountMap, it.totalCount, categoryIdList)
        }
    }

    private fun showSelectedCategory(category: Category?) {
        // A category without displayName clears the label to an empty string; a null category
        // leaves the label untouched.
        category?.let { findViewById<TextView>(ViewIds.selectedCategoryView).text = buildCategoryLabel(category) ?: "" }
    }

    private fun buildCategoryLabel(category: Category?): SpannableStringBuilder? {
        category?.let { targetCategory ->
            targetCategory.displayName?.let {
                val builder = SpannableStringBuilder()
                builder.append(resources.getString(R.string.category) + ": ")
                val ss1 = SpannableString(targetCategory.displayName)
                // The span runs from 0 to the name's length, so only the name after "<category>: "
                // is bold.
                ss1.setSpan(StyleSpan(Typeface.BOLD), 0, targetCategory.displayName!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.append(ss1)
                return builder
            }
        }
        return null
    }
}
