/*
 * A marker interface with no members, separate from FeedComponent.
 */
package com.tortefen.network.model.component.feed

interface HotFeedComponent
