/*
 * Builds a vertical card, entirely in code, that shows a two-line message above a row of link
 * buttons for one DialogueContent. The init block creates the message TextView and the button
 * container with fixed ids and only then binds them through ButterKnife. setContent fills the
 * message, with every ${nickname} token replaced by the current account's nickname in bold, and
 * rebuilds the buttons. Each button keeps its data in its tag. A click opens the button's landing
 * URL and posts a DialogueClickEvent carrying the message stored by the last setContent call.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import butterknife.BindView
import butterknife.ButterKnife
import com.tortefen.android.R
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.event.DialogueClickEvent
import com.tortefen.android.util.link.LinkNavigator
import com.tortefen.network.model.feed.hot.DialogueContent
import com.tortefen.network.model.feed.hot.DialogueContentButton
import common.event.bus.EventBus
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.lines
import java.util.regex.Matcher
import java.util.regex.Pattern

class DialogueContentView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the last non-null content passed to setContent; openButtonLink reads its message for
     * the click event and posts nothing while it is null.
     */
    private var dialogueContent: DialogueContent? = null
    @BindView(R.id.dialogueContentButtonContainerId) @JvmField var buttonContainer: LinearLayout? = null
    @BindView(R.id.dialogueContentMessageTextId) @JvmField var titleTextView: TextView? = null

    init {
        backgroundResource = R.drawable.gradient_green_blue
        orientation = VERTICAL
        addView(createMessageView())
        addView(createButtonContainer())
        // Binding must follow the addView calls, because ButterKnife finds the fields by the ids
        // assigned in createMessageView and createButtonContainer.
        ButterKnife.bind(this)
    }

    private fun createMessageView(): View {
        return TextView(context).apply {
            id = R.id.dialogueContentMessageTextId
            // A fixed 46dp height together with lines = 2 reserves room for two lines even when
            // the message is short, so every card keeps the same height.
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dip(46)).apply {
                topMargin = dip(18)
            }
            maxLines = 2
            lines = 2
            gravity = Gravity.CENTER
            // getLineSpacingExtra needs API 16
            if (android.os.Build.VERSION.SDK_INT >= 16) setLineSpacing(lineSpacingExtra, 1.4f)
            TextViewCompat.setTextAppearance(this, R.style.Body1White)
        }
    }

    private fun createButtonContainer(): View {
        return LinearLayout(context).apply {
            id = R.id.dialogueContentButtonContainerId
            orientation = HORIZONTAL
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dip(40)).apply {
                topMargin = dip(18)
                leftMargin = dip(16)
                rightMargin = dip(16)
            }
        }
    }

    /**
     * A single button gets weight 1 and fills the container. With several, each wraps its text.
     * Only the first has no left margin, which leaves 10dp gaps between buttons.
     */
    private fun createButtonView(index: Int, buttonData: DialogueContentButton, count: Int): View {
        return TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(if (count > 1) LinearLayout.LayoutParams.WRAP_CONTENT else LinearLayout.LayoutParams.MATCH_PARENT, dip(40)).apply {
                // Only count 1 reaches this weight, giving 1f; count is never 0 here, because
                // setContent calls this once per existing button.
                if (count <= 1) weight = 1f / count
                if (index > 0) leftMargin = dip(10)
            }

            // Each of several buttons is capped at 114dp, and longer titles are cut with an end
            // ellipsis by the single-line settings below.
            if (count > 1) maxWidth = dip(114)
            setSingleLine()
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            isClickable = true
            gravity = Gravity.CENTER
            backgroundResource = R.drawable.btn_feed_folder
            includeFontPadding = false
            TextViewCompat.setTextAppearance(this, R.style.Body2BoldDarkGreen)
            text = buttonData.title ?: "보러가기"
            // The tag carries the button data, so the click listener reads it back from the
            // clicked view.
            tag = buttonData
            setOnClickListener { v ->
                openButtonLink(v?.tag as? DialogueContentButton)
            }
        }
    }

    /**
     * A null argument is ignored, which leaves the previous message, buttons and stored content in
     * place.
     */
    fun setContent(dialogueContent: DialogueContent?) {
        if (dialogueContent != null) {
            this.dialogueContent = dialogueContent
            // Clearing first keeps repeated calls from stacking new buttons onto those from
            // earlier content.
            buttonContainer?.removeAllViews()

            // The Kotlin string yields the regex \$\{nickname\}, which matches the literal token
            // ${nickname} in the message.
            titleTextView?.text = formatMessage(dialogueContent.message, "\\$\\{nickname\\}")

            val buttons = dialogueContent.buttons
            val buttonsCount = buttons?.size ?: 0
            buttons?.forEachIndexed { index, buttonData ->
                buttonContainer?.addView(createButtonView(index, buttonData, buttonsCount))
            }
        }
    }

    /**
     * Rebuilds the message one piece at a time. For each match, appendReplacement puts the text
     * since the previous match plus the nickname into sb; that text is appended and its last
     * nickname.length characters are made bold. appendTail then adds the remaining text. For "Hi
     * ${nickname}, ${nickname}!" with the nickname Ann, the bold spans cover 3..6 and 8..11 of "Hi
     * Ann, Ann!". Any exception returns a fixed fallback sentence instead.
     */
    private fun formatMessage(message: String, patternString: String): SpannableStringBuilder {
        try {
            val sb = StringBuffer()
            val spnBuilder = SpannableStringBuilder()
            val pattern = Pattern.compile(patternString)
            val matcher = pattern.matcher(message)

            val placeHolder = "패셔니스타"
            while (matcher.find()) {
                // sb is reused across matches, so it is cleared before each one to hold only the
                // newest segment.
                sb.setLength(0)
                val account = TorteFenApp.instance().currentAccount
                // The account is read on every match; without one, the fixed placeholder is
                // inserted and bolded instead.
                val nickname: String = account?.nickname ?: placeHolder
                // quoteReplacement makes any $ or \ in a nickname literal, so it is not treated as
                // a group reference.
                matcher.appendReplacement(sb, Matcher.quoteReplacement(nickname))
                spnBuilder.append(sb.toString())
                val start = if (spnBuilder.length - nickname.length < 0) 0 else spnBuilder.length - nickname.length
                spnBuilder.setSpan(StyleSpan(Typeface.BOLD), start, spnBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            sb.setLength(0)

            matcher.appendTail(sb)
            spnBuilder.append(sb.toString())

            return spnBuilder
        } catch (e: Exception) {
            return SpannableStringBuilder("추천 소식이예요!!")
        }
    }

    private fun openButtonLink(buttonData: DialogueContentButton?) {
        // Returns without navigating or posting when the button, its URL, or the URL text is
        // missing or empty.
        val landingUrl = buttonData?.landingUrl ?: return
        if (TextUtils.isEmpty(landingUrl)) {
            return
        }
        LinkNavigator.navigate(context, landingUrl)
        val dialogueContent = this.dialogueContent
        val buttonTitle = buttonData?.title
        val _landingUrl = buttonData?.landingUrl
        if (dialogueContent != null && buttonData != null) {
            // The event is posted after navigation starts and carries the stored content's message
            // and the button's title and URL.
            EventBus.instance().post(DialogueClickEvent(dialogueContent.message, buttonTitle, _landingUrl))
        }
    }
}
