package app.config

/** BuildConfig에서 ReleasePhase를 가져오는 로직 */

internal object BuildInfo {
    /**
     * The channel is fixed per build through the generated build configuration.
     */
    fun getReleasePhase(): BuildChannel {
        return BuildConfig.RELEASE_PHASE
    }
}
