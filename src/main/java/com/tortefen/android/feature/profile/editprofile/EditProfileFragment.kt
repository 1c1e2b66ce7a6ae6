/*
 * Builds the profile editing screen as an Epoxy list driven by two Mavericks view models: one
 * holds the editable profile fields and the other holds the user's body spec. Input in each row
 * goes to the edit view model. Each state change calls invalidate, which rebuilds the rows from
 * current state. Saving starts at the save button. A state observer then handles the request's
 * Success, Loading or Fail by closing the screen, showing a loading overlay or an error dialog,
 * and clearing the request. Back navigation asks for confirmation only when the state reports
 * unsaved edits.
 */
package com.tortefen.android.feature.profile.editprofile

import android.app.Activity
import android.app.DatePickerDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.tortefen.android.R
import com.tortefen.android.binding.EditProfileFragmentBinding
import com.tortefen.android.feature.photopicker.PhotoPickerActivity
import com.tortefen.android.feature.profile.withdrawal.WithdrawalActivity
import com.tortefen.android.feature.shared.design.HorizontalDividerModel
import com.tortefen.android.feature.shared.webview.WebViewActivity
import com.tortefen.android.user.UserViewModel
import com.tortefen.android.imagecrop.ImageCropSpec
import com.tortefen.android.mavericks.BaseMavericksFragment
import com.tortefen.android.mavericks.simpleController
import com.tortefen.android.media.config.NetworkErrors.ErrorMapper
import com.tortefen.common.util.dipToPx
import com.tortefen.common.util.getColoredString
import com.tortefen.ui.epoxy.LoadingIndicatorSmallModel
import com.tortefen.ui.widgets.showFragmentTextToast
import com.tortefen.ui.widgets.showFragmentToast

/**
 * The view binding is inflated through EditProfileFragmentBinding::inflate, and both view models
 * below are scoped to this fragment through fragmentViewModel.
 */
