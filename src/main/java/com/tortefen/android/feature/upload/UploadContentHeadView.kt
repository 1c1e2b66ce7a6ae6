/*
 * Builds an upload card header with a left icon button, a title label, a right button and an
 * optional count badge. Styled attributes set the starting state. An untransitioned header pins
 * the label beside the left button and snaps the icon to its second layer. applyTransition moves
 * the header to its transitioned state by flipping the icon, the right button's alpha and the
 * label's offset, and two animator listeners then show or hide the label and badge.
 */
package com.tortefen.android.feature.upload

import android.animation.Animator
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.withStyledAttributes
import androidx.core.widget.TextViewCompat
import com.tortefen.android.R
import com.tortefen.android.Styleables
import com.tortefen.android.binding.UploadFormCardHeadBinding
import com.tortefen.common.util.dipToPxInt
import com.tortefen.common.util.setImageResourceId

class UploadContentHeadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Starts from styled attribute index 3, and every applyTransition call sets it to true;
     * nothing here resets it, and while it is true the count setter keeps the badge hidden.
     */
    private var transitioned = false
    private var hasRightButtonText = false
    var usingCountBadge = false
    var count: Int = 0
        set(value) {
            binding.countBadge.visibility = if (value == 0 || transitioned) View.GONE else View.VISIBLE
            binding.countBadge.text = if (value > 99) "99+" else value.toString()
            field = value
        }

    private val binding: UploadFormCardHeadBinding

    /**
     * This default is not pushed to the label, because init takes the label text from attributes;
     * the label follows this property only after the setter runs.
     */
    var title: String = "스타일 업로드"
        set(value) {
            field = value
            binding.headLabel.text = value
        }

    /**
     * Slides the label with translationX. When show is true it uses hideBadgeListener, otherwise
     * showLabelListener. With animate false the duration is zero, so the listener still fires at
     * once. It needs measured widths.
     */
    private fun updateLabelPosition(show: Boolean, animate: Boolean = true) {
        val labelLp = (binding.headLabel.layoutParams as LayoutParams)
        val left = labelLp.leftToLeft == LayoutParams.UNSET
        val center = labelLp.horizontalBias == 0.5f
        // This is the shift that moves the centre of a label whose left edge sits 56dp from the
        // view's left onto the view's centre. For example, a width of 1080px, 56dp as 168px and a
        // 300px label give 540 - (168 + 150) = 222.
        val leftToRight = (width / 2) - (context.dipToPxInt(56) + (binding.headLabel.width / 2))

        if (show) {
            val anim = binding.headLabel.animate()
                .setListener(hideBadgeListener)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setDuration(if (animate) 300 else 0)
            // A label that is not tied to parent-left and has bias 0, as init sets it up, moves
            // right by that shift; a centred label returns to offset 0.
            if (left) anim.translationX(if (center) 0f else leftToRight.toFloat()).start()
            else anim.translationX(0f).start()
        } else {
            val anim = binding.headLabel.animate()
                .setListener(showLabelListener)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setDuration(if (animate) 300 else 0)
            if (left) anim.translationX(if (center) -leftToRight.toFloat() else 0f).start()
            else anim.translationX(-leftToRight.toFloat()).start()
        }
    }

    /**
     * Reads transitioned before applyTransition sets it. A header that started untransitioned
     * reverses to the first layer, while one that is already transitioned replays forward.
     */
    private fun toggleIconTransition() {
        if (transitioned) {
            binding.leftButton.startTransition()
        } else {
            binding.leftButton.reverseTransition()
        }
    }

    private fun toggleRightButtonAlpha() {
        binding.rightButton.animate()
            .setInterpolator(AccelerateDecelerateInterpolator())
            .alpha(if (binding.rightButton.alpha == 0f) 1f else 0f)
            .start()
    }

    /**
     * Both branches leave the header transitioned with its left button enabled; the false branch
     * jumps to the end state without animating.
     */
    fun applyTransition(transited: Boolean) {
        if (transited) {
            toggleIconTransition()
            toggleRightButtonAlpha()
            updateLabelPosition(true)
        } else {
            (binding.leftButton.drawable as? TransitionDrawable)?.reverseTransition(0)
            binding.rightButton.alpha = if (hasRightButtonText) 0f else 1f
            if (usingCountBadge) {
                binding.countBadge.visibility = View.GONE
            }
            // Stays hidden until hideBadgeListener shows it at the end of the zero-length move, so
            // the label is never seen at its old position.
            binding.headLabel.visibility = View.INVISIBLE
            // Posting lets layout run first, so the widths used for the offset are measured.
            post {
                updateLabelPosition(true, false)
            }
        }

        binding.leftButton.isEnabled = true
        transitioned = true
    }

    fun setRightButtonEnabled(enable: Boolean) {
        binding.rightButton.isEnabled = enable
    }

    fun setLeftButtonEnabled(enable: Boolean) {
        binding.leftButton.isEnabled = enable
    }

    var leftButtonIconDrawable: Drawable? = null
        set(value) {
            field = value
            binding.leftButton.setImageDrawable(value)
        }

    fun setOnLeftButtonClickListener(callback: OnClickListener?) {
        binding.leftButton.setOnClickListener(callback)
    }

    fun setOnRightButtonClickListener(callback: OnClickListener?) {
        binding.rightButton.setOnClickListener(callback)
    }

    fun enableRightButton(enable: Boolean) {
        binding.rightButton.isEnabled = enable
    }

    /**
     * Runs for moves with show false. When the slide ends, the badge returns only if it is enabled
     * and count is non-zero.
     */
    private val showLabelListener = object : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator) {
            if (usingCountBadge && count != 0) {
                binding.countBadge.visibility = View.VISIBLE
            }
            binding.headLabel.visibility = View.VISIBLE
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}

        override fun onAnimationStart(animation: Animator) {}

    }

    /**
     * Runs for moves with show true. It hides the badge as the slide starts and shows the label
     * when it ends.
     */
    private val hideBadgeListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            if (usingCountBadge) {
                binding.countBadge.visibility = View.GONE
            }
        }

        override fun onAnimationEnd(animation: Animator) {
            binding.headLabel.visibility = View.VISIBLE
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}

    }

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = UploadFormCardHeadBinding.inflate(inflater, this)

        // Without attributes no styling runs: transitioned stays false, but the label keeps its
        // inflated constraints and text.
        if (attrs != null) {
            context.withStyledAttributes(attrs, Styleables.UploadContentHeadView) {
                val showBadgeLabel = getResourceId(4, 0)
                val showRightLabel = getResourceId(1, 0)
                val showLeftIcon = getResourceId(0, 0)
                val showGradient = getResourceId(2, 0)

                transitioned = getBoolean(3, false)

                with(binding.headLabel){
                    text = if(showBadgeLabel != 0) resources.getString(showBadgeLabel) else resources.getString(R.string.upload_a_style)
                    // Connecting the label's left side to the left button clears its parent-left
                    // link; together with bias 0, this is what updateLabelPosition reads as a
                    // left-pinned label.
                    if(!transitioned) {
                        gravity = Gravity.CENTER_VERTICAL
                        TextViewCompat.setTextAppearance(this, R.style.H5BoldGray800)
                        ConstraintSet().apply {
                            clone(this@UploadContentHeadView)
                            connect(R.id.headLabel, ConstraintSet.LEFT, R.id.leftButton, ConstraintSet.RIGHT)
                            connect(R.id.headLabel, ConstraintSet.START, R.id.leftButton, ConstraintSet.END)
                            setHorizontalBias(R.id.headLabel, 0f)
                            applyTo(this@UploadContentHeadView)
                        }
                    }
                }
                
                val head: UploadContentHeadView = this@UploadContentHeadView

                with(head.binding.rightButton) {
                    if (showRightLabel != 0) {
                        text = resources.getString(showRightLabel)
                    } else {
                        if (showGradient != 0) {
                            text = resources.getString(showGradient)
                            hasRightButtonText = true
                            TextViewCompat.setTextAppearance(this, R.style.Caption1Gray400)
                        }
                        alpha = 0f
                    }
                }

                // An untransitioned header shows only index 2 text, so a right label from index 1
                // starts at alpha 0 until applyTransition flips it.
                if (!transitioned) {
                    head.binding.rightButton.alpha = if (hasRightButtonText) 1f else 0f
                }

                head.binding.leftButton.setImageResourceId(showLeftIcon)
                // Snapping to the second layer with cross-fade lets a later reverse fade back to
                // the first layer.
                if (!transitioned) {
                    (head.binding.leftButton.drawable as? TransitionDrawable)?.startTransition(0)
                    (head.binding.leftButton.drawable as? TransitionDrawable)?.isCrossFadeEnabled = true
                }

                head.binding.leftButton.isEnabled = transitioned
            }
        }
    }
}
