/*
 * Unbound reference to ProfileState.isFollowedByMe; invoking it with a state returns that flag.
 */
package com.tortefen.android.feature.profile

val FollowedByMeProperty = ProfileState::isFollowedByMe
