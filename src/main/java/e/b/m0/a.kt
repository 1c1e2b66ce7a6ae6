/*
 * Makes composite += disposable call the composite's b method.
 */
@file:JvmName("a")

package e.b.m0

import e.b.f0.CompositeDisposable
import e.b.f0.Disposable

operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
  this.b(disposable)
}
