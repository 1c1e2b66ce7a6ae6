package core.platform.config

import app.config.FeatureChecker

/** The feature checker, under the name the profile screen declares its field with; its injector hands it in. */
typealias AppConfig = FeatureChecker
