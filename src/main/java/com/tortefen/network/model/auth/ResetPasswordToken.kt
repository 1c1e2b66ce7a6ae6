/*
 * Wraps a reset token, which Gson maps to and from the JSON key requestToken.
 */
package com.tortefen.network.model.auth

import com.google.gson.annotations.SerializedName

data class ResetPasswordToken(
        @SerializedName("requestToken")
        var value: String
)
