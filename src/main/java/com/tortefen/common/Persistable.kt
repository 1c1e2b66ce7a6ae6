/*
 * Marker interface: implementing it makes a type Java-serializable and adds no members.
 */
package com.tortefen.common

import java.io.Serializable

interface Persistable : Serializable
