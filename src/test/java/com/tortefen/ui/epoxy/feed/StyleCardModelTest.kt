/*
 * Builds a StyleCardModel from a BaseStyle and its StyleReactions with Builder.build(context),
 * binds it to the StyleCard it inflates, and taps the first goods link and the like button inside
 * the card's feedback view. The first test expects the like count from the reactions (5) to win
 * over the style's own likeCount (1). It also expects the goods link to carry the tagged goods'
 * name and report their id, and each tap to reach its own callback in order. The second test
 * expects two models that differ only in showGuide to be unequal.
 */
package com.tortefen.ui.epoxy.feed

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import app.review.model.StyleReactions
import app.ui.ViewIds
import com.tortefen.network.model.oldgoods.Old_Goods
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StyleCardModelTest {

    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
    )

    @Test
    fun cardShowsTheReactionsOverTheStyleCountsAndReportsGoodsAndLikeTaps() {
        val taps = mutableListOf<String>()
        val coat = Old_Goods().apply { id = "g1"; name = "Coat" }
        val model = StyleCardModel.Builder()
            .style(BaseStyle(id = "s1", likeCount = 1, taggedGoods = listOf(coat), _author = User(id = 7)))
            .reactions(StyleReactions(isLiked = true, likeCount = 5))
            .onGoodsClick { taps += "goods $it" }
            .onLikeClick { taps += "like" }
            .build(context)
        val card = model.buildView(FrameLayout(context)) as StyleCard

        model.bind(card)
        card.goodsLinks.getChildAt(0).performClick()
        // ViewIds.likeButton is looked up inside feedback, so the like button must stay a
        // descendant of that view.
        card.feedback.findViewById<View>(ViewIds.likeButton)!!.performClick()

        assertEquals("좋아요 5", card.feedback.findViewById<TextView>(ViewIds.likeCount)!!.text.toString())
        assertEquals("Coat", (card.goodsLinks.getChildAt(0) as com.tortefen.ui.designsystem.link.LinkWithImageWhite).title.toString())
        assertEquals(listOf("goods g1", "like"), taps)
    }

    @Test
    fun turningTheCollectGuideOnMakesTheCardRebind() {
        val style = BaseStyle(id = "s1", _author = User(id = 7))

        assertNotEquals(
            StyleCardModel.Builder().style(style).build(context),
            StyleCardModel.Builder().style(style).showGuide(true).build(context)
        )
    }
}
