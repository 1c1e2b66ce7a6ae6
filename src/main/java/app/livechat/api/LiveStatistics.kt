/*
 * Viewer counts for a live TV chat, which Gson parses directly from the chat touch response.
 */
package app.livechat.api

import com.google.gson.annotations.SerializedName

data class LiveStatistics(val concurrentJoiner: Int,
                          val liveJoiners: Int,
                          @SerializedName("liveViews") val liveViews: Int,
                          val maxJoiner: Int)
