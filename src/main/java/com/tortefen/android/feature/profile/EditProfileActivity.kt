/*
 * Lets the signed-in user edit their profile (nickname, bio, website, email, birthdate, country,
 * gender, photo) and deactivate their account. onCreate takes the current user from the app and
 * binds the views to it. Edits are tracked through each LabelEditText's dataChanged flag,
 * birthdateChanged, countryChanged and a comparison of the gender radios. The Done menu item
 * collects only the changed values into one UpdateUserPayload, writing them into the in-memory
 * user first and undoing those writes if the request fails. Photo upload and deletion go to the
 * server at once and set profileChanged, which is reported back through changedExtraKey. Account
 * deletion runs through a chain of dialogs: reason, confirm, token fetch, final choice, then the
 * deactivate call; progressDialog is reused across the steps.
 */
package com.tortefen.android.feature.profile

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ListView
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.tortefen.android.R
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.common.permission.RequestCode
import com.tortefen.android.country.CountrySelectDialog
import com.tortefen.android.feature.photopicker.PhotoPickerActivity
import com.tortefen.android.feature.setting.SettingsActivity
import com.tortefen.android.feature.shared.BaseActivity
import com.tortefen.android.feature.shared.dialog.AlertDialogs
import com.tortefen.android.feature.shared.dialog.PermissionDialogHelper
import com.tortefen.android.network.api.ApiErrorHandler
import com.tortefen.android.network.api.service.ApiServiceManager
import com.tortefen.android.photo.crop.PhotoPickerOptions
import com.tortefen.android.repository.MeRepository
import com.tortefen.android.uicommon.ArrayAdapterBase
import com.tortefen.android.util.AccountUtils
import com.tortefen.android.widget.SSToolbar
import com.tortefen.android.widget.edittext.LabelEditText
import com.tortefen.android.widget.imageview.PicassoImageView
import com.tortefen.network.model.DeactivateToken
import com.tortefen.network.model.StringData
import com.tortefen.network.model.User
import com.tortefen.network.model.payloads.UpdateUserPayload
import dagger.android.AndroidInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import retrofit2.HttpException
import java.io.File
import java.util.Locale
import javax.inject.Inject

class EditProfileActivity : BaseActivity() {

