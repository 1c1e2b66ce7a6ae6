/*
 * Lets the user enter a height and a weight, each with an open switch, and hands them back to the
 * caller as the activity result. Incoming extras are read into the fields before the views are
 * bound, so the fields only hold prefill values. On back, the current inputs are read straight
 * from the views, not from the fields.
 */
package com.tortefen.android.feature.upload

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tortefen.android.databinding.UserSpecBinding
import com.tortefen.android.feature.shared.BaseActivity

class UserSpecActivity : BaseActivity() {

  private val binding by lazy { UserSpecBinding.inflate(layoutInflater) }

  /**
   * Zero means no value was passed, and bindViews then leaves the matching input empty.
   */
  private var height: Int? = 0
  private var weight: Int? = 0
  private var isHeightOpen = false
  private var isWeightOpen = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)

    readIntentExtras()
    bindViews()
  }

  override fun onBackPressed() {
    val resultIntent = Intent()

    val heightInputText = binding.heightEditText.text
    // Height and its switch are sent only for a non-empty, non-zero number; for "0" neither extra
    // is put, so the caller sees neither key.
    if (heightInputText != null && heightInputText.isNotEmpty()) {
      val heightText = binding.heightEditText.text.toString().toInt()
      if (heightText != 0) {
        resultIntent.putExtra("height", heightText)
        resultIntent.putExtra("is_height_open", binding.heightSwitchButton.isChecked)
      }
    }

    val weightInputText = binding.weightEditText.text
    if (weightInputText != null && weightInputText.isNotEmpty()) {
      val weightText = binding.weightEditText.text.toString().toInt()
      if (weightText != 0) {
        resultIntent.putExtra("weight", weightText)
        resultIntent.putExtra("is_weight_open", binding.weightSwitchButton.isChecked)
      }
    }

    // RESULT_OK is set even when both inputs are empty, in which case the intent carries no extras
    // at all.
    setResult(Activity.RESULT_OK, resultIntent)

    super.onBackPressed()
  }

  private fun bindViews() {
    // Toolbar navigation goes through onBackPressed, so the result is set the same way as with the
    // back button.
    binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    if (weight != 0) {
      binding.weightEditText.setText(weight?.toString() ?: "")
    }

    if (height != 0) {
      binding.heightEditText.setText(height?.toString() ?: "")
    }

    binding.heightSwitchButton.isChecked = isHeightOpen
    binding.weightSwitchButton.isChecked = isWeightOpen
  }

  private fun readIntentExtras() {
    // Missing extras fall back to 0 and false, which the code treats the same as unset.
    intent?.let {
      weight = it.getIntExtra("weight", 0)
      height = it.getIntExtra("height", 0)
      isWeightOpen = it.getBooleanExtra("is_weight_open", false)
      isHeightOpen = it.getBooleanExtra("is_height_open", false)
    }
  }
}
