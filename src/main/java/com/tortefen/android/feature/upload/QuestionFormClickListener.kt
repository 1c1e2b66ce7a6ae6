/*
 * Click handler for the question form card. If the card is not selected, it calls confirmLeaveFrom
 * with a block that dispatches UploadType(1) to the activity's Kore and dismisses its dialog, if
 * any. Taps on a selected card do nothing.
 */
package com.tortefen.android.feature.upload

import android.view.View

internal class QuestionFormClickListener(
        private val formView: QuestionFormCardView,
        private val activity: UploadContentsActivity
) : View.OnClickListener {

  override fun onClick(v: View) {
    activity.apply {
      if (!formView.isSelected) {
        UploadContentsActivity.confirmLeaveFrom(this) {
          UploadContentsActivity.getKore(this).dispatch(UploadViewModel.UploadAction.UploadType(1))
          UploadContentsActivity.getDialog(this)?.dismiss()
        }
      }
    }
  }
}
