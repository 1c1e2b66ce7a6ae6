/*
 * Binds a placeholder layout to typed references: its ConstraintLayout root, one child wrapped in
 * a nested binding, and five plain view children. There is only bind, so callers must pass a tree
 * that is already inflated and whose root is a ConstraintLayout. Lookups run in a fixed order, and
 * the first missing id raises an exception naming that resource. The nested binding is built as
 * soon as its child is found, before the remaining lookups run.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.ViewIds;

public final class SkeletonBinding implements ViewBinding {

    /**
     * Typed as ConstraintLayout, so getRoot returns it without callers casting; the one cast
     * happens in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * A nested binding over the child found by id, not the child view itself. That binding's own
     * lookups are done by LinearLayoutCompatBinding.bind.
     */
    @NonNull
    public final LinearLayoutCompatBinding skeletonActionButtons;
    @NonNull
    public final View skeletonDescriptionText1;
    @NonNull
    public final View skeletonDescriptionText2;
    @NonNull
    public final View skeletonPreviewComment;
    @NonNull
    public final View skeletonStyleImage;
    @NonNull
    public final View skeletonStyleStatusText;

    private SkeletonBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayoutCompatBinding skeletonActionButtons,
            @NonNull View skeletonDescriptionText1, @NonNull View skeletonDescriptionText2,
            @NonNull View skeletonPreviewComment, @NonNull View skeletonStyleImage,
            @NonNull View skeletonStyleStatusText) {
        this.rootView = rootView;
        this.skeletonActionButtons = skeletonActionButtons;
        this.skeletonDescriptionText1 = skeletonDescriptionText1;
        this.skeletonDescriptionText2 = skeletonDescriptionText2;
        this.skeletonPreviewComment = skeletonPreviewComment;
        this.skeletonStyleImage = skeletonStyleImage;
        this.skeletonStyleStatusText = skeletonStyleStatusText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SkeletonBinding bind(@NonNull View rootView) {
        // Holds the id being searched, so a break leaves it naming the missing child.
        int id;
        missingId: {
            id = ViewIds.skeletonActionButtons;
            // Found first as a plain View, so a missing container takes this class's break with
            // the right id before any nested binding is attempted.
            View skeletonActionButtonsView = rootView.findViewById(id);
            if (skeletonActionButtonsView == null) {
                break missingId;
            }
            // Runs before the five remaining lookups, so any exception it raises for its own
            // children comes before this method checks the later ids.
            LinearLayoutCompatBinding skeletonActionButtons = LinearLayoutCompatBinding.bind(skeletonActionButtonsView);

            // Children typed as plain View accept any view class with that id, so these lookups
            // can only fail on absence.
            id = ViewIds.skeletonDescriptionText1;
            View skeletonDescriptionText1 = rootView.findViewById(id);
            if (skeletonDescriptionText1 == null) {
                break missingId;
            }

            id = ViewIds.skeletonDescriptionText2;
            View skeletonDescriptionText2 = rootView.findViewById(id);
            if (skeletonDescriptionText2 == null) {
                break missingId;
            }

            id = ViewIds.skeletonPreviewComment;
            View skeletonPreviewComment = rootView.findViewById(id);
            if (skeletonPreviewComment == null) {
                break missingId;
            }

            id = ViewIds.skeletonStyleImage;
            View skeletonStyleImage = rootView.findViewById(id);
            if (skeletonStyleImage == null) {
                break missingId;
            }

            id = ViewIds.skeletonStyleStatusText;
            View skeletonStyleStatusText = rootView.findViewById(id);
            if (skeletonStyleStatusText == null) {
                break missingId;
            }

            // The cast throws a ClassCastException when rootView is not a ConstraintLayout, and it
            // is reached only after all six lookups succeed.
            return new SkeletonBinding((ConstraintLayout) rootView, skeletonActionButtons,
                    skeletonDescriptionText1, skeletonDescriptionText2, skeletonPreviewComment,
                    skeletonStyleImage, skeletonStyleStatusText);
        }
        // getResourceName throws Resources.NotFoundException if these resources do not know the
        // id; otherwise the message carries the full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
