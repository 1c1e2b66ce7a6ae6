/*
 * Case-insensitive lookup of a gender value, where null or unknown strings fall back to
 * NOT_APPLICABLE.
 */
package com.tortefen.android.feature.shared

enum class Gender2 {

  MALE,
  FEMALE,
  NOT_APPLICABLE;

  companion object {
    fun fromString(string: String?): Gender2 {
      // For example, "female" becomes "FEMALE" and matches FEMALE. A null input never matches any
      // name.
      values().forEach {
        if (string?.uppercase() == it.name) {
          return it
        }
      }
      return NOT_APPLICABLE
    }
  }
}
