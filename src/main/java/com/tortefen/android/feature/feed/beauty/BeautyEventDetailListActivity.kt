/*
 * Screen listing beauty events in a vertical list that grows as the user scrolls. onCreate
 * installs the view model, layout and an endless-scroll listener, then triggers the first load.
 * Each load fetches from BeautyEventListViewModel, observes on the main thread, toggles the
 * progress bar and hands the result to renderEvents. The first non-empty result creates
 * BeautyEventListAdapter around that list, and later results are appended through addEvents. Each
 * row is a BeautyEventView with a bottom divider, bound to actions built from its event's landing
 * URL.
 */
package com.tortefen.android.feature.feed.beauty

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tortefen.android.R
import com.tortefen.android.databinding.BeautyEventDetailBinding
import com.tortefen.android.feature.feed.beauty.event.BeautyEventView
import com.tortefen.android.feature.shared.BaseActivity
import com.tortefen.android.log.LandingClickAction
import com.tortefen.android.log.LandingTrackAction
import com.tortefen.android.widget.recyclerview.EndlessScrollListener
import com.tortefen.common.util.dpToPx
import com.tortefen.common.util.setBackgroundColorRes
import com.tortefen.network.model.feed.beauty.event.BeautyEvent
import io.reactivex.android.schedulers.AndroidSchedulers

class BeautyEventDetailListActivity : BaseActivity() {
    private val binding: BeautyEventDetailBinding by lazy {
        BeautyEventDetailBinding.inflate(
            layoutInflater
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the field is already set when the base class's
        // onCreate runs; later code casts it back to BeautyEventListViewModel.
        viewModel = BeautyEventListViewModel()
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        setupToolbar()

        with(binding.recyclerView) {
            val lm = LinearLayoutManager(this@BeautyEventDetailListActivity).apply {
                orientation = LinearLayoutManager.VERTICAL
            }

            layoutManager = lm
            // When the listener calls onLoadMore, another fetch runs and renderEvents appends its
            // results.
            addOnScrollListener(object : EndlessScrollListener() {
                override fun onLoadMore() {
                    loadEvents()
                }
            })
        }

        loadEvents()
    }

    private fun loadEvents() {
        (viewModel as BeautyEventListViewModel).fetchEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Progress is visible from subscription until the fetch succeeds or fails.
                binding.progressBar.visibility = View.VISIBLE
            }
            .doOnSuccess {
                // Hides progress on success before the subscriber renders the result; the error
                // path hides it separately.
                binding.progressBar.visibility = View.GONE
            }
            .subscribe({
                renderEvents(it)
            }, { error ->
                error.printStackTrace()
                // On failure the progress bar is hidden, a toast is shown, and the view model's
                // loading flag is reset with setLoading(false).
                binding.progressBar.visibility = View.GONE
                showToastRes(R.string.failed)
                (viewModel as BeautyEventListViewModel).setLoading(false)
            })
    }

    private fun renderEvents(events: ArrayList<BeautyEvent>?) {
        // Null or empty results change nothing. For example, null gives size 0, and 0 <= 0
        // returns, so no adapter exists until a batch with at least one event arrives.
        if ((events?.size ?: 0) <= 0) return

        binding.recyclerView.apply {
            if (adapter == null) {
                // The adapter keeps this same list instance as its backing list instead of copying
                // it.
                adapter = BeautyEventListAdapter(events)
            } else {
                (adapter as BeautyEventListAdapter).addEvents(events)
            }
        }
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    class BeautyEventListAdapter(events: ArrayList<BeautyEvent>?) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Null until a list is given; getItemCount treats null as zero rows.
         */
        private var eventList: ArrayList<BeautyEvent>? = events

        class BeautyEventViewHolder(val view: View) : RecyclerView.ViewHolder(view)

        override fun getItemCount(): Int {
            return eventList?.size ?: 0
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val count = eventList?.size ?: 0

            // Skips positions beyond the current list before the !! access below.
            if (position >= count) return

            eventList!![position].also { event ->
                (holder as BeautyEventViewHolder).view.also { view ->
                    (view as BeautyEventView).also {
                        // The track action and the click action are both built from the event's
                        // landingUrl.
                        it.bind(event, LandingTrackAction(event.landingUrl))
                        it.logEvent(LandingClickAction(event.landingUrl))
                    }
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // Each row is a full-width BeautyEventView 127dp tall; the extra child added to it is
            // a 0.5dp gray100 divider.
            return BeautyEventView(parent.context).run {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    dpToPx(127)
                )

                addView(View(context).apply {
                    setBackgroundColorRes(R.color.gray100)
                    layoutParams = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        context.resources.getDimensionPixelOffset(R.dimen.dp_0_5)
                    ).apply {
                        // ALIGN_PARENT_BOTTOM in these RelativeLayout params places the divider on
                        // the row's bottom edge.
                        addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    }
                })

                BeautyEventViewHolder(this)
            }
        }

        /**
         * Appends a batch. A null batch is ignored, and a null backing list is first replaced with
         * an empty one.
         */
        fun addEvents(list: ArrayList<BeautyEvent>?) {
            list?.also {
                if (eventList == null) {
                    eventList = arrayListOf<BeautyEvent>()
                }

                eventList!!.addAll(it)
                // The start index is the old size. With 10 events and a batch of 5, the size
                // becomes 15 and rows 10 to 14 are announced as inserted.
                notifyItemRangeInserted(eventList!!.size - it.size, it.size)
            }
        }
    }
}
