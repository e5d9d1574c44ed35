/*
 * Supplies the ActorsPresenter binding by building a new presenter from the repository, logger and
 * ad source it receives.
 */
package com.dornetor.tvaddict.features.actors.di;

import com.dornetor.tvaddict.ads.AdSource;
import com.dornetor.tvaddict.api.actor.ActorRepository;
import com.dornetor.tvaddict.features.actors.ActorsPresenter;
import com.dornetor.tvaddict.logging.Logger;

public class ActorsModule {

    /**
     * Reached through ActorsPresenterFactory, which throws if this returns null.
     */
    ActorsPresenter providePresenter(final ActorRepository actorRepository, final Logger logger, final AdSource consent) {
        return new ActorsPresenter(actorRepository, logger, consent);
    }

}
