/*
 * Click handler for the vote form card. If the card is not selected, it calls confirmLeaveFrom
 * with a block that dispatches UploadType(3) to the activity's Kore and dismisses its dialog, if
 * any. Taps on a selected card do nothing.
 */
package com.tortefen.android.feature.upload

import android.view.View

internal class VoteFormClickListener(
    private val formView: VoteFormCardView,
    private val activity: UploadContentsActivity
) : View.OnClickListener {
  override fun onClick(v: View) {
    activity.apply {
      if (!formView.isSelected) {
        UploadContentsActivity.confirmLeaveFrom(this) {
          UploadContentsActivity.getKore(this).dispatch(UploadViewModel.UploadAction.UploadType(3))
          UploadContentsActivity.getDialog(this)?.dismiss()
        }
      }
    }
  }
}
