/*
 * User consumer that ignores each emitted user, including null.
 */
package com.tortefen.android.feature.tutorial

import com.tortefen.network.model.User
import io.reactivex.functions.Consumer

object NoOpUserConsumer : Consumer<User> {

    override fun accept(t: User?) {
    }
}
