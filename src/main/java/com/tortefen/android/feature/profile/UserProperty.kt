/*
 * Unbound reference to ProfileState.user; invoking it with a state returns that user.
 */
package com.tortefen.android.feature.profile

val UserProperty = ProfileState::user
