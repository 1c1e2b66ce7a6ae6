/*
 * Marker interface with no members for payload types.
 */
package com.tortefen.network.model

interface Payload
