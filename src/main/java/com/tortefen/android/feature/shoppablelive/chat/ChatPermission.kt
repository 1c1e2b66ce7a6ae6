/*
 * Holds a chat user's read, write and admin flags, copied from the library's User.Permission.
 */
package com.tortefen.android.feature.shoppablelive.chat

import com.tortefen.chat.live.model.User

data class ChatPermission(
    val readable: Boolean,
    val writable: Boolean,
    val admin: Boolean
) {
    constructor(permission: User.Permission) : this(
        readable = permission.read,
        writable = permission.write,
        admin = permission.admin
    )

    /**
     * The printed labels isReadable, isWritable and isAdmin differ from the property names.
     */
    override fun toString(): String =
        "Permission(isReadable=$readable, isWritable=$writable, isAdmin=$admin)"
}
