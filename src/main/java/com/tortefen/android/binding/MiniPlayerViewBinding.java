/*
 * Binds a mini player layout, whose root is a CardView, to its single video player view. inflate
 * builds the layout unattached, adds it to the parent when asked, and passes the new root to bind.
 * bind finds the player by ID and throws an exception naming it if it is absent.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.tortefen.android.R;

public final class MiniPlayerViewBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Found under the layout ID pv_mini_live, not under the field name.
     */
    @NonNull
    public final PlayerView miniLivePlayer;

    private MiniPlayerViewBinding(@NonNull CardView rootView, @NonNull PlayerView miniLivePlayer) {
        this.rootView = rootView;
        this.miniLivePlayer = miniLivePlayer;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static MiniPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the returned view is the CardView root that bind casts; the
        // parent only supplies layout params.
        View root = inflater.inflate(R.layout.view_mini_player_view, parent, false);
        if (attachToParent) {
            // The parent must be non-null when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MiniPlayerViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.pv_mini_live;
            PlayerView miniLivePlayer = rootView.findViewById(R.id.pv_mini_live);
            if (miniLivePlayer == null) {
                break missingId;
            }

            // The cast requires a CardView root. Any other root type throws ClassCastException
            // after the player was found.
            return new MiniPlayerViewBinding((CardView) rootView, miniLivePlayer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
