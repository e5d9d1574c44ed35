/*
 * Declares the injector type for ConsentActivity, which DaggerConsentComponent implements through
 * its a method.
 */
package com.dornetor.tvaddict.features.adconsent.presentation.di;

import com.dornetor.tvaddict.features.adconsent.presentation.ConsentActivity;

public interface ConsentComponent extends j.a.j.d_2<ConsentActivity> {
}
