/*
 * Marker interface with no members, so different carousel and item models share one type.
 */
package com.tortefen.network.model.component

interface Component
