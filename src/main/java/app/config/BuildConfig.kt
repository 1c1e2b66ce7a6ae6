package app.config

/**
 * The build's settings that the build tool would otherwise generate: this build is the production
 * (stable) release.
 */
internal object BuildConfig {
    val RELEASE_PHASE = BuildChannel.STABLE
}
