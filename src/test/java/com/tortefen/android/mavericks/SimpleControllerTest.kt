/*
 * Puts a small Mavericks view model, a fragment and an Epoxy model together. ListViewModel.load
 * turns an Rx Single into an Async in state, simpleController builds Epoxy models from that state
 * on the fragment, and builtIds forces a build and drains the main looper until the adapter holds
 * the result. The test loads a success, then a failure, then removes the fragment, checking state
 * and models each time.
 */
package com.tortefen.android.mavericks

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.withState
import io.reactivex.Single
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SimpleControllerTest {

    /**
     * items holds the last good list, and request tracks the latest load.
     */
    data class ListState(val items: List<String> = emptyList(), val request: Async<List<String>> = Uninitialized) : MvRxState

    class ListViewModel(state: ListState) : MvRxViewModel<ListState>(state) {
        /**
         * execute moves request through Loading to Success or Fail. it() yields a value only on
         * Success here, so Loading and Fail keep the current items.
         */
        fun load(source: Single<List<String>>) = execute(source) { copy(request = it, items = it() ?: items) }
    }

    class ListFragment : Fragment() {
        /**
         * A plain FrameLayout gives the fragment a view for the controller.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context)
    }

    /**
     * The string id is set in init, so two models built from the same string share the same long
     * id, which is what the checks compare.
     */
    class ItemModel(id: String) : EpoxyModel<View>() {
        init {
            id(id)
        }

        /**
         * No layout is given, since only ids are read in this test.
         */
        override fun getDefaultLayout() = 0
    }

    @Before
    fun immediateState() {
        Mavericks.viewModelConfigFactory = MavericksViewModelConfigFactory(
            false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined
        )
    }

    private fun MvRxEpoxyController.builtIds(): List<Long> {
        requestModelBuild()
        val deadline = System.currentTimeMillis() + 5_000
        // The build may be posted to the main looper, so the loop idles it every 5 ms until no
        // build is pending or 5 s pass. The final idle lets the built models reach the adapter.
        while (hasPendingModelBuild() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return adapter.copyOfModels.map { it.id() }
    }

    @Test
    fun rxResultDrivesStateAndTheControllerBuildsFromIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ListFragment()
        // commitNow attaches the fragment before the controller is made from it.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val viewModel = ListViewModel(ListState())
        val controller = fragment.simpleController(viewModel) { state ->
            state.items.forEach { add(ItemModel(it)) }
        }

        viewModel.load(Single.just(listOf("a", "b")))
        // Single.just completes at once, so Success is already in state.
        withState(viewModel) { assertTrue(it.request is Success) }
        // The expected ids come from fresh models with the same strings, in list order.
        assertEquals(listOf(ItemModel("a").id(), ItemModel("b").id()), controller.builtIds())

        viewModel.load(Single.error(IllegalStateException("offline")))
        withState(viewModel) {
            assertTrue(it.request is Fail)
            // The failure is recorded, but the earlier items stay.
            assertEquals(listOf("a", "b"), it.items)
        }

        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        // With the fragment removed, a requested build leaves the adapter with no models.
        assertEquals(emptyList<Long>(), controller.builtIds())
    }
}
