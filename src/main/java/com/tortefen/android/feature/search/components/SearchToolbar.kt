/*
 * Builds a search bar from an inflated layout and exposes its input field and clear button as Rx
 * streams for callers. Each stream is created once in init and shared, so several subscribers
 * reuse one underlying listener. The view also subscribes to two of the streams itself: clear
 * clicks empty the field, and text changes show or hide the clear button. Those internal
 * subscriptions sit in a CompositeDisposable that is cleared when the view leaves the window.
 */
package com.tortefen.android.feature.search.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.TextViewEditorActionEvent
import com.jakewharton.rxbinding3.widget.TextViewTextChangeEvent
import com.jakewharton.rxbinding3.widget.editorActionEvents
import com.jakewharton.rxbinding3.widget.textChangeEvents
import com.tortefen.android.R
import com.tortefen.android.binding.ViewSearchToolbarBinding
import com.tortefen.common.Persistable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class SearchToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defaultStyle: Int = 0
) : ConstraintLayout(context, attrs, defaultStyle) {

    val binding: ViewSearchToolbarBinding
    private val disposables = CompositeDisposable()

    /**
     * Set here or through setTargetContent; nothing in this class reads it.
     */
    var targetable: Persistable? = null

    val actionKeyEvent: Observable<TextViewEditorActionEvent>
    val searchInputChanged: Observable<String>
    val clearButtonClicked: Observable<Unit>

    var hint: CharSequence?
        get() = binding.searchInput.hint
        set(value) {
            binding.searchInput.hint = value
        }

    init {
        binding = ViewSearchToolbarBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

        actionKeyEvent = binding.searchInput.editorActionEvents().share()

        searchInputChanged = binding.searchInput.textChangeEvents()
                .map(SearchTextMapper)
                .share()

        // Clicks on an empty field are dropped, so subscribers only hear clicks that have text to
        // clear.
        clearButtonClicked = binding.clearButton.clicks()
                .filter { binding.searchInput.text.isNullOrEmpty().not() }
                .share()

        disposables.add(clearButtonClicked.subscribe { binding.searchInput.text?.clear() })

        // textChangeEvents emits the current text on subscription, so this also sets the button's
        // initial visibility; text made only of whitespace keeps the button hidden.
        disposables.add(searchInputChanged.subscribe {
            binding.clearButton.visibility = if (binding.searchInput.text?.isNotBlank() == true) View.VISIBLE else View.GONE
        })

        setBackgroundResource(R.color.white)
    }

    fun setTargetContent(targetable: Persistable?) {
        this.targetable = targetable
    }

    private object SearchTextMapper : io.reactivex.functions.Function<TextViewTextChangeEvent, String> {
        override fun apply(t: TextViewTextChangeEvent): String = t.text.toString()
    }

    override fun onDetachedFromWindow() {
        disposables.clear()
        super.onDetachedFromWindow()
    }
}
