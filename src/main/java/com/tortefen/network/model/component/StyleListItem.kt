package com.tortefen.network.model.component

import com.tortefen.network.model.content.style.StyleContent

/**
 * A style in a component list's "StyleListItem" slot; it has StyleContent's fields.
 */
class StyleListItem : StyleContent(),
        Component
