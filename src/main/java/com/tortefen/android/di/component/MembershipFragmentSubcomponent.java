package com.tortefen.android.di.component;

import com.tortefen.android.feature.membership.MembershipFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for MembershipFragment; Builder creates one per instance.
 */
public interface MembershipFragmentSubcomponent extends AndroidInjector<MembershipFragment> {

    public interface Builder extends AndroidInjector.Factory<MembershipFragment> {
    }
}
