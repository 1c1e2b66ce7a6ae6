/*
 * Unbound reference to ProfileState.isBlockedByMe; calling it with a ProfileState reads that flag.
 */
package com.tortefen.android.feature.profile

val BlockedByMeProperty = ProfileState::isBlockedByMe
