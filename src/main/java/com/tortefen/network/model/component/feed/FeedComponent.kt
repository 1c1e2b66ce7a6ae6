/*
 * A marker interface with no members, implemented by the feed item types.
 */
package com.tortefen.network.model.component.feed

interface FeedComponent
