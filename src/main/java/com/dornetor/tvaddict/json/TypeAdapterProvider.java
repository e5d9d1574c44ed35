package com.dornetor.tvaddict.json;

import com.google.gson.TypeAdapterFactory;

/**
 * Provider of the model type factory. Callers can instantiate this to be given
 * an appropriate Gson type factory for the model.
 */
public abstract class TypeAdapterProvider implements TypeAdapterFactory {
  /** Get an appropriate list of type adapters for our models. */
  public static TypeAdapterFactory defaultFactory() {
    // Returns a new factory on each call. Gson asks it for every type it handles.
    return new ModelTypeAdapterFactory();
  }
}
