/*
 * Shows one episode's artwork, airing time, overview and watched state, loaded by episode and
 * series id, and turns taps on the watched button into episode-information calls. The ids travel
 * in the fragment arguments set by newInstance and are read in onCreate, where injection also
 * fills the loader, navigator, logger and image loader fields. onCreateView then binds the views
 * and starts both subscriptions, and onDestroyView clears them.
 */
package com.dornetor.tvaddict.features.episodes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.dornetor.tvaddict.api.imageloader.ImageLoader;
import com.dornetor.tvaddict.core.presentation.InfoIconAndText;
import com.dornetor.tvaddict.di2.AppComponent;
import com.dornetor.tvaddict.di.EpisodeInformationLoader;
import com.dornetor.tvaddict.features.episodes.di.EpisodesComponent;
import com.dornetor.tvaddict.features.episodes.di.EpisodeDetailsModule;
import com.dornetor.tvaddict.features.episodes.domain.EpisodeDetails;
import com.dornetor.tvaddict.features.episodes.domain.EpisodeDetailsLoader;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddictfree2.R;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class EpisodeDetailsFragment extends Fragment {

    private static final String ARG_EPISODE_ID = "ARG_EPISODE_ID";
    private static final String ARG_SERIES_ID = "ARG_SERIES_ID";

    /**
     * Both ids go into the arguments bundle rather than fields, so they survive the system
     * recreating the fragment; onCreate reads them back.
     */
    public static EpisodeDetailsFragment newInstance(int episodeId, int seriesId) {
        final Bundle args = new Bundle();
        args.putInt(ARG_EPISODE_ID, episodeId);
        args.putInt(ARG_SERIES_ID, seriesId);
        EpisodeDetailsFragment fragment = new EpisodeDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private final CompositeDisposable disposables = new CompositeDisposable();
    ImageView episodeImageView;
    TextView airsTime;
    TextView overviewDetails;
    Button watchedButton;
    InfoIconAndText episodeDetailsNoDescription;
    Logger analytics;
    EpisodeDetailsLoader presenter;
    EpisodeInformationLoader navigator;
    ImageLoader imageLoader;
    private int episodeId;
    private int seriesId;

    private void initInjection() {
        EpisodesComponent.builder()
                .appComponent((AppComponent) j.a.j.e_2.b().a())
                .episodeDetailsModule(new EpisodeDetailsModule())
                .buildEpisodeDetailsInjector()
                .inject(this);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects creation through newInstance: without arguments getArguments() returns null, and
        // a bundle missing a key gives 0 for that id.
        episodeId = getArguments().getInt(ARG_EPISODE_ID);
        seriesId = getArguments().getInt(ARG_SERIES_ID);
        // Must finish before onCreateView, which uses presenter, navigator and analytics.
        initInjection();
    }

    @Override public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.layout_episode_details_fragment, container, false);
        // Binding has to come before the subscriptions below, since RxView.clicks needs
        // watchedButton to be set.
        ButterKnife.bind(this, view);
        // throttleFirst passes one tap and drops the rest for the next 500 ms, so taps at 0, 200
        // and 600 ms start two calls. An error from a call, or from the details load, ends that
        // subscription, and later taps are then ignored until the view is rebuilt.
        disposables.addAll(
                com.jakewharton.rxbinding2.view.RxView.clicks(watchedButton).throttleFirst(500, TimeUnit.MILLISECONDS)
                        .flatMapCompletable((_ignored -> navigator.loadEpisodeInformation(seriesId, episodeId)))
                        .subscribe(() -> analytics.debug(this, "Episode watch state change Completed"),
                                throwable -> analytics.error(this, throwable)),
                presenter.loadEpisodeDetails(episodeId, seriesId)
                        .subscribe(this::bindEpisode, throwable -> analytics.error(this, throwable)));

        episodeDetailsNoDescription.setIconAndText(R.drawable.ic_edit_script, R.string.no_description);
        return view;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // clear rather than dispose keeps the composite usable for the next onCreateView when the
        // fragment's view is recreated.
        disposables.clear();
    }

    private void bindEpisode(final EpisodeDetails episodeDetails) {
        // The base comes from the tvaddict.image.url system property when set, else from the
        // image_base_url resource, and no slash is added: base B/, series 12 and episode 345 give
        // B/episodes/12/345.jpg. Locale.US keeps the digits ASCII.
        String episodeartUrl = String.format(Locale.US, "%1$sepisodes/%2$d/%3$d.jpg",
                System.getProperty("tvaddict.image.url", getResources().getString(R.string.image_base_url)), seriesId, episodeDetails.getId());
        imageLoader.loadThumbnail(R.drawable.episode_placeholder, "https://media.giphy.com/media/OVlFjmEDhx9rG/giphy.gif", episodeartUrl, episodeImageView);

        airsTime.setText(getActivity().getString(R.string.airs_time, episodeDetails.getAirsTime(), ""));
        // An empty airing time hides the label rather than showing the format with nothing in it.
        airsTime.setVisibility(episodeDetails.getAirsTime().isEmpty() ? View.GONE : View.VISIBLE);
        overviewDetails.setText(episodeDetails.getOverview());
        watchedButton.setText(episodeDetails.isWatched() ? getString(R.string.unwatch) : getString(R.string.mark_as_watched));
        // The no-description placeholder is the inverse of the overview text: visible only when
        // that text is empty.
        episodeDetailsNoDescription.setVisibility(episodeDetails.getOverview().isEmpty() ? View.VISIBLE : View.GONE);
    }
}
