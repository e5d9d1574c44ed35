package com.dornetor.tvaddict.features.home;

import com.google.android.gms.tasks.Task;

import f.a.k_2;

/**
 * Account operations, each returned as a k_2 stream.
 */
public interface AccountActions {
    k_2<Task<Void>> deleteAccount();

    /**
     * Streams a Boolean guest flag.
     */
    k_2<Boolean> observeGuestStatus();
}
