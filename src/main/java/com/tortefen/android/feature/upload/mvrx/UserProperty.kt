/*
 * Exposes the property reference to UserState's user field, for use wherever a selector on
 * UserState is expected.
 */
package com.tortefen.android.feature.upload.mvrx

import com.tortefen.android.user.UserState

internal val UserProperty
    get() = UserState::user
