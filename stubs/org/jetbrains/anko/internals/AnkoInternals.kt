// Stand-in for Anko's org.jetbrains.anko.internals.AnkoInternals (Anko is not served): the getter
// that write-only view properties name.
package org.jetbrains.anko.internals

object AnkoInternals {
    fun noGetter(): Nothing = throw UnsupportedOperationException("Property does not have a getter")
}
