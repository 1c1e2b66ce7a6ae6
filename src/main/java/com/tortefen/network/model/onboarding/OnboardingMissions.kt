/*
 * Wraps the onboarding mission list and derives counts and reward totals from it. Each derived
 * property re-filters items on every access, so nothing is cached. Missions are split into the
 * first BONUS mission and all non-BONUS ones, and a null type counts as non-bonus.
 */
package com.tortefen.network.model.onboarding

import com.google.gson.annotations.SerializedName

data class OnboardingMissions(val items: List<Mission> = emptyList()) {
    /**
     * Only the first BONUS item is used, but every BONUS item is left out of nonBonusMissions.
     */
    val bonusMission: Mission?
        get() = items.firstOrNull { it.type == Mission.Type.BONUS }

    val bonusReward: Int
        get() = bonusMission?.reward ?: 0

    val missionCount: Int
        get() = nonBonusMissions.size

    val nonBonusMissions: List<Mission>
        get() = items.filter { it.type != Mission.Type.BONUS }

    /**
     * Sums rewards whatever the status; rewards of 10 and 20 give 30.
     */
    val nonBonusReward: Int
        get() = nonBonusMissions.map { it.reward }.sum()

    val rewardedMissionCount: Int
        get() = nonBonusMissions.filter { it.status == Mission.Status.REWARDED }.size

    /**
     * The rewarded count and missionCount both exclude the bonus mission. Three missions
     * with two rewarded plus a rewarded bonus give 2 >= 3, so false. Empty items also give true.
     */
    val isAllMissionsRewarded: Boolean
        get() = rewardedMissionCount >= missionCount

    /**
     * False when there is no bonus mission, because the null status never equals REWARDED.
     */
    val isBonusRewarded: Boolean
        get() = bonusMission?.status == Mission.Status.REWARDED

    data class Mission(
        val type: Type? = null,
        val status: Status? = null,
        val progress: Progress = Progress(),
        val reward: Int = 0
    ) {
        enum class Type {
            @SerializedName("follow") FOLLOW,
            @SerializedName("like") LIKE,
            @SerializedName("style_upload") STYLE_UPLOAD,
            @SerializedName("bonus") BONUS
        }

        enum class Status {
            @SerializedName("ongoing") ONGOING,
            @SerializedName("completed") COMPLETED,
            @SerializedName("rewarded") REWARDED
        }

        data class Progress(val goal: Int = 0, val completed: Int = 0)
    }
}
