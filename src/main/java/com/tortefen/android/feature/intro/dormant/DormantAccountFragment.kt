/*
 * Shows the dormant-account notice and lets the user either reactivate the account or leave.
 * Reactivation sends the user id to the view model's cancelAccount. On success the host finishes
 * with RESULT_OK, and on failure a toast appears. Back or toolbar navigation starts a logout
 * instead. Once that request settles, the session is logged out locally and the host finishes with
 * RESULT_CANCELED. invalidate disables the button and shows progress while reactivation is
 * loading.
 */
package com.tortefen.android.feature.intro.dormant

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.airbnb.mvrx.Incomplete
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.args
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.tortefen.android.R
import com.tortefen.android.binding.FragmentDormantAccountBinding
import com.tortefen.android.mavericks.BaseMavericksFragment
import com.tortefen.android.session.SessionManager
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setTint
import com.tortefen.common.util.setVisible
import com.tortefen.common.verbose
import com.tortefen.ui.widgets.showFragmentTextToast
import javax.inject.Inject

class DormantAccountFragment : BaseMavericksFragment<FragmentDormantAccountBinding>(
    FragmentDormantAccountBinding::inflate
) {

    companion object

    private val args: DormantAccountArgs by args()

    private val viewModel: DormantAccountViewModel by fragmentViewModel()

    @Inject
    lateinit var loginManager: SessionManager

    @SuppressLint("SetTextI18n")
    private fun bindViews() {
        val nickname = args.nickname
        // Both description texts are the nickname followed by fixed Korean copy, and trimMargin
        // strips each line's indentation up to the margin character.
        binding.dormantDescription1.text = nickname +
            """님은 옷장메이트에 로그인 한 지
               |1년 이상이 지나, 정보통신망 이용촉진 및 정보 보호 등에
               |관한 법률 시행령에 따라 현재 휴면 상태로 전환되어 있습니다.""".trimMargin()
        binding.dormantDescription2.text = nickname +
            """님으로 옷장메이트를 다시 이용하길 원하시면
           |아래 '휴면 계정 해제'를 눌러주세요.""".trimMargin()
        binding.cancellationDormantAccount.setOnClickListener {
            viewModel.cancelAccount(args.userId)
        }

        context?.also {
            binding.toolbar.navigationIcon = AppCompatResources.getDrawable(
                it,
                R.drawable.icon_cancel_24_line
            )?.also { drawable ->
                drawable.setTint(it, R.color.black)
            }
        }
        binding.toolbar.setNavigationOnClickListener {
            interceptsBackPress()
        }
    }

    private fun observeState() {
        // UniqueOnly delivers each result under this key once, so recreating the view does not
        // finish the activity again or repeat the toast.
        viewModel.asyncSubscribe(
            DormantAccountState::cancellationDormantAccount,
            UniqueOnly("cancellation_dormant_account"),
            onSuccess = {
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }, onFail = {
                verbose(it)
                showFragmentTextToast("휴면 계정 해제에 실패했습니다. 다시 시도해 주세요.")
            }
        )
        // Once the logout request has finished, successfully or not, log out locally and close.
        viewModel.selectSubscribe(DormantAccountState::logout) {
            // Success and Fail both count as finished, so a failed logout request still ends the
            // local session and closes the screen.
            if (it !is Incomplete) {
                loginManager.logOut2()
                activity?.run {
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
            }
        }
    }

    /**
     * Hardware back and the toolbar icon both land here. The screen is not closed at once, only
     * after the logout state completes.
     */
    override fun interceptsBackPress(): Boolean {
        viewModel.logout()
        return true
    }

    override fun invalidate() {
        withState(viewModel) {
            // Disabling the button while loading backs up the view model's own Loading check
            // against duplicate reactivation requests.
            if (it.cancellationDormantAccount is Loading) {
                binding.cancellationDormantAccount.isEnabled = false
                binding.progressBar.setVisible()
            } else {
                binding.cancellationDormantAccount.isEnabled = true
                binding.progressBar.setGone()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
        observeState()
    }

}
