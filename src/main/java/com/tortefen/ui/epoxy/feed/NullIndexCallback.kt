/*
 * Ignores the given position and always calls onIndexSelected with null.
 */
package com.tortefen.ui.epoxy.feed

class NullIndexCallback(
    private val onIndexSelected: (Int?) -> Unit
) : Function1<Int, Unit> {

    override fun invoke(position: Int) {
        onIndexSelected.invoke(null)
    }

}
