package com.dornetor.tvaddict.json;

/**
 * Marker interface shared by the Retrofit service factories.
 */
public interface TypedModel {
}
