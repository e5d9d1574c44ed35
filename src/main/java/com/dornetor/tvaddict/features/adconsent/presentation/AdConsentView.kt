/*
 * Declares the actions a consent screen view offers: accept, close, show the privacy policy.
 */
package com.dornetor.tvaddict.features.adconsent.presentation

import j.a.b_2

interface AdConsentView : b_2 {

    fun accept()

    fun close()

    fun showPrivacyPolicy()
}
