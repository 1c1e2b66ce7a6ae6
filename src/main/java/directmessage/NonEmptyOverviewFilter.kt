/*
 * Predicate that keeps only overviews with at least one participant, through a shared instance
 * that holds no state.
 */
package directmessage

import com.tortefen.chat.dm.model.DirectChannelOverview
import io.reactivex.functions.Predicate

internal class NonEmptyOverviewFilter : Predicate<DirectChannelOverview> {
    override fun test(record: DirectChannelOverview): Boolean {
        return record.participants.isNotEmpty()
    }

    companion object {
        val instance = NonEmptyOverviewFilter()
    }
}
