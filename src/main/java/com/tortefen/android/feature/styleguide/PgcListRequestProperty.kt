/*
 * Holds a property reference to StyleGuideState's pgcListRequest so it can be passed as a value.
 */
package com.tortefen.android.feature.styleguide

internal val PgcListRequestProperty = StyleGuideState::pgcListRequest
