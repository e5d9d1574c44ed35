/*
 * Declares account deletion and a boolean status stream as Rx observables.
 */
package com.dornetor.tvaddict.features.home;

import com.google.android.gms.tasks.Task;

import io.reactivex.Observable;

public interface AccountActions {
    Observable<Task<Void>> deleteAccount();

    Observable<Boolean> observeGuestStatus();
}
