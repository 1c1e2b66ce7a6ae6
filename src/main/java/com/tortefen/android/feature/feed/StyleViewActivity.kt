/*
 * Shows one style's detail screen. The launcher puts the style id and previous screen into an
 * intent. onCreate checks login and that id, builds a Litho recycler whose section is driven by
 * the lazily created kore, and observes kore's state. A loaded state binds the author header and
 * stores the referrer and style type, which sendStyleView needs before it posts anything.
 * Referrers arriving on referrerSubject are published as ad exposure impressions. Scroll callbacks
 * track the current and deepest positions, and onStop reports the deepest.
 */
package com.tortefen.android.feature.feed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.view.isVisible

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.crashlytics.android.Crashlytics
import com.facebook.litho.sections.SectionContext
import com.facebook.litho.sections.widget.RecyclerCollectionComponent
import com.tortefen.android.R
import com.tortefen.android.analytics.AppDropoutTracker
import com.tortefen.android.events.LeaveStyleDetailEvent
import com.tortefen.android.events.ViewStyleDetailEvent
import com.tortefen.android.external.analytics.tracker.model.AnalyticsEvent2
import com.tortefen.android.external.analytics.tracker.model.AnalyticsTracker
import com.tortefen.android.feature.intro.SplashActivity
import com.tortefen.android.feature.profile.UserProfileActivity
import com.tortefen.android.feature.shared.ToastHost
import com.tortefen.android.feature.shared.events.StyleCardEventBus
import com.tortefen.android.repository.StyleRepository
import com.tortefen.android.ui.components.LoadingSpinner
import com.tortefen.android.ui.components.StyleDetailSection
import com.tortefen.android.util.view.LinkNavigator
import com.tortefen.android.viewmodel.ViewModelFactory
import com.tortefen.network.model.Impressions
import com.tortefen.network.model.User

import dagger.android.AndroidInjection
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_style_view.*
import shared.foundation.rx.RxBusHost
import shared.foundation.user.UserStore

class StyleViewActivity : ToastHost(), StyleActions {

    companion object Launcher {

        /**
         * Sets only the two extras this screen requires, so the section receives -1 for
         * EXTRA_ITEM_POSITION and null for EXTRA_RELATED_COLLECTION_ID when launched this way.
         */
        fun start(
            context: Context,
            styleId: String,
            previousScreen: String
        ) {
            val intent = Intent(context, StyleViewActivity::class.java)
            intent.putExtra("EXTRA_STYLE_ID", styleId)
            intent.putExtra("EXTRA_PREVIOUS_SCREEN", previousScreen)
            // The transition applies only when context is an Activity; from any other Context the
            // safe cast yields null and the animation is skipped.
            ContextCompat.startActivity(context, intent, null)

            (context as? Activity)
                ?.overridePendingTransition(R.anim.zoom_out_scale, R.anim.slide_right_to_left)
        }
    }

    @Inject
    lateinit var userStore: UserStore

    @Inject
    lateinit var styleRepository: StyleRepository

    @Inject
    lateinit var appDropoutTracker: AppDropoutTracker

    /**
     * Holds the referrer subscription made in onCreate and is disposed in onDestroy.
     */
    private var disposables = io.reactivex.disposables.CompositeDisposable()
    private var styleId: String? = null
    private var previousScreen: String? = null

    /**
     * Lives only between onResume and onPause, so card events are handled only while the screen is
     * in the foreground.
     */
    private var resumeSubscription: Disposable? = null
    /**
     * Created on first access and attached to styleRepository at that moment, so it must not be
     * touched before AndroidInjection.inject has filled the lateinit field; its first use is in
     * onCreate after injection.
     */
    private val kore by lazy {
        ViewModelFactory.get(
            this,
            StyleViewModel::class.java
        ).apply {
            attach(styleRepository)
        }
    }
    private val sectionContext by lazy { SectionContext(this) }

