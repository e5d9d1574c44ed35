/*
 * Holds the current JWT in a BehaviorSubject and runs login and refresh off a trigger subject that
 * each getToken subscription fires. The constructor wires three pipelines: one marks the clock
 * when a usable token appears, one logs in while the token is absent or empty, and one refreshes a
 * usable token once the clock reports expiry. Each result is pushed back into the token subject.
 */
package com.dornetor.tvaddict.api.auth;

import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.tvdbv2.Headers;
import com.dornetor.tvaddict.tvdbv2.JwtToken;

import com.annimon.stream.Optional;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

public class TokenServiceImpl implements TokenProvider {

    /**
     * Starts absent, and getToken filters absent values out, so the first callers wait for the
     * login pipeline's result.
     */
    private final Subject<Optional<JwtToken>> tokenSubject = BehaviorSubject.createDefault(Optional.empty());
    /**
     * Each trigger makes the switchMap pipelines drop their previous inner subscription and
     * resubscribe to the token subject, which replays its current value.
     */
    private final Subject<Object> refreshSubject = io.reactivex.subjects.PublishSubject.create();

    public TokenServiceImpl(String apiKey,
                            AuthApi authApi,
                            Logger logger,
                            TokenClock tokenClock) {
        logger.debug(this, "New instance of JwtTokenServiceImpl");

        // The clock pipeline is subscribed here at construction, ahead of the trigger-driven
        // pipelines, so a new token marks the clock before the refresh pipeline checks isExpired.
        // Otherwise a just-refreshed token could still look expired.
        new io.reactivex.disposables.CompositeDisposable().addAll(
                // Record the refresh time whenever a non-empty token is emitted
                tokenSubject
                        .filter((Predicate<Optional<JwtToken>>) Optional::isPresent)
                        .filter((Predicate<Optional<JwtToken>>) jwtTokenOptional -> !jwtTokenOptional.get().equals(JwtToken.empty()))
                        .subscribe((Consumer<Optional<JwtToken>>) jwtTokenOptional -> tokenClock.markRefreshed()),
                // Log in when no token is available. A failed login sets the same empty token again,
                // which is passed over: the next request logs in, rather than this at once, without end.
                refreshSubject
                        .switchMap((Object trigger) -> Observable.defer(() -> tokenSubject.distinctUntilChanged()))
                        .withLatestFrom(tokenSubject, TokenMerger.INSTANCE)
                        .filter((Predicate<Optional>) this::isEmptyOrMissing)
                        .doOnNext((Consumer<Optional>) jwtTokenOptional -> logger.debug(this, "Token empty"))
                        .flatMap(missingToken -> {
                            // A failed login becomes JwtToken.empty(), stored as a present value,
                            // so getToken callers receive that token instead of an error.
                            return authApi.login(new Headers(apiKey))
                                    .onErrorReturnItem(JwtToken.empty())
                                    .doOnNext((Consumer<JwtToken>) token -> logger.debug(this, "Token fetched - - - "));
                        })
                        .doOnError((Consumer<Throwable>) throwable -> logger.error(this, throwable))
                        .onErrorReturnItem(JwtToken.empty())
                        .subscribe((Consumer<JwtToken>) token -> tokenSubject.onNext(Optional.of(token))),
                // refresh flow
                refreshSubject.switchMap((Object trigger) -> Observable.defer(() -> tokenSubject))
                        .filter(this::hasValidToken)
                        .map(Optional::get)
                        .filter((Predicate<JwtToken>) jwtToken -> tokenClock.isExpired())
                        .doOnNext((Consumer<JwtToken>) jwtToken -> logger.debug(this, "Token expired"))
                        .flatMap(jwtToken -> {
                            // Uses the old token's bearer header. On failure the stored
                            // JwtToken.empty() is skipped by this pipeline, but as a change to an
                            // empty token it sets off a login.
                            return authApi
                                    .refresh(jwtToken.bearerHeader())
                                    .onErrorReturnItem(JwtToken.empty())
                                    .doOnNext((Consumer<JwtToken>) refreshedToken -> logger.debug(this,
                                            "Token refreshed - - - "
                                    ));
                        })
                        .onErrorReturnItem(JwtToken.empty())
                        .subscribe((Consumer<JwtToken>) jwtToken -> {
                            // Storing the refreshed token fires the clock pipeline, which restarts
                            // the expiry window.
                            tokenSubject.onNext(Optional.of(jwtToken));
                        })
        );
    }

    private boolean isEmptyOrMissing(Optional<JwtToken> jwtTokenOptional) {
        return !jwtTokenOptional.isPresent() ||
                jwtTokenOptional.isPresent() &&
                        jwtTokenOptional.get().equals(JwtToken.empty());
    }

    /**
     * Subscribing fires a trigger, then the subject replays its current value, and take(1) ends
     * the stream after the first present token.
     */
    @Override
    public Observable<JwtToken> getToken() {
        return tokenSubject
                .doOnSubscribe((Consumer<io.reactivex.disposables.Disposable>) disposable -> refreshSubject.onNext(true))
                .filter((Predicate<Optional<JwtToken>>) Optional::isPresent)
                .map(Optional::get)
                .take(1);
    }

    private boolean hasValidToken(Optional<JwtToken> jwtTokenOptional) {
        return jwtTokenOptional.isPresent() && !jwtTokenOptional.get().equals(JwtToken.empty());
    }
}
