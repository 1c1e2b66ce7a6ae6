/*
 * Adds bindUntilEvent to l_2, r and Single. Each overload passes the transformer from
 * AndroidLifecycle.c(owner).bindUntilEvent(event) into compose and returns the composed stream of
 * the same type.
 */
@file:JvmName("a")

package com.trello.rxlifecycle3.d.a.a

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import e.b.Single
import e.b.l_2
import e.b.r

fun <T : Any> l_2<T>.bindUntilEvent(owner: LifecycleOwner, event: Lifecycle.Event): l_2<T> {
  return this.compose(AndroidLifecycle.c(owner).bindUntilEvent(event))
}

fun <T : Any> r<T>.bindUntilEvent(owner: LifecycleOwner, event: Lifecycle.Event): r<T> {
  return this.compose(AndroidLifecycle.c(owner).bindUntilEvent(event))
}

fun <T : Any> Single<T>.bindUntilEvent(owner: LifecycleOwner, event: Lifecycle.Event): Single<T> {
  return this.compose(AndroidLifecycle.c(owner).bindUntilEvent(event))
}
