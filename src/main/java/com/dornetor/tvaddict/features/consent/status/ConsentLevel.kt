/*
 * App-side consent levels that GoogleConsentStatusMapper maps each SDK status onto.
 */
package com.dornetor.tvaddict.features.consent.status

enum class ConsentLevel {
    PERSONALIZED, NON_PERSONALIZED, UNKNOWN
}
