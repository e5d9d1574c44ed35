/*
 * Shows the episodes of one season of one series as a vertical list and reports watched-icon taps
 * to a loader. newInstance packs the series id and season number into the arguments. onCreate
 * injects the dependencies and reads those values back. onCreateView builds the adapter, shows the
 * loading view and subscribes to the episode load. Loaded episodes replace the adapter's list and
 * hide the loading view, errors go to the logger, and both kinds of subscription live in one
 * CompositeDisposable that onDestroyView clears.
 */
package com.dornetor.tvaddict.features.seasons;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dornetor.tvaddict.di2.AppComponent;
import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.di.modules.Season;
import com.dornetor.tvaddict.di.EpisodeInformationLoader;
import com.dornetor.tvaddict.features.seasons.data.SeasonEpisodesLoader;
import com.dornetor.tvaddict.features.seasons.data.SeasonsDefaults;
import com.dornetor.tvaddict.features.seasons.data.UiSeasonEpisode;
import com.dornetor.tvaddict.features.seasons.di.DaggerSeasonsComponent;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddictfree2.R;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class EpisodesListFragment extends Fragment implements EpisodesListRecyclerAdapter.WatchedListener {

    /**
     * Bundle keys shared by newInstance and onCreate; a key absent from the arguments reads back
     * as 0.
     */
    private static final String ARG_SERIES_ID = "ARG_SERIES_ID";
    private static final String ARG_SEASON_NUM = "ARG_SEASON_NUM";

    /**
     * Set through EpisodesListFragment_MembersInjector when injectDependencies runs; being
     * package-private lets that same-package class write them.
     */
    RemoteDataSource seasonRepository;
    SeasonEpisodesLoader episodeUseCase;
    EpisodeInformationLoader watchedEpisodesManager;
    Logger errorHandler;

    /**
     * Set by EpisodesListFragment_ViewBinding when ButterKnife.bind runs in onCreateView, so null
     * before that.
     */
    RecyclerView episodesRecyclerView;

    View loadingImage;

    private int seriesId;
    private int seasonNumber;
    private EpisodesListRecyclerAdapter adapter;
    private SeasonsNavigator listener;
    private CompositeDisposable disposables = new CompositeDisposable();

    public static EpisodesListFragment newInstance(int seriesId, Season season) {
        Bundle args = new Bundle();
        args.putInt(ARG_SERIES_ID, seriesId);
        args.putInt(ARG_SEASON_NUM, season.seasonNumber());

        EpisodesListFragment fragment = new EpisodesListFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Builds a seasons component on the object returned by components.a(), cast to AppComponent,
     * and injects this fragment; the cast throws if that object has another type.
     */
    private void injectDependencies() {
        j.a.j.e_2 components = j.a.j.e_2.b();

        DaggerSeasonsComponent.builder()
                .setAppComponent((AppComponent) components.a())
                .setSeasonsModule(new SeasonsDefaults())
                .build()
                .inject(this);
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement SeasonsNavigator or this cast throws ClassCastException; the
        // adapter later forwards row clicks and long presses to it.
        listener = (SeasonsNavigator) context;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectDependencies();
        // Requires the fragment to come from newInstance, since getArguments() is otherwise null.
        seriesId = getArguments().getInt(ARG_SERIES_ID, 0);
        seasonNumber = getArguments().getInt(ARG_SEASON_NUM, 0);
    }

    @Override public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.layout_episodes_list_fragment, container, false);
        ButterKnife.bind(this, view);
        episodesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new EpisodesListRecyclerAdapter(listener, this);
        episodesRecyclerView.setAdapter(adapter);

        // Only showEpisodes hides this view again.
        loadingImage.setVisibility(View.VISIBLE);
        disposables.add(episodeUseCase.loadEpisodes(seriesId, seasonNumber)
                .subscribe(this::showEpisodes, e -> errorHandler.error(this, e)));
        return view;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // clear disposes the pending load and watched calls so no callback reaches the released
        // views, yet leaves the container usable for the next onCreateView.
        disposables.clear();
    }

    private void showEpisodes(List<UiSeasonEpisode> episodes) {
        hideLoading();
        adapter.updateEpisodes(episodes);
    }

    private void hideLoading() {
        loadingImage.setVisibility(View.GONE);
    }

    /**
     * Only the series and episode ids reach the loader; the completion itself is ignored and
     * errors are logged.
     */
    @Override public void onWatchedChanged(int episodeId, boolean isChecked) {
        disposables.add(watchedEpisodesManager.loadEpisodeInformation(seriesId, episodeId)
                .subscribe(() -> { }, e -> errorHandler.error(this, e)));
    }
}
