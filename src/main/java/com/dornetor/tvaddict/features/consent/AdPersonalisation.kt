/*
 * Lists the three ad modes that AdPersonalisationStream derives from consent view states.
 */
package com.dornetor.tvaddict.features.consent

enum class AdPersonalisation {
  PERSONALISED,
  NON_PERSONALISED,
  PAID_APP_VERSION,
}
