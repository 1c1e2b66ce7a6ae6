/*
 * Shows notification conditions as rows with a label and a switch, and emits user toggles as
 * identifier and state pairs on toggleSubject. Assigning conditions redraws the whole list. Each
 * view holder listens to its own switch, and binding turns the switch off while setting its
 * checked state, so only user flips reach the subject. The subject completes when the adapter is
 * detached from its RecyclerView.
 */
package com.tortefen.android.feature.setting.notification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tortefen.android.R
import com.tortefen.android.binding.ItemNotificationConditionBinding
import com.tortefen.network.model.setting.notification.Condition
import com.jakewharton.rxbinding2.widget.RxCompoundButton
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject

class ConditionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Every holder's switch stream is subscribed into this one subject, so it carries toggles from
     * all rows.
     */
    val toggleSubject = PublishSubject.create<Pair<String, Boolean>>()
    var conditions: List<Condition> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return conditions.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ConditionViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_notification_condition, parent, false)
        return ConditionViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ConditionViewHolder) {
            conditions.getOrNull(position)?.let { holder.binding.apply {
                label.text = it.verbose
                // The switch is disabled while isChecked is set, so the holder's isEnabled filter
                // drops the change event this assignment causes.
                subscribeSwitch.isEnabled = false
                subscribeSwitch.isChecked = it.subscribingState
                subscribeSwitch.isEnabled = true
            } }
        }
    }

    inner class ConditionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemNotificationConditionBinding.bind(itemView)

        init {
            // skip(1) drops the current value checkedChanges emits on subscribe. adapterPosition
            // is -1 when the holder is not bound, so those events are dropped.
            RxCompoundButton.checkedChanges(binding.subscribeSwitch).skip(1L)
                .filter { adapterPosition >= 0 }
                .filter { binding.subscribeSwitch.isEnabled }
                .map { conditions[adapterPosition].copy(subscribingState = it) }
                .map(ConditionToPairMapper)
                .share()
                .subscribe(toggleSubject)
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        toggleSubject.onComplete()
    }

    private object ConditionToPairMapper : Function<Condition, Pair<String, Boolean>> {
        /**
         * A null identifier becomes an empty string.
         */
        override fun apply(it: Condition) =
            Pair(it.identifier ?: "", it.subscribingState)
    }
}
