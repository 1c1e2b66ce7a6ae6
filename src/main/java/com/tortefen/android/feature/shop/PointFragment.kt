/*
 * Shows the user's point balance and a paged list of point transactions in a pull-to-refresh list.
 * loadPoints requests the page at transactionsUrl through apiServiceManager and handles the result
 * on the main thread. A refresh restarts from the first page and replaces the adapter's data,
 * while a scroll-triggered load appends to it. The response's paging.next becomes the next path,
 * and a null path means there are no more pages. The loading flag blocks overlapping requests; it
 * is cleared after success, after an error, and when there is no page left.
 */
package com.tortefen.android.feature.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.tracking.TrackerHolder
import com.tortefen.android.R
import com.tortefen.android.analytics2.VisitPoint
import com.tortefen.android.api.ApiServiceManager
import com.tortefen.android.binding.PointViewBinding
import com.tortefen.android.di.BaseDi2Fragment
import com.tortefen.android.twitter.FormatUtils
import com.tortefen.common.util.fadeIn
import com.tortefen.android.widget.recyclerview.EndlessScrollListener
import com.tortefen.common.util.dipToPxInt
import com.tortefen.common.utils.DateUtils
import com.tortefen.network.model.shop.point.SPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import javax.inject.Inject

class PointFragment : BaseDi2Fragment<PointViewBinding>(PointViewBinding::inflate) {

    @Inject
    lateinit var apiServiceManager: ApiServiceManager

    var adapter: PointAdapter? = null

    /**
     * Scrolling near the end loads the next page; this listener is reset after each refresh.
     */
    private var scrollListener = object : EndlessScrollListener() {
        override fun onLoadMore() {
            loadPoints(false)
        }
    }

    /**
     * Path of the next page to request; null after the last page, which makes loadPoints return
     * without a request.
     */
    var transactionsUrl: String? = "me/point/transactions"
    /**
     * Set while a request is in flight so that scroll and refresh triggers can't start a second
     * one.
     */
    var loading = false

    /**
     * Runs for every new view, so the view starts from the first page and a flag left over from an
     * earlier view can't skip the first load.
     */
    private fun resetTransactionsUrl() {
        transactionsUrl = "me/point/transactions"
        loading = false
    }

