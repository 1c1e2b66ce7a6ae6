/*
 * Shows a drawer that asks the user to opt in to or out of marketing pushes, then records the
 * answer. Each button takes the same path: it tracks the click, locks both buttons behind the
 * progress bar and sends one notification condition through NotificationConditionsStore in a
 * coroutine. On success it shows a dated toast, copies the choice into a Braze user attribute and
 * dismisses. A failure unlocks the buttons and leaves the drawer open for another try.
 */
package com.tortefen.android.feature.main

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.braze.Braze
import com.tortefen.android.R
import com.tortefen.android.analytics2.ClickMarketingPushOptIn
import com.tortefen.android.analytics2.ViewMarketingPushOptIn
import com.tortefen.android.tracker.event.modal.ModalType
import com.tortefen.android.tracker.event.modal.OptInStatus
import com.tortefen.android.binding.ViewAdPushConsentingDrawerBinding
import com.tortefen.android.cart.AppPreferences
import com.tortefen.android.di.BaseDiDrawer
import com.tortefen.android.notification.NotificationConditionsStore
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setVisible
import com.tortefen.network.model.setting.notification.UpdateNotificationCondition
import com.tortefen.ui.widgets.showTextToast
import com.tortefen.ui.widgets.showToast
import app.event.EventTracker
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import java.util.Locale

class AdPushConsentingDrawer : BaseDiDrawer() {

    companion object {
        fun createInstance(): AdPushConsentingDrawer {
            return AdPushConsentingDrawer()
        }
    }

    lateinit var notificationConditionsStore: NotificationConditionsStore

    lateinit var sharedPreferenceManager: AppPreferences

    lateinit var eventTracker: EventTracker

    /**
     * Inflated on first access and attached into contentContainer, so it must not be read before
     * that container exists; onViewCreated is the first place that reads it.
     */
    private val binding: ViewAdPushConsentingDrawerBinding by lazy {
        ViewAdPushConsentingDrawerBinding.inflate(
            layoutInflater,
            contentContainer,
            true
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including the dismiss() calls after a successful update, so the
        // displayed flag is set whether or not the user answered.
        sharedPreferenceManager.markAdPushConsentDrawerDisplayed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title.text = "마케팅 수신동의 안내"

        progressBar.setGone()
        // Sent on each onViewCreated, so a recreated view reports the view event again.
        eventTracker.track(ViewMarketingPushOptIn(ModalType.HOTFEED_MODAL))
        binding.agreeButton.setOnClickListener {
            // Both buttons are disabled before the request so a second tap cannot start a parallel
            // update; only the catch block enables them again.
            progressBar.setVisible()
            binding.agreeButton.isEnabled = false
            binding.laterButton.isEnabled = false
            // The click is tracked before the update result is known, so it is recorded even when
            // the update fails.
            eventTracker.track(ClickMarketingPushOptIn(ModalType.HOTFEED_MODAL, OptInStatus.OPTED_IN))
            lifecycleScope.launch {
                try {
                    // Sends a single condition set to true; any exception thrown here skips the
                    // toast, the Braze attribute and dismiss() and jumps to the catch block.
                    notificationConditionsStore.updateConditions(
                        listOf(UpdateNotificationCondition("growth_experiment", true))
                    )

                    progressBar.setGone()

                    // With no attached context the toast and the Braze attribute are skipped, but
                    // dismiss() below still runs.
                    context?.let {
                        // The date is formatted as four-digit year, two-digit month and two-digit
                        // day joined by dots, in the Korean locale.
                        it.showTextToast(
                            "${DateTime().toString(
                                "yyyy.MM.dd",
                                Locale.KOREA
                            )}\n룩앤핏에서 보내는 마케팅 수신에 동의하셨습니다.\n동의 여부는 [마이페이지 > 설정 > 푸시알림설정] 에서 언제든지 변경가능합니다."
                        )
                        val brazeInstance = Braze.getInstance(it.applicationContext)
                        brazeInstance.currentUser?.setCustomUserAttribute("marketing_message_receivable", true)
                    }
                    dismiss()
                } catch (e: java.lang.Exception) {
                    // Restores the state from before the click so the user can press either button
                    // again.
                    progressBar.setGone()
                    binding.agreeButton.isEnabled = true
                    binding.laterButton.isEnabled = true
                    context?.let {
                        it.showToast(R.string.failed)
                    }
                }
            }
        }

        binding.laterButton.setOnClickListener {
            progressBar.setVisible()
            binding.agreeButton.isEnabled = false
            binding.laterButton.isEnabled = false
            eventTracker.track(ClickMarketingPushOptIn(ModalType.HOTFEED_MODAL, OptInStatus.UNSUBSCRIBED))

            lifecycleScope.launch {
                try {
                    // Same flow as the agree button, but the condition is false and the tracked
                    // status is UNSUBSCRIBED.
                    notificationConditionsStore.updateConditions(
                        listOf(UpdateNotificationCondition("growth_experiment", false))
                    )

                    progressBar.setGone()

                    context?.let {
                        it.showTextToast(
                            "${DateTime().toString(
                                "yyyy.MM.dd",
                                Locale.KOREA
                            )}\n룩앤핏에서 보내는 마케팅 수신에 미동의하셨습니다.\n동의 여부는 [마이페이지 > 설정 > 푸시알림설정] 에서 언제든지 변경가능합니다."
                        )
                        val brazeInstance = Braze.getInstance(it.applicationContext)
                        // Set only when a Braze current user exists; otherwise the safe call skips
                        // it silently.
                        brazeInstance.currentUser?.setCustomUserAttribute("marketing_message_receivable", false)
                    }

                    dismiss()
                } catch (e: java.lang.Exception) {
                    progressBar.setGone()
                    binding.agreeButton.isEnabled = true
                    binding.laterButton.isEnabled = true
                    context?.let {
                        it.showToast(R.string.failed)
                    }
                }
            }
        }
    }
}
