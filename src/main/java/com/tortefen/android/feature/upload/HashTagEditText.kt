/*
 * Provides a text field that spots a '#' hashtag around the cursor, searches for matching tags and
 * shows the results in a popup list, then replaces the typed tag with the chosen one. On each text
 * change the tag under the cursor is found and pushed into querySubject, and its match bounds are
 * stored in range. While the view is attached, that subject feeds the shared view model with
 * debounced searches, and the view model's results fill HashTagAdapter. A tap on a result uses the
 * stored range to splice in the keyword, so range must come from the latest text change.
 */
package com.tortefen.android.feature.upload

import android.content.Context
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.tracking.TrackerHolder
import com.tortefen.android.R
import com.tortefen.android.analytics2.ClickUploadHashtagRecommend
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.binding.HashTagItemBinding
import com.tortefen.android.binding.AutoCompleteHashTagListBinding
import com.tortefen.common.emptyString
import com.tortefen.common.utils.ScreenUtils
import com.tortefen.common.util.addOnTextChangedListener
import com.tortefen.common.util.getColor
import com.tortefen.network.model.upload.HashTag
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

class HashTagEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * The view model is scoped to the hosting activity, so the context must be a FragmentActivity
     * or construction throws ClassCastException; every instance in one activity shares the same
     * view model.
     */
    private val viewModel: HashTagSearchViewModel = ViewModelProvider(context as FragmentActivity).get(HashTagSearchViewModel::class.java).apply {
        apiServiceManager = TorteFenApp.getInstance().storage
    }
    private val binding: AutoCompleteHashTagListBinding
    private var popupWindow: PopupWindow? = null
    /**
     * Screen Y, in pixels, of the highest point the popup may reach; showPopup falls back to it
     * when there is too little room below the cursor line.
     */
    var popupTopGuideY: Int = 0
    var keyboardHeight: Int = 0
    private val querySubject: PublishSubject<String> = PublishSubject.create()

    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Holds the start offset of the current tag match as first and its exclusive end offset as
     * last; the adapter's click handler replaces text[first, last).
     */
    private var range: IntRange = IntRange.EMPTY

    init {
        val layoutInflater = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = AutoCompleteHashTagListBinding.inflate(layoutInflater, null, false).apply {
            autoCompleteHashTagList.apply {
                this.adapter = HashTagAdapter()
                this.layoutManager = LinearLayoutManager(context)
            }
        }

        this.addOnTextChangedListener { s, start, before, count ->
            var hasHashTag = false

            // '#' followed by a run of characters that are neither whitespace nor punctuation
            val pattern = Pattern.compile("#([^\\u2000-\\u206F\\u2E00-\\u2E7F\\s\\\\'!\"#\$%&()*+,\\-.\\/:;<=>?@\\[\\]^`{|}~]+)")
            val matcher = pattern.matcher(s)

            while (matcher.find()) {
                // Both bounds are inclusive, so a cursor right after the last tag character still
                // counts. For "hi #ca" with the cursor at 6, the match spans 3..6 and is selected.
                // Every match that touches the cursor triggers a search.
                if (matcher.start() <= this.selectionStart && matcher.end() >= this.selectionStart) {
                    hasHashTag = true
                    this.range = IntRange(matcher.start(), matcher.end())

                    this.showPopup()
                    (this.binding.autoCompleteHashTagList.adapter as? HashTagAdapter)?.clear()

                    this.binding.searchingIndicatorGroup.visibility = VISIBLE
                    // The query is the whole match, including the leading '#'.
                    this.querySubject.onNext(matcher.group())
                }
            }

            // Dismissing when no tag touches the cursor also closes the popup after the user types
            // past a tag, for example by adding a space.
            if (!hasHashTag) {
                popupWindow?.dismiss()
            }
        }

        this.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) popupWindow?.dismiss()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Subscriptions are made here and cleared on detach, so a view that is attached again
        // subscribes again.
        this.disposables.addAll(
            this.querySubject
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(Consumer {
                    // The searching label updates on every query at once, before the debounce.
                    this.binding.searchingInformation.text = context.getString(R.string.searching_for, it)
                })
                .debounce(500L, TimeUnit.MILLISECONDS)
                .subscribe(Consumer {
                    viewModel.dispatch(HashTagSearchViewModel.HashTagSearchAction.SearchHashTag(it))
                }),
            viewModel.subscribeViewData {
                when (it.state) {
                    HashTagSearchViewModel.SearchState.SEARCHING_HASH_TAGS -> {
                        this.binding.searchingIndicatorGroup.visibility = VISIBLE

                    }
                    HashTagSearchViewModel.SearchState.HASH_TAGS_RETRIEVED -> {
                        // An empty result closes the popup rather than showing an empty list.
                        if (it.currentSearchedKeywords.isEmpty()) {
                            popupWindow?.dismiss()
                        } else {
                            this.binding.searchingIndicatorGroup.visibility = GONE
                            (this.binding.autoCompleteHashTagList.adapter as? HashTagAdapter)?.hashTags = it.currentSearchedKeywords
                        }
                    }
                    else -> {
                    }
                }
            }
        )
    }

    override fun onDetachedFromWindow() {
        popupWindow?.dismiss()
        this.disposables.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Each call while no popup is showing builds a new PopupWindow. Calls return early when the
     * layout is not ready yet or the cursor is at offset 0.
     */
    private fun showPopup() {
        if (popupWindow?.isShowing == true) {
            return
        }

        val layout: Layout = layout ?: return
        if (selectionStart == 0) {
            return
        }

        val line: Int = layout.getLineForOffset(selectionStart)
        val lineTop: Int = layout.getLineTop(line)
        val lineBottom: Int = layout.getLineBottom(line)

        val paddingTop: Int = paddingTop
        val paddingBottom: Int = paddingBottom

        val scrollOffset: Int = paddingTop - scrollY
        val screenY: Int = IntArray(2).let {
            this.getLocationOnScreen(it)
            it[1]
        }

        // Screen Y just below the cursor's line, which is the default top of the popup.
        var y: Int = scrollOffset + lineBottom + screenY

        // The smaller of the gap between the guide and the line's top and the view's height below
        // the guide minus one line and the bottom padding.
        var hashTagListHeight: Int = Math.min(
            lineTop + scrollOffset + screenY - popupTopGuideY,
            screenY + height - popupTopGuideY - (lineBottom - lineTop) - paddingBottom
        )

        val displayInfo = TorteFenApp.getInstance().appComponent.getScreenHeightProvider()

        val context = this.context
        val heightBelowLine: Int = displayInfo.getScreenHeight() - ScreenUtils.getNavigationBarHeight(context) - keyboardHeight - y
        // Not enough room below the line: open the list at the top guide instead
        if (heightBelowLine < hashTagListHeight) {
            y = popupTopGuideY
        } else {
            hashTagListHeight = heightBelowLine
        }

        popupWindow = PopupWindow(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, hashTagListHeight).apply {
            showAtLocation(this@HashTagEditText, Gravity.TOP, 0, y)
        }
    }


    /**
     * Inner so that rows can read and rewrite the enclosing field's text, range and popup.
     */
    inner class HashTagAdapter : RecyclerView.Adapter<HashTagAdapter.HashTagViewHolder>() {
        var hashTags: List<HashTag> = emptyList()
            set(value) {
                field = value
                // Any assignment, including clear(), redraws the whole list.
                notifyDataSetChanged()
            }

        fun clear() {
            hashTags = emptyList()
        }

        override fun getItemCount(): Int = hashTags.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HashTagViewHolder {
            return HashTagViewHolder()
        }

        override fun onBindViewHolder(holder: HashTagViewHolder, position: Int) {
            holder.binding.apply {
                this.hashTag.text = hashTags[position].keyword
                this.detail.text = hashTags[position].text
            }
        }

        inner class HashTagViewHolder : RecyclerView.ViewHolder(
            View.inflate(context, R.layout.item_auto_complete_hash_tag, null).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        ) {

            val binding: HashTagItemBinding = HashTagItemBinding.bind(itemView)

            init {
                itemView.setOnClickListener {
                    TrackerHolder.eventTracker.track(ClickUploadHashtagRecommend())
                    val keyword =
                        hashTags.getOrNull(absoluteAdapterPosition)?.keyword ?: emptyString()
                    val insertKeyword = "$keyword "
                    if (insertKeyword.isBlank()) return@setOnClickListener

                    val text = text
                    val selectionStartPoint = range.first
                    val selectionEndPoint = range.last

                    // The whole text is replaced when it is blank or when the tag spans all of it,
                    // that is when it starts at 0 and ends at the text length.
                    if (text == null || text.isBlank() || (selectionStartPoint == 0 && text.length == selectionEndPoint)) {
                        setText(insertKeyword.highlight())
                        setSelection(insertKeyword.length)
                        popupWindow?.dismiss()
                    } else {
                        val newText = SpannableStringBuilder().apply {
                            // Example: "hi #ca" with range 3..6 becomes "hi " plus the keyword and
                            // a space, and the cursor lands at 3 plus the length of that insert.
                            this.append(text.subSequence(0, selectionStartPoint))
                            this.append(insertKeyword.highlight())
                            this.append(text.subSequence(selectionEndPoint, text.length))
                        }
                        setText(newText, TextView.BufferType.EDITABLE)
                        setSelection(range.first + insertKeyword.length)

                        popupWindow?.dismiss()
                    }
                }
            }

            // Colors the whole sequence, including the trailing space, with a span whose flags are
            // 0.
            private fun CharSequence.highlight(): SpannableStringBuilder {
                return SpannableStringBuilder(this).apply {
                    this.setSpan(
                        ForegroundColorSpan(
                            this@HashTagEditText.getColor(R.color.color_point_temp_name_deep_blue)
                        ), 0, this@highlight.length, 0
                    )
                }
            }
        }
    }

}
