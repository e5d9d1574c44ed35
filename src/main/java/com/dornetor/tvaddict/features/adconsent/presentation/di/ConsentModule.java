/*
 * Builds the consent screen's objects from dependencies the graph passes in, and the factory
 * classes beside it call these methods and reject any null result. The activity given to the
 * constructor is kept and handed to every PrivacyPolicyViewModel built here.
 * providePrivacyPolicyUrl turns a string resource into the URL that provideConsentPresenter needs.
 * provideConsentView then returns that same view model typed as ConsentRepository. Return types
 * cross the method names: provideConsentViewModel yields a ConsentPresenter, and
 * provideConsentPresenter yields a PrivacyPolicyViewModel.
 */
package com.dornetor.tvaddict.features.adconsent.presentation.di;

import android.content.res.Resources;

import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.features.adconsent.presentation.ConsentPresenter;
import com.dornetor.tvaddict.features.consent.AdPersonalisationStream;
import com.dornetor.tvaddict.features.consent.ConsentAcceptor;
import com.dornetor.tvaddict.features.consent.ConsentFetcher;
import com.dornetor.tvaddict.features.consent.status.ConsentRepository;
import com.dornetor.tvaddict.features.consent.status.ConsentStatusSource;
import com.dornetor.tvaddict.features.consent.status.GoogleConsentStatusMapper;
import com.dornetor.tvaddict.features.consent.status.PrivacyPolicyViewModel;
import com.dornetor.tvaddictfree2.R;

import java.net.MalformedURLException;
import java.net.URL;

public class ConsentModule {

  private final androidx.appcompat.app.AppCompatActivity activity;

  public ConsentModule(androidx.appcompat.app.AppCompatActivity activity) {
    this.activity = activity;
  }

  ConsentPresenter provideConsentViewModel(Logger logger,
                                           ConsentFetcher consentFetcher,
                                           AdPersonalisationStream adPersonalisationStream,
                                           ConsentAcceptor consentAcceptor) {
    // Parameters arrive with the logger first but go to the constructor with the logger last, so
    // the constructor's argument order must be kept in step here.
    return new ConsentPresenter(consentFetcher, adPersonalisationStream, consentAcceptor, logger);
  }

  URL providePrivacyPolicyUrl(Resources resources) {
    // If the resource string does not parse, the exception is only printed and null is returned.
    // PrivacyPolicyUrlFactory then turns that null into a NullPointerException.
    URL url = null;
    try {
      url = new URL(resources.getString(R.string.url_privacy_policy));
    } catch (MalformedURLException e) {
      e.printStackTrace();
    }
    return url;
  }

  PrivacyPolicyViewModel provideConsentPresenter(GoogleConsentStatusMapper interactor,
                                                 ConsentStatusSource repository,
                                                 URL privacyPolicyUrl) {
    return new PrivacyPolicyViewModel(activity, privacyPolicyUrl, interactor, repository);
  }

  /**
   * No new object is made, so consumers of ConsentRepository act on the very view model supplied
   * here.
   */
  ConsentRepository provideConsentView(PrivacyPolicyViewModel consentPresenter) {
    return consentPresenter;
  }
}
