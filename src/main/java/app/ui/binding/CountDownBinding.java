/*
 * Binds six text views that show a time as separate digits, a tens place and a ones place for each
 * of hours, minutes and seconds. bind resolves them in order beneath a root view and throws,
 * naming the first id missing. inflate places the layout in a parent and binds the parent. The
 * binding only holds the views and does no digit splitting or formatting itself; callers set each
 * digit through the fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import java.util.Objects;

public final class CountDownBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView hoursOnesPlace;

    @NonNull
    public final AppCompatTextView hoursTensPlace;

    @NonNull
    public final AppCompatTextView minutesOnesPlace;

    @NonNull
    public final AppCompatTextView minutesTensPlace;

    @NonNull
    public final AppCompatTextView secondsOnesPlace;

    @NonNull
    public final AppCompatTextView secondsTensPlace;

    private CountDownBinding(@NonNull View rootView, @NonNull AppCompatTextView hoursOnesPlace,
            @NonNull AppCompatTextView hoursTensPlace,
            @NonNull AppCompatTextView minutesOnesPlace,
            @NonNull AppCompatTextView minutesTensPlace,
            @NonNull AppCompatTextView secondsOnesPlace,
            @NonNull AppCompatTextView secondsTensPlace) {
        this.rootView = rootView;
        this.hoursOnesPlace = hoursOnesPlace;
        this.hoursTensPlace = hoursTensPlace;
        this.minutesOnesPlace = minutesOnesPlace;
        this.minutesTensPlace = minutesTensPlace;
        this.secondsOnesPlace = secondsOnesPlace;
        this.secondsTensPlace = secondsTensPlace;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CountDownBinding bind(@NonNull View view) {
        // Holds the id of the current lookup so that the message after a break names the view that
        // was absent.
        int id;
        missingId: {
            // Ones places are looked up before tens places for each unit. If both hour views are
            // missing, the error reports hoursOnesPlace.
            id = ViewIds.hoursOnesPlace;
            AppCompatTextView hoursOnesPlace = view.findViewById(id);
            if (hoursOnesPlace == null) {
                break missingId;
            }

            id = ViewIds.hoursTensPlace;
            AppCompatTextView hoursTensPlace = view.findViewById(id);
            if (hoursTensPlace == null) {
                break missingId;
            }

            id = ViewIds.minutesOnesPlace;
            AppCompatTextView minutesOnesPlace = view.findViewById(id);
            if (minutesOnesPlace == null) {
                break missingId;
            }

            id = ViewIds.minutesTensPlace;
            AppCompatTextView minutesTensPlace = view.findViewById(id);
            if (minutesTensPlace == null) {
                break missingId;
            }

            id = ViewIds.secondsOnesPlace;
            AppCompatTextView secondsOnesPlace = view.findViewById(id);
            if (secondsOnesPlace == null) {
                break missingId;
            }

            id = ViewIds.secondsTensPlace;
            AppCompatTextView secondsTensPlace = view.findViewById(id);
            if (secondsTensPlace == null) {
                break missingId;
            }

            // Arguments are positional and all share one type, so swapping two of them, say
            // hoursOnesPlace and hoursTensPlace, would still compile and silently put digits in
            // the wrong places.
            return new CountDownBinding(view, hoursOnesPlace, hoursTensPlace, minutesOnesPlace, minutesTensPlace, secondsOnesPlace, secondsTensPlace);
        }
        // A layout lacking, for example, secondsTensPlace reaches this line only after the five
        // earlier lookups succeed, and the message carries that id's resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CountDownBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // The views are attached to parent, and bind then searches parent, so the returned
        // binding's root is parent itself.
        inflater.inflate(LayoutIds.view_count_down, parent);
        return bind(parent);
    }
}
