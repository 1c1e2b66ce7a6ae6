/*
 * Models a hot-feed card with preset texts, colour and counts, whose state starts as Normal, built
 * from openingTitle and buttonTitle.
 */
package com.tortefen.network.model.feed.hot

import com.tortefen.network.model.component.feed.HotFeedComponent

data class DanchuCard(
        val openingTitle: String = "오늘 코디랩에 온 당신에게만",
        val buttonTitle: String = "단추 10개 받기",
        val position: Int = 10,
        val amount: String = "10",
        val backgroundColor: String = "#FF6699",
        val eventName: String = "finder",
        val state: State = State.Normal(
                mainText = openingTitle,
                buttonText = buttonTitle
        )
) : HotFeedComponent {
    /**
     * Normal and Complete carry display texts, with Complete's texts possibly null. Receiving and
     * Error are singletons without data.
     */
    sealed class State {
        data class Normal(
                val mainText: String,
                val buttonText: String
        ) : State()

        object Receiving : State()

        data class Complete(
                val mainText: String?,
                val subText: String?
        ) : State()

        object Error : State()
    }
}
