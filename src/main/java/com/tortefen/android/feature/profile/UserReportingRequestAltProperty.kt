/*
 * Unbound reference to ProfileState.userReportingRequest, read by invoking it with a state.
 */
package com.tortefen.android.feature.profile

val UserReportingRequestAltProperty = ProfileState::userReportingRequest
