/*
 * Unbound reference to ProfileState.isReportedByMe; invoking it with a state returns that flag.
 */
package com.tortefen.android.feature.profile

val ReportedByMeProperty = ProfileState::isReportedByMe