    /**
     * Request code passed to PhotoPickerActivity and matched again in onActivityResult.
     */
    private val pickImageRequestCode = 100
    /**
     * Seeds the date picker from the stored birthdate, read as "year-month-day", or from
     * 2015-01-01 when none is set. The stored month is 1-based and DatePickerDialog expects
     * 0-based, hence the -1. For example, "1990-07-15" opens on year 1990, month index 6, day 15.
     * Nothing happens while user is null.
     */
    private val birthdateClickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            val organizedCustomService = user ?: return
            val useForUniqueMembers = organizedCustomService.birthdate
            val enabledFile = organizedCustomService.birthdate
            var lang = "1"
            val requestOrdName: String
            val folderPreparing: String
            // Elvis binds tighter than the comparison, so a null birthdate counts as length 0 and
            // takes the default branch.
            if (enabledFile?.length ?: 0 > 0) {
                // Splitting on "-" gives the year, month and day parts in that order;
                // dropLastWhile removes trailing empty pieces.
                val categoryDuration = useForUniqueMembers!!.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                requestOrdName = categoryDuration[0]
                lang = categoryDuration[1]
                folderPreparing = categoryDuration[2]
            } else {
                requestOrdName = "2015"
                folderPreparing = "1"
            }
            DatePickerDialog(this@EditProfileActivity,
                    R.style.Theme_AppCompat_Light_Dialog,
                    dateSetListener,
                    Integer.parseInt(requestOrdName),
                    Integer.parseInt(lang) - 1,
                    Integer.parseInt(folderPreparing)).show()

        }
    }
    /**
     * Writes the picked date straight into user.birthdate, adding 1 to the picker's 0-based month.
     * The flag is raised only when the value differs from the old one. Picking the same date again
     * never lowers a flag that is already set.
     */
    private val dateSetListener = object : DatePickerDialog.OnDateSetListener {
        override fun onDateSet(picker: DatePicker?, i1: Int, i2: Int, i3: Int) {
            val asComponent = user ?: return
            val deviceOrId = asComponent.birthdate
            asComponent.birthdate = formatDate(i1, i2 + 1, i3)
            if (deviceOrId == null || deviceOrId != asComponent.birthdate) {
                birthdateChanged = true
            }
            val arg = findViewById<TextView>(R.id.birthdate)
            arg.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_settings_profile_birth_b, 0, 0, 0)
            arg.text = asComponent.birthdate
        }
    }
    @Inject
    lateinit var userRepository: ApiServiceManager
    @Inject
    lateinit var meRepository: MeRepository
    /**
     * Snapshot of the current user taken in onCreate; the views are only bound when it is
     * non-null.
     */
    private var user: User? = null
    /**
     * Set by dateSetListener and countryListener; cleared by clearEditFlags after a successful
     * save.
     */
    private var birthdateChanged = false
    private var countryChanged = false
    /**
     * Becomes true after any server-side change (photo upload, photo delete, profile update).
     * Leaving the screen then returns RESULT_OK with changedExtraKey.
     */
    private var profileChanged = false
    /**
     * Deactivation token from getDeactivateToken, which deactivateAccount needs in the final
     * deletion step.
     */
    private var reqToken: String? = null
    /**
     * Country code from the country dialog; it is sent only when countryChanged is true.
     */
    private var countryCode: String? = null
    /**
     * Holds the confirm dialog and then the choice dialog of the deletion flow.
     * finishAfterAccountDeletion and showError dismiss it without a null check.
     */
    private var progressDialog: Dialog? = null
    private var errorDialog: Dialog? = null
    private var reasonDialog: Dialog? = null
    /**
     * Deactivation reason from the reason dialog; "android" is used when it is left blank.
     */
    private var reason: String? = null
    private var storageDialog: Dialog? = null
    private var menuDialog: Dialog? = null
    /**
     * OK button of the reason dialog. reasonTextWatcher enables it only while the reason text is
     * non-empty.
     */
    private var okButton: Button? = null

    // 회원 탈퇴 버튼 메뉴
    private var reasonEditText: EditText? = null
    /**
     * Opens CountrySelectDialog, whose selection is delivered to countryListener.
     */
    @SuppressLint("CommitTransaction")
    private val countryClickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            val fragment = CountrySelectDialog()
            fragment.setCountrySelectListener(countryListener)
            fragment.show(supportFragmentManager.beginTransaction(), "country_select")
        }
    }
    private val reasonTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {

        }

        // Enables OK for any non-empty reason; a null editable counts as length 0, which disables
        // it.
        override fun afterTextChanged(editable: Editable?) {
            if (okButton != null) {
                val record = editable?.toString()
                okButton!!.setEnabled((record?.length ?: 0) > 0)
            }
        }
    }
    /**
     * Going through recordId stores the dialog in reasonDialog, so later steps can read and
     * dismiss it.
     */
    private val deleteAccountClickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            reasonDialog = recordId
            reasonDialog!!.show()
        }
    }

    // Returns the existing reason dialog or builds a new one without storing it
    private val recordId: Dialog
        get() = reasonDialog ?: createRecordId()

    /**
     * Reads the reason before closing its dialog, because initDownloadPerformance nulls
     * reasonDialog. It then opens the confirm dialog, whose confirm action is
     * deleteAccountConfirmListener.
     */
    private val reasonOkListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            reason = reasonDialog!!.findViewById<EditText>(R.id.reason).text.toString()
            if (reason!!.length == 0) {
                reason = "android"
            }
            initDownloadPerformance()
            progressDialog = AlertDialogs.createConfirmDialog(this@EditProfileActivity, getString(R.string.delete_account_title),
                    getString(R.string.delete_account_body), deleteAccountConfirmListener)
            progressDialog!!.show()
        }
    }
    /**
     * Closes and drops the reason dialog, so the next delete click builds a fresh one with empty
     * text.
     */
    private val cancelListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            initDownloadPerformance()
        }
    }
    /**
     * Closes the confirm dialog and asks the server for a deactivation token. On success it stores
     * reqToken and opens a choice dialog wired to dismissListener and deleteAccountFinalListener.
     * On failure it only shows a toast, so the user can start over.
     */
    private val deleteAccountConfirmListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            progressDialog!!.dismiss()
            progressDialog = null
            TorteFenApp.get().apiServiceManager().getDeactivateToken().observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer<DeactivateToken> { deactivateToken ->
                reqToken = deactivateToken.reqtoken
                progressDialog = AlertDialogs.createChoiceDialog(this@EditProfileActivity, R.string.delete_account_positive,
                        R.string.cancel,
                        R.string.popup_ok,
                        dismissListener,
                        deleteAccountFinalListener)
                progressDialog!!.show()
            }, Consumer<Throwable> { throwable ->
                showToast(R.string.failed)
                throwable.printStackTrace()
            })
        }
    }
    /**
     * Needs reason and reqToken from the earlier steps. Success clears local account data and
     * finishes; failure goes to showError.
     */
    private val deleteAccountFinalListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            TorteFenApp.get().apiServiceManager().deactivateAccount(reason!!, reqToken!!).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Action {
                @Throws(Exception::class)
                override fun run() {
                    finishAfterAccountDeletion()
                }
            }, object : Consumer<Throwable> {
                override fun accept(throwable: Throwable) {
                    showError(throwable)
                }
            })
        }
    }
    /**
     * Dismisses without clearing progressDialog, so the reference stays for later dismiss calls.
     */
    private val dismissListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            progressDialog!!.dismiss()
        }
    }
    /**
     * arg1 is kept as the code sent to the server and arg2 is shown as the label. The flag is set
     * even when the same country is picked again.
     */
    private val countryListener = object : CountrySelectDialog.CountrySelectListener {
        override fun onCountrySelected(arg1: String?, arg2: String?) {
            countryChanged = true
            val arg = findViewById<TextView>(R.id.country)
            arg.setTextColor(ContextCompat.getColor(this@EditProfileActivity, R.color.gray800))
            arg.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_settings_profile_country_b, 0, 0, 0)
            arg.text = arg2
            countryCode = arg1
        }
    }
    /**
     * With no profile picture it goes straight to the storage permission request and then the
     * picker. Otherwise it shows an edit/delete menu, built once and cached in menuDialog.
     */
    private val photoClickListener = object : View.OnClickListener {

        override fun onClick(v: View) {
            val user = this@EditProfileActivity.user!!
            if (user.profilePictureId == null) {
                PermissionDialogHelper.requestPermission(PermissionDialogHelper.PermissionType.Storage,
                        this@EditProfileActivity, permissionCallback)
            } else {
                if (menuDialog == null) {
                    menuDialog = createMenuDialog()
                }
                menuDialog!!.show()
            }
        }

        // List positions follow the order of the menus array: 0 is edit (permission, then picker)
        // and 1 is delete.
        private fun createMenuDialog(): Dialog {
            val dialog = Dialog(this@EditProfileActivity)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.menu_list)
            dialog.setCanceledOnTouchOutside(true)

            val menuList = dialog.findViewById<ListView>(R.id.menu_list)
            val menus = arrayOf<Any>(R.string.edit, R.string.delete)
            menuList.setAdapter(MenuAdapter(menus))
            menuList.setOnItemClickListener { _, _, position, _ ->
                menuDialog!!.dismiss()
                if (position == 0) {
                    PermissionDialogHelper.requestPermission(PermissionDialogHelper.PermissionType.Storage,
                            this@EditProfileActivity, permissionCallback)
                } else if (position == 1) {
                    deleteProfilePicture()
                }
            }

            return dialog
        }

        // Items are string resource ids boxed as Any. Recycled views are reused and only their
        // text is reset.
        inner class MenuAdapter(data: Array<Any>) : ArrayAdapterBase(data) {
            override fun getView(i: Int, view: View?, parent: ViewGroup): View {
                var view = view
                if (view == null) {
                    val inflater = this@EditProfileActivity.layoutInflater
                    view = inflater.inflate(R.layout.text_value, null)
                }

                val text: Int = getItem(i) as Int

                val textView = ArrayAdapterBase.ViewHolder.get(view, R.id.textvalue) as TextView
                textView.setClickable(false)
                textView.setTextColor(ContextCompat.getColor(this@EditProfileActivity, R.color.gray800))
                textView.setText(text)

                return view
            }
        }
    }
    /**
     * Shared by both permission paths: granted opens the picker, denied shows the explanation
     * dialog.
     */
    private val permissionCallback = object : PermissionDialogHelper.PermissionCallback {
        override fun onPermissionGranted() {
            pickProfileImage()
        }

        override fun onPermissionDenied() {
            showStoragePermissionDialog()
        }
    }

    /**
     * Handles only RESULT_OK results for pickImageRequestCode that carry an "image-path" extra.
     * The picked file is shown right away and then uploaded. Success stores the returned id as
     * profilePictureId. Failure reloads the previous avatar from user.profileImage.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == pickImageRequestCode) {
            val photo = intent?.getStringExtra("image-path")
            if (photo != null) {
                val file = File(photo)
                val arg = findViewById<PicassoImageView>(R.id.user_image)
                arg.setImageFile(file)
                meRepository.uploadProfileImage(file).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer<StringData> { extras ->
                    profileChanged = true
                    if (user != null) {
                        user!!.profilePictureId = extras.data
                    }
                    showToast(R.string.changed)
                }, Consumer<Throwable> { throwable ->
                    user?.let { arg.loadAvatar(it.profileImage) }
                    showToast(R.string.failed)
                    throwable.printStackTrace()
                })

            }
        }
    }

    override fun onBackPressed() {
        if (profileChanged) {
            // The result reuses the intent this activity was started with, adding the changed flag
            // to it.
            setResult(RESULT_OK, intent.putExtra(changedExtraKey, true))
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, as dagger-android requires for activities, so the
        // injected fields are set before any lifecycle work.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.edit_profile)
        setupToolbar()

        user = (TorteFenApp.get().currentUser())
        // Without a current user, no views are bound and no click listeners are attached.
        if (user != null) {
            bindProfileInfo()
            bindTextFields()
            bindBirthdateAndCountry()
            bindGender()
            bindDeleteButton()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.edit_profile_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_done -> {
                val restoreOnFailure = mutableListOf<() -> Unit>()
                var nickname: String? = null
                if (isLabelChanged(R.id.nick_name)) {
                    nickname = getLabelText(R.id.nick_name)
                    // An emptied nickname stops the save with a toast and no request is made.
                    if (nickname.isEmpty()) {
                        showToast(R.string.enter_your_nickname)
                        return true
                    }
                    val asComponent = TorteFenApp.get().currentUser()!!
                    val previousNickname = asComponent.nickname
                    restoreOnFailure.add { asComponent.nickname = previousNickname }
                    asComponent.nickname = nickname
                }
                var about: String? = null
                if (isLabelChanged(R.id.about)) {
                    about = getLabelText(R.id.about)
                    val asComponent = TorteFenApp.get().currentUser()!!
                    val previousBio = asComponent.bio
                    restoreOnFailure.add { asComponent.bio = previousBio }
                    asComponent.bio = about
                }
                var website: String? = null
                if (isLabelChanged(R.id.website)) {
                    // Spaces are removed anywhere in the website. An empty result is still sent as
                    // "" in the payload, but the local user is left untouched.
                    website = getLabelText(R.id.website).replace(" ", "")
                    if (website.length > 0) {
                        val asComponent = TorteFenApp.get().currentUser()!!
                        val previousWebsite = asComponent.website
                        restoreOnFailure.add { asComponent.website = previousWebsite }
                        asComponent.website = website
                    }
                }
                var email: String? = null
                if (isLabelChanged(R.id.email)) {
                    email = getLabelText(R.id.email)
                    // The email must be non-empty and match Patterns.EMAIL_ADDRESS before anything
                    // is sent.
                    if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        showToast(R.string.invalid_email_format)
                        return true
                    }
                    val asComponent = TorteFenApp.get().currentUser()!!
                    val previousEmail = asComponent.email
                    restoreOnFailure.add { asComponent.email = previousEmail }
                    asComponent.email = email
                }
                var birthdate: String? = null
                if (birthdateChanged) {
                    // dateSetListener has already written the new date into user, so it is read
                    // back from there.
                    birthdate = user!!.birthdate
                }
                val country = if (countryChanged) countryCode else null
                var selectedGender: String? = null
                // The gender is written into user, not into currentUser(), and its undo lambda
                // targets the same object.
                if (isGenderChanged) {
                    selectedGender = gender
                    val previousGender = user!!.gender
                    restoreOnFailure.add { user!!.gender = previousGender }
                    user!!.gender = selectedGender
                }
                // When nothing changed, the screen finishes without a request, still reporting an
                // earlier photo change through profileChanged.
                if (about == null && birthdate == null && country == null && email == null && selectedGender == null && nickname == null && website == null) {
                    if (profileChanged) {
                        val intent = Intent()
                        intent.putExtra(changedExtraKey, true)
                        setResult(Activity.RESULT_OK, intent)
                    }
                    finish()
                } else {
                    // Arguments are passed positionally in the order about, birthdate, nickname,
                    // country, email, website, gender.
                    val payload = UpdateUserPayload(about, birthdate, nickname, country, email, website, selectedGender)
                    // Success clears the edit flags, replaces the app's current user with the
                    // server copy, returns RESULT_OK and finishes. Failure runs every undo lambda
                    // and keeps the screen open.
                    meRepository.updateProfile(payload).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer<User> { updatedUser ->
                        profileChanged = true
                        showToast(R.string.changed)
                        clearEditFlags()
                        TorteFenApp.get().updateCurrentUser(updatedUser)
                        setResult(Activity.RESULT_OK, Intent().putExtra(changedExtraKey, true))
                        finish()
                    }, Consumer<Throwable> { throwable ->
                        restoreOnFailure.forEach { it() }
                        showToast(R.string.failed)
                        throwable.printStackTrace()
                    })

                }
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The permission result goes through the same branches as permissionCallback: granted
        // opens the picker, otherwise the explanation dialog appears.
        when (RequestCode.fromCode(requestCode)) {
            RequestCode.CodeCheckPermission -> {
                /* 이미지 선택 */
                if (PermissionDialogHelper.isGranted(grantResults)) {
                    pickProfileImage()
                } else {
                    showStoragePermissionDialog()
                }
                return
            }
        }
    }

    private fun getLabelText(id: Int): String {
        val labelEditText = findViewById<LabelEditText>(id)
        return labelEditText.text.toString()
    }

    /**
     * Reports only edits made after bindLabelField reset the flag, so the prefilled value does not
     * count as a change.
     */
    private fun isLabelChanged(id: Int): Boolean {
        val field = findViewById<LabelEditText>(id)
        return field.dataChanged
    }

    private fun clearLabel(id: Int) {
        val field = findViewById<LabelEditText>(id)
        field.resetDataChanged()
    }

    /**
     * The placeholder is set right after subscribing, without waiting for the response.
     * profilePictureId and profileChanged change only on success.
     */
    fun deleteProfilePicture() {
        meRepository.deleteProfileImage().observeOn(AndroidSchedulers.mainThread()).subscribe(Action {
            if (user != null) {
                user!!.profilePictureId = null
            }
            profileChanged = true
            showToast(R.string.changed)
        }, Consumer<Throwable> { throwable ->
            showToast(R.string.failed)
            throwable.printStackTrace()
        })
        val arg = findViewById<PicassoImageView>(R.id.user_image)
        arg.loadDrawable(R.drawable.profile_140x140)
    }

    fun pickProfileImage() {
        // Forwards the launch intent's "referrer" extra to the picker. The picked path comes back
        // through onActivityResult.
        PhotoPickerActivity.startForResult(this, pickImageRequestCode, intent.getStringExtra("referrer"), PhotoPickerOptions(1, 1))
    }

    /**
     * Builds the reason dialog and stores its OK button and text field for the watcher. The soft
     * keyboard is requested visible when the dialog opens.
     */
    private fun createRecordId(): Dialog {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.setContentView(R.layout.delete_reason_popup)
        okButton = dialog.findViewById(R.id.ok_btn)
        okButton?.setOnClickListener(reasonOkListener)
        dialog.findViewById<View>(R.id.canel_btn).setOnClickListener(cancelListener)
        reasonEditText = dialog.findViewById(R.id.reason)

        reasonEditText?.addTextChangedListener(reasonTextWatcher)
        dialog.setCanceledOnTouchOutside(true)
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

        val params = dialog.getWindow().getAttributes()
        params.gravity = Gravity.CENTER

        return dialog
    }

    /**
     * Dismisses and forgets the reason dialog so recordId builds a new one next time.
     */
    private fun initDownloadPerformance() {
        if (reasonDialog != null) {
            reasonDialog!!.dismiss()
            reasonDialog = null
        }
    }

    /**
     * Derived from the female radio alone: any state other than female checked yields "male".
     */
    private val gender: String
        get() {
            val radio = findViewById<RadioButton>(R.id.female)
            return if (radio.isChecked) "female" else "male"
        }

    /**
     * Clears stored user and login data, then returns the launch intent flagged with go_to_login
     * and delete_account. progressDialog, holding the choice dialog at this point, is dismissed
     * before finishing.
     */
    private fun finishAfterAccountDeletion() {
        AccountUtils.clearUserData(this)
        AccountUtils.clearLoginInfo(this)
        val intent = intent
        intent.putExtra("go_to_login", true)
        intent.putExtra("delete_account", true)
        setResult(RESULT_OK, intent)
        progressDialog!!.dismiss()
        finish()
    }

    /**
     * profileChanged is left as is, so the result still reports a photo change after a later save.
     */
    private fun clearEditFlags() {
        clearLabel(R.id.nick_name)
        clearLabel(R.id.about)
        clearLabel(R.id.website)
        clearLabel(R.id.email)
        birthdateChanged = false
        countryChanged = false
    }

    /**
     * A missing stored gender counts as "female", matching bindGender, which checks female for any
     * value other than "male". A user with no gender and female checked therefore shows no change.
     */
    private val isGenderChanged: Boolean
        get() {
            val radio = findViewById<RadioButton>(R.id.female)
            val originalGender = user?.gender ?: "female"
            val newGender = if (radio.isChecked) "female" else "male"
            return originalGender != newGender
        }

    // 회원 탈퇴
    private fun bindDeleteButton() {
        val button = findViewById<Button>(R.id.delete_account)
        button.setOnClickListener(deleteAccountClickListener)
    }

    /**
     * Null profile values bind as empty text. The bio is capped at 200 characters by limitLength.
     */
    private fun bindTextFields() {
        var text = user?.nickname ?: ""
        bindLabelField(R.id.nick_name,
                R.drawable.icon_settings_profile_name, R.drawable.icon_settings_profile_name_b, text)
        text = user?.bio ?: ""
        bindLabelField(R.id.about,
                R.drawable.icon_settings_profile_about, R.drawable.icon_settings_profile_about_b, text)
        limitLength(R.id.about, 200)
        text = user?.website ?: ""
        bindLabelField(R.id.website,
                R.drawable.icon_settings_profile_site, R.drawable.icon_settings_profile_site_b, text)
        text = user?.email ?: ""
        bindLabelField(R.id.email,
                R.drawable.icon_settings_profile_mail, R.drawable.icon_settings_profile_mail_b, text)
    }

    // 성별
    private fun bindGender() {
        var male: RadioButton
        var female: RadioButton
        if (user != null) {
            val orgGender = user!!.gender
            if ("male" == orgGender) {
                male = findViewById(R.id.male)
                male.setChecked(true)
                female = findViewById(R.id.female)
                female.setChecked(false)
            } else {
                female = findViewById(R.id.female)
                female.setChecked(true)
                male = findViewById(R.id.male)
                male.setChecked(false)
            }
        }
    }

    // 생년월일
    private fun bindBirthdateAndCountry() {
        var text = if (user != null) user!!.birthdate else null
        var dateview = findViewById<TextView>(R.id.birthdate)
        dateview.setOnClickListener(birthdateClickListener)
        if (text?.length ?: 0 != 0) {
            dateview = findViewById(R.id.birthdate)
            dateview.text = text
            dateview.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_settings_profile_birth_b, 0, 0, 0)
        }
        text = if (user != null) user!!.country else null
        var countryview = findViewById<TextView>(R.id.country)
        countryview.setOnClickListener(countryClickListener)
        if (text?.length ?: 0 != 0) {
            countryview = findViewById(R.id.country)
            countryview.setTextColor(ContextCompat.getColor(this, R.color.gray800))
            countryview.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_settings_profile_country_b, 0, 0, 0)
            countryview.text = getCountryName(text!!)
        }
    }

    private fun setupToolbar() {
        val toolbar = findViewById<SSToolbar>(R.id.edit_profile_toolbar)
        setSupportActionBar(toolbar)
        val actionbar = supportActionBar
        if (actionbar != null) {
            actionbar.setHomeAsUpIndicator(R.drawable.ic_arrow_left_black)
            actionbar.setDisplayHomeAsUpEnabled(true)
            actionbar.setHomeButtonEnabled(true)
            actionbar.setDisplayShowTitleEnabled(true)
            actionbar.setTitle(getString(R.string.edit_profile))
        }
        // Sets the result itself before calling onBackPressed, which sets the same result again
        // when profileChanged is true.
        toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (profileChanged) {
                    val intent = intent.putExtra(changedExtraKey, true)
                    setResult(RESULT_OK, intent)
                }
                overridePendingTransition(0, 0)
                onBackPressed()
            }
        })
    }

    /**
     * The URL line shows the website, or the server's web base URL followed by the username when
     * the website is empty.
     */
    private fun bindProfileInfo() {
        if (user != null) {
            val imageview = findViewById<PicassoImageView>(R.id.user_image)
            imageview.loadAvatar(user!!.profileImage)
            imageview.setOnClickListener(photoClickListener)

            val textview = findViewById<TextView>(R.id.user_url)
            var text: String? = user!!.website
            if (text?.length ?: 0 == 0) {
                val domain = TorteFenApp.get().serverConfig()!!
                text = domain.webBaseUrl() + user!!.username
            }
            textview.text = text

            val idtextview = findViewById<TextView>(R.id.user_id)
            idtextview.text = user!!.username
        }
    }

    private fun showStoragePermissionDialog() {
        // The first button dismisses the dialog and requests the storage permission again with the
        // extra true argument; the second button only dismisses it.
        storageDialog = PermissionDialogHelper.createDeniedDialog(this, R.string.description_storage_deny, object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (storageDialog != null) {
                    storageDialog!!.dismiss()
                }
                PermissionDialogHelper.requestPermission(PermissionDialogHelper.PermissionType.Storage, this@EditProfileActivity, permissionCallback, true)
            }
        }, object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (storageDialog != null) {
                    storageDialog!!.dismiss()
                }
            }
        })
        storageDialog?.show()
    }

    /**
     * Trims text past maxChar after each change and shows a message. For example, pasting 250
     * characters with maxChar 200 deletes 200..250. The delete triggers the watcher again, but the
     * length is then exactly 200, so it stops there.
     */
    private fun limitLength(id: Int, maxChar: Int) {
        val tv = findViewById<LabelEditText>(id)
        tv.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                val currentString = s.toString()
                val len = currentString.length
                if (len > maxChar) {
                    s.delete(maxChar, len)
                    showMessage(getString(R.string.exceed_maximum_characters_n,
                            getString(R.string.n_text_count, maxChar)))
                }
            }
        })
    }

    /**
     * Dismisses progressDialog first. An HTTP BadRequest error shows its server message, and
     * confirming returns RESULT_OK with SettingsActivity.resultExtraKey and finishes. Other HTTP
     * errors show nothing more. Non-HTTP errors show the no-internet toast.
     */
    private fun showError(e: Throwable) {
        progressDialog!!.dismiss()
        if (e is HttpException) {
            val error = ApiErrorHandler.parseErrorMessage(e)
            if (error != null && error.mCode == ApiErrorHandler.ApiErrorCode.BadRequest.value) {
                val errorMessage = error.message
                errorDialog = AlertDialogs.createMessageDialog(this, R.string.app_name, errorMessage, View.OnClickListener {
                    if (errorDialog != null) {
                        errorDialog!!.dismiss()
                    }
                    val intent = Intent()
                    intent.putExtra(SettingsActivity.resultExtraKey, true)
                    setResult(RESULT_OK, intent)
                    finish()
                })
                errorDialog?.show()
            }
        } else {
            android.widget.Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Zero-pads the month and day but not the year: (1990, 7, 5) gives "1990-07-05". This is the
     * same dash-separated layout that birthdateClickListener splits.
     */
    private fun formatDate(year: Int, month: Int, day: Int): String {
        var monthString: String = month.toString()
        var dayString: String = day.toString()
        monthString = if (month < 10) "0$monthString" else monthString
        dayString = if (day < 10) "0$dayString" else dayString
        return String.format("%1\$s-%2\$s-%3\$s", year.toString(), monthString, dayString)
    }

    /**
     * A Locale with an empty language and only the country code yields the country's name in the
     * app's system locale; for example, "DE" gives "Germany" in an English locale.
     */
    private fun getCountryName(countryCode: String): String {
        val locale = Locale("", countryCode)
        return locale.getDisplayName(TorteFenApp.get().systemLocale)
    }

    /**
     * Resets dataChanged after setText so the prefilled value is not seen as a user edit.
     */
    private fun bindLabelField(id: Int, iconResAsBig: Int, iconResAsSmall: Int, value: String?) {
        val field = findViewById<LabelEditText>(id)
        field.setIcons(iconResAsBig, iconResAsSmall)
        field.setText(value)
        field.resetDataChanged()
    }

    companion object {
        /**
         * Extra key set to true in every result that reports a profile change.
         */
        val changedExtraKey = "profile_changed"

        fun startForResult(activity: Activity, requestCode: Int) {
            val intent = Intent(activity, EditProfileActivity::class.java)
            ActivityCompat.startActivityForResult(activity, intent, requestCode, null)
        }
    }
}
