/*
 * Holds an unbound reference to ProfileState.isBlockedByMe; invoking it with a state returns that
 * field.
 */
package com.tortefen.android.feature.profile

val BlockedByMeCheckProperty = ProfileState::isBlockedByMe
