package com.dornetor.tvaddict.di2;

import android.content.Context;

import com.dornetor.tvaddict.core.presentation.SnackbarFactory;
import d.b.a.b.b_2;
import dagger.internal.Preconditions;

public final class PresentationFactory {
  /**
   * Static because the module method is static. A null SnackbarFactory from it throws
   * NullPointerException.
   */
  public static SnackbarFactory provideSnackbarFactory(Context context, b_2 clientApiContract) {
    return Preconditions.checkNotNull(AppModule.provideSnackbarFactory(context, clientApiContract), "Cannot return null from a non-@Nullable @Provides method");
  }
}
