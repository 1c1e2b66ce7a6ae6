/*
 * Draws a red 84dp banner card that runs its receive flow entirely through tagged child views and
 * chained animations. A button action from ReceiveClickListener calls playReceiveAnimations. When
 * the amount icon's slide ends, the view hides that icon, fades the title and button up and out,
 * starts an endless icon spin under a requesting title, and calls requestReceive. The request
 * result either shows the success layout or, through showError, brings the title and button back
 * as a retry control handled by RetryClickListener. bindCard stores the card in currentDanchuCard,
 * which requestReceive reads; resetAnimationState puts the views in a hidden start pose, and
 * setupInitialAnimations brings them in.
 */
package com.tortefen.android.feature.feed.hot

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import com.tortefen.android.R
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.api.error.ApiErrorHandler
import com.tortefen.network.model.feed.hot.DanchuCard
import com.tortefen.network.model.feed.hot.DanchuEventStatus

import org.jetbrains.anko.dip
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource

class DanchuCardView : RelativeLayout {

    /**
     * White icon goes 0 → -20 → +19 and the amount icon mirrors it. The right margins passed to
     * dip values differ by 64 - 26 = 38 = 19 + 19, so both icons end at the same spot.
     */
    val danchuIconMoveX: Float = context.dip(20).toFloat()
    val danchuIconCombinationX: Float = context.dip(19).toFloat()
    /**
     * Holds the running spin started by startIdleAnimations so stopReceivingAnimation can end it;
     * it stays null until the first spin.
     */
    var receivingAnimation: ObjectAnimator? = null

    /**
     * Distance in pixels (30dp) that the button is pushed down on reset, and that the title and
     * button rise when they leave during a request.
     */
    val textMoveY = context.dip(30).toFloat()
    /**
     * Card last bound by bindCard; requestReceive reads its eventName and marks it received, and
     * does nothing while this is null.
     */
    var currentDanchuCard: DanchuCard? = null

    /**
     * Sets its own full-width, 84dp-high layout params and builds every child in code. Add order
     * is draw order, so the white icon, added last, draws over the amount icon, while the success
     * view and requesting title sit beneath everything else.
     */
    constructor(context: Context) : super(context) {
        layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            context.dip(84)
        )
        this.backgroundColor = ContextCompat.getColor(context, R.color.ss_red)

        addView(createSuccessView())
        addView(createRequestingTitle())

