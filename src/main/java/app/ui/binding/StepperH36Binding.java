/*
 * Binds a stepper layout made of a decrement image, an increment image and a text showing the
 * step, keeping typed final references to each. bind searches a given tree in a fixed order, and
 * inflate inflates the layout into a parent and then binds that parent. A missing child stops the
 * lookups and raises an exception naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import java.util.Objects;

public final class StepperH36Binding implements ViewBinding {

    @NonNull
    private final View rootView;
    @NonNull
    public final AppCompatImageView decrement;
    @NonNull
    public final AppCompatImageView increment;
    @NonNull
    public final AppCompatTextView step;

    private StepperH36Binding(@NonNull View rootView, @NonNull AppCompatImageView decrement,
            @NonNull AppCompatImageView increment, @NonNull AppCompatTextView step) {
        this.rootView = rootView;
        this.decrement = decrement;
        this.increment = increment;
        this.step = step;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static StepperH36Binding bind(@NonNull View rootView) {
        // Updated before each search, so on failure it identifies the child that was not found.
        int id;
        // Every lookup must succeed before the constructor runs. For example, if only step is
        // missing, decrement and increment are found, the block exits, and id equals ViewIds.step.
        missingId: {
            id = ViewIds.decrement;
            // Matching also includes rootView itself; a view of another class under this id fails
            // with a ClassCastException instead of breaking.
            AppCompatImageView decrement = rootView.findViewById(id);
            if (decrement == null) {
                break missingId;
            }

            id = ViewIds.increment;
            AppCompatImageView increment = rootView.findViewById(id);
            if (increment == null) {
                break missingId;
            }

            id = ViewIds.step;
            AppCompatTextView step = rootView.findViewById(id);
            if (step == null) {
                break missingId;
            }

            return new StepperH36Binding(rootView, decrement, increment, step);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The error names the resource rather than the raw number; an id unknown to these
        // resources makes getResourceName throw Resources.NotFoundException first.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static StepperH36Binding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Throws a NullPointerException for a null parent before any inflation.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(LayoutIds.stepper_h36, parent);
        // The layout is already attached, so parent becomes the root. Existing children of parent
        // with matching ids may be found ahead of the new ones.
        return bind(parent);
    }
}
