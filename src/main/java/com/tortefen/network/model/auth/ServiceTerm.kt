/*
 * Maps service-term tags to enum constants.
 */
package com.tortefen.network.model.auth

enum class ServiceTerm(private val tag: String) {
    TERMS_OF_USE("terms_of_use"),
    MARKETING_PUSH_OPT_IN("marketing_opt_in");

    companion object {
        /**
         * Returns the first constant, in declaration order, whose tag appears anywhere inside
         * value, so "x_marketing_opt_in" gives MARKETING_PUSH_OPT_IN. Returns null if no tag
         * matches.
         */
        fun parseWithString(value: String): ServiceTerm? {
            for (term in ServiceTerm.values()) {
                if (value.contains(term.tag)) {
                    return term
                }
            }
            return null
        }
    }
}
