/*
 * Drives the ad consent screen through three internal subjects. When the view reports ready, the
 * presenter loads the consent status, drops a personalised one, and for each remaining status
 * reads the stored personalisation choice. A personalised or non-personalised choice starts
 * consent acceptance and closes the view. A paid-version choice calls showPrivacyPolicy on the
 * view. c builds the chains and then calls accept on the view, while a clears every subscription.
 */
package com.dornetor.tvaddict.features.adconsent.presentation;

import com.dornetor.tvaddict.features.consent.AdPersonalisation;
import com.dornetor.tvaddict.features.consent.AdPersonalisationStream;
import com.dornetor.tvaddict.features.consent.ConsentAcceptor;
import com.dornetor.tvaddict.features.consent.ConsentFetcher;
import com.dornetor.tvaddict.features.consent.status.ConsentLevel;
import com.dornetor.tvaddict.features.consent.status.ConsentStatus;
import com.dornetor.tvaddict.logging.Logger;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import io.reactivex.Observable;

import j.a.a_2;

public class ConsentPresenter extends a_2<AdConsentView> {

  private final ConsentFetcher consentManager;
  private final AdPersonalisationStream consentRepository;
  private final ConsentAcceptor consentFlow;
  private final Logger errorReporter;

  /**
   * These are PublishSubjects, so an onViewReady that arrives before c subscribes is dropped and
   * never replayed.
   */
  private final Subject<Object> viewReadySubject = PublishSubject.create();
  private final Subject<Object> consentSubject = PublishSubject.create();
  private final Subject<Object> closeSubject = PublishSubject.create();
  /**
   * Holds the three subscriptions created in c.
   */
  private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

  public ConsentPresenter(final ConsentFetcher consentService,
                          final AdPersonalisationStream consentRepository,
                          final ConsentAcceptor consentFlowManager,
                          final Logger errorReporter) {
    this.consentManager = consentService;
    this.consentRepository = consentRepository;
    this.consentFlow = consentFlowManager;
    this.errorReporter = errorReporter;
  }

  /**
   * A load failure is logged and replaced by an empty stream, which completes the status chain;
   * after one failure, later view-ready events load nothing.
   */
  @Override
  protected void c() {
    // Only a status other than personalised goes on to the choice
    final Observable<ConsentStatus> consentStateFlowable = viewReadySubject.flatMapSingle(ignored -> consentManager.loadConsent())
        .filter(status -> status.getStatus() != ConsentLevel.PERSONALIZED)
        .doOnNext(status -> errorReporter.debug(this, "Status: " + status))
        .doOnError(throwable -> errorReporter.error(this, throwable))
    .onErrorResumeNext(Observable.empty());

    // A failing observe is logged and replaced by PERSONALISED, which dismisses the view.
    // acceptConsent errors are completed away inside flatMapCompletable, so one failed acceptance
    // leaves closeSubject subscribed for later closes.
    disposables.addAll(
        consentStateFlowable.subscribe(consentSubject::onNext, throwable -> errorReporter.error(this, throwable)),
        consentSubject.flatMap(ignored -> consentRepository.observe())
            .doOnError(throwable -> errorReporter.error(this, throwable))
            .onErrorReturnItem(AdPersonalisation.PERSONALISED)
            .subscribe(this::handleChoice, throwable -> errorReporter.error(this, throwable)),
        closeSubject.flatMapCompletable(ignored -> consentFlow.acceptConsent()
            .doOnError(throwable -> errorReporter.error(this, throwable))
            .onErrorComplete())
            .subscribe());

    // Runs only after all three subscriptions exist, so the ready signal sent from the view's
    // accept reaches a subscribed viewReadySubject.
    a(AdConsentView::accept);
  }

  private void handleChoice(AdPersonalisation personalisation) {
    switch (personalisation) {
      // PERSONALISED and NON_PERSONALISED both dismiss; any value other than these and
      // PAID_APP_VERSION is ignored.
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

  /**
   * Emits on closeSubject before closing, so acceptConsent is subscribed before the view is told
   * to finish.
   */
  private void dismiss() {
    closeSubject.onNext(new Object());
    a(AdConsentView::close);
  }

  public void onViewReady() {
    viewReadySubject.onNext(new Object());
  }

  @Override
  public void a() {
    // clear disposes the chains but keeps the container usable, so a later c can subscribe again;
    // the subjects themselves are never completed.
    disposables.clear();
  }
}
