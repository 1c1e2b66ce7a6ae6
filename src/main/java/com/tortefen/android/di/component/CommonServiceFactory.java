package com.tortefen.android.di.component;

import c.b.d_2;
import c.b.h_2;
import com.tortefen.common.preference.LanguageRangeHolder;
import com.tortefen.common.preference.LanguageRangeSetter;

/**
 * Declared abstract, so it cannot be instantiated. Only the static provideCommonService can be
 * called.
 */
public abstract class CommonServiceFactory implements d_2<LanguageRangeSetter> {
    public static LanguageRangeSetter provideCommonService(AppModule instance, LanguageRangeHolder holder) {
        return h_2.f(instance.provideHttpCallHeaderProvider(holder));
    }
}
