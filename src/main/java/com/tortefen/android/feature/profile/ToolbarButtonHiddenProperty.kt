/*
 * Unbound reference to ProfileState.isToolbarButtonHidden; invoking it with a state returns that
 * flag.
 */
package com.tortefen.android.feature.profile

val ToolbarButtonHiddenProperty = ProfileState::isToolbarButtonHidden
