/*
 * Binds a ranking row: keyword, rank and rate-of-change text views plus a design-system thumbnail
 * view, all found beneath one root view. bind checks the four ids in field order and throws,
 * naming the first missing. inflate attaches the layout to a parent and binds that parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.ui.designsystem.thumbnail.ThumbnailSingle;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import java.util.Objects;

public final class RankItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView keywordText;

    @NonNull
    public final AppCompatTextView rankText;

    @NonNull
    public final AppCompatTextView rateOfChangeText;

    /**
     * A custom thumbnail type from the design system. The view at this id must be an instance of
     * it.
     */
    @NonNull
    public final ThumbnailSingle thumbnail;

    private RankItemBinding(@NonNull View rootView, @NonNull AppCompatTextView keywordText,
            @NonNull AppCompatTextView rankText, @NonNull AppCompatTextView rateOfChangeText,
            @NonNull ThumbnailSingle thumbnail) {
        this.rootView = rootView;
        this.keywordText = keywordText;
        this.rankText = rankText;
        this.rateOfChangeText = rateOfChangeText;
        this.thumbnail = thumbnail;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RankItemBinding bind(@NonNull View view) {
        // Holds the id being looked up, so the message after a break names the absent view.
        int id;
        missingId: {
            id = ViewIds.keywordText;
            AppCompatTextView keywordText = view.findViewById(id);
            if (keywordText == null) {
                break missingId;
            }

            id = ViewIds.rankText;
            AppCompatTextView rankText = view.findViewById(id);
            if (rankText == null) {
                break missingId;
            }

            id = ViewIds.rateOfChangeText;
            AppCompatTextView rateOfChangeText = view.findViewById(id);
            if (rateOfChangeText == null) {
                break missingId;
            }

            id = ViewIds.thumbnail;
            // findViewById is generic. A view with this id that is not a ThumbnailSingle fails
            // here with ClassCastException instead of the missing-id exception.
            ThumbnailSingle thumbnail = view.findViewById(id);
            if (thumbnail == null) {
                break missingId;
            }

            // The three text views share one type, so their positional order matters. Swapping
            // rankText and keywordText would compile and show each value in the other's view.
            return new RankItemBinding(view, keywordText, rankText, rateOfChangeText, thumbnail);
        }
        // Reached only through a break. getResourceName turns the numeric id into its resource
        // name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RankItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // The views become children of parent, and bind runs on parent, so getRoot returns parent.
        inflater.inflate(LayoutIds.list_h56_etc_rank, parent);
        return bind(parent);
    }
}
