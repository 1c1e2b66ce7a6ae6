/*
 * Callback that receives a list of Persistable targets, which may be null.
 */
package com.tortefen.android.feature.shared

import com.tortefen.common.Persistable

interface ShareTargetsListener {
  fun onTargets(targets: ArrayList<Persistable>?)
}
