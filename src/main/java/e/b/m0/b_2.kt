/*
 * Zips l_2 with p, combining each matched pair into a Pair.
 */
@file:JvmName("b_2")

package e.b.m0

import e.b.g0.BiFunction
import e.b.l_2
import e.b.p

fun <T : Any, U : Any> l_2<T>.zipWith(
        other: p<U>
): l_2<Pair<T, U>> = this.zipWith(other, BiFunction { t, u -> Pair(t, u) })
