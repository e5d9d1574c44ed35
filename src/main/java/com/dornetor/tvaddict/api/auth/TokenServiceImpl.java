package com.dornetor.tvaddict.api.auth;

import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.tvdbv2.Headers;
import com.dornetor.tvaddict.tvdbv2.JwtToken;

import d.a.a.b_2;

import f.a.d0.a_2;
import f.a.d0.c_2;
import f.a.k_2;
import f.a.x.f_2;
import f.a.x.i_2;

/**
 * tokenSubject holds the current token. Every getToken call pushes a trigger into refreshSubject,
 * which can replace that token through login or refresh.
 */
public class TokenServiceImpl implements TokenProvider {

    private final c_2<b_2<JwtToken>> tokenSubject = a_2.g(b_2.c());
    /**
     * Only the arrival of a value matters; both flows ignore the trigger object.
     */
    private final c_2<Object> refreshSubject = f.a.d0.b_2.n();

    public TokenServiceImpl(String apiKey,
                            AuthApi authApi,
                            Logger logger,
                            TokenClock tokenClock) {
        logger.debug(this, "New instance of JwtTokenServiceImpl");

        new f.a.w.a_2().a(
                // Record the refresh time whenever a non-empty token is emitted
                tokenSubject
                        .a((i_2<b_2<JwtToken>>) b_2::b)
                        .a((i_2<b_2<JwtToken>>) jwtTokenOptional -> !jwtTokenOptional.a().equals(JwtToken.empty()))
                        .d((f_2<b_2<JwtToken>>) jwtTokenOptional -> tokenClock.markRefreshed()),
                // Log in when no token is available
                refreshSubject
                        .j((Object trigger) -> k_2.a(() -> tokenSubject))
                        .a(tokenSubject, TokenMerger.INSTANCE)
                        .a((i_2<b_2>) this::isEmptyOrMissing)
                        .b((f_2<b_2>) jwtTokenOptional -> logger.debug(this, "Token empty"))
                        .b(missingToken -> {
                            // The API key is sent only here. Refresh reuses the token it already
                            // holds.
                            return authApi.login(new Headers(apiKey))
                                    .b(JwtToken.empty())
                                    .b((f_2<JwtToken>) token -> logger.debug(this, "Token fetched - - - "));
                        })
                        .a((f_2<Throwable>) throwable -> logger.error(this, throwable))
                        .b(JwtToken.empty())
                        .d((f_2<JwtToken>) token -> tokenSubject.onNext(b_2.a(token))),
                // refresh flow
                refreshSubject.j((Object trigger) -> k_2.a(() -> tokenSubject))
                        .a(this::hasValidToken)
                        .g(b_2::a)
                        .a((i_2<JwtToken>) jwtToken -> tokenClock.isExpired())
                        .b((f_2<JwtToken>) jwtToken -> logger.debug(this, "Token expired"))
                        .b(jwtToken -> {
                            return authApi
                                    .refresh(jwtToken.getToken())
                                    .b(JwtToken.empty())
                                    .b((f_2<JwtToken>) refreshedToken -> logger.debug(this,
                                            "Token refreshed - - - "
                                    ));
                        })
                        .b(JwtToken.empty())
                        .d((f_2<JwtToken>) jwtToken -> {
                            tokenSubject.onNext(b_2.a(jwtToken));
                        })
        );
    }

    /**
     * This is the exact complement of hasValidToken, so each trigger goes to the login flow or the
     * refresh flow, never both.
     */
    private boolean isEmptyOrMissing(b_2<JwtToken> jwtTokenOptional) {
        return !jwtTokenOptional.b() ||
                jwtTokenOptional.b() &&
                        jwtTokenOptional.a().equals(JwtToken.empty());
    }

    @Override
    public k_2<JwtToken> getToken() {
        return tokenSubject
                .c((f_2<f.a.w.b_2>) disposable -> refreshSubject.onNext(true))
                .a((i_2<b_2<JwtToken>>) b_2::b)
                .g(b_2::a);
    }

    private boolean hasValidToken(b_2<JwtToken> jwtTokenOptional) {
        return jwtTokenOptional.b() && !jwtTokenOptional.a().equals(JwtToken.empty());
    }
}
