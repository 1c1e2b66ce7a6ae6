/*
 * Notification card summarizing onboarding missions. Assigning missions fills the title,
 * description and progress text, either for the completed state or for the in-progress state with
 * a bolded, shortened nickname. Tapping the card posts a tracking event and opens the mission
 * screen. The close button either closes at once or first asks for confirmation, depending on
 * whether the bonus was rewarded. Closing goes through MeRepository and, on success, calls
 * onClosed on the main thread. The repository and nickname are captured once at construction.
 */
package com.tortefen.android.feature.notifications

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.widget.FrameLayout
import base.framework.event.EventBus
import base.framework.text.TitleDefaults
import com.crashlytics.android.Crashlytics
import com.tortefen.android.R
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.common.extensions.ActivityResolver
import com.tortefen.android.data.MeRepository
import com.tortefen.android.feature.onboarding.OnboardingMissionActivity
import com.tortefen.android.tracking.TrackingEvent
import com.tortefen.android.uicommon.ConfirmDialog
import com.tortefen.network.model.onboarding.OnboardingMissions
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.view_onboarding_mission.view.closeButton
import kotlinx.android.synthetic.main.view_onboarding_mission.view.description
import kotlinx.android.synthetic.main.view_onboarding_mission.view.missionProgress
import kotlinx.android.synthetic.main.view_onboarding_mission.view.title
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.textResource

class OnboardingMissionView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(
        context, attrs, defStyleAttr
) {

    /**
     * Runs only after the repository confirms the close. The default does nothing, so the host
     * sets it to react, for example by removing the card.
     */
    var onClosed: () -> Unit = {}

    private val meRepository: MeRepository
    private val nickname: String

    init {
        inflate(getContext(), R.layout.view_onboarding_mission, this)

        isClickable = true
        isFocusable = true

        val app = TorteFenApp.getAppInstance()
        meRepository = app.getRepositories().getMeRepository()
        // Uses TitleDefaults when there is no current user. It is read only once, so later
        // nickname changes are not shown.
        nickname = app.getCurrentUser()?.nickname
                ?: TitleDefaults.getDefault()
    }

    /**
     * Write-only: reading it throws through Anko's noGetter. Each assignment rebinds the texts and
     * both click listeners.
     */
    var missions: OnboardingMissions?
        get() = AnkoInternals.noGetter()
        set(value) {
            bindMissions(value)
        }

    @SuppressLint("StringFormatInvalid")
    private fun bindMissions(missions: OnboardingMissions?) {
        // A null value leaves the texts and listeners as they were.
        if (missions != null) {
            if (missions.isAllMissionsRewarded) {
                title
                        .textResource = R.string.notification_onboarding_card_completed_title
                description
                        .textResource = R.string.notification_onboarding_card_completed_description
                // The completed state passes missionCount twice, so the progress line reads as all
                // missions done, for example 5 of 5.
                missionProgress
                        .text = resources.getString(
                        R.string.notification_onboarding_card_progress,
                        missions.missionCount,
                        missions.missionCount
                )
            } else {
                var shortNickname = nickname

                // Keeps the first six characters and appends an ellipsis, so "abcdefghi" becomes
                // "abcdef…" while "abcdef" stays unchanged.
                if (nickname.length > 6) {
                    shortNickname = nickname.substring(0 until 6) + "\u2026"
                }

                title
                        .textResource = R.string.notification_onboarding_card_in_progress_title
                description.apply {
                    val description = SpannableString(
                            this@OnboardingMissionView.resources.getString(
                                    R.string.notification_onboarding_card_in_progress_description,
                                    shortNickname
                            )
                    )

                    if (!shortNickname.isBlank()) {
                        // Bolds the first occurrence of the shown nickname in the formatted text.
                        // The span covers its full length, including the ellipsis when it was
                        // shortened.
                        val startIndex = description.indexOf(shortNickname)
                        description.setSpan(
                                StyleSpan(Typeface.BOLD),
                                startIndex,
                                startIndex + shortNickname.length,
                                android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                    text = description
                }
                // The progress line here is rewarded over total, for example 2 and 5 when two of
                // five missions are rewarded.
                missionProgress
                        .text = resources.getString(
                        R.string.notification_onboarding_card_progress,
                        missions.rewardedMissionCount,
                        missions.missionCount
                )
            }

            // when user click on view, move to Mission Activity.
            setOnClickListener {
                EventBus.instance.post(TrackingEvent())

                OnboardingMissionActivity.start(context)
            }

            closeButton.setOnClickListener {
                // When the bonus is already rewarded, the card closes without a prompt. Otherwise
                // the user must confirm in a dialog first.
                if (missions.isBonusRewarded) {
                    observeCompletion()
                } else {
                    // Without a FragmentActivity host the dialog cannot be shown, so the click
                    // does nothing.
                    val host = ActivityResolver.findFragmentActivity(context)?.supportFragmentManager
                            ?: return@setOnClickListener

                    ConfirmDialog.newInstance(
                            description = resources.getString(R.string.onboarding_card_close_warning_message)
                    )
                            .apply {
                                setOnConfirm(action = { observeCompletion() })
                            }
                            .show(
                                    host, null
                            )
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun observeCompletion() {
        // Any failure is logged to Crashlytics and leaves onClosed uncalled. Only success runs the
        // callback, on the main thread.
        meRepository.closeOnboardingMission()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onClosed.invoke() }, { Crashlytics.logException(it) })
    }

    companion object
}
