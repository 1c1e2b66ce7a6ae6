/*
 * Wraps a list of behavior events; data refers to the same list passed in.
 */
package com.tortefen.network.model.analytics.behavior

class BehaviorFlowHistory(historyList: ArrayList<BaseBehavior>) {
    var data: ArrayList<BaseBehavior>? = historyList
}
