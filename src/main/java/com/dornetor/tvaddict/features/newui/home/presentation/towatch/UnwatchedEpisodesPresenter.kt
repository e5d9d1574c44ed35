/*
 * Drives the to-watch list of one series by turning UI calls into inputs and reacting to the
 * action and state streams inherited from BasePresenter. Each public method only pushes an input
 * onto stateActionSubject. The init block then subscribes three pipelines: one reloads unwatched
 * episodes whenever a state arrives paired with ResetLoadingStateAction and feeds the result back
 * as OnUnwatchedEpisodesLoadedInput, and two run watch-state requests for single-episode and
 * up-to-episode actions. All three subscriptions are held in disposables.
 */
package com.dornetor.tvaddict.features.newui.home.presentation.towatch

import core.arch.app.logging.ClientApiContract
import core.arch.app.presentation.Action
import core.arch.app.presentation.ActionWithState
import core.arch.app.presentation.BasePresenter
import app.scheduler.SchedulerProvider
import com.dornetor.tvaddict.di.EpisodeInformationLoader
import com.dornetor.tvaddict.di.SeasonEpisodesLoader
import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedEpisode2
import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedEpisodesContainer
import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedEpisodesLoader
import com.dornetor.tvaddict.features.newui.home.presentation.towatch.actions.ChangeEpisodeWatchStateAction
import com.dornetor.tvaddict.features.newui.home.presentation.towatch.actions.ChangeEpisodeWatchStateUpToEpisodeAction
import com.dornetor.tvaddict.features.newui.home.presentation.towatch.actions.LoadUnWatchedEpisodesInput
import com.dornetor.tvaddict.features.newui.home.presentation.towatch.actions.OnActivityActionsConsumedInput
import com.dornetor.tvaddict.features.newui.home.presentation.towatch.actions.OnEpisodeClickedInput
import com.dornetor.tvaddict.features.newui.home.presentation.towatch.actions.OnEpisodeWatchedClickInput
import com.dornetor.tvaddict.features.newui.home.presentation.towatch.actions.OnToEpisodeLongClickInput
import com.dornetor.tvaddict.features.newui.home.presentation.towatch.actions.OnUnwatchedEpisodesLoadedInput
import com.dornetor.tvaddict.features.newui.home.presentation.towatch.actions.OnUpToEpisodeWatchedClickLegacyInput
import com.dornetor.tvaddict.features.newui.home.presentation.towatch.actions.ResetLoadingStateAction
import com.dornetor.tvaddict.features.newui.home.presentation.towatch.actions.ToWatchUiModel
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * The three loaders are used only inside the init pipelines, and the presenter starts from an
 * empty ToWatchUiModel.
 */
