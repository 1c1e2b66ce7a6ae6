/*
 * Unbound reference to ProfileState.initialRequest; invoking it with a state returns that field.
 */
package com.tortefen.android.feature.profile

val InitialRequestProperty = ProfileState::initialRequest
