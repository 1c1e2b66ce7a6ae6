/*
 * Click handler for comment preview rows in FullViewActivity. A signed-in tap opens the comment
 * menu dialog for that comment, passing the style and comment ids, both authors' ids and the row's
 * preview index. A signed-out tap goes to loginRequired instead.
 */
package com.tortefen.android.fullview;

import android.os.Bundle;
import android.view.View;

import com.tortefen.android.TorteFenApp;
import com.tortefen.android.rest.model.Comment;
import com.tortefen.android.uicommon.CommentMenuDialog;

class CommentClickListener implements View.OnClickListener {
    final FullViewActivity activity;

    CommentClickListener(FullViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (TorteFenApp.getInstance().isLoggedIn()) {
            // The row's view id is its index in the preview list, set in createCommentView.
            int position = v.getId();
            Comment comment = activity.style.getCommentPreview().get(position);

            CommentMenuDialog dialog = new CommentMenuDialog();
            Bundle args = new Bundle();
            args.putString("style_id", activity.style.id);
            args.putString("comment_id", comment.id);
            args.putString("author_id", comment.authorId);
            args.putString("style_author_id", activity.style.authorId);
            args.putInt("position", position);

            // 멘션 처리 표시를 위함.
            boolean checked = false;
            if (activity.mentionIds != null) {
                if (activity.mentionIds.containsKey(comment.authorNickname))
                    checked = true;
            }

            // An author already in mentionIds gets a null nickname, which onMention ignores, so
            // the same person is not mentioned twice.
            if (checked) {
                args.putString("author_nickname", null);
            } else {
                args.putString("author_nickname", comment.authorNickname);
            }

            dialog.setCommentActionListener(activity.commentMenuListener);
            dialog.setCommentText(comment.getStyledComment().toString());
            dialog.setArguments(args);
            dialog.show(activity.getSupportFragmentManager(), "comment_menu");
        } else {
            activity.loginRequired.onClick(null);
        }
    }
}
