/*
 * Passes the position on to onIndexSelected, or does nothing when that callback is null.
 */
package com.tortefen.ui.epoxy.feed

class OptionalIndexCallback(
    private val onIndexSelected: ((Int) -> Unit)?
) : Function1<Int, Unit> {

    override fun invoke(position: Int) {
        onIndexSelected?.invoke(position)
    }


}
