/*
 * Builds a SnackbarFactory from a Context and a ClientApiContract through AppModule's static
 * method; it keeps no state, and a null result is rejected with a NullPointerException.
 */
package com.dornetor.tvaddict.di2;

import android.content.Context;

import com.dornetor.tvaddict.core.presentation.SnackbarFactory;
import com.example.app.client.ClientApiContract;
import dagger.internal.Preconditions;

public final class PresentationFactory {
  public static SnackbarFactory provideSnackbarFactory(Context context, ClientApiContract clientApiContract) {
    return Preconditions.checkNotNull(AppModule.provideSnackbarFactory(context, clientApiContract), "Cannot return null from a non-@Nullable @Provides method");
  }
}
