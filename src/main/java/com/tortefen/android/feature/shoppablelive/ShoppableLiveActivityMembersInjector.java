/*
 * Lets the dependency graph give a ShoppableLiveActivity its shared
 * ActionViewModel.ViewModelFactory by writing the activity's koreFactory field directly.
 */
package com.tortefen.android.feature.shoppablelive;

import com.tortefen.android.feature.shared.ActionViewModel;
import dagger.MembersInjector;

public final class ShoppableLiveActivityMembersInjector implements MembersInjector<ShoppableLiveActivity> {

    @Override
    public void injectMembers(ShoppableLiveActivity instance) {
        // Fields are set through the static inject method below.
    }

    /**
     * Writes the field with no null check, so whatever value arrives is stored as is.
     */
    public static void injectSharedDependency(ShoppableLiveActivity instance, ActionViewModel.ViewModelFactory koreFactory) {
        instance.koreFactory = koreFactory;
    }
}
