/*
 * Binds the comments card layout. inflate() inflates LayoutIds.container_comments_style_card into
 * parent, and bind() finds a header view and two comment rows under the root by id. bind() returns
 * a binding only when all three are found. Otherwise it throws, naming the first missing id,
 * checking in the order header, first comment, second comment.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import com.tortefen.ui.designsystem.list.h28.ListH28EtcCommentBasic;
import com.tortefen.ui.designsystem.list.h28.ListH28EtcCommentMore;

public final class CommentsCardBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ListH28EtcCommentBasic firstCommentView;

    @NonNull
    public final ListH28EtcCommentMore headerMoreView;

    @NonNull
    public final ListH28EtcCommentBasic secondCommentView;

    private CommentsCardBinding(@NonNull View rootView,
            @NonNull ListH28EtcCommentMore headerMoreView,
            @NonNull ListH28EtcCommentBasic firstCommentView,
            @NonNull ListH28EtcCommentBasic secondCommentView) {
        this.rootView = rootView;
        this.headerMoreView = headerMoreView;
        this.firstCommentView = firstCommentView;
        this.secondCommentView = secondCommentView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentsCardBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The layout attaches to parent, so bind() searches parent and the binding's root is
        // parent.
        inflater.inflate(LayoutIds.container_comments_style_card, parent);
        return bind(parent);
    }

    @NonNull
    public static CommentsCardBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = ViewIds.commentHeaderMore;
            ListH28EtcCommentMore headerMoreView = rootView.findViewById(id);
            if (headerMoreView == null) {
                break missingId;
            }

            id = ViewIds.firstComment;
            ListH28EtcCommentBasic firstCommentView = rootView.findViewById(id);
            if (firstCommentView == null) {
                break missingId;
            }

            id = ViewIds.secondComment;
            ListH28EtcCommentBasic secondCommentView = rootView.findViewById(id);
            if (secondCommentView == null) {
                break missingId;
            }

            // The first and second comment views share one type. Swapping them here would compile
            // but put each row in the other's field.
            return new CommentsCardBinding(rootView, headerMoreView, firstCommentView,
                    secondCommentView);
        }
        // id still holds the failed lookup's id. For example, it is ViewIds.secondComment when
        // only the last view is absent. It is then turned into a resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
