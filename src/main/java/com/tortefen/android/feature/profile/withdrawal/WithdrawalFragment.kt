/*
 * Shows the account withdrawal screen: a terms web page whose URL comes from remote config, the
 * user's current cash balance, and a withdraw button that an agreement checkbox gates. Pressing
 * the button fetches a deactivation token and then deactivates the account with it. Success logs
 * out and restarts from the splash screen, while failure shows an error dialog. Each Rx
 * subscription is disposed with the view, so callbacks that touch binding stop once the view is
 * gone.
 */
package com.tortefen.android.feature.profile.withdrawal

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.tortefen.android.R
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.binding.WithdrawalBinding
import com.tortefen.android.di.BaseDi2Fragment
import com.tortefen.android.feature.intro.SplashActivity
import com.tortefen.android.media.config.NetworkErrors
import com.tortefen.android.api.ApiServiceManager
import com.tortefen.android.session.SessionManager
import com.tortefen.common.preference.RecentlyViewedGoodsRepository
import com.tortefen.common.util.IntegerUtils
import com.tortefen.common.util.isActivityRunning
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setVisible
import com.tortefen.common.verbose
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class WithdrawalFragment : BaseDi2Fragment<WithdrawalBinding>(WithdrawalBinding::inflate) {

  @Inject
  lateinit var apiServiceManager: ApiServiceManager

  @Inject
  lateinit var loginManager: SessionManager

  @Inject
  lateinit var firebaseRemoteConfigManager: RemoteConfigManager

  @Inject
  lateinit var preferences: RecentlyViewedGoodsRepository

  private fun setupToolbar() {
    binding.toolbar.title = "회원탈퇴"
    binding.toolbar.setNavigationOnClickListener { activity?.finish() }
  }

  /**
   * Calls logOut2 before checking activity and binding, so it runs even when the restart is
   * skipped; the restart replaces this activity with SplashActivity without a transition
   * animation.
   */
  private fun logoutAndRestart() {
    loginManager.logOut2()

    activity?.let {
      if (hasBinding()) {
        SplashActivity.start(it)
        it.overridePendingTransition(0, 0)
        it.finish()
      }
    }
  }

  @SuppressLint("CheckResult", "SetTextI18n")
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    setupToolbar()

    binding.webView.setLifecycleOwner(viewLifecycleOwner)
    binding.webView.loadUrl(firebaseRemoteConfigManager.webDeleteAccountInfoUrl)

    // A failed balance request leaves the rest of the screen usable; only this line switches to a
    // fixed notice.
    apiServiceManager.getRealBalance()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeBy(
            onError = { e ->
              verbose("현금성 단추 가져오는 API 실패", e)
              binding.remainRealBalanceView.text = "· 단추정보를 불러올 수 없습니다."
            },
            onSuccess = { realBalance ->
              binding.remainRealBalanceView.text =
                "· 현재 보유한 현금성 단추: ${IntegerUtils.formatWithCommas(realBalance.balance)}개"
            }
        )
        .disposeOnDestroyView()

    // Starts disabled; before the first request, only the checkbox listener below can enable it.
    binding.withdrawalButton.isEnabled = false
    binding.withdrawalButton.setOnClickListener {
      // Disabled during the request so repeated taps cannot start a second token and deactivate
      // call.
      binding.withdrawalButton.isEnabled = false
      binding.progressBar.setVisible()

      // The token is requested first because deactivateAccount needs its reqtoken; an error in
      // either call ends in onError.
      apiServiceManager.getDeactivateToken()
          .flatMapCompletable { apiServiceManager.deactivateAccount(token = it.reqtoken) }
          .observeOn(AndroidSchedulers.mainThread())
          .doFinally {
            binding.progressBar.setGone()
            binding.withdrawalButton.isEnabled = true
          }
          .subscribeBy(
              onError = { e ->
                verbose(e)
                activity?.run {
                  if (isActivityRunning()) {
                    AlertDialog.Builder(this)
                        .setMessage(
                            NetworkErrors.toErrorMessage(e)?.message
                                ?: "회원 탈퇴처리에 실패하였습니다. 잠시 후 다시 시도해 주세요. 자세한 안내가 필요한 경우 고객센터로 연락주시기 바랍니다. (1234-5678)")
                        .setPositiveButton(R.string.confirm) { dialog, _ -> dialog.dismiss() }
                        .create()
                        .show()
                  }
                }
              },
              onComplete = {
                logoutAndRestart()
              }
          )
          .disposeOnDestroyView()
    }

    binding.agreementTextView.setOnClickListener {
      // Clicking the label goes through performClick, so the checked-change listener fires just as
      // it does for a tap.
      binding.checkBox.performClick()
    }

    binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
      binding.withdrawalButton.isEnabled = isChecked
    }
  }

  companion object
}
