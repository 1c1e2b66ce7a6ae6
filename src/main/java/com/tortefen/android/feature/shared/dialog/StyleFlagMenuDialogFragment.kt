/*
 * Shows a dialog that lists six report reasons for the style named by the "style_id" argument.
 * Tapping a row dispatches RequestFlag with that row's flag code to FlagMenuViewModel. The
 * fragment watches the view data, and once the state is COMPLETED or FAILED it calls flagCallback,
 * shows the flagged toast and dismisses itself. If the style id is missing or empty, the dialog
 * dismisses itself before the list is built.
 */
package com.tortefen.android.feature.shared.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tortefen.android.R
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.feature.shared.ItemCallback
import com.tortefen.android.feature.shared.dialog.FlagMenuViewModel.Action.RequestFlag
import com.tortefen.android.feature.shared.dialog.FlagMenuViewModel.FlagState
import com.tortefen.android.uicommon.AbstractSelectDialogFragment
import com.tortefen.android.uicommon.StyleMenuDialogFragment
import com.tortefen.android.widget.recyclerview.DividerDecoration
import com.tortefen.android.widget.recyclerview.decoration.DecorationFilter
import com.tortefen.common.util.dipToPixels
import com.tortefen.ui.widgets.showFragmentToast
import kotlinx.android.synthetic.main.frag_style_flag_menu.view.flag_menu_list

class StyleFlagMenuDialogFragment : AbstractSelectDialogFragment() {
    override fun getLayoutResId(): Int = R.layout.frag_style_flag_menu

    private var styleId: String? = null
    /**
     * Built on first use with no locking, so it must only be read from one thread. The apply block
     * sets apiServiceManager each time this lazy runs, including when ViewModelProvider returns an
     * instance that already exists.
     */
    private val viewModel: FlagMenuViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)
            .get(FlagMenuViewModel::class.java)
            .apply {
                apiServiceManager = TorteFenApp.getInstance().storage
            }
    }

    /**
     * Called with null when the request finishes, whether it succeeded or failed.
     */
    var flagCallback: StyleMenuDialogFragment.BooleanResponseCallback? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // styleId is only assigned here, and the list exists only when this value is non-empty,
        // which is why the click handler can use styleId!! later.
        styleId = arguments?.getString("style_id")
        if (styleId.isNullOrEmpty()) {
            dismiss()
            return
        }

        view.setupRecyclerView()

        viewModel.subscribeViewData { viewData ->
            when (viewData.state) {
                // Success and failure get the same callback, toast and dismissal, so the user
                // cannot tell the two outcomes apart.
                FlagState.COMPLETED, FlagState.FAILED -> {
                    flagCallback?.onResponse(null)
                    showFragmentToast(R.string.flagged)?.show()
                    dismiss()
                }
                else -> {
                }
            }
        }
    }

    private fun View.setupRecyclerView() {
        flag_menu_list.apply {
            layoutManager = LinearLayoutManager(context)
            // NoDecorationFilter excludes no position, so a gray divider one dip thick is drawn
            // for every row.
            addItemDecoration(
                DividerDecoration.Builder(context)
                    .color(ContextCompat.getColor(context, R.color.gray100))
                    .size(dipToPixels(1f))
                    .filter(NoDecorationFilter)
                    .build()
            )
            // FlagMenuAdapter is an inner class because its row labels are read from the
            // fragment's resources.
            adapter = FlagMenuAdapter { item ->
                viewModel.dispatch(RequestFlag(styleId!!, item.flag))
            }
        }
    }

    class FlagMenuViewHolder(
        parent: ViewGroup,
        private val itemClickListener: (FlagMenu) -> Unit
    ) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_dialog_menu, parent, false)
    ), ItemCallback<FlagMenu> {

        /**
         * The root view of item_dialog_menu must be a TextView, or this cast throws
         * ClassCastException when the holder is created.
         */
        private val textView = itemView as TextView

        private lateinit var item: FlagMenu

        init {
            // The listener is set once and reads item at click time, so a recycled holder reports
            // whatever bind bound last.
            itemView.setOnClickListener { itemClickListener(item) }
        }

        override fun bind(item: FlagMenu) {
            this.item = item
            textView.text = item.text
        }
    }

    inner class FlagMenuAdapter(
        private val itemClickListener: (FlagMenu) -> Unit
    ) : RecyclerView.Adapter<FlagMenuViewHolder>() {

        /**
         * Each entry pairs the text shown on screen with the flag code sent to the API. The array
         * order is the row order, and getItemCount follows the array's size.
         */
        private val items = arrayOf(
            FlagMenu(resources.getString(R.string.violation_of_copyright), "copyright"),
            FlagMenu(resources.getString(R.string.overlapping_photos), "duplicate"),
            FlagMenu(resources.getString(R.string.detestable_photos), "downvote"),
            FlagMenu(resources.getString(R.string.not_safe_for_work), "nsfw"),
            FlagMenu(resources.getString(R.string.blatant_advertising), "advertising"),
            FlagMenu(resources.getString(R.string.flag_as_fraud), "fraud")
        )

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FlagMenuViewHolder(parent, itemClickListener)

        override fun onBindViewHolder(holder: FlagMenuViewHolder, position: Int) = holder.bind(items[position])

        override fun getItemCount(): Int = items.size
    }

    data class FlagMenu(val text: String, val flag: String)

    /** Exclude nothing */
    private object NoDecorationFilter : DecorationFilter {
        override fun isExcluded(position: Int, parent: RecyclerView): Boolean {
            return false
        }
    }

    companion object
}
