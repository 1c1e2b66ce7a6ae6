/*
 * Shows one user's collections as a paged card list. onCreate injects dependencies, subscribes to
 * CollectionViewModel's view data, binds views and then starts the first load. Each state the view
 * model emits drives the loading indicator, the retry view, the toolbar title and the
 * CollectionController's data. Scrolling near the end dispatches a load-more action, and edit or
 * delete results from MeRepository are forwarded to the view model. The view-data subscription is
 * held in disposables and cleared in onDestroy.
 */
package com.tortefen.android.feature.collection

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.event.EventTracker
import app.user.store.UserStore
import com.airbnb.deeplinkdispatch.DeepLink
import com.airbnb.epoxy.EpoxyRecyclerView
import com.tortefen.android.R
import com.tortefen.android.analytics2.VisitCollectionList
import com.tortefen.android.binding.CollectionListBinding
import com.tortefen.android.feature.shared.ActionViewModel
import com.tortefen.android.feature.shared.TrackedActivity
import com.tortefen.android.repository.MeRepository
import com.tortefen.android.widget.recyclerview.EndlessScrollListener
import com.tortefen.common.EventObserver
import com.tortefen.common.util.dipToPxInt
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setVisible
import com.tortefen.ui.widgets.RetryGuideView
import dagger.android.AndroidInjection
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject

