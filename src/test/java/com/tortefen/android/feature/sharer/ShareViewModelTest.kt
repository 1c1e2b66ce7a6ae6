/*
 * Builds a ShareViewModel through ShareStateFactory from a ShareState with fixed templates and
 * texts, plus real sharer objects. It is hosted on a fragment inside a Robolectric
 * FragmentActivity, which receives every started activity. Before each test, Mavericks is given
 * Unconfined dispatchers so state changes can be read straight after each call. The first test
 * follows one share through the async state: the chooser share sets Loading, an SMS share during
 * it starts nothing, the chooser's cancelled result sets Success, and only then does a new SMS
 * share start. The second test calls FacebookSharer directly against a package installed in the
 * shadow package manager.
 */
package com.tortefen.android.feature.sharer

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.withState
import com.tortefen.android.sharer.facebook.FacebookContentCreator
import com.tortefen.android.sharer.facebook.FacebookSharer
import com.tortefen.android.sharer.facebook.FacebookTemplate
import com.tortefen.android.sharer.facebook.MessengerSharer
import com.tortefen.android.sharer.instagram.InstagramSharer
import com.tortefen.android.sharer.instagram.InstagramTemplate
import com.tortefen.android.sharer.kakao.KakaoLinkObject
import com.tortefen.android.sharer.kakao.KakaoLinkSharer
import com.tortefen.android.sharer.kakao.KakaoLinkTemplate
import com.tortefen.common.image.ImageFileLoader
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Sharing a link from the share drawer: the text and SMS shares hand the link to other apps, one
 * share runs at a time, and the other app's return (even a cancel) ends it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShareViewModelTest {

    /**
     * A bare fragment with a FrameLayout view; it serves only as the fragment the sharers start
     * activities from.
     */
    class Host : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context)
    }

    /**
     * These initializers run for each test instance, so every test gets a fresh activity, fragment
     * and view model.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val fragment = Host().also {
        // commitNow attaches the fragment synchronously, so it is already added when a share
        // starts from it.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
    }
    private val link = "https://x.test/p/1"
    /**
     * Lazy, so the view model is built on first use inside a test, after immediateState has set
     * the Mavericks config factory.
     */
    private val viewModel by lazy {
        ShareStateFactory.newInstance(
            ShareState(
                KakaoLinkTemplate.Feed(KakaoLinkObject.Content("t", "https://x.test/1.jpg", KakaoLinkObject.Link(link, link), null, null, null)),
                link, InstagramTemplate("https://x.test/1.jpg", link), FacebookTemplate.Link(link, null, null), "sms $link", "more $link"
            ),
            KakaoLinkSharer(), MessengerSharer(FacebookContentCreator()), ImageFileLoader(), InstagramSharer(), FacebookSharer(FacebookContentCreator())
        )
    }

    @Before
    fun immediateState() {
        // Debug mode is off and every dispatcher is Unconfined, so setState runs in the calling
        // thread and withState sees the result at once.
        Mavericks.viewModelConfigFactory = MavericksViewModelConfigFactory(
            false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined
        )
    }

    @Test
    fun theLinkGoesToTheChooserAndOneShareRunsUntilTheOtherAppReturns() {
        viewModel.shareToChooser(fragment)
        // The chooser is started for a result; its EXTRA_INTENT holds the ACTION_SEND intent that
        // carries the "more" text as EXTRA_TEXT.
        val started = shadowOf(activity).nextStartedActivityForResult
        val sent = started.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to "more $link", sent.action to sent.getStringExtra(Intent.EXTRA_TEXT))
        assertTrue(withState(viewModel) { it.async } is Loading)

        viewModel.shareToSms(fragment)
        // While async is Loading, the SMS share starts no activity, so nothing is queued for a
        // result.
        assertNull(shadowOf(activity).nextStartedActivityForResult)

        // Pushes the result the activity would deliver; a RESULT_CANCELED with null data still
        // ends the share.
        viewModel.activityResults.onNext(ShareViewModel.OnActivityResult(ShareViewModel.REQ_CHOOSER_SHARE, Activity.RESULT_CANCELED, null))
        assertTrue(withState(viewModel) { it.async } is Success)

        viewModel.shareToSms(fragment)
        val sms = shadowOf(activity).nextStartedActivityForResult.intent
        // The SMS share opens the smsto: URI with the SMS text in the sms_body extra.
        assertEquals("smsto:" to "sms $link", sms.dataString to sms.getStringExtra("sms_body"))
    }

    @Test
    fun aFacebookStoryHandsTheStoriesAppThePictureAsAnImage() {
        // An enabled package with this name is installed so the sharer finds an app to send the
        // stories intent to.
        val facebook = ApplicationInfo().apply { packageName = "com.facebook.katana"; enabled = true }
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = facebook.packageName; applicationInfo = facebook })
        val picture = Uri.parse("content://com.tortefen.android.test/story.jpg")

        // assertComplete checks that the returned Rx stream finishes without error once the intent
        // has been started.
        FacebookSharer(FacebookContentCreator()).shareStory(fragment, picture, ShareViewModel.REQ_FACEBOOK_STORY_SHARE).test().assertComplete()

        val story = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Triple("com.facebook.stories.ADD_TO_STORY", picture, "image/*"), Triple(story.action, story.data, story.type))
    }
}
