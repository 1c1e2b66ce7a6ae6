/*
 * Exercises GoodsOptionSelectorViewModel built straight from a GoodsDetailOptionSelectorState.
 * Because Mavericks runs on Dispatchers.Unconfined, each test can read the state synchronously
 * after every call. The fixture goods have two option titles, color and size, and two options that
 * share black and differ only by size. An option is therefore added only once a pick has been made
 * for each title.
 */
package com.tortefen.android.feature.shop.goods.detail.optionselector

import android.app.Application
import app.event.EventTracker
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.airbnb.mvrx.withState
import com.tortefen.network.model.goods.Goods
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Choosing goods options in the option drawer: one pick a title, then the option whose names match.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GoodsOptionSelectorViewModelTest {

    private val blackS = Goods.Option(id = "1", names = listOf("black", "S"))
    private val blackM = Goods.Option(id = "2", names = listOf("black", "M"))
    private val twoTitles = Goods.OptionInfo(optionTitles = listOf("color", "size"), options = listOf(blackS, blackM))

    @Before
    fun immediateState() {
        Mavericks.viewModelConfigFactory = MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
    }

    private fun GoodsOptionSelectorViewModel.state() = withState(this) { it }

    @Test
    fun aFullSetOfPicksAddsTheMatchingOptionAndPickingItAgainRaisesItsCount() {
        val vm = GoodsOptionSelectorViewModel(GoodsDetailOptionSelectorState(twoTitles), EventTracker())

        // A second pick at index 0 replaces the first, so only black remains.
        vm.selectSubOption(0, SubOption.Normal("white", 1))
        vm.selectSubOption(0, SubOption.Normal("black", 1))
        assertEquals(listOf("black"), vm.state().selectedSubOptions.map { it.name })

        vm.selectSubOption(1, SubOption.Normal("M", 1))
        // The second pick completes black and M: blackM is added with quantity 1 and the picks are
        // cleared.
        assertEquals(emptyList<SubOption>(), vm.state().selectedSubOptions)
        vm.selectSubOption(0, SubOption.Normal("black", 1))
        vm.selectSubOption(1, SubOption.Normal("M", 1))
        vm.selectSubOption(0, SubOption.Normal("black", 1))
        vm.selectSubOption(1, SubOption.Normal("S", 1))

        // blackM, picked twice, ends at 2; blackS, picked once, ends at 1.
        assertEquals(mapOf(blackM to 2, blackS to 1), vm.state().selectedOptions)
    }

    @Test
    fun aQuantityNeverFallsBelowOneAndRemovingDropsTheOption() {
        val vm = GoodsOptionSelectorViewModel(GoodsDetailOptionSelectorState(twoTitles, selectedOptions = mapOf(blackS to 1, blackM to 1)), EventTracker())

        // Both start at 1: blackS stays at 1, blackM goes 1, 2, 3 and back to 2, then blackS is
        // removed.
        vm.decrementOption(blackS)
        vm.incrementOption(blackM)
        vm.incrementOption(blackM)
        vm.decrementOption(blackM)
        vm.removeOption(blackS)

        assertEquals(mapOf(blackM to 2), vm.state().selectedOptions)
    }

    @Test
    fun goodsWithoutOptionTitlesStartWithTheirOnlyOptionChosen() {
        val single = Goods.OptionInfo(options = listOf(blackS))
        // With no option titles there is nothing to pick, so the lone option starts chosen with
        // quantity 1.
        assertEquals(mapOf(blackS to 1), GoodsOptionSelectorViewModel(GoodsDetailOptionSelectorState(single), EventTracker()).state().selectedOptions)
        // A selection carried over from the goods page is kept as it was.
        val carried = GoodsDetailOptionSelectorState(single, selectedOptions = mapOf(blackS to 3))
        assertEquals(mapOf(blackS to 3), GoodsOptionSelectorViewModel(carried, EventTracker()).state().selectedOptions)
    }
}
