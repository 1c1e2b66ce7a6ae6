/*
 * Calls StyleUploadViewModel's setters directly on a state built from fixed arguments and reads
 * the results back with withState, with no network or fragment involved. One test sets the brand
 * tags together with a partner brand. The other picks two images and two goods, then removes one
 * of each and checks which survive.
 */
package com.tortefen.android.feature.upload.mvrx.style

import android.app.Application
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.airbnb.mvrx.withState
import com.tortefen.android.feature.upload.UploadSelectMedia
import com.tortefen.network.model.shop.content.GoodsOverviewContent
import com.tortefen.network.model.upload.BrandCategory
import com.tortefen.network.model.upload.BrandTag
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The style upload form's state, from which StyleUploadFragment builds the background upload: the
 * brand drawer's tags and partner brand, tagged goods and picked media.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StyleUploadViewModelTest {

    private val viewModel = StyleUploadViewModel(StyleUploadState(StyleUploadState.Arguments("style", "feed", "gallery", null)))

    @Before
    fun immediateState() {
        Mavericks.viewModelConfigFactory = MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
    }

    @Test
    fun theBrandDrawersTagsAndPartnerBrandReachTheUpload() {
        val tag = BrandTag.Brand(category = BrandCategory.TOP, id = 7L, name = "Acme")
        val partner = BrandTag.Brand(id = 9L, name = "Partner")

        // The tag list and the partner brand are passed in one call. The partner here has no
        // category.
        viewModel.setBrandTags(listOf(tag), partner)

        withState(viewModel) { assertEquals(listOf(tag) to partner, it.brandTags to it.partnerBrandTag) }
    }

    @Test
    fun removingAGoodsTagOrAPhotoDropsOnlyThatOne() {
        viewModel.setMedias(listOf(UploadSelectMedia.Image(1, "/dcim/1.jpg"), UploadSelectMedia.Image(2, "/dcim/2.jpg")))
        viewModel.addGoods(GoodsOverviewContent(id = "12"))
        viewModel.addGoods(GoodsOverviewContent(id = "13"))

        // Index 0 drops the first image, id 1.
        viewModel.removeMedia(0)
        // Index 5 is past the single remaining image, and the assertions below show the remaining
        // image is kept.
        viewModel.removeMedia(5)
        // Goods are removed by their id string, so only "12" goes and "13" stays.
        viewModel.removeGoods("12")

        withState(viewModel) {
            assertEquals(listOf(2L), it.medias.map { m -> m.id })
            assertEquals(listOf("13"), it.goodsTags.map { g -> g.id })
        }
    }
}
