package com.tortefen.common

/**
 * Values the app keeps for the whole process: the brand tags of the style being uploaded, grouped by
 * category (written when its related tags load, read back when it is published without brand tags),
 * and the placeholder body of the endpoints whose body the server does not read.
 */
object TorteFenInfo {
    const val TEMP_STRING = ""

    private var tagInfo: Map<String, List<Pair<String, String?>>> = emptyMap()

    @JvmStatic
    fun setTagInfo(itemTags: Map<String, List<Pair<String, String?>>>) {
        tagInfo = itemTags
    }

    @JvmStatic
    fun getTagInfo(): Map<String, List<Pair<String, String?>>> = tagInfo
}
