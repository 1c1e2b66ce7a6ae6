package app.config

import app.config.Feature.FeatureStage

/**
 * 사용자가 사용한 App의 버전에 따라 Featrue를 노출할지 체크한다.
 *
 */
class FeatureChecker(
        private val repository: FeatureRepository
) {

    /**
     * Feature를 활성화한다.
     * 1. BuildChannel.CANARY: 안드로이드 내부 적용되어 전체 활성화
     * 2. BuildChannel.RELEASE_CANDIDATE: QA를 진행하고 테스트할 수 있도록 RC 버전에 적용
     * 3. BuildChannel.STABLE: 실제 프로덕션 릴리즈에 적용됨. Gradle에 이를 설정해주면 된다.
     *
     * @return true: 사용, false: 미사용
     */
    fun isEnabled(feature: Feature): Boolean {
        // Local 디바이스에서 지정된 기능 활성화 했을 때
        val overrideValue = repository.getOverride(feature)
        // A local override wins over the build channel, so it can even turn a feature off on
        // canary.
        if (overrideValue != null) {
            return overrideValue
        }
        // This when covers every BuildChannel, so adding a channel requires a new branch here.
        return when (BuildInfo.getReleasePhase()) {
            BuildChannel.CANARY -> true
            // Release candidates get every feature except those still in development.
            BuildChannel.RELEASE_CANDIDATE -> {
                feature.stage == FeatureStage.READY_FOR_QA
                        || feature.stage == FeatureStage.READY_FOR_RELEASE
            }
            BuildChannel.STABLE -> feature.stage == FeatureStage.READY_FOR_RELEASE
        }
    }
}
