package com.tortefen.network.model.feed.hot

/**
 * Position defaults to -1 when not given; message and buttons may be null.
 */
data class DialogueContent(
    /**
     *  [Content] 에서 Dialogue 를 삽입할 위치.
     */
    val position: Int = -1,
    val message: String? = null,
    val buttons: List<DialogueContentButton>? = null
)
