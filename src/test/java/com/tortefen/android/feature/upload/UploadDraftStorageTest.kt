/*
 * Round-trips a StyleUploadDraft through UploadDraftStorage, which stores it as JSON in
 * AppPreferences and returns it wrapped in an object with a data list. A second test writes JSON
 * that cannot be read back as a draft and checks that load yields null and also clears the stored
 * value.
 */
package com.tortefen.android.feature.upload

import android.app.Application
import com.tortefen.android.cart.AppPreferences
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.network.model.content.review.ReviewableGoods
import com.tortefen.network.model.content.review.ReviewableGoodsInfo
import com.tortefen.network.model.content.review.ReviewableOptionInfo
import com.tortefen.network.model.media.Picture
import com.tortefen.network.model.upload.BrandCategory
import com.tortefen.network.model.upload.BrandTag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UploadDraftStorageTest {

    /**
     * Both tests read and write through these preferences, backed by the Robolectric application.
     */
    private val preferences = AppPreferences(RuntimeEnvironment.getApplication(), RemoteConfigManager())
    private val storage = UploadDraftStorage(preferences)

    @Test
    fun aSavedReviewDraftLoadsBackWithItsMediaAndBothKindsOfBrandTag() {
        // The draft includes both media subtypes and both BrandTag subtypes, so the polymorphic
        // types must survive serialization.
        val draft = StyleUploadDraft(
            contentsType = 2,
            rating = 4,
            selectedAnswers = mapOf("size" to "fits"),
            description = "soft and warm",
            mediaList = listOf(
                UploadSelectMedia.Image(1L, "content://media/external/images/media/1"),
                UploadSelectMedia.Video(2L, "content://media/external/video/media/2", 15_000L)
            ),
            brandTags = listOf(
                BrandTag.Brand(category = BrandCategory.TOP, id = 7L, name = "Acme"),
                BrandTag.Arbitrary(category = BrandCategory.PANTS, text = "vintage")
            ),
            selectedReviewGoodsInfo = ReviewableGoodsInfo(
                ReviewableGoods(10, Picture("p10", 300, 400), "Wool knit"),
                ReviewableOptionInfo(3, listOf("M"), listOf("Size"))
            )
        )
        storage.save(draft)

        // Compares the whole draft, so a field lost or changed on the way fails the test.
        assertEquals(listOf(draft), storage.load()?.data)
    }

    @Test
    fun aDraftThatNoLongerParsesIsDroppedAndCleared() {
        // A media entry of type "gif" makes the stored draft unreadable.
        preferences.setUploadDraftJson("""{"data":[{"mediaList":[{"type":"gif"}]}]}""")

        // Loading unreadable JSON returns null rather than throwing.
        assertNull(storage.load())
        // The stored JSON is removed as well, so later loads do not meet it again.
        assertNull(preferences.getUploadDraftJson())
    }
}
