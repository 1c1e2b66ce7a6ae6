/*
 * Holds a property reference to StyleGuideState's initialRequest so it can be passed as a value.
 */
package com.tortefen.android.feature.styleguide

internal val InitialRequestProperty = StyleGuideState::initialRequest
