package com.tortefen.ui.widgets

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import com.tortefen.common.ColorValues
import com.tortefen.common.TextStyles
import com.tortefen.common.util.dipToPxInt
import com.tortefen.common.util.getColor
import com.tortefen.common.util.setPaddingRect
import com.tortefen.common.util.setTextAppearanceCompat

/**
 * Custom toast, usage is similar to [Toast]
 *
 * The only change required is the [CustomToast.buildFromResId] and [CustomToast.buildFromText]
 * methods used for building
 */
class CustomToast(context: Context) : Toast(context) {

    /**
     * buildFromResId only resolves the string with the given context and delegates to
     * buildFromText. The default radius and padding are converted from dp with that context's
     * density on each call.
     */
    companion object {

        // region build from string resource ID

        /**
         * Build an [CustomToast] from a message resourceID, using the default toast design.
         *
         * See [buildFromText] for more understanding of each parameter
         *
         * @param context Context
         *
         * @param messageResId Message resourceID for the toast text
         *
         * @param alignment Sealed representation of a position state, defaults to
         * [Position.BottomPosition] without offset
         *
         * @param backgroundColorRes Background resourceID in [ColorRes] format, default to white
         *
         * @param textAppearanceRes Text appearance resource ID in [StyleRes] format, default to
         * [TextStyles.Body2BoldGray800]
         *
         * @param radius Corner radius in float, default to 8 dp
         *
         * @param padding Rect containing padding (left, top, right, bottom) values, default to
         * (12, 9, 12, 9) dp
         *
         * @return [CustomToast] object, ready to be shown to the user
         */
        fun buildFromResId(
            context: Context,
            @StringRes messageResId: Int,
            alignment: Position = Position.BottomPosition(),
            @ColorRes backgroundColorRes: Int = ColorValues.white,
            @StyleRes textAppearanceRes: Int = TextStyles.Body2BoldGray800,
            radius: Float = context.dipToPxInt(8).toFloat(),
            padding: Rect = Rect(
                context.dipToPxInt(12),
                context.dipToPxInt(9),
                context.dipToPxInt(12),
                context.dipToPxInt(9)
            )
        ) = buildFromText(
            context,
            context.getString(messageResId),
            alignment,
            backgroundColorRes,
            textAppearanceRes,
            radius,
            padding
        )
        // endregion

        // region build from charSequence

        /**
         * Build an [CustomToast] from a message charSequence, using the default toast design.
         *
         * @param context Context
         *
         * @param message CharSequence for the toast text, usually from a resolved string ID
         *
         * @param alignment Sealed representation of a position state, defaults to
         * [Position.BottomPosition] without offset
         *
         * @param backgroundColorRes Background resourceID in [ColorRes] format, default to white
         *
         * @param textAppearanceRes Text appearance resource ID in [StyleRes] format, default to
         * [TextStyles.Body2BoldGray800]
         *
         * @param radius Corner radius in float, default to 8 dp
         *
         * @param padding Rect containing padding (left, top, right, bottom) values, default to
         * (12, 9, 12, 9) dp
         *
         * @return [CustomToast] object, ready to be shown to the user
         */
        fun buildFromText(
            context: Context,
            message: CharSequence,
            alignment: Position = Position.BottomPosition(),
            @ColorRes backgroundColorRes: Int = ColorValues.white,
            @StyleRes textAppearanceRes: Int = TextStyles.Body2BoldGray800,
            radius: Float = context.dipToPxInt(8).toFloat(),
            padding: Rect = Rect(
                context.dipToPxInt(12),
                context.dipToPxInt(9),
                context.dipToPxInt(12),
                context.dipToPxInt(9)
            )
        ) = context.let { ctx ->
            val textView = AppCompatTextView(ctx).apply {
                // Padding is set on the text view inside the card, so the card background and its
                // corners extend around it.
                setPaddingRect(padding)
                setTextAppearanceCompat(textAppearanceRes)
                gravity = Gravity.CENTER
                text = message
            }
            // The card supplies the background colour and rounded corners that a plain text view
            // lacks.
            CardView(ctx).apply {
                setCardBackgroundColor(ctx.getColor(backgroundColorRes))
                this.radius = radius
                addView(textView)
            }
        }.let { cardView ->
            CustomToast(context).apply {
                // The card replaces the default toast view, so the platform's toast styling is not
                // used.
                view = cardView
                // Every built toast is short; callers can still change the duration before showing
                // it.
                duration = Toast.LENGTH_SHORT
                // The horizontal offset is always 0. With bottom gravity a positive yOffset moves
                // the toast up.
                setGravity(alignment.gravity, 0, alignment.yOffset)
            }
        }
        // endregion
    }

    /**
     * Sealed representation of a toast position: a gravity and a vertical offset
     */
    sealed class Position(val gravity: Int, val yOffset: Int) {

        /**
         * Center aligned toast position which accepts an [yOffset] position.
         */
        class CenterPosition(yOffset: Int) : Position(Gravity.CENTER, yOffset)

        /**
         * Bottom aligned toast position which accepts an [yOffset] position which is default to
         * 0 dp. Positive values moves the toast view upwards, while negative value moves the view
         * downwards.
         */
        class BottomPosition(yOffset: Int = 0) : Position(Gravity.BOTTOM, yOffset)
    }
}
