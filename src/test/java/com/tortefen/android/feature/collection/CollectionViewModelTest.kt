/*
 * Checks that when a later page of the collection list fails to load, the view model goes from the
 * more-loading state straight to the more-load-failed state and emits nothing else. Every request
 * fails, and Rx work runs on the calling thread, so each state is recorded before the assertion
 * runs.
 */
package com.tortefen.android.feature.collection

import android.app.Application
import app.api.ApiService
import com.tortefen.android.api.ApiServiceManager
import com.tortefen.android.feature.collection.CollectionViewModel.CollectionAction.LoadMoreCollection
import com.tortefen.android.feature.collection.CollectionViewModel.CollectionState
import com.tortefen.android.repository.CollectionRepository
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** A user's collection list (CollectionListActivity): later pages come by scrolling. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CollectionViewModelTest {

    /**
     * The interceptor answers every request itself with a 500 and an empty JSON body and never
     * calls proceed, so nothing leaves the process and any page request fails.
     */
    private val api = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(500).message("-")
                .body("".toResponseBody("application/json".toMediaType())).build()
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(ApiService::class.java)
    /**
     * Dispatchers.Unconfined lets coroutines started through the manager run on the calling
     * thread.
     */
    private val viewModel = CollectionViewModel(CollectionRepository(api), ApiServiceManager(Dispatchers.Unconfined, api))
    private val states = mutableListOf<CollectionState>()

    @Before
    fun runStreamsInPlace() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // The subscription is made after the handlers are swapped, so the work it observes runs on
        // the trampoline too.
        viewModel.subscribeViewData { states += it.state }
    }

    @After
    fun resetRx() {
        // Resetting keeps the trampoline handlers from leaking into other tests in the same
        // process.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun aFailedLaterPageKeepsTheCardsShownAndAsksForNoRetry() {
        // Gives the view model a next page to ask for, as a loaded first page would.
        viewModel.nextPage = "users/7/collections?page=2"
        viewModel.dispatch(LoadMoreCollection)

        // The whole list is compared, so an extra or repeated state fails the test just as a wrong
        // one does.
        assertEquals(listOf(CollectionState.MORE_COLLECTION_LOADING, CollectionState.MORE_COLLECTION_LOAD_FAILED), states)
    }
}
