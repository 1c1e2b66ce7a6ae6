/*
 * Notification settings screen, opened by deep link or start(). onCreate sets up the condition
 * list, passes the current Braze user to the view model, subscribes with the adapter's toggles
 * mapped to UpdateCondition actions, and renders each state. It then dispatches LoadSettings. The
 * ad push consent condition is shown outside the list, with its own switch whose flips also
 * dispatch UpdateCondition. The progress bar is visible while loading or updating and hidden in
 * every other state.
 */
package com.tortefen.android.feature.setting.notification

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.airbnb.deeplinkdispatch.DeepLink
import com.braze.Braze
import com.tortefen.android.R
import com.tortefen.android.api.ApiServiceManager
import com.tortefen.android.binding.ActivityNotificationSettingBinding
import com.tortefen.android.di.BaseDiActivity
import com.tortefen.android.feature.setting.notification.NotificationSettingKore.SettingState
import com.tortefen.android.feature.shared.ActionViewModel
import com.tortefen.common.util.setVisible
import com.tortefen.network.model.setting.notification.Condition
import com.tortefen.ui.widgets.showTextToast
import com.tortefen.ui.widgets.showToast
import com.jakewharton.rxbinding2.widget.RxCompoundButton
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindUntilEvent
import io.reactivex.functions.Function
import org.joda.time.LocalDate
import java.util.Locale
import javax.inject.Inject

@DeepLink("exampleapp://app.example/setting/notification")
class NotificationSettingActivity : BaseDiActivity() {

    @Inject lateinit var trackingHelper: ApiServiceManager
    @Inject lateinit var koreFactory: ActionViewModel.ViewModelFactory

    /**
     * Built on first use through the injected factory, so it must not be read before koreFactory
     * is injected.
     */
    private val viewModel: NotificationSettingKore by lazy {
        ViewModelProvider(this, koreFactory).get(
            NotificationSettingKore::class.java
        )
    }
    private val binding by lazy { ActivityNotificationSettingBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupToolbar()
        val adapter = ConditionAdapter()
        binding.notificationConditionList.apply {
            // With no animator, list updates are applied without item animations.
            itemAnimator = null
            addItemDecoration(
                NotificationDividerDecoration(
                    this@NotificationSettingActivity
                )
            )
            this.adapter = adapter
            ViewCompat.setNestedScrollingEnabled(this, false)
        }

        // Set before subscribe and the first dispatch, so the user is in place for the actions
        // that follow.
        viewModel.brazeUser = Braze.getInstance(applicationContext).currentUser

        // Each user flip in the list becomes UpdateCondition(identifier, state) and is sent to the
        // view model as an action.
        viewModel.subscribe(listOf(adapter.toggleSubject.map(PairToToggleAction))) { viewData ->
            when (viewData.state) {
                SettingState.LOADING_SETTINGS -> {
                    binding.progressBar.visibility = View.VISIBLE
                }
                SettingState.SETTINGS_LOADED -> {
                    binding.progressBar.visibility = View.GONE
                    // Assigning conditions makes the adapter redraw every row.
                    adapter.conditions = viewData.conditions
                    renderCondition(viewData.adPushConsentingCondition)
                }
                SettingState.SETTINGS_LOAD_FAILED -> {
                    binding.progressBar.visibility = View.GONE
                    showToast(R.string.failed)
                }
                SettingState.UPDATING_CONDITIONS -> {
                    binding.progressBar.visibility = View.VISIBLE
                }
                SettingState.UPDATE_COMPLETE -> {
                    binding.progressBar.visibility = View.GONE
                    // Null means the update did not concern the ad consent condition, so the
                    // generic changed toast is shown. True or false picks the agreed or declined
                    // marketing message, prefixed with today's date.
                    if (viewData.isUpdateAdPushConsentingCondition != null) {
                        // Today's date in the default time zone, formatted like 2024.03.05.
                        val now = LocalDate().toString("yyyy.MM.dd", Locale.KOREA)
                        if (viewData.isUpdateAdPushConsentingCondition) {
                            showTextToast("$now\n예시앱에서 보내는 마케팅 수신에 동의하셨습니다.\n동의 여부는 [마이페이지 > 설정 > 푸시알림설정] 에서 언제든지 변경가능합니다.")
                        } else {
                            showTextToast("$now\n예시앱에서 보내는 마케팅 수신에 미동의하셨습니다.\n동의 여부는 [마이페이지 > 설정 > 푸시알림설정] 에서 언제든지 변경가능합니다.")
                        }
                    } else {
                        showToast(R.string.changed)
                    }
                }
                SettingState.UPDATE_FAIL -> {
                    binding.progressBar.visibility = View.GONE
                    showToast(R.string.failed)
                }
            }
        }
        // Dispatched last, after the subscription is in place.
        viewModel.dispatch(NotificationSettingKore.Action.LoadSettings)
    }

    /**
     * The returned Disposable is dropped; bindUntilEvent ends the stream at ON_DESTROY.
     */
    @SuppressLint("CheckResult")
    private fun renderCondition(condition: Condition) {
        binding.adPushConsentingLabel.text = condition.verbose
        // The checked state is set before subscribing, and skipInitialValue drops the value
        // emitted on subscribe. Only later flips dispatch an update.
        binding.adPushConsentingSwitch.isChecked = condition.subscribingState
        // Switch changes are observed until the activity is destroyed
        RxCompoundButton.checkedChanges(binding.adPushConsentingSwitch).skipInitialValue()
            .bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
            .subscribe {
                viewModel.dispatch(
                    NotificationSettingKore.Action.UpdateCondition(
                        condition.identifier,
                        it
                    )
                )
            }
        // The consent section becomes visible only once a condition has been rendered into it.
        binding.adPushConsentingSectionTitle.setVisible()
        binding.adPushConsentingLayout.setVisible()
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            // Passing 0 for both animations closes the screen without a transition.
            overridePendingTransition(0, 0)
            finish()
        }
    }

    /**
     * first is the condition identifier and second the new subscribing state.
     */
    private object PairToToggleAction : Function<Pair<String, Boolean>, NotificationSettingKore.Action.UpdateCondition> {
        override fun apply(pair: Pair<String, Boolean>) =
            NotificationSettingKore.Action.UpdateCondition(pair.first, pair.second)
    }

    companion object {
        /**
         * Starts the screen with a plain explicit intent, with no extras and no options bundle.
         */
        fun start(context: Context) {
            ContextCompat.startActivity(context, Intent(context, NotificationSettingActivity::class.java), null)
        }
    }
}
