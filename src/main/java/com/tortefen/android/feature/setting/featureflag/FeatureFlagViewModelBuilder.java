/*
 * Chainable setup contract for a feature-flag row, implemented by FeatureFlagViewModel2, which
 * narrows each return type to itself. The texts are marked nullable, and the Booleans are boxed,
 * so null can be passed for them as well.
 */
package com.tortefen.android.feature.setting.featureflag;

import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface FeatureFlagViewModelBuilder {
    FeatureFlagViewModelBuilder setFeatureStage(@Nullable CharSequence featureStage);

    FeatureFlagViewModelBuilder setFeatureKey(@Nullable CharSequence featureKey);

    FeatureFlagViewModelBuilder setForceActivationState(Boolean forceActivationState);

    FeatureFlagViewModelBuilder setIdentifier(@Nullable CharSequence identifier);

    FeatureFlagViewModelBuilder setFeatureVerbose(@Nullable CharSequence featureVerbose);

    FeatureFlagViewModelBuilder setActivated(Boolean activated);

    FeatureFlagViewModelBuilder setForceActivationStateChangeListener(Function1<? super Boolean, Unit> forceActivationStateChangeListener);
}
