/*
 * Wraps one required, non-null BodySpec in an object whose only property is named bodySpec.
 */
package com.tortefen.network.model.user

data class BodySpecData(
    val bodySpec: BodySpec
)
