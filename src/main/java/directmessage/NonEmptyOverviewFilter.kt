package directmessage

import com.tortefen.chat.dm.model.DirectChannelOverview
import e.b.g0.m

internal class NonEmptyOverviewFilter : m<DirectChannelOverview> {
    override fun test(record: DirectChannelOverview): Boolean {
        // Channels without participants are left out of overview lists.
        return record.participants.isNotEmpty()
    }

    companion object {
        val instance = NonEmptyOverviewFilter()
    }
}
