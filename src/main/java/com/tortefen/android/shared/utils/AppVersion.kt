/*
 * Compares dotted version strings such as 3.0.1 part by part as integers, so versions can be
 * sorted and tested for equality; equals is defined through compareTo, and hashCode uses only the
 * leading part.
 */
package com.tortefen.android.shared.utils

import com.tortefen.common.util.toIntOrZero
import kotlin.math.min

/**
 * 버전 비교를 위한 Class
 */
class AppVersion(
    /**
     * 전체 버전  ex> 3.0.1
     */
    private val version: String
) : Comparable<AppVersion> {

    /**
     * 현재 버전과 전달받은 버전을 비교합니다.
     *
     * @return 현재버전이 전달받은 버전보다 작으면 -1, 같다면 0, 크다면 1 을 리턴합니다.
     */
    override fun compareTo(other: AppVersion): Int {
        val versionArr = version.split("\\.".toRegex())
                .toTypedArray()
        val otherVersionArr = other.version.split("\\.".toRegex())
                .toTypedArray()

        // 비교할 버전 포인트 수
        val versionPointNum = min(versionArr.size, otherVersionArr.size)

        for (i in 0 until versionPointNum) {
            val curVersionPoint = versionArr.getOrNull(i).toIntOrZero()
            val otherVersionPoint = otherVersionArr.getOrNull(i).toIntOrZero()

            if (curVersionPoint < otherVersionPoint) {
                return -1
            } else if (curVersionPoint > otherVersionPoint) {
                return 1
            }
        }

        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppVersion) return false

        return when (compareTo(other)) {
            0 -> true
            else -> false
        }
    }

    override fun hashCode(): Int {
        // Versions that compare as 0 share their first part, so hashing only that part keeps them
        // at the same hash.
        return version.split("\\.".toRegex()).firstOrNull().toIntOrZero()
    }
}
