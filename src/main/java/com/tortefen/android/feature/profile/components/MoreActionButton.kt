/*
 * Provides a more-options image button for a user profile. Its menu copies or shares the profile
 * link, or reports a user or withdraws a report. bindUser must be called before any click, since
 * the menu reads relatedUser. It hides the button for the current user and otherwise asks the API
 * whether the user is already flagged. The flagged field picks which report entry the menu shows,
 * and the flag and unflag calls update it on success. All subscriptions go into one
 * CompositeDisposable, which is cleared when the view leaves the window.
 */
package com.tortefen.android.feature.profile.components

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import shared.text.defaults.TitleDefaults
import com.tortefen.android.R
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.common.extension.getColorCompat
import com.tortefen.android.common.extension.toColoredText
import com.tortefen.android.util.copyLink
import com.tortefen.network.model.User
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.padding
import org.jetbrains.anko.textAppearance
import org.jetbrains.anko.toast

class MoreActionButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Entry order here is the menu order. performClick filters out one of the last two entries, so
     * the dialog lists three items.
     */
    enum class MenuAction(@StringRes val labelRes: Int) {
        COPY_PROFILE_URL(R.string.copy_link),
        SHARE_USER(R.string.share_to),
        FLAG_USER(R.string.report_this_user),
        CANCEL_FLAG(R.string.cancel_flag)
    }

    private lateinit var relatedUser: User
    private var flagged = false
    private val apiService = TorteFenApp.instance().apiService()
    private val disposables = CompositeDisposable()

    init {
        isClickable = true
        this.backgroundResource = R.drawable.selector_more_action_button
        this.imageResource = R.drawable.ic_more_horiz_24

        // bindUser's success handler checks the same condition before revealing the button, so
        // without an Activity context the button stays hidden and disabled.
        if (context !is Activity) {
            this.hideButton()
        }
    }

    /**
     * Appends the user id to the configured web base URL, so a base B with id 42 gives B followed
     * by 42. appConfig() must be non-null or the !! throws.
     */
    private fun getProfileUrl(): String {
        val configurations = TorteFenApp.instance().appConfig()!!
        val format = configurations.webBaseUrl() + "%s"
        return format.format(relatedUser.id)
    }

    override fun onDetachedFromWindow() {
        // clear() disposes pending requests but keeps the container usable, so a view attached
        // again later can still add subscriptions.
        disposables.clear()
        super.onDetachedFromWindow()
    }

    override fun performClick(): Boolean {
        // When flagged is false the menu is copy, share, report; when it is true the menu is copy,
        // share, cancel report.
        val menu = MenuAction.values().filter {
            if (flagged) {
                it != MenuAction.FLAG_USER
            } else {
                it != MenuAction.CANCEL_FLAG
            }
        }

        AlertDialog.Builder(context).apply {
            setItems(menu.map { context.getString(it.labelRes) }.toTypedArray()) { _, i ->
                when (menu[i]) {
                    MenuAction.COPY_PROFILE_URL -> {
                        context.copyLink(getProfileUrl())
                        context.toast(R.string.copied)
                    }

                    MenuAction.SHARE_USER -> {
                        // Uses the nickname, then the username, then a default title, taking the
                        // first one that is not null.
                        val nickname =
                            relatedUser.nickname ?: relatedUser.username ?: TitleDefaults.defaultTitle()
                        // The localized someones_style text, filled with the name, is joined to
                        // the profile URL with a hyphen.
                        val text =
                            "%s-%s".format(resources.getString(R.string.someones_style, nickname), getProfileUrl())
                        val sharingIntent = Intent()
                        with(sharingIntent) {
                            action = Intent.ACTION_SEND
                            type = "text/plain"
                            putExtra(Intent.EXTRA_TEXT, text)
                        }
                        // The chooser wrapper lets the user pick the target app each time.
                        context.startActivity(Intent.createChooser(sharingIntent, resources.getString(R.string.share)))
                    }

                    MenuAction.FLAG_USER -> {
                        // The typed reason is read only when OK is pressed, and it is sent
                        // unchanged, even if empty.
                        val edittext = AppCompatEditText(context).apply {
                            background = null
                            textAppearance = R.style.Caption1Gray600
                            maxLines = 3
                            padding = dip(16)
                        }
                        AlertDialog.Builder(context).apply {
                            setMessage(R.string.flag_reason_why)
                            setView(edittext)
                            // A null listener means Cancel only dismisses the dialog.
                            setNegativeButton(
                                    context.getString(R.string.cancel)
                                            .toColoredText(context.getColorCompat(R.color.gray400)),
                                    null
                            )
                            setPositiveButton(
                                    context.getString(R.string.ok)
                                            .toColoredText(context.getColorCompat(R.color.ss_red))
                            ) { _, _ ->
                                disposables.add(apiService.flagUser(relatedUser.id, edittext.text.toString())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(
                                                {
                                                    context.toast(R.string.flagged)
                                                    // flagged changes only on success, so a failed
                                                    // request leaves the menu as it was.
                                                    flagged = true
                                                },
                                                {
                                                    it.printStackTrace()
                                                    context.toast(R.string.failed)
                                                }
                                        ))
                            }
                        }.create().show()
                    }

                    MenuAction.CANCEL_FLAG -> {
                        disposables.add(apiService.unflagUser(relatedUser.id)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        {
                                            context.toast(R.string.cancel_flag)
                                            flagged = false
                                        },
                                        {
                                            context.toast(R.string.failed)
                                        }
                                ))
                    }
                }
            }
        }.create().show()

        // The dialog is shown before super.performClick runs, so any OnClickListener set elsewhere
        // fires after it opens.
        return super.performClick()
    }

    private fun hideButton() {
        this.visibility = INVISIBLE
        this.isEnabled = false
    }

    fun bindUser(user: User) {
        this.relatedUser = user

        // Hides the button on the viewer's own profile and skips the flag check. If there is no
        // current user, the ids differ unless relatedUser.id is null too.
        if (relatedUser.id == TorteFenApp.instance().currentUser()?.id) {
            hideButton()
            return
        }

        // The button is hidden while the check runs. It is shown and enabled only after success in
        // an Activity context, and on error it stays invisible.
        disposables.add(apiService.checkUserFlagged(relatedUser.id)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    visibility = INVISIBLE
                }
                .doOnSuccess {
                    if (context is Activity) {
                        visibility = VISIBLE
                        isEnabled = true
                    }
                }
                .subscribe(
                        {
                            // it.data becomes the flag state that performClick reads to build the
                            // menu.
                            flagged = it.data
                        },
                        ErrorLogger
                ))
    }

    /**
     * Shared error consumer for the flag check; it only prints the stack trace.
     */
    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            t.printStackTrace()
        }
    }
}
