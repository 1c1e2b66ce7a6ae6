/*
 * Models one notification and renders its message tree as styled text. getDisplayMessage walks
 * messageTree in order, appending each JSON object as a bold, colored span and each other element
 * as plain text.
 */
package com.tortefen.network.model;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.annotation.ColorInt;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

public class Notification {

    public String id;
    public String icon;
    public JsonArray messageTree;
    public String createdAt;
    public Avatar avatar;
    public Thumbnail thumbnail;
    public String destination;
    public boolean read;

    /**
     * Each object element needs the string fields text and type, because Gson's get returns null
     * for a missing key and the call then fails. For example, [{"type":"user","text":"A"}, " liked
     * this"] gives A in bold userColor, then plain " liked this". Objects of any other type are
     * still bold but use defaultColor.
     */
    public SpannableStringBuilder getDisplayMessage(@ColorInt int defaultColor, @ColorInt int userColor) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        String value;
        int color;
        SpannableStringBuilder sbString;
        for (JsonElement jsonElement : messageTree) {
            if (jsonElement.isJsonObject()) {
                value = jsonElement.getAsJsonObject().get("text").getAsString();
                color = defaultColor;
                if ("user".equals(jsonElement.getAsJsonObject().get("type").getAsString())) {
                    color = userColor;
                }
                sbString = new SpannableStringBuilder(value);
                // EXCLUSIVE_EXCLUSIVE keeps text appended later to the builder from inheriting
                // this bold style and color.
                sbString.setSpan(new StyleSpan(Typeface.BOLD), 0, value.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                sbString.setSpan(new ForegroundColorSpan(color), 0, value.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                stringBuilder.append(sbString);

            } else {
                stringBuilder.append(jsonElement.getAsString());
            }
        }

        return stringBuilder;
    }

    public class Avatar {
        public String originalWidth;
        public String originalHeight;
        public String id;
    }

    public class Thumbnail {
        public String originalWidth;
        public String originalHeight;
        public String id;
        public String type;
    }

    /**
     * This field is filled from the JSON key condition, not from type.
     */
    @SerializedName(value = "condition")
    public String type;

    /**
     * Known icon names, kept as plain string constants.
     */
    public interface Icon {
        static final String CAMERA = "camera";
        static final String COLLECT = "collect";
        static final String PERSON = "person";
        static final String HEART = "heart";
        static final String COLLECTION = "collection";
        static final String SPEECHBUBBLE = "speechbubble";
    }
}
