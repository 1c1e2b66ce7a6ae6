/*
 * Shows which of the three SNS services are linked to the account and lets the user connect or
 * disconnect each one. Tapping a row emits (selected, service) into connectSubject, which opens a
 * confirm dialog. Confirming a disconnect pushes the service through serviceSubject, mapped to
 * Action.UnregisterCredential. Confirming a connect runs the service's SnsSignIn and pushes the
 * resulting authenticated action into actionSubject. Both streams feed SnsSettingViewModel, whose
 * states toggle the progress bar and either rebuild the rows or show a failure toast.
 */
package com.tortefen.android.feature.setting.sns

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.ViewModelProvider
import com.jakewharton.rxbinding3.view.clicks
import com.tortefen.android.R
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.binding.ActivitySnsAccountSettingBinding
import com.tortefen.android.binding.SnsAccountBinding
import com.tortefen.android.feature.setting.sns.SnsSettingViewModel.Action
import com.tortefen.android.feature.setting.sns.SnsSettingViewModel.State
import com.tortefen.android.feature.shared.TrackedActivity
import com.tortefen.android.feature.shared.dialog2.PopupDialogs
import com.tortefen.common.util.dipToPx
import com.tortefen.common.util.setBackgroundColorResource
import com.tortefen.common.util.setImageRes
import com.tortefen.common.util.setTextAppearanceCompat
import com.tortefen.common.util.setTextRes
import com.tortefen.network.model.auth.Credential
import com.tortefen.network.model.setting.sns.Credentials
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject

class SnsAccountSettingActivity : TrackedActivity() {

    /**
     * Carries (row currently connected, service) from row taps to showConnectDialog.
     */
    private val connectSubject = PublishSubject.create<Pair<Boolean, RelatedService>>()
    private lateinit var kore: SnsSettingViewModel
    private val actionSubject = PublishSubject.create<Action>()
    private val serviceSubject = PublishSubject.create<RelatedService>()
    /**
     * Relays every onActivityResult call to the sign-in flows.
     */
    private val activityResultSubject = PublishSubject.create<Triple<Int, Int, Intent?>>()

    /**
     * Inflated on first access, which is setContentView in onCreate.
     */
    private val bindingLazy = lazy { ActivitySnsAccountSettingBinding.inflate(layoutInflater) }
    private val binding by bindingLazy

    companion object Launcher {
        fun start(context: Context) {
            val intent = Intent(context, SnsAccountSettingActivity::class.java)
            ContextCompat.startActivity(context, intent, null)
        }
    }

    private var dialog: Dialog? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A PublishSubject does not replay, so only sign-ins already subscribed when the result
        // arrives receive it.
        activityResultSubject.onNext(Triple(requestCode, resultCode, data))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupToolbar()

        connectSubject.subscribe { (connected, service) ->
            showConnectDialog(service = service, connected = connected)
        }

        // The storage is reassigned on every onCreate, including when ViewModelProvider returns an
        // existing view model.
        kore = ViewModelProvider(this).get(SnsSettingViewModel::class.java).apply {
            this.apiServiceManager = TorteFenApp.getInstance().storage
        }

        // The tap-driven actions and the disconnect requests are passed in together; the callback
        // receives each state with the credentials to draw.
        kore.subscribe(
                listOf(actionSubject, serviceSubject.map(ServiceMapper)),
                { (state, credentials) ->
                    when (state) {
                        State.LOADING_CREDENTIALS, State.REGISTERING_CREDENTIAL, State.UNREGISTERING_CREDENTIAL -> {
                            binding.progressBar.visibility = View.VISIBLE
                        }
                        // A failed registration redraws the rows from the credentials given,
                        // unlike the other two failure states, which show a toast.
                        State.CREDENTIALS_LOADED, State.REGISTER_CREDENTIAL_COMPLETE, State.UNREGISTER_CREDENTIAL_COMPLETE,
                        State.FAIL_TO_REGISTER_CREDENTIAL -> {
                            binding.progressBar.visibility = View.GONE
                            renderCredentials(credentials)
                        }
                        State.FAIL_TO_LOAD_CREDENTIALS, State.FAIL_TO_UNREGISTER_CREDENTIAL -> {
                            binding.progressBar.visibility = View.GONE
                            showToastRes(R.string.failed)
                        }
                    }
                }
        )