    /**
     * Passed into the section and subscribed in onCreate; being a BehaviorSubject, its latest
     * value stays readable in onResume.
     */
    private val referrerSubject = BehaviorSubject.create<String>()
    private var referrer: String? = null
    /**
     * currentPosition is the latest scrolled position, while lastPosition only ever grows to the
     * deepest one reached.
     */
    private var currentPosition = 0
    private var styleType: String? = null
    private var lastPosition: Int = 0
    private var actionDisposableBag = CompositeDisposable()

    /**
     * Does nothing until a STYLE_LOADED state has set styleType, so a resume before loading sends
     * no view event. Every later resume sends the event again.
     */
    private fun sendStyleView() {
        if (styleType != null && styleId != null) {
            RxBusHost.eventBus().post(ViewStyleDetailEvent(previousScreen, styleId, previousScreen, styleType))

            AnalyticsTracker.track(AnalyticsEvent2(AnalyticsEvent2.ContentType.Style, styleId!!))
        }
    }

    /**
     * Results other than RESULT_OK are ignored. Each handled request builds an Event from the
     * current card's position and relatedCollectionId, and does nothing if no detail has loaded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            101 -> {
                // For 101 the id comes from the result intent; if that extra is missing, nothing
                // is dispatched.
                val styleId = data?.getStringExtra("EXTRA_STYLE_ID") ?: return
                kore.currentState()?.detail()?.styleCardViewData?.run {
                    val event =
                        StyleViewModel.Action.Event(
                            styleId,
                            position,
                            relatedCollectionId
                        )
                    kore.dispatch(
                        event
                    )
                }
            }
            102 -> {
                // For 102 the id is the current card's own id.
                val styleId = kore.currentState()?.detail()?.styleCardViewData?.id ?: return
                kore.currentState()?.detail()?.styleCardViewData?.run {
                    val event =
                        StyleViewModel.Action.Event(
                            styleId,
                            position,
                            relatedCollectionId
                        )
                    kore.dispatch(
                        event
                    )
                }
            }
            else -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so every @Inject field is set before any other code
        // reads it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // Returning before setContentView means a logged-out user never reaches any view access
        // below.
        if (!userStore.isLoggedIn()) {
            SplashActivity.start(this)
            finish()
            return
        }

        setContentView(R.layout.activity_style_view)

        val styleId = intent.getStringExtra("EXTRA_STYLE_ID")
        // A missing or blank id finishes the screen, since the section and the view event both
        // need it.
        if (styleId.isNullOrBlank()) {
            finish()
            return
        }
        this.styleId = styleId
        previousScreen = intent.getStringExtra("EXTRA_PREVIOUS_SCREEN")

        toolbar.setNavigationOnClickListener {
            // Hides the keyboard using the focused view's window token before closing.
            LinkNavigator.toggleKeyboard(false, this, currentFocus?.windowToken)
            finish()
        }

        with(lithoContainer) {

            setComponent(
                RecyclerCollectionComponent.create(sectionContext)
                    .disablePTR(true)
                    .backgroundRes(R.color.gray50)
                    .canMeasureRecycler(true)
                    .section(
                        StyleDetailSection.create(SectionContext(sectionContext))
                            .presenter(kore)
                            .styleId(styleId)
                            .itemPosition(
                                intent.getIntExtra("EXTRA_ITEM_POSITION", -1)
                            )
                            .relatedCollectionId(intent.getStringExtra("EXTRA_RELATED_COLLECTION_ID"))
                            .previousScreen(intent.getStringExtra("EXTRA_PREVIOUS_SCREEN"))
                            .onLoadComplete {
                                // The boolean from the section decides whether the related-styles
                                // title is shown.
                                relatedStyleTitle.isVisible = it
                            }
                            .onScroll { position ->
                                // Leaving the first item counts as leaving the style detail
                                if (currentPosition == 0 && position > 0) {
                                    RxBusHost.eventBus().post(LeaveStyleDetailEvent())
                                }

                                // Example: scrolling to 5 and then back to 2 leaves
                                // currentPosition 2 and lastPosition 5. Returning to 0 and moving
                                // to 1 posts LeaveStyleDetailEvent again.
                                lastPosition = lastPosition.coerceAtLeast(position)
                                currentPosition = position
                            }
                            .referrerSubject(referrerSubject)
                            .build()
                    )
                    .loadingComponent(
                        LoadingSpinner.create(sectionContext)
                    )
                    .build()
            )
        }

        // Only STYLE_LOADED changes anything here; every other state type is ignored.
        kore
            .observe { viewData ->
                when (viewData.type()) {
                    StyleViewModel.Type.STYLE_LOADED -> {
                        bindAuthor(viewData.detail().styleCardViewData.author)
                        relatedStyleTitle.text = viewData.title()
                        // Stored for onResume, where card events are matched against it.
                        referrer = viewData.detail().styleCardViewData.referrer
                        styleType = viewData.detail().styleCardViewData.type.value

                        sendStyleView()
                    }
                    else -> {
                    }
                }
            }

        // Blank referrers are dropped, and errors are logged to Crashlytics rather than rethrown.
        disposables.add(
            referrerSubject.a()
                .filter { it.isNotBlank() }
                .subscribe(
                    {
                        trackAdExposure(it)
                    },
                    {
                        Crashlytics.logException(it)
                        it.printStackTrace()
                    }
                )
        )
    }

    override fun onDestroy() {
        // Ends the referrer subscription; the resume subscription was already cleared in onPause.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onPause() {
        resumeSubscription?.dispose()
        resumeSubscription = null
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        sendStyleView()

        // A card event is forwarded only when both referrers are non-blank and the card's referrer
        // contains this screen's. For example, a current referrer "abc" matches a card referrer
        // "abc-2", while a blank current referrer matches nothing.
        resumeSubscription = StyleCardEventBus.events()
            .subscribe({
                val cardReferrer = it.card()?.referrer
                val currentReferrer = referrer
                if (!cardReferrer.isNullOrBlank() && !currentReferrer.isNullOrBlank() && cardReferrer.contains(currentReferrer)) {
                    forwardAdExposure(this, it.card(), it.position())
                }
            }, {
                it.printStackTrace()
            })

        // A BehaviorSubject keeps its latest referrer, so each resume publishes that impression
        // again. Blank values are skipped, as in onCreate.
        referrerSubject.value?.takeIf { it.isNotBlank() }?.let { trackAdExposure(it) }
    }

    override fun onStop() {
        // Runs on every stop, so each stop reports the deepest position reached so far, not only
        // the final one.
        appDropoutTracker.track("Style Detail Feed Last Position", lastPosition)
        super.onStop()
    }

    override fun actionDisposables(): CompositeDisposable = actionDisposableBag

    private fun trackAdExposure(referrer: String) {
        // Publishes the referrer on the impression bus under the AdvertisementExposureEvent class.
        RxBusHost.impressionBus()
            .publish(
                Impressions.AdvertisementExposureEvent::class.java,
                referrer
            )
    }

    private fun bindAuthor(author: User?) {
        // A null author leaves the header exactly as it was.
        if (author == null) return
        // A circular drawable decoded from the empty-avatar resource, handed to the Glide request
        // that loads the author's profile image.
        val defaultAvatarDrawable =
            RoundedBitmapDrawableFactory.create(
                resources,
                BitmapFactory.decodeResource(resources, R.drawable.img_empty_avatar)
            )
                .apply { isCircular = true }
        Glide.with(this)
            .load(author.profileImage)
            .b()
            .b(defaultAvatarDrawable)
            .a(defaultAvatarDrawable)
            .apply(
                RequestOptions.J()
            )
            .into(authorProfileImage)

        // One lambda is shared by the image, name and bio clicks, so all three open the same
        // profile.
        val showProfile: () -> Unit = {
            UserProfileActivity.start(this, author.id)
        }

        authorProfileImage.setOnClickListener {
            showProfile()
        }
        authorName.apply {
            text = author.nickname
            setOnClickListener {
                showProfile()
            }
        }
        authorBio.apply {
            // The bio is hidden when null or blank, though its text is still assigned.
            isVisible = !author.bio.isNullOrBlank()
            text = author.bio
            setOnClickListener {
                showProfile()
            }
        }

        officialMark.isVisible = author.isOfficial
        // The follow button is bound to the author's id.
        followButton.bind(author.id)
    }
}
