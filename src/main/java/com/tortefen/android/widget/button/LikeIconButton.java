/*
 * A like toggle for a style card, built on IconButton and its inherited styleCard, active,
 * pageName and setActive. A click logs a Click Like event and flips the card's liked state through
 * setLike. setLike changes the view, the card's liked flag and likesCount at once, shows a
 * LikeNotifier message, and sends the like or unlike request. The error handlers undo both the
 * flag and the count, and repaint the view only while it still shows the same card.
 */
package com.tortefen.android.widget.button;

import android.content.Context;
import android.util.AttributeSet;

import com.tortefen.android.R;
import com.tortefen.android.TorteFenApp;
import com.tortefen.android.util.EventLogger;
import com.tortefen.android.AppConfig;
import com.tortefen.android.rest.ApiServiceClient;
import com.tortefen.android.rest.model.StyleCard;
import com.tortefen.android.rest.model.User;
import com.tortefen.android.widget.LikeNotifier;
import com.tortefen.android.widget.LikeTargetType;

import java.util.HashMap;

import g.c.b_2;

public class LikeIconButton extends IconButton
{

    /**
     * Sent along with each like request, and it stays null until setContextId is called.
     */
    String contextId;

    public LikeIconButton(Context context)
    {
        // Unlike the other two constructors, this one reads no XML attributes.
        super(context);
    }

    public LikeIconButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        readAttributes(attrs);
    }

    public LikeIconButton(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    @Override
    public boolean performClick()
    {
        if(styleCard != null)
        {
            HashMap<String, String> attribute = new HashMap<>();
            attribute.put("style_id", styleCard.id);
            User me = TorteFenApp.getInstance().getUser();
            // The type is "me" when the signed-in user wrote the card and "other" otherwise,
            // including when nobody is signed in.
            attribute.put("type", Boolean.valueOf(me != null && me.id.equals(styleCard.authorId)) ? "me" : "other");
            EventLogger.putReferrer(attribute, pageName);
            EventLogger.logEvent("Click Like", attribute, false);
            // The next state is taken from the card, not the view, so a view that is out of date
            // still flips the card correctly.
            if(styleCard.isLiked())
                setLike(false);
            else
                setLike(true);
        }
        return super.performClick();
    }

    public void setContextId(String contextId)
    {
        this.contextId = contextId;
    }

    public void setLike(boolean flag)
    {
        // The view changes even with no card bound, and only the model update and the request need
        // styleCard.
        setActive(flag);
        if(styleCard == null)
            return;
        // Kept so the handlers undo the card that was changed, even after the button has been
        // bound to another one.
        final StyleCard likedCard = styleCard;
        active = flag;
        styleCard.setLiked(active);
        User me = TorteFenApp.getInstance().getUser();
        boolean styleAuthor = (me != null && me.id.equals(styleCard.authorId));
        

        if(active)
        {
            // notice like
            LikeNotifier.show(getContext(), R.string.liked, styleCard.permalink, LikeTargetType.STYLE, styleCard.id, styleAuthor);

            // send like
            ApiServiceClient.get().likeStyle(styleCard.id, pageName, contextId, AppConfig.actionSource).a(new b_2() {
                public void onLikeSuccess(Void aVoid) {
                }

                @Override
                public void call(Object o) {
                    onLikeSuccess((Void) o);
                }
            }, new b_2() {
                public void onLikeError(Throwable throwable) {
                    throwable.printStackTrace();
                    // The server did not record the like, so the card and the view switch back.
                    likedCard.setLiked(false);
                    // Clamped at zero, so a count of 0 stays 0 instead of going to -1.
                    likedCard.likesCount = Math.max(0, likedCard.likesCount - 1);
                    if (styleCard == likedCard) {
                        active = false;
                        setActive(false);
                    }
                }

                @Override
                public void call(Object o) {
                    onLikeError((Throwable) o);
                }
            });

            // Count rises as soon as the request is sent; the error callback takes it back.
            styleCard.likesCount++;
        }
        else
        {
            // notice unlike
            LikeNotifier.show(getContext(), R.string.unliked);

            // unlike
            ApiServiceClient.get().unlikeStyle(styleCard.id).a(new b_2() {
                public void onUnlikeSuccess(Void aVoid) {

                }

                @Override
                public void call(Object o) {
                    onUnlikeSuccess((Void) o);
                }
            }, new b_2() {
                public void onUnlikeError(Throwable throwable) {
                    throwable.printStackTrace();
                    likedCard.setLiked(true);
                    // Gives back the count that was taken away after the unlike request was sent.
                    likedCard.likesCount++;
                    if (styleCard == likedCard) {
                        active = true;
                        setActive(true);
                    }
                }

                @Override
                public void call(Object o) {
                    onUnlikeError((Throwable) o);
                }
            });

            // The count is decremented and then clamped, so 3 becomes 2, while 0 goes to -1 and is
            // set back to 0.
            styleCard.likesCount--;
            styleCard.likesCount = styleCard.likesCount < 0 ? 0 : styleCard.likesCount;
        }
    }
}
