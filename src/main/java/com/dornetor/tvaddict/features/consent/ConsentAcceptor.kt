/*
 * Records the user's consent as true in AppPreferences, but only when the returned Completable is
 * subscribed.
 */
package com.dornetor.tvaddict.features.consent

import com.dornetor.tvaddict.logging.prefs.AppPreferences
import io.reactivex.Completable
import io.reactivex.functions.Action

class ConsentAcceptor(
    private val localStorage: AppPreferences,
) {

  fun acceptConsent(): Completable =
      Completable.fromAction(Action { localStorage.setUserConsent(true) })
}