        kore.dispatch(Action.LoadCredentials())
    }

    override fun onDestroy() {
        dismissDialog()

        // complete subjects
        connectSubject.onComplete()
        actionSubject.onComplete()
        serviceSubject.onComplete()
        activityResultSubject.onComplete()

        super.onDestroy()
    }

    private fun setupToolbar() {
        // setup tool bar
        binding.toolbar.setNavigationOnClickListener {
            // Zero resource ids request no transition animation.
            overridePendingTransition(0, 0)
            onBackPressed()
        }
    }

    private fun showConnectDialog(service: RelatedService, connected: Boolean) {
        val name = getString(service.labelRes)

        // Any dialog still showing is dismissed before the field is replaced.
        dismissDialog()

        dialog = PopupDialogs.factory.createDefaultTwoButtonDialog(
                context = this,
                title = getServiceTitle(service),
                message = getString(if (connected) R.string.disconnect_confirm else R.string.connect_confirm, name, name),
                cancelBtnStringId = R.string.cancel,
                okBtnStringId = R.string.ok,
                cancelListener = View.OnClickListener { dismissDialog() },
                okListener = View.OnClickListener {
                    dismissDialog()

                    // A connected row means the user confirmed disconnecting, which needs no
                    // sign-in.
                    if (connected) {
                        serviceSubject.onNext(service)
                    } else {
                        val snsSignIn = SnsAuthFactory.create(service)
                        // take(1) hands the sign-in only the next activity result.
                        snsSignIn.signIn(this, activityResultSubject.take(1))
                                .map(Function<Triple<String?, String?, String?>, Action> {
                                    when (service) {
                                        // If the sign-in yields a null id or token, the !! fails
                                        // the Single, and the consumer below then gets a null
                                        // action and emits nothing. Facebook leaves the third slot
                                        // null, and only the Twitter branch reads it.
                                        RelatedService.FACEBOOK -> Action.FacebookAuthenticated(it.first!!, it.second!!)
                                        RelatedService.GOOGLE_PLUS -> Action.GooglePlusAuthenticated(it.first!!, it.second!!)
                                        RelatedService.TWITTER -> Action.TwitterAuthenticated(it.first!!, it.second!!, it.third!!)
                                    }
                                })
                                .subscribe(BiConsumer<Action, Throwable> { action, _ ->
                                    if (action != null) {
                                        actionSubject.onNext(action)
                                    }
                                })
                    }
                }
        )

        dialog?.show()
    }

    private fun getServiceTitle(service: RelatedService): String = getString(when (service) {
        RelatedService.FACEBOOK -> R.string.connect_facebook
        RelatedService.GOOGLE_PLUS -> R.string.connect_googleplus
        RelatedService.TWITTER -> R.string.connect_twitter
    })

    private fun dismissDialog() {
        dialog?.dismiss()
    }

    private fun renderCredentials(credentials: Credentials) {
        // Rows are rebuilt from scratch on every render, in the fixed order Facebook, Google Plus,
        // Twitter, with 0.5dp gray dividers between them.
        binding.snsAccountContainer.removeAllViews()

        // facebook
        addSnsItem(RelatedService.FACEBOOK, credentials.facebook.hasCredential())
        binding.snsAccountContainer.addView(View(this).apply { setBackgroundColorResource(R.color.gray100) }, ViewGroup.LayoutParams.MATCH_PARENT, dipToPx(0.5f))

        // googleplus
        addSnsItem(RelatedService.GOOGLE_PLUS, credentials.googleplus.hasCredential(), true)
        binding.snsAccountContainer.addView(View(this).apply { setBackgroundColorResource(R.color.gray100) }, ViewGroup.LayoutParams.MATCH_PARENT, dipToPx(0.5f))

        // twitter
        addSnsItem(RelatedService.TWITTER, credentials.twitter.hasCredential())
    }

    /**
     * A credential counts as present whenever the object is non-null, whatever it contains.
     */
    private fun Credential?.hasCredential(): Boolean = this != null

    /**
     * forcedDisable clears the logo tint; of the three rows, only Google Plus passes true.
     */
    private fun addSnsItem(relatedService: RelatedService, selected: Boolean, forcedDisable: Boolean = false) {
        val item = SnsAccountBinding.inflate(layoutInflater, null, false).apply {
            // ToggleStateMapper reads the tag and the selected flag on click, so they must match
            // the row's service and link state.
            root.tag = relatedService
            root.isSelected = selected

            if (forcedDisable) {
                ImageViewCompat.setImageTintList(snsLogo, null)
            }

            snsLogo.setBackgroundColorResource(relatedService.circleBackgroundRes)
            snsLogo.setImageRes(relatedService.iconRes)

            snsName.setTextRes(relatedService.labelRes)
            // Linked services get the darker text style and unlinked ones the lighter style.
            snsName.setTextAppearanceCompat(if (selected) R.style.H5Gray800 else R.style.H5Gray200)
        }
        // Each row is full width and 56dp tall.
        binding.snsAccountContainer.addView(item.root, ViewGroup.LayoutParams.MATCH_PARENT, dipToPx(56f))

        // bind click callback
        item.root.clicks()
                .map(ToggleStateMapper(item))
                .subscribe(connectSubject)
    }

    /**
     * Reads the row's state at click time. For example, a selected Twitter row yields (true,
     * TWITTER), which the dialog treats as a disconnect request.
     */
    private class ToggleStateMapper(private val binding: SnsAccountBinding) : Function<Unit, Pair<Boolean, RelatedService>> {

        override fun apply(it: Unit): Pair<Boolean, RelatedService> {
            return Pair(binding.root.isSelected, binding.root.tag as RelatedService)
        }
    }

    /**
     * Turns a confirmed disconnect into the view model's unregister action.
     */
    private object ServiceMapper : Function<RelatedService, Action.UnregisterCredential> {

        override fun apply(it: RelatedService): Action.UnregisterCredential {
            return Action.UnregisterCredential(it)
        }
    }
}
