/*
 * Binds the direct-conversation screen, whose root is a ConstraintLayout, to typed references for
 * its chat input, message list and top bar. inflate always builds the layout unattached, adds it
 * to the parent only when asked, and passes that root to bind. bind finds the three children by ID
 * and throws an exception naming the first missing one. There is no inflate overload without a
 * parent, so a caller with no parent passes null and false.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.tortefen.android.R;
import com.tortefen.ui.designsystem.input.InputChatText;
import com.tortefen.ui.designsystem.navigation.NavigationTopBasic;

public final class DirectConversationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final InputChatText inputChatText;

    @NonNull
    public final EpoxyRecyclerView messages;

    @NonNull
    public final NavigationTopBasic toolbar;

    private DirectConversationBinding(@NonNull ConstraintLayout rootView,
        @NonNull InputChatText inputChatText, @NonNull EpoxyRecyclerView messages,
        @NonNull NavigationTopBasic toolbar) {
        this.rootView = rootView;
        this.inputChatText = inputChatText;
        this.messages = messages;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DirectConversationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the returned view is the layout's root, which bind needs for
        // the ConstraintLayout cast; the parent still supplies layout params.
        View root = inflater.inflate(R.layout.fragment_direct_conversation, parent, false);
        if (attachToParent) {
            // The parent must be non-null when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DirectConversationBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run chat input, then messages, then toolbar. The first null breaks out with
        // id still naming that view, so the message reports it, for example messages when only the
        // input was found.
        missingId: {
            id = R.id.inputChatText;
            InputChatText inputChatText = rootView.findViewById(R.id.inputChatText);
            if (inputChatText == null) {
                break missingId;
            }

            id = R.id.messages;
            EpoxyRecyclerView messages = rootView.findViewById(R.id.messages);
            if (messages == null) {
                break missingId;
            }

            id = R.id.toolbar;
            NavigationTopBasic toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root. Any other root type throws
            // ClassCastException after the children were found.
            return new DirectConversationBinding((ConstraintLayout) rootView, inputChatText,
                messages, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
