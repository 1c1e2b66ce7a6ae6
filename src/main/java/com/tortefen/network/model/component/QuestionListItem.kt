/*
 * Reuses the style content model so a question entry can act as a Component.
 */
package com.tortefen.network.model.component

import com.tortefen.network.model.content.style.StyleContent

class QuestionListItem : StyleContent(),
        Component
