/*
 * A Transition callback that hides the first head view's content and shows the second's; a null
 * view is skipped.
 */
package com.tortefen.android.feature.upload

import androidx.transition.Transition

internal class HeadViewTransitionListener(private val firstView: UploadContentHeadView?,
                                 private val secondView: UploadContentHeadView?) : Function1<Transition, Unit> {
  override fun invoke(transition: Transition) {
    firstView?.hideContent()
    secondView?.showContent()
  }
}
