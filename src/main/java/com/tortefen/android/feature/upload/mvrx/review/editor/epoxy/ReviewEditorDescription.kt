/*
 * Multiline review text input that counts characters, enforces a 20-character minimum with a red
 * caution, and reports each edit through onTextChanged. The init block builds a
 * keyboard-visibility listener and a text watcher. Attaching to a window registers that listener
 * with the hosting activity, and detaching undoes it. Callers set initialDescription,
 * popupTopGuideY and keyboardHeight, then call applyState.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor.epoxy

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.R
import com.tortefen.android.binding.ReviewEditorDescriptionBinding
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.findAppCompatActivity
import com.tortefen.common.util.hideKeyboard
import com.tortefen.common.util.setBottomPadding
import com.tortefen.common.util.setPaddingHorizontal
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar

@SuppressLint("SetTextI18n", "ClickableViewAccessibility")
class ReviewEditorDescription : ConstraintLayout {

  // region Constructor

  @JvmOverloads
  constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
    context,
    attrs,
    defStyleAttr
  )

  private val binding =
    ReviewEditorDescriptionBinding.inflate(
      context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
      this
    )

  /**
   * Assigned in init, so it is always set before onAttachedToWindow reads it.
   */
  private lateinit var keyboardListener: KeyboardVisibilityEventListener

  /**
   * Non-null only while registered, which stops repeated attaches from registering twice.
   */
  private var keyboardUnregistrar: Unregistrar? = null

  // endregion

  // region Initializing

  init {
    setPaddingHorizontal(dipIntToPixels(12))
    setBottomPadding(dipIntToPixels(40))

    with(binding) {
      binding.editText.hint = "착샷 혹은 직접 찍은 사진으로 후기를 작성해주세요!\n최소 20자 이상 작성 해 주세요."
      caution.text = "최소 글자는 20글자입니다."

      // Show the caution and drop focus when the keyboard is hidden
      keyboardListener = object : KeyboardVisibilityEventListener {
        override fun onVisibilityChanged(visible: Boolean) {
          if (!visible) {
            // The caution is shown only here or in applyState: with 19 characters it appears when
            // the keyboard closes, not while typing.
            if (binding.editText.text.toString().length < MIN_CHARACTER_LENGTH) {
              setCautionVisible(true)
            }
            binding.editText.clearFocus()
          }
        }
      }

      // Keep the parent from intercepting touches while the edit text can scroll
      binding.editText.setOnTouchListener(TouchInterceptListener)

      // Show the current input length for edit text
      binding.editText.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
          s?.run {
            binding.numberOfCharacters.text = "${length}"
            // Typing only hides the caution; deleting from 20 back to 19 characters leaves it
            // hidden until the keyboard next closes.
            if (this.length >= MIN_CHARACTER_LENGTH) {
              setCautionVisible(false)
            }
            // The callback is read at each change, so one assigned after construction still
            // receives edits.
            onTextChanged?.invoke(this.toString())
          }
        }
      })
    }
  }

  private fun setCautionVisible(visible: Boolean?) {
    with(binding) {
      caution.visibility = if (visible == true) View.VISIBLE else View.GONE
      editText.setBackgroundResource(
        if (visible == true) R.drawable.rounded_rect_4_outline_red else R.drawable.rounded_rect_4_outline_gray_10
      )
    }
  }

  // endregion

  // region Initial State

  // Edit text
  var initialDescription: String? = null

  var popupTopGuideY: Int? = null

  var keyboardHeight: Int? = null

  var onTextChanged: ((String) -> Unit)? = null

  /**
   * Assigning the properties has no effect until this call pushes them into the edit text. Setting
   * initialDescription fires the text watcher, so the counter and onTextChanged see it too. A null
   * description leaves the current text alone, and null positions become 0.
   */
  fun applyState() {
    with(binding) {
      initialDescription?.let {
        editText.setText(it)
        if (it.length < MIN_CHARACTER_LENGTH) {
          setCautionVisible(true)
        }
      }

      editText.popupTopGuideY = popupTopGuideY ?: 0
      editText.keyboardHeight = keyboardHeight ?: 0
    }
  }

  // endregion

  // region View

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // findAppCompatActivity must resolve an AppCompatActivity from the context, otherwise the !!
    // throws.
    if (keyboardUnregistrar == null) {
      keyboardUnregistrar =
        KeyboardVisibilityEvent.registerEventListener(findAppCompatActivity(context)!!, keyboardListener)
    }
  }

  override fun onDetachedFromWindow() {
    // Hides the keyboard and unregisters before the superclass detaches; clearing the unregistrar
    // lets the next attach register again.
    binding.editText.hideKeyboard()
    keyboardUnregistrar?.unregister()
    keyboardUnregistrar = null
    super.onDetachedFromWindow()
  }

  // endregion

  // region Object

  private object TouchInterceptListener : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
      // A height different from the minimum height is treated as the text having grown past it.
      // The parent is then blocked from intercepting on every action except ACTION_UP, which
      // releases it.
      if (v.minimumHeight != v.height) {
        when (event.action) {
          MotionEvent.ACTION_UP ->
            v.parent.requestDisallowInterceptTouchEvent(false)
          else ->
            v.parent.requestDisallowInterceptTouchEvent(true)
        }
      } else {
        v.parent.requestDisallowInterceptTouchEvent(false)
      }
      // Returning false leaves the touch to the edit text's own handling.
      return false
    }
  }

  companion object {
    private const val MIN_CHARACTER_LENGTH = 20
  }

  // endregion
}
