package com.tortefen.android.feature.browse.goods

import com.airbnb.epoxy.z

/**
 * Each call returns a new z; no instance is ever shared.
 */
internal object ControllerFactory : () -> z {
    override fun invoke(): z = z()
}
