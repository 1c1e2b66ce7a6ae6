/*
 * Lets the user edit the title and description of an existing question style and returns the
 * edited text to the caller as an activity result. onCreate wires form edits to UploadViewModel
 * actions, subscribes to its view data, then dispatches Connect with the style from the launching
 * intent. INIT_WITH_STYLE_VIEW_DATA fills the form, and publishing moves through UPDATING_CHANGES
 * to UPDATE_COMPLETED, which sets RESULT_OK and finishes, or to UPDATE_FAILED. Back and the left
 * header button both go through confirmDiscard. A popup reports keyboard height, and its listener
 * is attached only between onResume and onPause.
 */
package com.tortefen.android.feature.upload

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import com.tortefen.android.R
import com.tortefen.android.binding.UploadQuestionFormBinding
import com.tortefen.android.di.BaseDiActivity
import com.tortefen.android.feature.shared.ActionViewModel
import com.tortefen.android.feature.shared.dialog2.PopupDialogs
import com.tortefen.android.shared.utils.IntentHelpers
import com.tortefen.network.model.style.BaseStyle
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class EditQuestionActivity : BaseDiActivity() {

    companion object {
        /**
         * Both extras are read back in onCreate under the same keys; the cast needs the BaseStyle
         * object to be Serializable at runtime, or it throws ClassCastException.
         */
        fun createIntent(activity: Activity, styleCardViewData: BaseStyle, prevScreen: String?): Intent {
            return Intent(activity, EditQuestionActivity::class.java).apply {
                putExtra("EXTRA_STYLE_CARD_VIEW_DATA", styleCardViewData as java.io.Serializable)
                putExtra("EXTRA_PREV_SCREEN", prevScreen)
            }
        }

        fun startForResult(activity: Activity, styleCardViewData: BaseStyle, prevScreen: String?, requestCode: Int) {
            val intent = createIntent(activity, styleCardViewData, prevScreen)
            ActivityCompat.startActivityForResult(activity, intent, requestCode, null)
        }
    }

    @Inject lateinit var koreFactory: ActionViewModel.ViewModelFactory
    private lateinit var kore: UploadViewModel
    private val disposables = CompositeDisposable()
    private var prevScreen: String? = null

    private var dialog: Dialog? = null
    private lateinit var viewBinding: UploadQuestionFormBinding
    private lateinit var keyboardHeightProvider: KeyboardHeightPopup

    /**
     * Each height change also re-measures the header's visible bounds on screen and hands its
     * bottom edge to the card as popupTopGuideY.
     */
    private val keyboardListener = object : KeyboardHeightPopup.KeyboardHeightListener {
        override fun onKeyboardHeightChanged(height: Int) {
            viewBinding.questionFormCard.apply {
                keyboardHeight = height
                val rect = Rect()
                head.getGlobalVisibleRect(rect)
                popupTopGuideY = rect.bottom
            }
        }
    }

    // Runs onConfirm right away when nothing was edited, otherwise asks before discarding the changes.
    private fun confirmDiscard(onConfirm: () -> Unit) {
        // Any dialog left from an earlier call is closed first, so the dialog field tracks at most
        // one.
        dialog?.dismiss()
        dialog = null

        // With no view data yet there is nothing to lose, so the action runs without asking.
        val viewData = kore.viewData as UploadViewModel.ViewData? ?: return onConfirm()
        // Changes are judged only by title and description against their original values; the
        // media list is not compared.
        if (viewData.originalDescription == viewData.description && viewData.originalQuestionTitle == viewData.questionTitle) {
            return onConfirm()
        }
        // The positive button runs onConfirm; the other only closes the dialog and keeps the user
        // on the form.
        dialog = PopupDialogs.buildTwoButtonDialog(
            this@EditQuestionActivity,
            getString(R.string.upload_contents_hold_on),
            getString(R.string.upload_contents_warning_delete_contents),
            R.string.upload_contents_delete,
            R.string.upload_contents_write_coninue,
            R.color.green,
            { onConfirm() },
            { dialog?.dismiss() }
        )
        // show() returns Unit, so the elvis branch runs onConfirm only when no dialog was built.
        dialog?.show() ?: onConfirm()
    }

    override fun onBackPressed() {
        confirmDiscard {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = UploadQuestionFormBinding.inflate(layoutInflater)

        setContentView(viewBinding.root)
        prevScreen = intent.getStringExtra("EXTRA_PREV_SCREEN")

        keyboardHeightProvider = KeyboardHeightPopup(this)
        // Showing the popup is posted so it runs after onCreate returns and the root view is
        // attached to the window.
        viewBinding.root.post {
            keyboardHeightProvider.showPopup()
        }

        viewBinding.questionFormCard.apply {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            // The right header button publishes; QUESTION_TITLE_EDITED below turns it on and off.
            head.setOnRightButtonClickListener {
                kore.dispatch(UploadViewModel.UploadAction.PublishButtonClicked())
            }

            head.setLeftButtonEnabled(true)
            head.setOnLeftButtonClickListener {
                confirmDiscard {
                    finish()
                }
            }

            val head = viewBinding.questionFormCard.head
            head.post {
                head.applyTransition(false)
            }

            // Only title and description are editable here; the media list is shown but cannot be
            // changed.
            setEditMediaListEnable(false)
            onTitleChanged = {
                kore.dispatch(UploadViewModel.UploadAction.EditQuestionTitle(it.toString()))
            }

            onDescriptionChanged = {
                kore.dispatch(UploadViewModel.UploadAction.EditDescription(it.toString()))
            }
        }

        // A local is used through onCreate. The listeners above read the kore field, which is set
        // only at the end, after subscribing and connecting.
        val kore = ViewModelProvider(this, koreFactory).get(UploadViewModel::class.java)

        disposables.add(
            kore.subscribeViewData { data ->
                when (data.state) {
                    UploadViewModel.ViewState.QUESTION_TITLE_EDITED ->
                        viewBinding.questionFormCard.head.enableRightButton(!data.questionTitle.isBlank())

                    UploadViewModel.ViewState.UPDATE_COMPLETED -> {
                        viewBinding.progressBar.visibility = View.GONE
                        val intent = Intent().apply {
                            // The result carries a new BaseStyle made only from the style id and
                            // the text that was sent: the title line, then the edited description.
                            putExtra("EXTRA_SERIALIZED_STYLE", BaseStyle(data.styleId, "%1\$s\n%2\$s".format(data.questionTitle, data.description)) as java.io.Serializable)
                        }
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }

                    UploadViewModel.ViewState.UPDATING_CHANGES -> {
                        viewBinding.progressBar.visibility = View.VISIBLE
                    }

                    UploadViewModel.ViewState.UPDATE_FAILED -> {
                        viewBinding.progressBar.visibility = View.GONE
                    }

                    UploadViewModel.ViewState.INIT_WITH_STYLE_VIEW_DATA -> {
                        viewBinding.questionFormCard.apply {
                            title = data.questionTitle
                            description = data.description
                            setMediaList(data.relatedMediaList)
                        }
                    }

                    else -> Unit
                }
            }
        )

        // Connect is sent after subscribing, so the subscriber is in place before the initial
        // states arrive. A missing extra, or one that is not a BaseStyle, gives null
        // styleViewData.
        kore.dispatch(
            UploadViewModel.UploadAction.Connect(
                contentsType = 1,
                styleViewData = intent.getSerializableExtra("EXTRA_STYLE_CARD_VIEW_DATA") as? BaseStyle
            )
        )
        this.kore = kore
    }

    override fun onDestroy() {
        // Stops view-data callbacks and closes the dialog and keyboard popup so none outlives the
        // activity.
        disposables.dispose()
        dialog?.dismiss()
        dialog = null
        keyboardHeightProvider.dismissPopup()
        super.onDestroy()
    }

    override fun onPause() {
        // Hides the soft keyboard using the focused view's window token, then detaches the height
        // listener so no callbacks arrive while paused; onResume reattaches it.
        IntentHelpers.toggleSoftInput(false, this, currentFocus?.windowToken)
        keyboardHeightProvider.setKeyboardHeightListener(null)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        keyboardHeightProvider.setKeyboardHeightListener(keyboardListener)
    }
}
