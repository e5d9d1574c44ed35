/*
 * Immutable wrapper holding one ConsentLevel; being a data class gives it value equality.
 */
package com.dornetor.tvaddict.features.consent.status

data class ConsentStatus(val status: ConsentLevel)
