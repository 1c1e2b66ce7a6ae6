package com.tortefen.android.di.component;

import com.tortefen.android.feature.membership.MembershipFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for MembershipFragment; Factory creates one per instance.
 */
public interface MembershipFragmentSubcomponent extends AndroidInjector<MembershipFragment> {

    public interface Factory extends AndroidInjector.Factory<MembershipFragment> {
    }
}
