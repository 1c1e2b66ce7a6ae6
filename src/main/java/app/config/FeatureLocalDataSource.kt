package app.config

/** Feature 기능을 진행하면서 기능별 ON/OFF를 위한 Local DataSource */

interface FeatureLocalDataSource {

    /**
     * 기능별로 ON/OFF를 설정한다.
     *
     * @param value 값 null인 경우 제거
     */
    fun setOverride(feature: Feature, value: Boolean?)

    /**
     * 기능별 ON/OFF를 반환한다.
     */
    fun getOverride(feature: Feature): Boolean?
}
