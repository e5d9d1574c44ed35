/*
 * Looks up the not-available text through AppModule.provideNotAvailableText(resources) and throws
 * if it is null; only this static method exists, with no Factory instance.
 */
package com.dornetor.tvaddict.di2;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringProviderFactory {
    public static String provideString(Resources resources) {
        return Preconditions.checkNotNull(AppModule.provideNotAvailableText(resources),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
