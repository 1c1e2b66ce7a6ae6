/*
 * A class with no fields that implements both Component and FeedComponent.
 */
package com.tortefen.network.model.component

import com.tortefen.network.model.component.feed.FeedComponent

class Undefined : Component, FeedComponent
