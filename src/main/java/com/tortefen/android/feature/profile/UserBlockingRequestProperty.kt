/*
 * Unbound reference to ProfileState.userBlockingRequest, read by invoking it with a state.
 */
package com.tortefen.android.feature.profile

val UserBlockingRequestProperty = ProfileState::userBlockingRequest