class UnwatchedEpisodesPresenter(
    logger: ClientApiContract,
    schedulersProvider: SchedulerProvider,
    getUnwatchedEpisodesOfSeriesUseCase: UnwatchedEpisodesLoader,
    changeEpisodeWatchStateUseCase: EpisodeInformationLoader,
    changeEpisodesWatchStateUseCase: SeasonEpisodesLoader,
) : BasePresenter<ToWatchUiModel>(
    initialState = ToWatchUiModel(),
    logger = logger,
    schedulersProvider = schedulersProvider,
) {

    init {
        // switchMap drops an in-flight load when a newer ready state arrives, so only the latest
        // series' result is emitted. The two watch-state pipelines use flatMapCompletable, so
        // requests for different episodes can run at the same time. Every inner stream logs and
        // then swallows its error, because an error reaching the outer chain would end that
        // subscription and later actions would be ignored.
        disposables.addAll(
            // Reloads the unwatched episodes of the current series; load errors are logged and swallowed.
            actionStates
                .filter(IsReadyStateFilter)
                .map(ExtractViewState)
                .switchMap { state: ToWatchUiModel ->
                    getUnwatchedEpisodesOfSeriesUseCase
                        .loadUnwatchedEpisodes(
                            seriesId = state.seriesId,
                            seriesName = state.seriesName,
                        )
                        .doOnError { logger.logError(this, it) }
                        .onErrorResumeNext(Observable.empty())
                }
                .subscribe { output: UnwatchedEpisodesContainer ->
                    stateActionSubject.onNext(OnUnwatchedEpisodesLoadedInput(output))
                },
            actions
                .filter(IsEpisodeActionFilter)
                .map(CastToEpisodeActionB)
                .map(ExtractEpisodeFromActionB)
                .flatMapCompletable { input: UnwatchedEpisode2 ->
                    changeEpisodeWatchStateUseCase.loadEpisodeInformation(input.seriesId, input.id)
                        .doOnError { logger.logError(this, it) }
                        .onErrorComplete()
                }
                .subscribe(),
            actions
                .filter(IsEpisodeActionAFilter)
                .map(CastToEpisodeAction)
                .map(ExtractEpisodeFromAction)
                .flatMapCompletable { input: UnwatchedEpisode2 ->
                    changeEpisodesWatchStateUseCase.loadEpisodesForSeason(
                        season = input.seasonNum,
                        episodeNumber = input.episodeNum,
                        seriesId = input.seriesId,
                    )
                        .doOnError { logger.logError(this, it) }
                        .onErrorComplete()
                }
                .subscribe(),
        )
    }

    /**
     * The load pipeline reads seriesId and seriesName from the state that accompanies
     * ResetLoadingStateAction, not from this call, so these values take effect only once they are
     * part of that state.
     */
    fun selectSeries(seriesId: Int, seriesName: String) {
        stateActionSubject.onNext(
            LoadUnWatchedEpisodesInput(
                seriesName = seriesName,
                seriesId = seriesId,
            )
        )
    }

    /**
     * These handlers call no use case themselves. A request to the loaders starts only when a
     * ChangeEpisodeWatchStateAction or ChangeEpisodeWatchStateUpToEpisodeAction later appears on
     * actions.
     */
    fun onEpisodeClick(unwatchedEpisode: UnwatchedEpisode2) {
        stateActionSubject.onNext(OnEpisodeWatchedClickInput(unwatchedEpisode))
    }

    fun toggleEpisodeWatch(unwatchedEpisode: UnwatchedEpisode2) {
        stateActionSubject.onNext(OnUpToEpisodeWatchedClickLegacyInput(unwatchedEpisode))
    }

    /**
     * The input pushed here is an object with no payload, so repeated retries emit the same
     * instance.
     */
    fun onRetry() {
        stateActionSubject.onNext(OnActivityActionsConsumedInput)
    }

    fun onEpisodeAction(unwatchedEpisode: UnwatchedEpisode2) {
        stateActionSubject.onNext(OnEpisodeClickedInput(unwatchedEpisode))
    }

    /**
     * viewId travels with the episode inside the input and is not used by any pipeline in this
     * class.
     */
    fun onEpisodeViewed(viewId: String, unwatchedEpisode: UnwatchedEpisode2) {
        stateActionSubject.onNext(
            OnToEpisodeLongClickInput(
                viewId = viewId,
                unwatchedEpisode = unwatchedEpisode,
            )
        )
    }

    /**
     * A state passes only when its paired action equals ResetLoadingStateAction, so any other
     * action leaves the list unloaded.
     */
    private object IsReadyStateFilter : Predicate<ActionWithState<ToWatchUiModel>> {
        override fun test(it: ActionWithState<ToWatchUiModel>) = it.action == ResetLoadingStateAction
    }

    private object ExtractViewState : Function<ActionWithState<ToWatchUiModel>, ToWatchUiModel> {
        override fun apply(it: ActionWithState<ToWatchUiModel>) = it.state
    }

    /**
     * This filter must run before CastToEpisodeActionB. Without it, any other Action would make
     * the cast throw ClassCastException and end the pipeline.
     */
    private object IsEpisodeActionFilter : Predicate<Action> {
        override fun test(it: Action) = it is ChangeEpisodeWatchStateAction
    }

    private object CastToEpisodeActionB : Function<Action, ChangeEpisodeWatchStateAction> {
        override fun apply(it: Action) = it as ChangeEpisodeWatchStateAction
    }

    /**
     * The episode's seriesId and id are the only fields passed on to loadEpisodeInformation.
     */
    private object ExtractEpisodeFromActionB : Function<ChangeEpisodeWatchStateAction, UnwatchedEpisode2> {
        override fun apply(it: ChangeEpisodeWatchStateAction) = it.unWatchedEpisode
    }

    /**
     * This acts as the guard for CastToEpisodeAction, in the same way IsEpisodeActionFilter guards
     * the single-episode cast.
     */
    private object IsEpisodeActionAFilter : Predicate<Action> {
        override fun test(it: Action) = it is ChangeEpisodeWatchStateUpToEpisodeAction
    }

    private object CastToEpisodeAction : Function<Action, ChangeEpisodeWatchStateUpToEpisodeAction> {
        override fun apply(it: Action) = it as ChangeEpisodeWatchStateUpToEpisodeAction
    }

    /**
     * From the extracted episode, seasonNum, episodeNum and seriesId go to loadEpisodesForSeason.
     * For example, an episode with seasonNum 2 and episodeNum 5 of series 10 yields season = 2,
     * episodeNumber = 5, seriesId = 10.
     */
    private object ExtractEpisodeFromAction : Function<ChangeEpisodeWatchStateUpToEpisodeAction, UnwatchedEpisode2> {
        override fun apply(it: ChangeEpisodeWatchStateUpToEpisodeAction) = it.unWatchedEpisode
    }
}
