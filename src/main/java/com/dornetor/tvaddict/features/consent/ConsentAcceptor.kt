package com.dornetor.tvaddict.features.consent

import com.dornetor.tvaddict.logging.prefs.AppPreferences
import f.a.b_2
import f.a.x.a_2

/**
 * Stores only the flag that a choice was made, always true; no consent level is written.
 */
class ConsentAcceptor(
    private val localStorage: AppPreferences,
) {

  fun acceptConsent(): b_2 =
      b_2.b(a_2 { localStorage.setHasSelectedConsent(true) })
}
