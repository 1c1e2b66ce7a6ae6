/*
 * Builds centered Dialog windows without a title bar for a one-button message and a two-button
 * choice, plus a full-screen loading PopupWindow with a spinning icon. The invoke overloads
 * resolve string resources and pass them to buildMessageDialog, or to
 * createDefaultTwoButtonDialog, which fixes the ok-button color and then calls
 * buildTwoButtonDialog. Each dialog builder requests the no-title feature before setting the
 * content view and clears the window background. It then fills the title, falling back to the app
 * name when the title is null, fills the message, wires the listeners and allows cancelling by an
 * outside touch. Loading popups come from createLoadingPopup and are shown through showPopup.
 */
package com.tortefen.android.feature.shared.dialog2

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.PopupWindow
import android.widget.TextView
import android.view.animation.AnimationUtils
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.tortefen.android.R
import com.tortefen.common.util.setTextColorRes

class PopupDialogs {
    companion object {
        /**
         * Exposes the companion object itself as a static field, so Java code can reach these
         * builders through PopupDialogs.factory.
         */
        @JvmField val factory = this

        /**
         * Lets Kotlin callers write PopupDialogs(context, titleRes, message, listener) to get a
         * one-button message dialog with a resource title.
         */
        operator fun invoke(
            context: Context,
            titleResId: Int,
            message: String,
            okListener: View.OnClickListener
        ): Dialog {

            return buildMessageDialog(context, context.resources.getString(titleResId), message, okListener)
        }

        fun buildMessageDialog(
            context: Context,
            title: String?,
            message: String,
            okListener: View.OnClickListener
        ): Dialog {

            val dialog = Dialog(context)

            // Must run before setContentView, because Android rejects window feature requests once
            // content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // A colour value of 0 is fully transparent, so only the layout's own background is
            // visible.
            dialog.window?.setBackgroundDrawable(ColorDrawable(0))
            dialog.setContentView(R.layout.popup_message)

            // The popup_message layout must contain the title and message ids; otherwise these
            // non-null assertions throw.
            val titleView = dialog.findViewById<TextView>(R.id.title)!!
            val messageView = dialog.findViewById<TextView>(R.id.message)!!

            if (title == null) {
                titleView.text = context.getString(R.string.app_name)
            } else {
                titleView.text = title
            }
            messageView.text = message

            // Only the given listener runs on click, and nothing here dismisses the dialog, so a
            // listener that needs the dialog closed must close it itself.
            dialog.findViewById<View>(R.id.ok_btn)!!.setOnClickListener(okListener)
            dialog.setCanceledOnTouchOutside(true)

            dialog.window?.attributes?.gravity = Gravity.CENTER

            return dialog
        }

        /**
         * Java callers see this overload as createTwoButtonDialog instead of invoke.
         */
        @JvmName("createTwoButtonDialog") operator fun invoke(
            context: Context,
            titleStringResId: Int,
            messageStringResId: Int,
            cancelBtnStringId: Int,
            okBtnStringId: Int,
            cancelListener: View.OnClickListener,
            okListener: View.OnClickListener
        ): Dialog {

            val title = context.getString(titleStringResId)
            val message = context.getString(messageStringResId)

            return createDefaultTwoButtonDialog(
                context,
                title,
                message,
                cancelBtnStringId,
                okBtnStringId,
                cancelListener,
                okListener
            )
        }

        /**
         * Without a title id it passes a null title, so buildTwoButtonDialog shows the app name.
         */
        operator fun invoke(
            context: Context,
            messageStringResId: Int,
            cancelBtnStringId: Int,
            okBtnStringId: Int,
            cancelListener: View.OnClickListener,
            okListener: View.OnClickListener
        ): Dialog {

            val message = context.getString(messageStringResId)

            return createDefaultTwoButtonDialog(
                context,
                null,
                message,
                cancelBtnStringId,
                okBtnStringId,
                cancelListener,
                okListener
            )
        }

        /**
         * The most general builder: the other two-button paths reach it, and okColorResId is its
         * only styling input.
         */
        fun buildTwoButtonDialog(
            context: Context,
            title: String?,
            message: String,
            @StringRes cancelBtnStringId: Int,
            @StringRes okBtnStringId: Int,
            @ColorRes okColorResId: Int,
            cancelListener: View.OnClickListener,
            okListener: View.OnClickListener
        ): Dialog {

            val dialog = Dialog(context)

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.window?.setBackgroundDrawable(ColorDrawable(0))
            dialog.setContentView(R.layout.popup_message_two_button)

            val titleTextView = dialog.findViewById<TextView>(R.id.title)!!
            val messageTextView = dialog.findViewById<TextView>(R.id.message)!!
            val cancelButton = dialog.findViewById<Button>(R.id.canel_btn)!!
            val okButton = dialog.findViewById<Button>(R.id.ok_btn)!!

            // When reached through createDefaultTwoButtonDialog, the ok label color is gray800.
            okButton.setTextColorRes(okColorResId)

            // Assigning the text yields Unit, which is non-null, so the app-name branch runs only
            // when title itself is null.
            title?.let {
                titleTextView?.text = title
            } ?: titleTextView?.let {
                titleTextView.text = context.getString(R.string.app_name)
            }

            messageTextView?.text = message
            // The button ids are string resources resolved here, so callers pass ids rather than
            // text.
            cancelButton?.text = context.getString(cancelBtnStringId)
            okButton.text = context.getString(okBtnStringId)

            cancelButton?.setOnClickListener(cancelListener)
            okButton.setOnClickListener(okListener)

            dialog.setCanceledOnTouchOutside(true)
            dialog.window?.attributes?.gravity = Gravity.CENTER

            return dialog
        }

        /**
         * Pins the ok-button color to R.color.gray800 for every caller of the invoke overloads.
         */
        fun createDefaultTwoButtonDialog(
            context: Context,
            title: String?,
            message: String,
            cancelBtnStringId: Int,
            okBtnStringId: Int,
            cancelListener: View.OnClickListener,
            okListener: View.OnClickListener
        ): Dialog {
            return buildTwoButtonDialog(
                context,
                title,
                message,
                cancelBtnStringId,
                okBtnStringId,
                R.color.gray800,
                cancelListener,
                okListener)
        }

        fun createLoadingPopup(context: Context, messageStringId: Int): PopupWindow {
            // Inflated without a parent, because the PopupWindow becomes the view's container.
            val popupView = View.inflate(context, R.layout.loading_popup, null)
            val popupIcon = popupView.findViewById<View>(R.id.popup_icon)
            val popupText = popupView.findViewById<TextView>(R.id.popup_text)

            val spiningAnimation = AnimationUtils.loadAnimation(
                context,
                R.anim.spining
            )
            // The animation is attached rather than started, so it plays once the icon is drawn
            // after the popup is shown.
            popupIcon?.animation = spiningAnimation
            popupText?.text = context.getString(messageStringId)

            // Fills the screen and is focusable, so while shown it takes input focus from the
            // window beneath it.
            val popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
            popupWindow.isOutsideTouchable = false

            // Returned unshown; callers pass it to showPopup and are responsible for dismissing
            // it.
            return popupWindow
        }

        /**
         * Does nothing if either argument is null; the view only supplies the window to show over,
         * with a zero offset from the center.
         */
        fun showPopup(view: View?, popupWindow: PopupWindow?) {
            if (view != null && popupWindow != null) {
                popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0)
            }
        }
    }
}