@DeepLink
class CollectionListActivity : TrackedActivity(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var koreFactory: ActionViewModel.ViewModelFactory

    @Inject
    lateinit var meRepository: MeRepository

    @Inject
    lateinit var userStore: UserStore

    @Inject
    lateinit var eventTracker: EventTracker

    private lateinit var toolbar: Toolbar
    private lateinit var collectionsRecyclerView: EpoxyRecyclerView
    private lateinit var loadingIndicator: ProgressBar
    private lateinit var retryView: RetryGuideView
    private lateinit var collectionKore: CollectionViewModel

    private val disposables = CompositeDisposable()
    /**
     * Parsed from a string extra, as launch stores it; a missing or non-numeric value gives null.
     */
    private val userIdArg: Int? by lazy {
        intent.getStringExtra("EXTRA_STRING_USER_ID")?.toIntOrNull()
    }
    private val previousScreen: String? by lazy {
        intent.getStringExtra("EXTRA_STRING_PREVIOUS_SCREEN")
    }
    private val titleArg: String? by lazy {
        intent.getStringExtra("EXTRA_STRING_TITLE")
    }
    private val apiUrlArg: String? by lazy {
        intent.getStringExtra("EXTRA_STRING_API_URL")
    }
    private val controller = CollectionController()
    private val binding by lazy {
        CollectionListBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so that koreFactory and the other injected fields exist before the
        // view model is created.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The view model is created before loadIfEmpty dispatches to it; the subscription's
        // callback uses the views that bindViews assigns next.
        setupViewModel()
        bindViews()
        setupToolbar()
        setupRetry()
        loadIfEmpty()
        observeMeEvents()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing ends the view-data subscription so that no state reaches the views of a
        // destroyed screen.
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning from a detail screen records another visit.
        eventTracker.track(VisitCollectionList(userIdArg, previousScreen))
    }

    override fun androidInjector(): DispatchingAndroidInjector<Any> = androidInjector

    private fun bindViews() {
        toolbar = binding.sstToolbar
        collectionsRecyclerView = binding.ervCollections
        retryView = binding.rgvRetry
        loadingIndicator = binding.pbLoadingIndicator
    }

    private fun setupToolbar() {
        toolbar.setNavigationOnClickListener { onBackPressed() }
        // Zero resources turn off the activity transition animation.
        overridePendingTransition(0, 0)
    }

    private fun setupViewModel() {
        // Without an API URL extra, paging starts at the user's collections path; for example,
        // user id 42 gives "42/collections".
        val pagingUrl = apiUrlArg ?: "$userIdArg/collections"
        collectionKore = ViewModelProvider(this, koreFactory).get(CollectionViewModel::class.java)
        collectionKore.apply {
            nextPage = pagingUrl
            disposables += subscribeViewData {
                when (it.state) {
                    CollectionViewModel.CollectionState.MORE_COLLECTION_LOAD_COMPLETE,
                    CollectionViewModel.CollectionState.COLLECTION_LOAD_COMPLETE -> {
                        hideLoading()
                        // The title is chosen in this order: own collections when the signed-in
                        // user's id matches userIdArg, else the nickname from the view data, else
                        // the title extra, else the generic label.
                        toolbar.title = if (userStore.state.user?.id == userIdArg) {
                            resources.getString(R.string.my_collections)
                        } else {
                            if (it.user?.nickname != null) {
                                resources.getString(R.string.someones_collections, it.user?.nickname)
                            } else {
                                titleArg ?: resources.getString(R.string.collections)
                            }
                        }
                        // Each completion replaces the controller's data with it.collections, and
                        // Epoxy rebuilds the models from it.
                        controller.setData(it.collections)
                    }
                    CollectionViewModel.CollectionState.COLLECTION_LOADING,
                    CollectionViewModel.CollectionState.MORE_COLLECTION_LOADING -> showLoading()
                    // Only a failed first load offers retry; a failed load-more just stops the
                    // spinner.
                    CollectionViewModel.CollectionState.COLLECTION_LOAD_FAILED -> {
                        hideLoading()
                        showRetry()
                    }
                    CollectionViewModel.CollectionState.MORE_COLLECTION_LOAD_FAILED -> hideLoading()
                    // Edits and deletes refresh the cards without touching the loading indicator
                    // or the title.
                    CollectionViewModel.CollectionState.COLLECTION_UPDATE,
                    CollectionViewModel.CollectionState.COLLECTION_DELETE -> controller.setData(
                        it.collections
                    )
                    CollectionViewModel.CollectionState.NONE -> {}
                }
            }
        }
    }

    private fun setupRetry() {
        // Retry repeats the first-page load for the same user and hides itself until another
        // failure shows it again.
        retryView.onRetry = {
            collectionKore dispatch CollectionViewModel.CollectionAction.LoadCollection(userIdArg)
            retryView.setGone()
        }
    }

    private fun observeMeEvents() {
        // Only state modes 10 and 11 are acted on; any other mode is ignored.
        meRepository.editCollectionResult.observe(
            this,
            EventObserver { (stateMode, collection) ->
                // 10: collection edited, 11: collection deleted
                when (stateMode) {
                    10 -> {
                        collectionKore
                            .dispatch(CollectionViewModel.CollectionAction.UpdateCollection(collection))
                    }
                    11 -> {
                        collectionKore
                            .dispatch(CollectionViewModel.CollectionAction.DeleteCollection(collection))
                    }
                }
            }
        )
    }

    private fun setupRecyclerView() {
        collectionsRecyclerView.apply {
            addItemDecoration(SpacingItemDecoration())
            // Clearing first leaves exactly one endless listener attached, even if setup runs
            // again.
            clearOnScrollListeners()
            addOnScrollListener(createScrollListener())
            setController(controller)
        }
    }

    private fun createScrollListener() = object : EndlessScrollListener() {
        override fun onLoadMore() {
            collectionKore dispatch CollectionViewModel.CollectionAction.LoadMoreCollection
            // The indicator appears right away; the view model's completion or failure state hides
            // it.
            showLoading()
        }
    }

    private fun loadIfEmpty() {
        // A null adapter means setController has not run yet, so the recycler setup and the first
        // load happen once per activity instance.
        if (collectionsRecyclerView.adapter == null) {
            setupRecyclerView()
            collectionKore dispatch CollectionViewModel.CollectionAction.LoadCollection(userIdArg)
        }
    }

    private fun hideLoading() = loadingIndicator.setGone()

    private fun showLoading() = loadingIndicator.setVisible()

    private fun showRetry() = retryView.setVisible()

    inner class SpacingItemDecoration : RecyclerView.ItemDecoration() {

        // 20 dp is converted to pixels once per decoration instance.
        private val spacing = dipToPxInt(20)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Items after the first get no top inset, so consecutive cards are separated only by
            // the previous card's 20 dp bottom inset; the first card also gets 20 dp above it.
            if (parent.getChildLayoutPosition(view) != 0) {
                outRect.set(spacing, 0, spacing, spacing)
            } else {
                outRect.set(spacing, spacing, spacing, spacing)
            }
        }
    }

    companion object {
        /**
         * Sets only the user id and the previous screen, so titleArg and apiUrlArg stay null and
         * the paging path is built from the user id.
         */
        fun launch(context: Context, userId: String, previousScreen: String?) {
            val intent = Intent(context, CollectionListActivity::class.java)
                .putExtra("EXTRA_STRING_USER_ID", userId)
                .putExtra("EXTRA_STRING_PREVIOUS_SCREEN", previousScreen)
            context.startActivity(intent)
        }
    }
}
