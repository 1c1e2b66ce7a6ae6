package com.tortefen.ui.epoxy

import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.IdUtils
import com.airbnb.epoxy.EpoxyControllerAdapter

/**
 * Epoxy Model에서 Model ID를 기반으로 실제 RecyclerView에서의 Position을 찾습니다.
 * 코드상에서 실제 position으로 이동해야 할때 유용하게 사용하실 수 있습니다.
 */
fun EpoxyRecyclerView.getPosition(key: CharSequence, group: String? = null): Int? {
    // The id is hash(key) * 31 + hash(group) when a group is given, otherwise hash(key). It must
    // match how the model's id was set, or nothing is found.
    val id = if (group != null) IdUtils.hashString64Bit(key) * 31 + IdUtils.hashString64Bit(group) else IdUtils.hashString64Bit(key)
    return (adapter as? EpoxyControllerAdapter)
        ?.copyOfModels
        ?.indexOfFirst { it.id() == id }
        ?.takeUnless { it == -1 }
}
