/*
 * A single static setter that stores a SessionManager in the fragment's loginManager field,
 * replacing any earlier value.
 */
package com.tortefen.android.feature.intro.dormant;

import com.tortefen.android.session.SessionManager;

import dagger.MembersInjector;

public final class DormantAccountFragmentMembersInjector {
    public static void injectViewModelFactory(DormantAccountFragment dormantAccountFragment, SessionManager sessionManager) {
        dormantAccountFragment.loginManager = sessionManager;
    }
}
