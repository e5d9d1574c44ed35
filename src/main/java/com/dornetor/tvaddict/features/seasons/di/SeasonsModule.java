/*
 * Builds the seasons screen's presenter and the banner base URL string. SeasonsComponentImpl's
 * builder creates a default instance when none is set, and BannerUrlFactory calls
 * provideBannerBaseUrl on it.
 */
package com.dornetor.tvaddict.features.seasons.di;

import android.content.res.Resources;

import com.dornetor.tvaddict.data.store.UserDataStore;
import com.dornetor.tvaddict.domain.usecase.EpisodesUseCase;
import com.dornetor.tvaddict.features.seasons.SeasonsPresenter;
import com.dornetor.tvaddict.features.seasons.model.SeasonDetailsInteractor;
import com.dornetor.tvaddict.features.seasons.model.SeasonsInteractor;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.tvdbv2.TvdbApi;
import com.dornetor.tvaddict.user.settings.UserSettings;
import com.dornetor.tvaddictfree2.R;

public class SeasonsModule {
    SeasonsPresenter provideSeasonsScreen(UserDataStore userDataStore, TvdbApi tvdbClient,
                                          UserSettings userSettings, Logger logger,
                                          SeasonsInteractor seasonsInteractor, SeasonDetailsInteractor seasonDetailsInteractor,
                                          EpisodesUseCase episodesUseCase) {
        // The constructor takes its arguments in a different order from this method's parameters,
        // with the logger first and user settings last.
        return new SeasonsPresenter(logger, seasonsInteractor, episodesUseCase, seasonDetailsInteractor, userSettings);
    }

    String provideBannerBaseUrl(Resources resources) {
        // Appends /banners/ to the image_base_url string resource; for a resource value X the
        // result is X/banners/, so a value already ending in a slash yields a doubled slash.
        return String.format("%1$s/banners/", resources.getString(R.string.image_base_url));
    }
}
