package com.dornetor.tvaddict.features.adconsent.presentation;

import com.dornetor.tvaddict.features.consent.AdPersonalisation;
import com.dornetor.tvaddict.features.consent.AdPersonalisationStream;
import com.dornetor.tvaddict.features.consent.ConsentAcceptor;
import com.dornetor.tvaddict.features.consent.ConsentFetcher;
import com.dornetor.tvaddict.features.consent.status.ConsentLevel;
import com.dornetor.tvaddict.features.consent.status.ConsentState;
import com.dornetor.tvaddict.logging.Logger;

import f.a.d0.b_2;
import f.a.d0.c_2;
import f.a.k_2;

import j.a.a_2;

/**
 * Offers the ad-consent choice unless consent is already personalised, and records acceptance when
 * the screen is dismissed.
 */
public class ConsentPresenter extends a_2<AdConsentView> {

  private final ConsentFetcher consentManager;
  private final AdPersonalisationStream consentRepository;
  private final ConsentAcceptor consentFlow;
  private final Logger errorReporter;

  /**
   * Each subject turns a UI event into a stream. The emitted Object is only a signal and is never
   * read.
   */
  private final c_2<Object> viewReadySubject = b_2.n();
  private final c_2<Object> consentSubject = b_2.n();
  private final c_2<Object> closeSubject = b_2.n();
  private final f.a.w.a_2 disposables = new f.a.w.a_2();

  public ConsentPresenter(final ConsentFetcher consentService,
                          final AdPersonalisationStream consentRepository,
                          final ConsentAcceptor consentFlowManager,
                          final Logger errorReporter) {
    this.consentManager = consentService;
    this.consentRepository = consentRepository;
    this.consentFlow = consentFlowManager;
    this.errorReporter = errorReporter;
  }

  @Override
  protected void c() {
    // Only a status other than personalised goes on to the choice
    final k_2<ConsentState> consentStateFlowable = viewReadySubject.f(ignored -> consentManager.loadConsent())
        .a(status -> status.getStatus() != ConsentLevel.PERSONALIZED)
        .b(status -> errorReporter.debug(this, "Status: " + status))
        .a(throwable -> errorReporter.error(this, throwable))
    .c(k_2.l());

    // All three chains share one container, so a() disposes them together. Their errors are only
    // logged and never reach the view.
    disposables.a(
        consentStateFlowable.a(consentSubject::onNext, throwable -> errorReporter.error(this, throwable)),
        consentSubject.b(ignored -> consentRepository.observe())
            .a(throwable -> errorReporter.error(this, throwable))
            .b(AdPersonalisation.PERSONALISED)
            .a(this::handleChoice, throwable -> errorReporter.error(this, throwable)),
        closeSubject.c(ignored -> consentFlow.acceptConsent()
            .a(throwable -> errorReporter.error(this, throwable))
            .b())
            .c());

    // Asks the view to bind and report readiness. That fires viewReadySubject, which starts the
    // status load.
    a(AdConsentView::accept);
  }

  /**
   * Both ad choices dismiss and so record acceptance. The paid option opens the store page instead
   * and never fires closeSubject.
   */
  private void handleChoice(AdPersonalisation personalisation) {
    switch (personalisation) {
      case PERSONALISED:
        dismiss();
        break;
      case NON_PERSONALISED:
        dismiss();
        break;
      case PAID_APP_VERSION:
        a(AdConsentView::showPrivacyPolicy);
        break;
      default:
        break;
    }
  }

  private void dismiss() {
    // Emitted before the view closes, so acceptConsent is started before finish() runs.
    closeSubject.onNext(new Object());
    a(AdConsentView::close);
  }

  public void onViewReady() {
    viewReadySubject.onNext(new Object());
  }

  @Override
  public void a() {
    disposables.a();
  }
}
