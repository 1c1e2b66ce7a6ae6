/*
 * Notification model filled from JSON: read flag, destination, icon, avatar, thumbnail and a
 * message tree. getDisplayMessage turns the message tree into styled text. The creation date is
 * formatted once through DateFormatUtil and then cached in mDisplayCreatedAt.
 */
package com.tortefen.android.rest.model;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.tortefen.android.util.DateFormatUtil;

public class Notification {

    public String id;
    public String createdAt;
    public boolean read;
    public String destination;
    public JsonArray messageTree;
    public String condition;
    public String icon;
    public Notification$Avatar avatar;
    public Notification$Thumbnail thumbnail;
    private String mDisplayCreatedAt;

    public String getCreatedAt(Context context) {
        // The date is parsed and formatted only on the first call. Later changes to createdAt are
        // not reflected in the result.
        if (mDisplayCreatedAt == null) {
            mDisplayCreatedAt = DateFormatUtil.formatDate(DateFormatUtil.parseDate(createdAt));
        }
        return mDisplayCreatedAt;
    }

    public SpannableStringBuilder getDisplayMessage() {
        SpannableStringBuilder result = new SpannableStringBuilder();
        SpannableStringBuilder replacementString;
        // JSON objects add their "text" field in bold. Every other element is added as a plain
        // string. For example, ["by ", {"text":"abc"}] gives "by " followed by a bold "abc".
        for (JsonElement messageElement : messageTree) {
            if (messageElement.isJsonObject()) {
                String replacement = messageElement.getAsJsonObject().get("text").getAsString();
                replacementString = new SpannableStringBuilder(replacement);
                replacementString.setSpan(new StyleSpan(Typeface.BOLD), 0, replacement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                result.append(replacementString);
            } else {
                result.append(messageElement.getAsString());
            }
        }
        return result;
    }
}
