/*
 * Groups one optional Credential per named slot; every field is a reassignable var that starts as
 * null.
 */
package com.tortefen.network.model.setting.sns

import com.tortefen.network.model.auth.Credential

data class Credentials(
    var admin: Credential? = null,
    var login: Credential? = null,
    var facebook: Credential? = null,
    var googleplus: Credential? = null,
    var twitter: Credential? = null
)
