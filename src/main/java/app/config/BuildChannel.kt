/*
 * Release channels, ordered from the one that enables the most features to the one that enables
 * the fewest.
 */
package app.config

internal enum class BuildChannel {
    CANARY, RELEASE_CANDIDATE, STABLE
}
