/*
 * Declares chainable setters for an editable profile field row: title, subtitle, placeholder and
 * helper text, an icon and its click listener, the keyboard input type, and a callback that
 * receives the entered text.
 */
package com.tortefen.android.feature.profile.editprofile;

import android.view.View;

import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface EditProfileFieldModelBuilder {
    EditProfileFieldModelBuilder helperText(@Nullable CharSequence charSequence);

    EditProfileFieldModelBuilder iconRes(Integer num);

    EditProfileFieldModelBuilder id(@Nullable CharSequence charSequence);

    EditProfileFieldModelBuilder inputType(int inputType);

    EditProfileFieldModelBuilder onIconClick(View.OnClickListener onClickListener);

    /**
     * The callback is a Kotlin Function1 returning Unit, so a Java lambda passed here must return
     * Unit.INSTANCE.
     */
    EditProfileFieldModelBuilder onTextChangedListener(Function1<? super String, Unit> listener);

    EditProfileFieldModelBuilder placeholder(@Nullable CharSequence charSequence);

    EditProfileFieldModelBuilder subtitle(@Nullable CharSequence charSequence);

    EditProfileFieldModelBuilder subtitleRes(Integer num);

    EditProfileFieldModelBuilder title(CharSequence charSequence);

    EditProfileFieldModelBuilder titleRes(Integer num);
}
