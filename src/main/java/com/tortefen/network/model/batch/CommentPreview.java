/*
 * Keeps lists of comments keyed by a local ID, either merged in through add or parsed from a JSON
 * object with the shared Gson instance; lookups return null for unknown IDs.
 */
package com.tortefen.network.model.batch;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.tortefen.common.GsonProvider;
import com.tortefen.network.model.content.comment.Comment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class CommentPreview {

    HashMap<String, ArrayList<Comment>> mComments;

    public CommentPreview() {
        mComments = new HashMap<>();
    }

    /**
     * Null input is ignored; a key that already exists has its list replaced, not merged.
     */
    public void add(HashMap<String, ArrayList<Comment>> comments) {
        if (comments != null)
            mComments.putAll(comments);
    }

    public CommentPreview(JsonObject jsonObject) {
        // The TypeToken keeps the generic type so Gson builds Comment elements; a null JSON object
        // leaves mComments null, which the getters check for.
        Type type = new TypeToken<HashMap<String, ArrayList<Comment>>>() {
        }.getType();
        mComments = GsonProvider.INSTANCE.getGson().fromJson(jsonObject, type);
    }

    public ArrayList<Comment> get(String localID) {
        if (mComments != null && mComments.containsKey(localID)) {
            return mComments.get(localID);
        } else {
            return null;
        }
    }

    /**
     * location must lie within the list or get throws; an empty list returns null.
     */
    public Comment get(String localID, int location) {
        if (mComments != null && mComments.containsKey(localID)) {
            ArrayList<Comment> comments = mComments.get(localID);
            if (comments != null && comments.size() != 0) {
                return comments.get(location);
            }
        }
        return null;
    }

    public HashMap<String, ArrayList<Comment>> getComments() {
        return mComments;
    }

    public int size() {
        return mComments == null ? 0 : mComments.size();
    }
}
