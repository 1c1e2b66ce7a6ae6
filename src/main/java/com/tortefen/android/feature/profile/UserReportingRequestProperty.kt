/*
 * Unbound reference to ProfileState.userReportingRequest; invoking it with a state returns that
 * field.
 */
package com.tortefen.android.feature.profile

val UserReportingRequestProperty = ProfileState::userReportingRequest
