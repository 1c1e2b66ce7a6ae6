/*
 * Zips a Single with c0, combining both results into a Pair.
 */
@file:JvmName("e_2")

package e.b.m0

import e.b.Single
import e.b.c0
import e.b.g0.BiFunction

fun <T : Any, U : Any> Single<T>.zipWith(other: c0<U>): Single<Pair<T, U>> = this.zipWith(other, BiFunction { t: T, u: U -> Pair(t, u) })
