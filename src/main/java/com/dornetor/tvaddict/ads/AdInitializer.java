package com.dornetor.tvaddict.ads;

import f.a.b_2;
import f.a.k_2;

/**
 * Reports the ad SDK's initialized state and starts initialization on demand.
 */
public interface AdInitializer {
    k_2<Boolean> isInitialized();
    b_2 initialize();
}
