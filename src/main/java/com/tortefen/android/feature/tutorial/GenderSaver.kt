/*
 * Consumer that copies the emitted user's gender onto the result of TorteFenApp.d.a().w(), when
 * that result is not null.
 */
package com.tortefen.android.feature.tutorial

import com.tortefen.android.app.TorteFenApp
import com.tortefen.network.model.User
import io.reactivex.functions.Consumer

object GenderSaver : Consumer<User> {

    override fun accept(user: User) {
        TorteFenApp.d.a().w()?.apply {
            gender = user.gender
        }
    }
}