    private fun setupViews() {
        binding.pointList.apply {
            // Inside apply, adapter is the RecyclerView's property; the same instance is also kept
            // in the fragment field so onResume and loadPoints can reach it.
            adapter = PointAdapter().also { this@PointFragment.adapter = it }
            layoutManager = LinearLayoutManager(context)
            addOnScrollListener(scrollListener)
        }
        binding.refreshLayout.apply {
            setChildView(binding.pointList)
            setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    // Cleared again in both the success and error callbacks of loadPoints.
                    isRefreshing = true
                    loadPoints(true)
                }
            })
        }
    }

    /**
     * Starts the fade only while alpha is 0 or lower, so later page loads don't restart the
     * animation.
     */
    private fun fadeInPointList() {
        if (binding.pointList.alpha <= 0) {
            binding.pointList.fadeIn(500).start()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resetTransactionsUrl()
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        // Only fetches when the adapter has no data yet, so returning to an already loaded screen
        // doesn't reload it; the visit event is posted on every resume.
        if (adapter?.point == null) {
            loadPoints(true)
        }
        TrackerHolder.eventTracker.post(VisitPoint())
    }

    private fun loadPoints(isRefresh: Boolean) {
        if (loading) {
            return
        }
        loading = true
        // A refresh always returns to the first page, even after paging has reached the end and
        // the path is null.
        if (isRefresh) {
            transactionsUrl = "me/point/transactions"
        }

        // No further page to load
        val path = transactionsUrl ?: run {
            // The flag must be cleared here, or no later load, including a refresh, could run.
            loading = false
            return
        }

        apiServiceManager.getPoints(path)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // An empty response only switches the adapter to empty mode and leaves its point
                // data as it was; the header then shows zeros.
                if (it != null && it.isEmpty()) {
                    showEmptyState()
                } else {
                    adapter?.apply {
                        empty = false
                        if (isRefresh) {
                            point = it
                        } else {
                            appendTransactions(it)
                        }
                        notifyDataSetChanged()
                    }
                }
                // Takes the next page path from the response whether or not it was empty.
                transactionsUrl = it.paging?.next
                loading = false
                binding.refreshLayout.isRefreshing = false
                if (isRefresh) {
                    scrollListener.reset()
                }
                fadeInPointList()

            }, Consumer {
                // transactionsUrl is left unchanged on error, so the next scroll or refresh
                // retries the same page.
                it.printStackTrace()
                loading = false
                binding.refreshLayout.isRefreshing = false
            }).disposeOnDestroyView()

    }

    private fun showEmptyState() {
        adapter?.let {
            it.empty = true
            it.notifyDataSetChanged()
        }
        // The list loses its elevation once the empty state is shown.
        ViewCompat.setElevation(binding.pointList, dipToPxInt(0).toFloat())
    }

    /**
     * Position 0 is always the header, and the transaction at index i is shown at position i + 1.
     */
    inner class PointAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val headerViewType = 0
        private val itemViewType = 1

        var point: SPoint? = null
        var empty = false
        private var headerHolder: HeaderViewHolder? = null

        /**
         * The first page is adopted whole, including its balance. Later pages only add their
         * transactions to the existing list, and a null page is ignored.
         */
        fun appendTransactions(newPoint: SPoint?) {
            if (point == null) {
                point = newPoint
            } else if (newPoint != null) {
                point!!.transactions.addAll(ArrayList(newPoint.transactions))
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == headerViewType) {
                // The header holder is created once and reused
                if (headerHolder == null) {
                    val view = LayoutInflater.from(parent.context).inflate(com.tortefen.android.R.layout.point_header, parent, false)
                    headerHolder = HeaderViewHolder(view)
                }
                headerHolder as RecyclerView.ViewHolder
            } else {
                val view = LayoutInflater.from(parent.context).inflate(com.tortefen.android.R.layout.point_item, parent, false)
                TransactionViewHolder(view)
            }
        }

        /**
         * Adds "+" only to positive amounts. For example, 120 becomes "+" followed by the unit
         * string for the formatted 120; 0 gets no sign, and a negative amount keeps the minus from
         * number formatting.
         */
        private fun formatSignedPoint(point: Int) = "${
            if (point > 0) "+" else ""
        }${formatPointText(R.string.cf_point_unit, point)}"

        private fun formatPointText(textId: Int, point: Int) = getString(textId, FormatUtils.formatNumber(point))

        /**
         * Turns a numeric string into a formatted unit string; null gives "", and a string that
         * isn't an integer makes toInt throw.
         */
        @Suppress("SameParameterValue")
        private fun formatExpiredText(textId: Int, point: String?) =
            point?.let { getString(textId, FormatUtils.formatNumber(point.toInt())) } ?: ""

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val txHolder = holder as? TransactionViewHolder
            if (txHolder != null) {
                // Subtracts one to skip the header row.
                val transaction = point?.transactions?.get(position - 1)
                if (transaction != null) {
                    txHolder.memoView.text = transaction.memo
                    txHolder.dateView.text = DateUtils.formatIsoDate(transaction.transactedAt)
                    val amount = transaction.amount?.toInt() ?: 0
                    txHolder.pointView.text = formatSignedPoint(amount)
                    // Positive amounts are styled green, and zero or negative amounts red.
                    if ((transaction.amount?.toInt() ?: 0) > 0) {
                        TextViewCompat.setTextAppearance(txHolder.pointView, R.style.H3BoldGreen)
                    } else {
                        TextViewCompat.setTextAppearance(txHolder.pointView, R.style.H3BoldRed)
                    }
                }
            } else {
                val header = (holder as? HeaderViewHolder)
                if (header != null) {
                    // In empty mode both header values show "0" whatever the stored point data
                    // holds, and the placeholder is made visible.
                    header.totalView.text = formatExpiredText(R.string.cf_point_unit, if (empty) "0" else point?.balance)
                    header.expireView.text = formatExpiredText(R.string.cf_will_expired_point, if (empty) "0" else point?.expirationPoint)
                    header.emptyView.visibility = if (empty) View.VISIBLE else View.GONE
                }
            }
        }

        /**
         * The extra item is the header, so the header still shows when there are no transactions.
         */
        override fun getItemCount(): Int {
            val count = point?.transactions?.size ?: 0
            return count + 1
        }

        override fun getItemViewType(position: Int): Int =
            if (position == 0) {
                headerViewType
            } else {
                itemViewType
            }
    }

    /**
     * The !! checks throw if the inflated layout lacks any of these ids.
     */
    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val totalView: TextView
        val expireView: TextView
        val emptyView: View

        init {
            totalView = itemView.findViewById<TextView>(com.tortefen.android.R.id.totalPoint)!!
            expireView = itemView.findViewById<TextView>(com.tortefen.android.R.id.expirePoint)!!
            emptyView = itemView.findViewById<View>(com.tortefen.android.R.id.emptyPlaceHolder)!!
        }

    }

    /**
     * Looks up the three row views once when the holder is created; a missing id throws.
     */
    class TransactionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val memoView: TextView
        val dateView: TextView
        val pointView: TextView

        init {
            memoView = itemView.findViewById<TextView>(com.tortefen.android.R.id.memo)!!
            dateView = itemView.findViewById<TextView>(com.tortefen.android.R.id.date)!!
            pointView = itemView.findViewById<TextView>(com.tortefen.android.R.id.point)!!
        }

    }

    companion object {
        /**
         * Creates the fragment without arguments.
         */
        fun newInstance() = PointFragment()
    }
}
