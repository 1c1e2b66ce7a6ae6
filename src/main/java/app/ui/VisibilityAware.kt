/*
 * Receives two separate visibility signals: hint and in-window.
 */
package app.ui

interface VisibilityAware {
    fun setVisibleHint(visible: Boolean)

    fun setVisibleInWindow(visible: Boolean)
}
