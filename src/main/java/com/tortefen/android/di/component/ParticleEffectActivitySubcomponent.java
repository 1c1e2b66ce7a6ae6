package com.tortefen.android.di.component;

import com.tortefen.android.feature.onboarding.ParticleEffectActivity;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for ParticleEffectActivity; Factory creates one per instance.
 */
public interface ParticleEffectActivitySubcomponent extends AndroidInjector<ParticleEffectActivity> {

    public interface Factory extends AndroidInjector.Factory<ParticleEffectActivity> {
    }
}
