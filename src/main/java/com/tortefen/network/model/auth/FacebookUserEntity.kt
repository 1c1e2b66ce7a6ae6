/*
 * Holds a Facebook user profile, with nested picture and age-range objects. It derives a single
 * age and a display name from those fields.
 */
package com.tortefen.network.model.auth

class FacebookUserEntity {
    var id: String? = null
    var email: String? = null
    var first_name: String? = null
    var last_name: String? = null
    var gender: String? = null
    var birthday: String? = null
    var age_range: AgeRange? = null
    var picture: FacebookPicture? = null
    private var name: String? = null

    inner class FacebookPicture {
        var data: FacebookPictureData? = null
    }

    inner class FacebookPictureData {
        var is_silhouette: Boolean = false
        var url: String? = null
    }

    inner class AgeRange {
        var min: Int = 0
        var max: Int? = null
    }

    fun averageAge(): Int {
        val ageRange = age_range ?: return 0

        // With an upper bound, the result is the floored midpoint (min 20, max 30 gives 25);
        // without one, it is min; with no range at all, it is 0.
        return ageRange.max?.let { (it + ageRange.min) / 2 } ?: ageRange.min
    }

    fun getName(): String {
        return first_name.orEmpty() + last_name.orEmpty()
    }

    fun setName(name: String?) {
        this.name = name
    }
}
