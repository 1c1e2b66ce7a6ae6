/*
 * Sets the koreFactory and userStore fields of a CommentOverflowDialogFragment through two static
 * setters. Each setter writes one field directly and neither depends on the other, so call order
 * does not matter.
 */
package com.tortefen.android.feature.shoppablelive.comment;

import app.user.store.UserStore;
import com.tortefen.android.feature.shared.ActionViewModel;
import dagger.MembersInjector;

public final class CommentOverflowDialogFragmentMembersInjector implements MembersInjector<CommentOverflowDialogFragment> {

    @Override
    public void injectMembers(CommentOverflowDialogFragment instance) {
        // Fields are set through the static inject methods below.
    }

    public static void injectSharedDependency(CommentOverflowDialogFragment instance, ActionViewModel.ViewModelFactory koreFactory) {
        instance.koreFactory = koreFactory;
    }

    /**
     * Replaces any UserStore that was set on the instance earlier.
     */
    public static void injectEventDependency(CommentOverflowDialogFragment instance, UserStore userStore) {
        instance.userStore = userStore;
    }
}
