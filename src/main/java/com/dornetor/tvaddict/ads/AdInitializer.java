/*
 * Exposes an ad SDK's initialized flag as a stream and its setup as a Completable.
 */
package com.dornetor.tvaddict.ads;

import io.reactivex.Completable;
import io.reactivex.Observable;

public interface AdInitializer {
    Observable<Boolean> isInitialized();
    Completable initialize();
}
