/*
 * One page of UserBlock records; the list defaults to empty and paging is optional.
 */
package com.tortefen.network.model.profile

import com.tortefen.network.model.rest.Paging

data class BlockedUsers(
        val data: List<UserBlock> = listOf(),
        val paging: Paging? = null
)
