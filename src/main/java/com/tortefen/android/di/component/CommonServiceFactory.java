/*
 * Static helper that asks AppModule.provideHttpCallHeaderProvider for a LanguageRangeSetter built
 * from a LanguageRangeHolder, and throws NullPointerException when the module returns null.
 */
package com.tortefen.android.di.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.tortefen.common.preference.LanguageRangeHolder;
import com.tortefen.common.preference.LanguageRangeSetter;

public abstract class CommonServiceFactory implements Factory<LanguageRangeSetter> {
    public static LanguageRangeSetter provideCommonService(AppModule instance, LanguageRangeHolder holder) {
        return Preconditions.checkNotNullFromProvides(instance.provideHttpCallHeaderProvider(holder));
    }
}
