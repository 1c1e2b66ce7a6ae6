/*
 * Provides a top search bar with a left icon button and a text field whose keyboard offers a
 * search action. setOnSearchClick wraps a click listener in EditorActionListener, so pressing
 * search on the keyboard calls it. Callers then read the query through inputWord or reset it with
 * clearSearchText. Height is forced in onMeasure, while width follows the parent.
 */
package com.tortefen.ui.designsystem.navigation

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ViewNavigationTopSearchBinding
import com.tortefen.common.IdUtils
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setImageResource

class NavigationTopSearch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewNavigationTopSearchBinding

    init {
        binding = ViewNavigationTopSearchBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this
        ).apply {
            searchEditText.apply {
                // EditorActionListener checks for this same action, so the two must match for the
                // search callback to fire.
                imeOptions = EditorInfo.IME_ACTION_SEARCH
                inputType = InputType.TYPE_CLASS_TEXT
            }
        }
    }

    fun clearSearchText() {
        binding.searchEditText.setText(IdUtils.empty(), TextView.BufferType.EDITABLE)
    }

    /**
     * Reads the field on every access instead of caching, so it returns whatever is typed at that
     * moment.
     */
    val inputWord: String get() {
        return binding.searchEditText.text.toString()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(
                dipIntToPixels(56),
                View.MeasureSpec.EXACTLY
            )
        )
    }

    fun setLeftIcon(@DrawableRes icon: Int) {
        // Zero is not a valid resource ID, so passing it leaves the current icon in place.
        if (icon != 0) {
            binding.leftIcon.setImageResource(icon)
        }
    }

    fun setOnLeftIconClick(listener: OnClickListener?) {
        binding.leftIcon.setOnClickListener(listener)
    }

    fun setOnSearchClick(listener: OnClickListener?) {
        // Each call replaces the previous editor action listener. A null listener still consumes
        // the search action but calls nothing.
        binding.searchEditText.setOnEditorActionListener(EditorActionListener(listener))
    }

    fun setSearchHintText(text: CharSequence?) {
        binding.searchEditText.hint = text
    }

    // Forwards the keyboard's search action to the given click listener.
    private class EditorActionListener(
        val listener: OnClickListener?
    ) : TextView.OnEditorActionListener {
        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            // Returns true only for the search action, which consumes it. Any other action returns
            // false and falls back to the field's default handling.
            return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                listener?.onClick(v)
                true
            } else {
                false
            }
        }
    }
}
