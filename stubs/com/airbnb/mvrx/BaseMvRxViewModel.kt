// Stand-in for mvrx-rxjava2's BaseMvRxViewModel (not served): a Mavericks 2.7.0 MavericksViewModel
// that runs RxJava 2 sources into state through Async (Loading, then Success or Fail), follows its
// own state properties, and disposes what it subscribed when it is cleared.
package com.airbnb.mvrx

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlin.reflect.KProperty1

abstract class BaseMvRxViewModel<S : MvRxState>(initialState: S) : MavericksViewModel<S>(initialState) {

    private val disposables = CompositeDisposable()

    protected fun addDisposable(disposable: Disposable): Disposable {
        disposables.add(disposable)
        return disposable
    }

    protected fun Disposable.disposeOnClear(): Disposable = addDisposable(this)

    @JvmName("disposeOnClearOf")
    protected fun disposeOnClear(disposable: Disposable): Disposable = addDisposable(disposable)

    protected fun <A> selectSubscribe(prop1: KProperty1<S, A>, subscriber: (A) -> Unit) =
        onEach(prop1) { subscriber(it) }

    protected fun <A, B> selectSubscribe(prop1: KProperty1<S, A>, prop2: KProperty1<S, B>, subscriber: (A, B) -> Unit) =
        onEach(prop1, prop2) { a, b -> subscriber(a, b) }

    protected fun <A, B, C> selectSubscribe(
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        subscriber: (A, B, C) -> Unit
    ) = onEach(prop1, prop2, prop3) { a, b, c -> subscriber(a, b, c) }

    protected fun <A, B, C, D> selectSubscribe(
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        prop4: KProperty1<S, D>,
        subscriber: (A, B, C, D) -> Unit
    ) = onEach(prop1, prop2, prop3, prop4) { a, b, c, d -> subscriber(a, b, c, d) }

    /**
     * Unlike mvrx-rxjava2, whose execute also has overloads that take a mapper and success
     * metadata, this stub has only the form that takes a state reducer, so each source's values
     * reach state unmapped.
     */
    fun <T> Observable<T>.execute(stateReducer: S.(Async<T>) -> S): Disposable {
        setState { stateReducer(Loading()) }
        return subscribe(
            { value -> setState { stateReducer(Success(value)) } },
            { error -> setState { stateReducer(Fail(error)) } }
        ).disposeOnClear()
    }

    fun <T> Single<T>.execute(stateReducer: S.(Async<T>) -> S): Disposable = toObservable().execute(stateReducer)

    fun Completable.execute(stateReducer: S.(Async<Unit>) -> S): Disposable =
        toSingleDefault(Unit).execute(stateReducer)

    @JvmName("executeSingleSource")
    fun <T> execute(single: Single<T>, stateReducer: S.(Async<T>) -> S): Disposable = single.execute(stateReducer)

    @JvmName("executeObservableSource")
    fun <T> execute(observable: Observable<T>, stateReducer: S.(Async<T>) -> S): Disposable =
        observable.execute(stateReducer)

    @JvmName("executeCompletableSource")
    fun execute(completable: Completable, stateReducer: S.(Async<Unit>) -> S): Disposable =
        completable.execute(stateReducer)

    fun <T> executeSingle(single: Single<T>, stateReducer: S.(Async<T>) -> S): Disposable = single.execute(stateReducer)

    fun executeCompletable(completable: Completable, stateReducer: S.(Async<Unit>) -> S): Disposable =
        completable.execute(stateReducer)

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
