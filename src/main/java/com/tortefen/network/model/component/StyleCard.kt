/*
 * Reuses the style content model so a style card can act as a Component.
 */
package com.tortefen.network.model.component

import com.tortefen.network.model.content.style.StyleContent

class StyleCard : StyleContent(),
        Component