        addView(createMainTitle())
        addView(createReceiveButton())
        addView(createAmountIcon())
        addView(createWhiteDanchuIcon())
    }

    /**
     * Repeats the one-argument setup; attrs and defStyle go only to the RelativeLayout superclass.
     */
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            context.dip(84)
        )
        this.backgroundColor = ContextCompat.getColor(context, R.color.ss_red)

        addView(createSuccessView())
        addView(createRequestingTitle())

        addView(createMainTitle())
        addView(createReceiveButton())
        addView(createAmountIcon())
        addView(createWhiteDanchuIcon())
    }

    /**
     * Sits 64dp from the right edge, 38dp left of the amount icon, which is the gap the receive
     * slide closes.
     */
    fun createWhiteDanchuIcon(): View {
        return ImageView(context).also {
            it.layoutParams = LayoutParams(
                context.dip(46),
                context.dip(46)
            ).also {

                it.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                it.addRule(RelativeLayout.CENTER_VERTICAL)
                it.rightMargin = context.dip(64)
            }
            it.tag = ViewType.WhiteDanchuIcon
            it.scaleType = ImageView.ScaleType.CENTER
            it.setImageResource(R.drawable.grphc_danchu)
        }
    }

    /**
     * Sets alpha outright but adds yOffset to the current translationY, so the shift is relative
     * to wherever the view already sits.
     */
    fun View.setAlphaAndShiftY(alpha: Float, yOffset: Float) {
        this.alpha = alpha
        translationY += yOffset
    }

    /**
     * Returned without start(), because a ViewPropertyAnimator runs on the next frame anyway; this
     * lets callers chain a start delay onto it.
     */
    fun fadeInRequestingTitle(): ViewPropertyAnimator {
        return findView(ViewType.RequestingDanchuTitle)
            .animate()
            .alpha(1f)
            .setDuration(200L)
    }

    /**
     * No duration is set, so each cycle uses the animator default of 300ms. One cycle is 108000 /
     * 360 = 300 turns, and with RESTART plus AccelerateInterpolator each cycle speeds up again
     * from rest.
     */
    fun createRotationAnimator(): ObjectAnimator {
        return ObjectAnimator.ofFloat(findView(ViewType.WhiteDanchuIcon), "rotationY", 0f, 108000f)
            .also {
                it.repeatCount = ObjectAnimator.INFINITE
                it.repeatMode = ObjectAnimator.RESTART
                it.interpolator = AccelerateInterpolator()
            }
    }

    /**
     * The white icon first overshoots 20dp left in 200ms, then accelerates right to +19dp in
     * another 200ms. The first animator's explicit start value snaps translationX back to 0 on
     * every run.
     */
    fun createIconMoveAnimator(): AnimatorSet {
        val animSet2 =
            ObjectAnimator.ofFloat(findView(ViewType.WhiteDanchuIcon), "translationX", 0f, -danchuIconMoveX)
                .apply {
                    interpolator = OvershootInterpolator(3f)
                    duration = 200L
                }
        val whiteAnimator =
            ObjectAnimator.ofFloat(findView(ViewType.WhiteDanchuIcon), "translationX", -danchuIconMoveX, danchuIconCombinationX)
                .apply {
                    interpolator = AccelerateInterpolator()
                    duration = 200L
                }

        val animSet = AnimatorSet()
        animSet.playSequentially(animSet2, whiteAnimator)
        return animSet
    }

    /**
     * Text shows +10 until bindCard writes +amount; the icon sits 26dp from the right edge.
     */
    fun createAmountIcon(): View {
        return TextView(context).also { textView ->
            textView.layoutParams = LayoutParams(
                context.dip(46),
                context.dip(46)
            ).also {
                it.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                it.addRule(RelativeLayout.CENTER_VERTICAL)
                it.rightMargin = context.dip(26)
            }
            textView.tag = ViewType.AmountDanchuIcon
            textView.text = "+10"
            textView.gravity = Gravity.CENTER
            textView.backgroundResource = R.drawable.grphc_danchu_line
            TextViewCompat.setTextAppearance(textView, R.style.Caption1White)
        }
    }

    /**
     * A 180x30dp button anchored bottom-left at 26dp in and 16dp up; bindCard sets its action
     * listener later.
     */
    fun createReceiveButton(): View {
        return DanchuEventButton(context).also { button ->
            button.layoutParams = LayoutParams(
                context.dip(180),
                context.dip(30)
            ).also {
                it.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                it.leftMargin = context.dip(26)
                it.bottomMargin = context.dip(16)
            }
            button.tag = ViewType.DanchuButton
            button.backgroundResource = R.drawable.rounded_rect_transparent_white_outline_button
            button.gravity = Gravity.CENTER
            TextViewCompat.setTextAppearance(button, R.style.Caption2White)
        }
    }

    /**
     * The placeholder text is replaced by the card's openingTitle in bindCard and by the error
     * message in showError.
     */
    fun createMainTitle(): View {
        return TextView(context).also { textView ->
            textView.layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).also {
                it.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                it.leftMargin = context.dip(26)
                it.topMargin = context.dip(16)
            }
            textView.tag = ViewType.MainTitle
            textView.text = "오늘 모아스토어에 온 당신에게만"
            TextViewCompat.setTextAppearance(textView, R.style.Body1BoldWhite)
        }
    }

    /**
     * Starts fully transparent at the vertical center, behind the title and button;
     * fadeInRequestingTitle reveals it during a request.
     */
    fun createRequestingTitle(): View {
        return TextView(context).also { textView ->
            textView.layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).also {
                it.addRule(RelativeLayout.CENTER_VERTICAL)
                it.leftMargin = context.dip(26)
            }

            textView.tag = ViewType.RequestingDanchuTitle
            textView.text = textView.context.getString(R.string.danchu_requesting)
            textView.alpha = 0f
            TextViewCompat.setTextAppearance(textView, R.style.H3BoldWhite)
        }
    }

    /**
     * Inflated with a null parent, so the layout file's params are dropped and rebuilt here. The
     * view starts transparent and 40dp low until showEventStatus raises it.
     */
    fun createSuccessView(): View {
        return LayoutInflater.from(context).inflate(R.layout.successfully_received_danchu, null, false).also { layout ->
            layout.layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).also {
                it.addRule(RelativeLayout.CENTER_VERTICAL)
            }

            layout.tag = ViewType.SuccessfullyReceivedView
            // Reuses the params object just built and only adds the 26dp left margin.
            layout.layoutParams = (layout.layoutParams as LayoutParams).also {
                it.leftMargin = layout.context.dip(26)
            }

            layout.alpha = 0f
            layout.translationY = layout.context.dip(40).toFloat()
        }
    }

    /**
     * GONE removes both views from layout entirely, unlike the alpha-only hiding used elsewhere.
     */
    fun hideTitleAndButton() {
        findView(ViewType.MainTitle).visibility = View.GONE
        findView(ViewType.DanchuButton).visibility = View.GONE
    }

    /**
     * Shrinks the icons to zero and hides the title and button, shifting them down.
     */
    fun resetAnimationState() {
        scaleIcons(0f)
        resetTitleAndButtonPositions()
    }

    /**
     * The title drops by one text line height and the button by 30dp, and both become transparent.
     * This is the start pose that setupInitialAnimations and showError fade in from.
     */
    fun resetTitleAndButtonPositions() {
        val mainTitle = findView(ViewType.MainTitle) as TextView
        mainTitle.setAlphaAndShiftY(0f, mainTitle.lineHeight.toFloat())
        (findView(ViewType.DanchuButton) as DanchuEventButton).setAlphaAndShiftY(0f, textMoveY)
    }

    /**
     * eventName is force-unwrapped, so a card without one throws here. The first callback marks
     * the card received, so a later bindCard with it returns early; it also removes the title and
     * button, stops the spin and hands the requesting title over to the success view. The second
     * callback prints the trace and passes the error message, possibly null, to the error path.
     */
    fun requestReceive() {
        currentDanchuCard?.let { card ->
            TorteFenApp.appInstance().appComponent().meRepository().getEventStatus(card.eventName!!)
                .a(c.b.a0.c.a_2.a())
                .a({
                    card.isReceived = true
                    hideTitleAndButton()
                    stopReceivingAnimation()
                    hideRequestingTitle(it)
                }, { throwable ->
                    throwable.printStackTrace()
                    stopReceivingAnimation()
                    hideRequestingTitle(ApiErrorHandler.handler.toErrorMessage(throwable)?.message)
                })
        }
    }

    /**
     * Both sets run side by side for 400ms. Only the amount set has a listener, and its end drives
     * the rest of the flow.
     */
    fun playReceiveAnimations() {
        createIconMoveAnimator().start()
        createAmountAnimator().start()
    }

    /**
     * Grows both icons from their current scale to 1 with tension 4, and brings the title and
     * button to full alpha at translationY 0 over 300ms. The amount icon lags by 50ms (154ms vs
     * 104ms). None of these calls start(); each relies on ViewPropertyAnimator starting itself.
     */
    fun setupInitialAnimations() {
        scaleWithOvershoot(findView(ViewType.WhiteDanchuIcon), 4f, 1f)
            .setStartDelay(104L)
        scaleWithOvershoot(findView(ViewType.AmountDanchuIcon), 4f, 1f)
            .setStartDelay(50 + 104L)

        fadeAndMoveY(findView(ViewType.MainTitle), 1f, 0f, 300L)
            .setStartDelay(104L)
        fadeAndMoveY(findView(ViewType.DanchuButton), 1f, 0f, 300L)
            .setStartDelay(104L)
    }

    /**
     * The title and button fade out while rising 30dp above their rest place in 200ms. The
     * requesting title begins fading in 100ms later, and the spin is stored for
     * stopReceivingAnimation.
     */
    fun startIdleAnimations() {
        fadeAndMoveY(findView(ViewType.MainTitle), 0f, -textMoveY, 200L).start()
        fadeAndMoveY(findView(ViewType.DanchuButton), 0f, -textMoveY, 200L).start()
        fadeInRequestingTitle().setStartDelay(100L)

        receivingAnimation = createRotationAnimator().apply { start() }
    }

    /**
     * Replacing INFINITE with a count of 1 lets the spin run out instead of repeating forever.
     */
    fun stopReceivingAnimation() {
        receivingAnimation?.repeatCount = 1

        // Posted so the cleanup runs on a later pass of the view's message queue, after the
        // current callback returns.
        findView(ViewType.WhiteDanchuIcon).post {
            findView(ViewType.WhiteDanchuIcon)
                .animate()
                .setListener(null)
            findView(ViewType.WhiteDanchuIcon).clearAnimation()
        }
    }

    /**
     * Mirrors createIconMoveAnimator: the amount icon moves right 20dp, then left to -19dp, for
     * 400ms in all. The end listener hides the icon, starts the requesting phase and sends the
     * request, so requestReceive runs only after the slide finishes.
     */
    fun createAmountAnimator(): AnimatorSet {
        val amountIcon = findView(ViewType.AmountDanchuIcon)
        val animSet2 = ObjectAnimator.ofFloat(amountIcon, "translationX", 0f, danchuIconMoveX)
            .apply {
                interpolator = OvershootInterpolator(3f)
                duration = 200L
            }
        val whiteAnimator =
            ObjectAnimator.ofFloat(amountIcon, "translationX", danchuIconMoveX, -danchuIconCombinationX)
                .apply {
                    interpolator = AccelerateInterpolator()
                    duration = 200L
                }

        val animSet = AnimatorSet()
        animSet.playSequentially(animSet2, whiteAnimator)
        animSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator?) {}

            override fun onAnimationEnd(animator: Animator?) {
                amountIcon.visibility = View.GONE
                startIdleAnimations()
                requestReceive()
            }

            override fun onAnimationCancel(animator: Animator?) {}

            override fun onAnimationStart(animator: Animator?) {}
        })
        return animSet
    }

    // Child views are tagged with their ViewType and looked up by that tag.
    fun findView(viewType: ViewType): View {
        return findViewWithTag(viewType)
    }

    /**
     * An already-received card is ignored entirely, which leaves the previous card and views in
     * place. A null card clears currentDanchuCard and changes no views. With shouldAnimate false,
     * the views are put into the hidden start pose.
     */
    fun bindCard(card: DanchuCard?, shouldAnimate: Boolean) {
        if (card?.isReceived == true) return
        currentDanchuCard = card
        card?.let {
            (findView(ViewType.MainTitle) as TextView).apply {
                text = it.openingTitle
            }
            (findView(ViewType.DanchuButton) as DanchuEventButton).apply {
                text = it.buttonTitle
                setListener(ReceiveClickListener(it, this@DanchuCardView, shouldAnimate))
            }
            (findView(ViewType.AmountDanchuIcon) as TextView).text = "+${it.amount}"

            if (!shouldAnimate) {
                resetAnimationState()
            }
        }
    }

    /**
     * Fades the requesting title out and slides it up by its own height in 150ms, then shows the
     * status. The listener stays on the view's ViewPropertyAnimator, so it remains attached to
     * later animate() calls on this view until it is replaced.
     */
    fun hideRequestingTitle(eventStatus: DanchuEventStatus) {
        val title = findView(ViewType.RequestingDanchuTitle)
        title.animate().setListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {}

            override fun onAnimationEnd(animator: Animator?) {
                showEventStatus(eventStatus)
            }

            override fun onAnimationCancel(animation: Animator?) {}

            override fun onAnimationStart(animation: Animator?) {}
        })
            .alpha(0f)
            .setDuration(150L)
            .translationY(-title.height.toFloat())
            .start()
    }

    /**
     * Uses the same 150ms fade as the status overload but without the upward slide, then hands the
     * message to showError.
     */
    fun hideRequestingTitle(errorMessage: String?) {
        val title = findView(ViewType.RequestingDanchuTitle)
        title.animate().setListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {}

            override fun onAnimationEnd(animator: Animator?) {
                showError(errorMessage)
            }

            override fun onAnimationCancel(animation: Animator?) {}

            override fun onAnimationStart(animation: Animator?) {}
        })
            .alpha(0f)
            .setDuration(150L)
            .start()
    }

    /**
     * Sets scale directly, with no animation; a scale of 0 keeps both icons invisible until
     * scaleWithOvershoot grows them.
     */
    fun scaleIcons(scale: Float) {
        findView(ViewType.WhiteDanchuIcon).apply {
            scaleX = scale
            scaleY = scale
        }
        findView(ViewType.AmountDanchuIcon).apply {
            scaleX = scale
            scaleY = scale
        }
    }

    /**
     * Returned unstarted so callers can add a start delay; it still runs on the next frame without
     * start().
     */
    fun fadeAndMoveY(
        view: View,
        alpha: Float,
        translationYValue: Float,
        duration: Long
    ): ViewPropertyAnimator {
        return view.animate()
            .alpha(alpha)
            .setDuration(duration)
            .translationY(translationYValue)
    }

    /**
     * Duration is fixed at 300ms; a higher tension overshoots further past destinationScale before
     * settling.
     */
    fun scaleWithOvershoot(
        view: View,
        tension: Float,
        destinationScale: Float
    ): ViewPropertyAnimator {
        return view.animate().apply {
            interpolator = OvershootInterpolator(tension)
            duration = 300L
            scaleX(destinationScale)
            scaleY(destinationScale)
        }
    }

    /**
     * Fixed fallback text fills any field the status leaves null. The view then fades in over
     * 300ms while rising from its 40dp offset to 0.
     */
    fun showEventStatus(eventStatus: DanchuEventStatus) {
        val view = findView(ViewType.SuccessfullyReceivedView)
        view.findViewById<TextView>(R.id.mainTextView).text = eventStatus.mainText ?: "단추 지급 완료"
        view.findViewById<TextView>(R.id.subTextView).text = eventStatus.subText ?: "땅을 파도 안나오는"

        view.animate()
            .alpha(1f)
            .translationY(0f)
            .setDuration(300L)
            .start()
    }

    /**
     * Falls back to a fixed message when none is given. The title and button are first dropped
     * into the hidden pose, then refilled and faded back in over 300ms. The button gets retry text
     * and a click listener in place of its action listener.
     */
    fun showError(errorMessage: String?) {
        val errorMsg = errorMessage ?: "앗! 문제가 생겼어요 :("

        resetTitleAndButtonPositions()

        (findView(ViewType.MainTitle) as TextView).apply {
            text = errorMsg
        }
        (findView(ViewType.DanchuButton) as DanchuEventButton).apply {
            text = getContext().getString(R.string.cf_retry)
            setOnClickListener(RetryClickListener(this, this@DanchuCardView))
        }

        fadeAndMoveY(findView(ViewType.MainTitle), 1f, 0f, duration = 300L).start()
        fadeAndMoveY(findView(ViewType.DanchuButton), 1f, 0f, duration = 300L).start()
    }

    /**
     * Tag values for the children; findView depends on each child carrying a distinct constant.
     */
    enum class ViewType {
        MainTitle,
        DanchuButton,
        AmountDanchuIcon,
        WhiteDanchuIcon,
        RequestingDanchuTitle,
        SuccessfullyReceivedView,
    }
}
