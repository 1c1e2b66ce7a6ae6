/*
 * Single banner for the browse home screen, with image, titles and destination.
 */
package com.tortefen.network.model

data class BrowseHomeBanner(
    val id: Int,
    val mobileImageId: String,
    val title: String,
    val subTitle: String,
    val appDestination: String
)
