/*
 * Holds one analytics event: its type, name, optional content, extra key-value pairs and date. The
 * two constructors differ only in whether content is set.
 */
package com.tortefen.network.model.analytics.behavior

open class BaseBehavior {
    var type: String?
    var name: String?
    var extras: HashMap<String, String>? = null
    var content: String?
    var date: String? = null

    constructor(type: String, eventName: String) {
        this.type = type
        this.name = eventName
        this.content = null
    }

    constructor(type: String, eventName: String, content: String) {
        this.type = type
        this.name = eventName
        this.content = content
    }

    /**
     * Gives the strings meant for the type field, such as "screen" from Screen.value.
     */
    enum class Type(val value: String) {
        Screen("screen"), Action("action");
    }
}
