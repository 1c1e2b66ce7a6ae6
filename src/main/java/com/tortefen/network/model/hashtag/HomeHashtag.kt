/*
 * Wraps a list of Hashtag objects so that one JSON object parses into it.
 */
package com.tortefen.network.model.hashtag

data class HomeHashtag(
    val hashtags: List<Hashtag>
)
