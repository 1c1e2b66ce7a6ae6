/*
 * Password reset body in which Gson writes each property under its annotated JSON key, such as
 * new_confirm for confirmPassword.
 */
package com.tortefen.network.model.auth

import com.google.gson.annotations.SerializedName

data class ResetPasswordRequest(
        @SerializedName("token") val requestToken: String,

        @SerializedName("current") val currentPassword: String,

        @SerializedName("new") val newPassword: String,

        @SerializedName("new_confirm") val confirmPassword: String) {

}
