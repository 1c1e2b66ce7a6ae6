/*
 * Injector type whose inherited inject method fills the injected members of a RankingFragment.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.ranking.RankingFragment;

import dagger.android.AndroidInjector;

/**
 * {@link RankingFragment}에 의존성을 주입하는 Dagger subcomponent입니다.
 */
public interface RankingFragmentSubcomponent extends AndroidInjector<RankingFragment> {
    /**
     * create receives the fragment and returns its injector.
     */
    interface Factory extends AndroidInjector.Factory<RankingFragment> {
    }
}
