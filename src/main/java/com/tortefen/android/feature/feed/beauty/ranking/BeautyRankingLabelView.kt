/*
 * Lays out a one-line header: a title on the left, a standard-of-selection caption, and a
 * clickable question icon pinned to the right. The layout rules chain from right to left. The icon
 * anchors the caption, and the caption bounds the title, so a long title is squeezed rather than
 * overlapping them. bindTitle sets the title text and, when a terms URL is present, makes the icon
 * open that URL in a web popup.
 */
package com.tortefen.android.feature.feed.beauty.ranking

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.tortefen.android.R
import com.tortefen.android.analytics.AnalyticsScreen
import com.tortefen.android.shared.utils.KeyboardUtils
import com.tortefen.common.util.dp
import com.tortefen.common.util.setBackgroundRes
import com.tortefen.common.extensions.setTintedDrawable

class BeautyRankingLabelView(
        context: Context,
        attr: AttributeSet? = null,
        defStyles: Int = 0
): RelativeLayout(context, attr, defStyles) {

  /**
   * Assigned by createTitle from init, so it is set before any bindTitle call.
   */
  lateinit var titleView: TextView

  private fun createTitle(): View {
    val view = TextView(context)
    titleView = view
    val layoutParams = LayoutParams(
            android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
            android.widget.LinearLayout.LayoutParams.WRAP_CONTENT
    )
      .apply {
        addRule(CENTER_VERTICAL)
        // This rule names the caption by id before the caption has been added. RelativeLayout
        // resolves it at layout time, once all three children are present.
        addRule(LEFT_OF, R.id.beautyRankingStandardOfSelectionId)
      }
    view.layoutParams = layoutParams
    TextViewCompat.setTextAppearance(view, R.style.Body1BoldGray800)
    return view
  }

  lateinit var standardOfSelectionView: View
  private fun createStandardOfSelection(): View {
    val view = TextView(context)
    standardOfSelectionView = view
    val layoutParams = LayoutParams(
            android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
            android.widget.LinearLayout.LayoutParams.WRAP_CONTENT
    )
      .apply {
        addRule(CENTER_VERTICAL)
        // The caption sits directly left of the icon, so its position follows the icon's width and
        // its 4dp margin.
        addRule(LEFT_OF, R.id.beautyRankingLabelQuestionId)
      }
    view.layoutParams = layoutParams
    view.id = R.id.beautyRankingStandardOfSelectionId
    TextViewCompat.setTextAppearance(view, R.style.Caption2Gray200)
    view.text = context.resources.getString(R.string.standard_of_selection)
    return view
  }

  lateinit var questionIconView: View
  private fun createQuestionIcon(): View {
    val view = ImageView(context)
    questionIconView = view
    val layoutParams = LayoutParams(
            android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
            android.widget.LinearLayout.LayoutParams.WRAP_CONTENT
    )
      .apply {
        leftMargin = view.dp(4)
        addRule(CENTER_VERTICAL)
        // The icon is the right-hand anchor that the other two views chain from.
        addRule(ALIGN_PARENT_RIGHT)
      }
    view.layoutParams = layoutParams
    view.id = R.id.beautyRankingLabelQuestionId
    view.scaleType = ImageView.ScaleType.CENTER
    view.setBackgroundRes(R.drawable.beauty_ranking_question_bg)
    view.setTintedDrawable(R.drawable.ic_questionmark_grey)
    // The icon is clickable even before bindTitle attaches a listener.
    view.isClickable = true

    return view
  }

  /**
   * Creation order sets the lateinit fields. The id-based rules work regardless of which sibling
   * is added first.
   */
  init {
    addView(createTitle())
    addView(createStandardOfSelection())
    addView(createQuestionIcon())
  }

  fun bindTitle(title: String?, termsOfRankingUrl: String?) {
    titleView.text = title
    // A listener is attached only for a non-empty URL, and it captures the URL passed to this
    // call.
    if(!termsOfRankingUrl.isNullOrEmpty()) {
      questionIconView.setOnClickListener {
        KeyboardUtils.showWebViewPopup(
                context = context,
                url = termsOfRankingUrl,
                previousScreen = AnalyticsScreen.BEAUTY_FEED.screenName
        )
      }
    }
  }
}