class EditProfileFragment :
    BaseMavericksFragment<EditProfileFragmentBinding>(EditProfileFragmentBinding::inflate) {

    private val viewModel: EditProfileViewModel by fragmentViewModel()

    private val userViewModel: UserViewModel by fragmentViewModel()

    /**
     * The launcher is registered while the fragment is being constructed, as the activity result
     * API requires. On RESULT_OK it calls invalidateBodySpec so the body spec row reloads after
     * the web settings screen edits it. Other result codes are ignored.
     */
    private val bodySpecLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            userViewModel.invalidateBodySpec()
        }
    }

    /**
     * simpleController receives both states on every build. Being lazy, it is first created in
     * onViewCreated, when it is attached to the recycler view.
     */
    private val controller by lazy {
        simpleController(viewModel, userViewModel) { editProfileState, userState ->
            EditProfileImageModel()
                .id("profile image")
                .profileImage(editProfileState.profileImage)
                .clickListener {
                    // The picked image returns through onActivityResult under IMAGE_REQUEST_CODE.
                    // ImageCropSpec(1, 1) asks for a square crop.
                    PhotoPickerActivity.startForFragment(
                        this@EditProfileFragment,
                        IMAGE_REQUEST_CODE,
                        cropSpec = ImageCropSpec(1, 1)
                    )
                }
                .addTo(this)

            EditProfileTitleModel()
                .id("profile url title")
                .title("내 프로필 주소 URL")
                .addTo(this)

            EditProfileUrlModel()
                .id("profile url")
                .setUrl(editProfileState.profileUrl)
                .setOnClick {
                    // This copies the URL from the state captured when the row was built, which is
                    // the value the row displays.
                    val clipboardManager =
                        requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("url", editProfileState.profileUrl))
                    showFragmentTextToast("내 프로필 주소 URL을 복사 했습니다. ")
                }
                .addTo(this)

            EditProfileEditTextModel()
                .id("nickname")
                .title("닉네임*")
                .helperText("다른 사람들에게 보여질 닉네임을 적어주세요")
                .inputType(100)
                .subtitle(editProfileState.nickname)
                .subtitleRes(1)
                .onTextChangedListener {
                    // Each text change is pushed into the view model. The resulting state change
                    // rebuilds the models, so the row's subtitle follows the typed text.
                    viewModel.updateNickname(it)
                }
                .addTo(this)

            EditProfileEditTextModel()
                .id("description")
                .title("자기소개")
                .helperText("다른 사람들에게 보여질 내 소개를 적어주세요")
                .inputType(200)
                .subtitle(editProfileState.description)
                .subtitleRes(4)
                .onTextChangedListener {
                    // The description row feeds the view model through updateBio in the same way
                    // as the nickname row.
                    viewModel.updateBio(it)
                }
                .addTo(this)

            HorizontalDividerModel()
                .id("divider1")
                .color(R.color.transparent)
                .dividerHeight(dipToPx(20))
                .addTo(this)

            HorizontalDividerModel()
                .id("divider2")
                .color(R.color.gray50)
                .dividerHeight(dipToPx(10))
                .addTo(this)

            HorizontalDividerModel()
                .id("divider3")
                .color(R.color.transparent)
                .dividerHeight(dipToPx(20))
                .addTo(this)

            // The email error text is passed only when the state flags the address as invalid or
            // already used. Otherwise null is passed, which clears any earlier error.
            val isInvalidEmail = editProfileState.isInvalidEmail
            val isUsedEmail = editProfileState.isUsedEmail

            EditProfileEditTextModel()
                .id("email")
                .title("이메일 주소*")
                .helperText("이메일 주소를 적어주세요")
                .titleRes(32)
                .subtitle(editProfileState.email)
                .subtitleRes(1)
                .iconRes(6)
                .onTextChangedListener {
                    viewModel.updateEmail(it)
                }.errorMessage(
                    if (isInvalidEmail || isUsedEmail) editProfileState.emailErrorMessage
                    else null
                )
                .addTo(this)

            EditProfileEditTextModel()
                .id("birthday")
                .title("생년월일")
                .helperText("생년월일을 알려주세요")
                .titleRes(0)
                .onIconClick {
                    // The current state is read at click time rather than the state captured at
                    // build time, so the latest chosen birthday seeds the picker. For "1995-07-23"
                    // the split gives 1995, 7 and 23. With no birthday, the values default to
                    // 2000, 1 and 1.
                    withState(viewModel) { state ->
                        val dates = state.birthday?.split("-")
                            ?.mapNotNull { it.toIntOrNull() }
                        val (year, month, dayOfMonth) = Triple(
                            dates?.getOrNull(0) ?: 2000,
                            dates?.getOrNull(1) ?: 1,
                            dates?.getOrNull(2) ?: 1
                        )
                        // DatePickerDialog months are zero-based, so July (7) is passed as 6. The
                        // chosen date comes back through dateSetListener.
                        DatePickerDialog(
                            requireContext(), R.style.Theme_AppCompat_Light_Dialog,
                            dateSetListener, year, month - 1, dayOfMonth
                        ).show()
                    }
                }
                .subtitle(editProfileState.birthday)
                .errorMessage(
                    if (editProfileState.isInvalidBirthday) {
                        "모아룩은 만 14세부터 사용 가능합니다"
                    } else null
                )
                .addTo(this)

            EditProfilePolicyModel()
                .id("policy")
                .addTo(this)

            HorizontalDividerModel()
                .id("divider4")
                .color(R.color.gray50)
                .dividerHeight(dipToPx(10))
                .addTo(this)

            // The body spec row is shown only once the user's body spec is loaded. Until then a
            // small loading indicator is shown; onViewCreated requests the data when it is
            // missing.
            if (userState.user?.bodySpec != null) {
                EditProfileBodySpecModel()
                    .id("gender")
                    .bodySpec(userState.user.bodySpec)
                    .gender(editProfileState.gender)
                    .editBodySpecButtonClickListener {
                        // The intent goes through bodySpecLauncher so that its result reaches the
                        // launcher's callback, which refreshes the body spec.
                        bodySpecLauncher.launch(
                            WebViewActivity.buildIntentForSettingsBodySpec(
                                requireContext()
                            )
                        )
                    }
                    .addTo(this)
            } else {
                LoadingIndicatorSmallModel()
                    .id("body spec loading indicator")
                    .addTo(this)
            }

            HorizontalDividerModel()
                .id("divider5")
                .color(R.color.gray50)
                .dividerHeight(dipToPx(10))
                .addTo(this)
            EditProfileDeleteAccountModel()
                .id("delete account")
                .onClick {
                    WithdrawalActivity.start(requireContext())
                }
                .addTo(this)
        }
    }

    /**
     * When attached to an activity, this always returns true and so consumes the back press. With
     * unsaved edits, the dialog's negative button finishes the activity. The positive button has a
     * null listener, so it only dismisses the dialog and editing continues. With no edits, the
     * activity finishes at once. With no activity, the call falls back to super.
     */
    override fun interceptsBackPress() = activity?.let { activity ->
        withState(viewModel) { state ->
            if (state.isProfileEdited) {
                AlertDialog.Builder(requireContext())
                    .setTitle("앗, 잠깐만요!")
                    .setMessage("프로필 수정을 그만 두시겠어요?\n변경 사항이 모두 사라질거예요.")
                    .setNegativeButton(
                        activity.getColoredString(
                            "나가기",
                            R.color.color_point_light_mode
                        )
                    ) { _, _ ->
                        activity.finish()
                    }
                    .setPositiveButton(
                        activity.getColoredString(
                            "계속 수정",
                            R.color.color_point_light_mode
                        ),
                        null
                    )
                    .create()
                    .show()
            } else activity.finish()
        }
        true
    } ?: super.interceptsBackPress()

    /**
     * Mavericks calls this on state changes of the view models. Each call queues a rebuild of
     * every row from the newest states.
     */
    override fun invalidate() {
        controller.requestModelBuild()
    }

    /**
     * This reverses the zero-based month and pads to two digits, so year 1995, month 6 and day 3
     * become "1995-07-03". That is the same dash-separated form the icon click parses back.
     */
    private val dateSetListener =
        DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            viewModel.updateBirthdate("%d-%02d-%02d".format(year, monthOfYear + 1, dayOfMonth))
        }

    /**
     * Only the photo picker result is handled here. Cancelled or failed results return early. A
     * missing "image-path" extra leaves the profile image unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            IMAGE_REQUEST_CODE -> {
                data?.getStringExtra("image-path")
                    ?.let { viewModel.updateProfileImage(it) }
            }
            else -> {
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
        binding.epoxyRecyclerView.setController(controller)
        // The save button's activated look tracks isProfileEdited. UniqueOnly keyed by name keeps
        // this subscription from being registered twice for the same view.
        viewModel.selectSubscribe(
            EditProfileState::isProfileEdited,
            UniqueOnly("isProfileEdited")
        ) { isProfileEdited ->
            binding.save.isActivated = isProfileEdited
        }
        // Every emission hides the loading overlay first. The Loading branch then shows it again,
        // so the overlay stays visible only while a request is in flight.
        viewModel.onEach { state ->
            binding.loadingContainer.isVisible = false
            when (state.updateProfileRequest) {
                is Success<*> -> {
                    // On success the screen closes. clearState resets the request so that a later
                    // emission does not repeat the toast and finish.
                    showFragmentToast(R.string.changed)
                    activity?.finish()
                    viewModel.clearState()
                }
                is Loading<*> -> {
                    // The keyboard is hidden using the window token of the view that currently has
                    // focus, before the request finishes.
                    val imm =
                        requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    requireActivity().currentFocus?.let {
                        imm.hideSoftInputFromWindow(
                            it.windowToken,
                            0
                        )
                        binding.loadingContainer.isVisible = true
                    }
                }
                is Fail<*> -> {
                    // An invalid-email failure shows no dialog. The email row already shows its
                    // error from the isInvalidEmail flag, and the request is cleared.
                    if (state.isInvalidEmail) {
                        viewModel.clearState()
                    } else {
                        // ErrorMapper turns the thrown error into a message. When it yields none,
                        // a fixed fallback text is shown. The dialog cannot be cancelled, so it
                        // closes only through its confirm button.
                        val errorMessage =
                            ErrorMapper.toErrorMessage(state.updateProfileRequest.error).message
                                ?: "프로필을 수정 할 수 없습니다."
                        AlertDialog.Builder(requireContext()).setMessage(errorMessage)
                            .setPositiveButton(R.string.confirm) { dialog, _ -> dialog.dismiss() }
                            .setCancelable(false).create().show()
                        viewModel.clearState()
                    }
                }
                Uninitialized -> Unit
            }
        }
        // The profile is loaded after the subscriptions above are registered, so the observers see
        // the loaded state.
        viewModel.loadUserProfile()

        // Fetch the body spec once if the user's body spec hasn't been loaded yet.
        withState(userViewModel) { userState ->
            if (userState.user?.bodySpec == null) {
                userViewModel.invalidateBodySpec()
            }
        }
    }

    private fun bindListeners() {
        // The toolbar's navigation icon goes through the same unsaved-changes check as the back
        // key. The returned Boolean is unused here.
        binding.editProfileToolbar.setNavigationOnClickListener {
            interceptsBackPress()
        }
        binding.save.setOnClickListener {
            // The result of saving arrives through the updateProfileRequest observer in
            // onViewCreated, not here.
            viewModel.saveProfile()
        }
    }

    companion object {
        /**
         * This is the request code passed to the photo picker and matched in onActivityResult.
         */
        private const val IMAGE_REQUEST_CODE = 1001
    }
}
