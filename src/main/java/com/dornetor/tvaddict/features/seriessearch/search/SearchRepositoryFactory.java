/*
 * Dagger factory that assembles a SeriesSearchRepository from nine providers: the user data
 * source, the remote search source, the first-aired comparator, the map merger, the result mapper,
 * three schedulers and the throttle timeout. Each get call resolves every provider and constructs
 * a new repository, so calls share only what the providers themselves return. The three schedulers
 * have the same type and are told apart only by argument position. Reordering parameters here or
 * in the repository constructor would silently swap the subscription, throttling and delivery
 * threads.
 */
package com.dornetor.tvaddict.features.seriessearch.search;

import com.dornetor.tvaddict.di.modules.SearchRepository;
import com.dornetor.tvaddict.series.sync.UserDataRepository;
import com.dornetor.tvaddict.features.home.series.injection.SeriesMapMerger;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SearchRepositoryFactory implements Factory<SeriesSearchRepository> {
    private final Provider<UserDataRepository> userDataRepositoryProvider;
    private final Provider<SearchRepository> searchRepositoryProvider;
    private final Provider<TitleComparator> titleComparatorProvider;
    private final Provider<SeriesMapMerger> seriesMapMergerProvider;
    private final Provider<SearchResultMapper> searchResultMapperProvider;
    /**
     * Passed to subscribeOn, so subscribing to the search request and the user data stream starts
     * on this scheduler.
     */
    private final Provider<Scheduler> subscribeSchedulerProvider;
    /**
     * Drives throttleWithTimeout, the timer that waits for user series updates to settle.
     */
    private final Provider<Scheduler> timeoutSchedulerProvider;
    /**
     * Passed to observeOn, so subscribers receive search result lists on this scheduler.
     */
    private final Provider<Scheduler> observeSchedulerProvider;
    /**
     * Quiet period, in milliseconds, that the repository waits after a user data change before it
     * emits results.
     */
    private final Provider<Integer> timeoutMillisProvider;

    public SearchRepositoryFactory(Provider<UserDataRepository> userDataRepositoryProvider, Provider<SearchRepository> searchRepositoryProvider, Provider<TitleComparator> titleComparatorProvider, Provider<SeriesMapMerger> seriesMapMergerProvider, Provider<SearchResultMapper> searchResultMapperProvider, Provider<Scheduler> subscribeSchedulerProvider, Provider<Scheduler> timeoutSchedulerProvider, Provider<Scheduler> observeSchedulerProvider, Provider<Integer> timeoutMillisProvider) {
        this.userDataRepositoryProvider = userDataRepositoryProvider;
        this.searchRepositoryProvider = searchRepositoryProvider;
        this.titleComparatorProvider = titleComparatorProvider;
        this.seriesMapMergerProvider = seriesMapMergerProvider;
        this.searchResultMapperProvider = searchResultMapperProvider;
        this.subscribeSchedulerProvider = subscribeSchedulerProvider;
        this.timeoutSchedulerProvider = timeoutSchedulerProvider;
        this.observeSchedulerProvider = observeSchedulerProvider;
        this.timeoutMillisProvider = timeoutMillisProvider;
    }

    @Override public SeriesSearchRepository get() {
        return newInstance(userDataRepositoryProvider, searchRepositoryProvider, titleComparatorProvider, seriesMapMergerProvider, searchResultMapperProvider, subscribeSchedulerProvider, timeoutSchedulerProvider, observeSchedulerProvider, timeoutMillisProvider);
    }

    public static SearchRepositoryFactory create(Provider<UserDataRepository> userDataRepositoryProvider, Provider<SearchRepository> searchRepositoryProvider, Provider<TitleComparator> titleComparatorProvider, Provider<SeriesMapMerger> seriesMapMergerProvider, Provider<SearchResultMapper> searchResultMapperProvider, Provider<Scheduler> subscribeSchedulerProvider, Provider<Scheduler> timeoutSchedulerProvider, Provider<Scheduler> observeSchedulerProvider, Provider<Integer> timeoutMillisProvider) {
        return new SearchRepositoryFactory(userDataRepositoryProvider, searchRepositoryProvider, titleComparatorProvider, seriesMapMergerProvider, searchResultMapperProvider, subscribeSchedulerProvider, timeoutSchedulerProvider, observeSchedulerProvider, timeoutMillisProvider);
    }

    /**
     * The timeout provider's Integer is unboxed with intValue, so a provider that returns null
     * throws NullPointerException here.
     */
    public static SeriesSearchRepository newInstance(Provider<UserDataRepository> userDataRepositoryProvider, Provider<SearchRepository> searchRepositoryProvider, Provider<TitleComparator> titleComparatorProvider, Provider<SeriesMapMerger> seriesMapMergerProvider, Provider<SearchResultMapper> searchResultMapperProvider, Provider<Scheduler> subscribeSchedulerProvider, Provider<Scheduler> timeoutSchedulerProvider, Provider<Scheduler> observeSchedulerProvider, Provider<Integer> timeoutMillisProvider) {
        return new SeriesSearchRepository(userDataRepositoryProvider.get(), searchRepositoryProvider.get(), titleComparatorProvider.get(), seriesMapMergerProvider.get(), searchResultMapperProvider.get(), subscribeSchedulerProvider.get(), timeoutSchedulerProvider.get(), observeSchedulerProvider.get(), timeoutMillisProvider.get().intValue());
    }
}
