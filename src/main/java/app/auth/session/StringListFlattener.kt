/*
 * Turns a string-list API response into an Observable emitting its strings one at a time, in list
 * order.
 */
package app.auth.session

import com.tortefen.network.model.ApiResponse
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal object StringListFlattener: Function<ApiResponse<List<String>>, ObservableSource<out String>> {
    override fun apply(it: ApiResponse<List<String>>) = Observable.fromIterable(it.data)
}
