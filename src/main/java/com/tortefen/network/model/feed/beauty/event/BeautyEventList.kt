/*
 * Page of events: the event list plus Old_Paging data, both null until set.
 */
package com.tortefen.network.model.feed.beauty.event

import com.tortefen.network.model.rest.Old_Paging
import java.util.ArrayList

class BeautyEventList {

    var data: ArrayList<BeautyEvent>? = null
    var paging: Old_Paging? = null

}
