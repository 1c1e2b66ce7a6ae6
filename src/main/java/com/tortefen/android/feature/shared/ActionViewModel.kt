/*
 * Actions sent through dispatch, bindStream or dispatchAll go into a serialized relay. On an io
 * thread, each action is folded into the previous view data by the subclass's reducer, starting
 * from the subclass's initial data. Each new value is stored in viewData and then republished on
 * the main thread through viewDataStream. The pipeline is built only when viewDataStream is first
 * read, and a PublishRelay drops values it gets while it has no subscriber, so actions sent before
 * that read are lost. onCleared ends the pipeline and disposes the merged action subscriptions.
 */
package com.tortefen.android.feature.shared

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/**
 *   viewData 가 변경될 때마다 액션에 맞게 스트림 값 새로 발생 / 변경
 **/
abstract class ActionViewModel<ACTION : Any, VIEW_DATA : SharedFeatureMarker> : ViewModel() {

    private val clearSignal = PublishSubject.create<Any>()

    /**
     * toSerialized keeps actions coming from dispatch, bindStream results and merged observables
     * on different threads from overlapping in the relay.
     */
    private val actionRelay = PublishRelay.create<ACTION>().toSerialized()

    abstract fun createInitialViewData(): VIEW_DATA

    abstract fun createReducer(): (VIEW_DATA, ACTION) -> VIEW_DATA

    private val initialViewData: VIEW_DATA by lazy { createInitialViewData() }

    private val reducer: (VIEW_DATA, ACTION) -> VIEW_DATA by lazy { createReducer() }

    val viewDataStream: PublishSubject<VIEW_DATA> by lazy {
        val viewDataStream = PublishSubject.create<VIEW_DATA>()
        // scan seeds with initialViewData and then emits reducer(previous, action) for each
        // action, so the seed S0 followed by action a1 gives S0 and then S1. skip(1) drops S0, so
        // subscribers only get reduced states. retry resubscribes to the relay after an upstream
        // error.
        actionRelay.observeOn(Schedulers.io())
            .doOnNext { }
            .scan(initialViewData) { state, action ->
                try {
                    reducer(state, action)
                } catch (e: Exception) {
                    // A reducer that throws keeps the previous state, so one bad action does not
                    // end the stream.
                    e.printStackTrace()
                    state
                }
            }
            .skip(1L)
            .doOnError { it.printStackTrace() }
            .takeUntil(clearSignal)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // viewData is updated on the main thread before viewDataStream subscribers receive
                // the same value.
                viewData = it
            }
            .retry()
            .subscribe(viewDataStream)

        viewDataStream
    }

    /**
     * Stays null until the first reduced state arrives; it never holds initialViewData.
     */
    var viewData: VIEW_DATA? = null
        private set

    private val keyedDisposables = HashMap<String, Disposable>()

    /**
     * Holds the merged action subscriptions and anything passed to disposeOnClear; it is cleared
     * in onCleared.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    infix fun dispatch(action: ACTION) {
        actionRelay.accept(action)
    }

    fun subscribe(actions: List<Observable<out ACTION>>, subscriber: (VIEW_DATA) -> Unit): Disposable {
        // The subscriber goes first because reading viewDataStream here builds the pipeline and
        // attaches it to the relay. Dispatching first would drop actions that are emitted
        // synchronously.
        val disposable = subscribeViewData(subscriber)
        dispatchAll(actions)
        return disposable
    }

    fun subscribeViewData(subscriber: (VIEW_DATA) -> Unit): Disposable {
        return viewDataStream.subscribe(subscriber)
    }

    fun bindStream(action: Single<out ACTION>) {
        // The relay is the success consumer, so the Single's value is reduced like any dispatched
        // action.
        action.subscribe(actionRelay)
    }

    fun dispatchAll(actions: List<Observable<out ACTION>>) {
        // Merging ends as soon as any source completes with an error, so later actions from the
        // other sources are not received.
        Observable.merge(actions).subscribe(actionRelay).disposeOnClear()
    }

    protected fun Disposable.disposeOnClear(): Disposable {
        disposables += this
        return this
    }

    override fun onCleared() {
        println("Clear")
        // The signal makes takeUntil end the upstream chain before viewDataStream is completed.
        clearSignal.onNext(0)
        clearSignal.onComplete()
        // Reading viewDataStream here builds the pipeline if it was never read.
        viewDataStream.onComplete()
        disposables.clear()
        super.onCleared()
    }

    abstract class ViewModelFactory : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any ViewModel class that is not an ActionViewModel gets the IllegalArgumentException
            // below.
            if (ActionViewModel::class.java.isAssignableFrom(modelClass)) {
                return createViewModel(modelClass.asSubclass(ActionViewModel::class.java)) as T
            }
            throw IllegalArgumentException("Cannot create an instance of $modelClass")
        }

        abstract fun <T : ActionViewModel<*, *>> createViewModel(modelClass: Class<T>): T
    }
}
