/*
 * Provides a labelled text field with an error line and exposes the user's edits as an Rx stream.
 * Setters forward label, hint and input type to the inflated binding. Setting text
 * programmatically disables the field for the moment of setText, and the stream filters on
 * isEnabled, so only user typing reaches subscribers. Focus requests on the layout are redirected
 * to the inner field.
 */
package com.tortefen.android.feature.intro

import android.content.Context
import android.graphics.Rect
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.jakewharton.rxbinding2.widget.RxTextView
import com.tortefen.android.binding.ViewTextFormBinding
import com.tortefen.common.IdUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class TextFormLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
  var label: String? = null
    set(value) {
      binding.formLabel.text = value
    }

  var hint: String? = null
    set(value) {
      binding.formField.hint = value
    }

  /**
   * The getter always reads the live field, so the stored backing value is never returned.
   */
  var text: String = IdUtils.empty()
    get() = binding.formField.text?.toString() ?: ""
    set(value) {
      field = value
      // Disabling around setText keeps this change out of fieldTextChanges, whose filter drops
      // events while the field is disabled.
      binding.formField.isEnabled = false
      binding.formField.setText(value, TextView.BufferType.EDITABLE)
      binding.formField.isEnabled = true
    }

  var inputType: Int = InputType.TYPE_CLASS_TEXT
    set(value) {
      binding.formField.inputType = value
    }

  /**
   * Inflated with this layout as parent, so the form's views attach to it.
   */
  val binding: ViewTextFormBinding = ViewTextFormBinding.inflate(
      this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

  val fieldTextChanges: Observable<String>

  init {
    isFocusable = true
    isFocusableInTouchMode = true

    fieldTextChanges = RxTextView.textChanges(binding.formField)
        .skip(1) // skip the initial value
        .filter { binding.formField.isEnabled }
        .map { text -> text.toString() }
        .observeOn(AndroidSchedulers.mainThread())
  }

  /**
   * The field is marked activated even for a blank message, but a blank message leaves the error
   * line's text and visibility unchanged.
   */
  fun setError(message: String) {
    binding.formField.isActivated = true
    if (message.isNotBlank()) {
      binding.errorMessage.apply {
        visibility = View.VISIBLE
        text = message
      }
    }
  }

  fun clearError() {
    binding.formField.isActivated = false
    binding.errorMessage.visibility = View.GONE
  }

  fun setError(@StringRes messageResId: Int) {
    // A resource id of 0 is treated as no error and changes nothing.
    if (messageResId == 0) return
    val message = resources.getString(messageResId)
    setError(message)
  }

  fun setImeAction(imeOptions: Int, action: (() -> Unit)? = null) {
    binding.formField.imeOptions = imeOptions
    action?.let { a ->
      binding.formField.setOnEditorActionListener { _, actionId, _ ->
        if (actionId == imeOptions) {
          a.invoke()
        }
        // Returns true for every editor action, so all actions are consumed even when only the
        // matching one runs the callback.
        true
      }
    }
  }

  override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
    return binding.formField.requestFocus()
  }
}
