/*
 * Passes override reads and writes straight to the local data source, and lists every Feature in
 * declaration order.
 */
package app.config

/** Feature의 Override를 변경하는 실제 구현하는 로직 */
class FeatureRepository(private val localDataSource: FeatureLocalDataSource) {

    fun getOverride(feature: Feature): Boolean? {
        return localDataSource.getOverride(feature)
    }

    fun getAllFeatures() = Feature.values().toList()

    fun setOverride(feature: Feature, value: Boolean?) {
        localDataSource.setOverride(feature, value)
    }
}
