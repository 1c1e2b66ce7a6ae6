/*
 * Binds the login layout's root ConstraintLayout and five of its child views into one holder with
 * typed, non-null fields. inflate builds the tree from R.layout.fragment_login and passes its root
 * to bind. bind resolves each ID in turn and either returns a complete holder or throws for the
 * first ID it cannot resolve. Callers reach the views through the public fields and the root
 * through getRoot.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.feature.intro.TextFormLayout;

public final class FragmentLoginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextFormLayout emailForm;

    @NonNull
    public final Guideline existEmailMessageStartGuideline;

    @NonNull
    public final AppCompatTextView findPasswordButton;

    @NonNull
    public final AppCompatTextView nextButton;

    @NonNull
    public final TextFormLayout passwordForm;

    /**
     * Only bind calls this, and only once all five lookups succeed, so no field is ever null.
     */
    private FragmentLoginBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull TextFormLayout emailForm,
        @NonNull Guideline existEmailMessageStartGuideline,
        @NonNull AppCompatTextView findPasswordButton,
        @NonNull AppCompatTextView nextButton,
        @NonNull TextFormLayout passwordForm
    ) {
        this.rootView = rootView;
        this.emailForm = emailForm;
        this.existEmailMessageStartGuideline = existEmailMessageStartGuideline;
        this.findPasswordButton = findPasswordButton;
        this.nextButton = nextButton;
        this.passwordForm = passwordForm;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached, using parent, when given, only to build its layout
        // params. Attaching then happens below, only on request.
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        if (attachToParent) {
            // Throws a NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginBinding bind(@NonNull View rootView) {
        // id is set before each lookup so a missing view can be reported by name.
        int id;
        // Each failed lookup jumps past the return to the throw. For example, if emailForm exists
        // but the guideline does not, id is left at R.id.existEmailMessageStartGuideline.
        missingId: {
            id = R.id.emailForm;
            TextFormLayout emailForm = rootView.findViewById(id);
            if (emailForm == null) {
                break missingId;
            }

            id = R.id.existEmailMessageStartGuideline;
            // A Guideline is a View, so it is found by ID like any other child even though it only
            // shapes the constraint layout.
            Guideline existEmailMessageStartGuideline = rootView.findViewById(id);
            if (existEmailMessageStartGuideline == null) {
                break missingId;
            }

            id = R.id.findPasswordButton;
            AppCompatTextView findPasswordButton = rootView.findViewById(id);
            if (findPasswordButton == null) {
                break missingId;
            }

            id = R.id.nextButton;
            AppCompatTextView nextButton = rootView.findViewById(id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.passwordForm;
            TextFormLayout passwordForm = rootView.findViewById(id);
            if (passwordForm == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout. It is checked only after every
            // child lookup has passed.
            return new FragmentLoginBinding((ConstraintLayout) rootView, emailForm,
                    existEmailMessageStartGuideline, findPasswordButton, nextButton, passwordForm);
        }
        // The int ID is resolved to its resource name so the exception message names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
