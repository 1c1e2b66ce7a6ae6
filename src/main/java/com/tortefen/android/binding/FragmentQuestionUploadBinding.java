/*
 * Holds the question upload screen's root ConstraintLayout together with its progress bar and
 * question form card, each looked up once by id. inflate builds the layout and hands its root to
 * bind, which resolves both children in a fixed order and fails fast when one is absent, so every
 * field of a returned binding is non-null.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.feature.upload.QuestionFormCardView;

public final class FragmentQuestionUploadBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final QuestionFormCardView questionFormCard;

    private FragmentQuestionUploadBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar progressBar, @NonNull QuestionFormCardView questionFormCard) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.questionFormCard = questionFormCard;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentQuestionUploadBinding bind(@NonNull View rootView) {
        // Breaks out with id set to the first missing view.
        int id;
        // Lookups run in field order and id always holds the one being tried, so when both views
        // are missing the error names progressBar, the first one checked.
        missingId: {
            id = R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.questionFormCard;
            QuestionFormCardView questionFormCard = rootView.findViewById(id);
            if (questionFormCard == null) {
                break missingId;
            }

            return new FragmentQuestionUploadBinding((ConstraintLayout) rootView, progressBar,
                    questionFormCard);
        }
        // getResourceName turns the numeric id into a readable name of the form package:id/entry
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentQuestionUploadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root parent-derived layout params,
        // yet the inflated root, not parent, is what gets bound; attaching happens below only on
        // request.
        View root = inflater.inflate(R.layout.fragment_question_upload, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
