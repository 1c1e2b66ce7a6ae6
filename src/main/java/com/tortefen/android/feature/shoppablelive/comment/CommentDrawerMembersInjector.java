/*
 * Writes two dependencies straight into a CommentDrawer's fields: a shared
 * ActionViewModel.ViewModelFactory and a UserStore. The two static setters are independent, so
 * they can run in either order.
 */
package com.tortefen.android.feature.shoppablelive.comment;

import app.user.store.UserStore;
import com.tortefen.android.feature.shared.ActionViewModel;
import dagger.MembersInjector;

public final class CommentDrawerMembersInjector implements MembersInjector<CommentDrawer> {

    @Override
    public void injectMembers(CommentDrawer instance) {
        // Fields are set through the static inject methods below.
    }

    /**
     * The direct write compiles only because koreFactory is visible from this package, so that
     * field cannot become private.
     */
    public static void injectSharedDependency(CommentDrawer instance, ActionViewModel.ViewModelFactory koreFactory) {
        instance.koreFactory = koreFactory;
    }

    public static void injectEventDependency(CommentDrawer instance, UserStore userStore) {
        instance.userStore = userStore;
    }
}
