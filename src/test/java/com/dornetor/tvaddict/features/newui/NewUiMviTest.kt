/*
 * Runs each new-UI screen model through its own presenter or view-model base class, pushing
 * inputs, actions or reducers into the base's subject and then reading the state and outgoing
 * streams the base exposes. Every scheduler is trampoline, so each onNext finishes reducing before
 * it returns, and the state can be checked on the very next line. The logger records only
 * Throwables, which lets a test assert that no step failed. The tests check two things: a one-shot
 * effect kept in the model yields once even when consumed twice, and an effect meant for the
 * presenter leaves on its stream instead of staying in the model.
 */
package com.dornetor.tvaddict.features.newui

import app.mvi.base.presentation.subscribe
import app.scheduler.SchedulerProvider
import app.ui.state.events.consumeEvents
import com.base.core.presentation.consume
import com.dornetor.tvaddict.features.about.AboutUiModel
import com.dornetor.tvaddict.features.about.HideErrorState
import com.dornetor.tvaddict.features.about.OnUserIsGuestChangedInput
import com.dornetor.tvaddict.features.about.ShowEmptyState
import com.dornetor.tvaddict.features.about.ShowLoadingState
import com.dornetor.tvaddict.features.about.ShowSkeletonState
import com.dornetor.tvaddict.features.newui.home.presentation.model.ClearSeriesAction
import com.dornetor.tvaddict.features.newui.home.presentation.model.HomeUiModel
import com.dornetor.tvaddict.features.newui.home.presentation.model.OnSeriesClickedInput
import com.dornetor.tvaddict.features.newui.home.presentation.model.SetAiringSeriesAction
import com.dornetor.tvaddict.features.newui.home.presentation.model.ShowLoadingAction
import com.dornetor.tvaddict.features.newui.home.presentation.model.ShowSeriesInformationAction
import com.dornetor.tvaddict.features.newui.main.presentation.EmptyMainEvent
import com.dornetor.tvaddict.features.newui.main.presentation.MainUiModel
import com.dornetor.tvaddict.features.newui.main.presentation.MainUiModelProcessor
import com.dornetor.tvaddict.features.newui.main.presentation.OnCheckConsentResultInput
import com.dornetor.tvaddict.features.newui.main.presentation.ShowConsentAction
import com.dornetor.tvaddict.features.newui.main.presentation.items.UiSeriesListItem
import com.dornetor.tvaddict.features.newui.main.presentation.model.MainUiSeries
import com.dornetor.tvaddict.features.newui.home.presentation.model.UiSearchResultModel
import com.dornetor.tvaddict.features.newui.search.presentation.inputs.AddSeriesToWatchingClickedInput
import com.dornetor.tvaddict.features.newui.search.presentation.inputs.AddSeriesToWatchingEffect
import com.dornetor.tvaddict.features.newui.search.presentation.inputs.OpenSeriesDetailsEffect
import com.dornetor.tvaddict.features.newui.search.presentation.inputs.RefreshSeriesStatusEffect
import com.dornetor.tvaddict.features.newui.search.presentation.inputs.SearchEffect
import com.dornetor.tvaddict.features.newui.search.presentation.inputs.SearchInput
import com.dornetor.tvaddict.features.newui.search.presentation.inputs.SearchItemClickedInput
import com.dornetor.tvaddict.features.newui.search.presentation.inputs.SearchSuccessfulInput
import com.dornetor.tvaddict.features.newui.search.presentation.inputs.SearchUiModel
import com.dornetor.tvaddict.features.newui.serieslist.presentation.SeriesFilter
import com.dornetor.tvaddict.features.newui.serieslist.presentation.switchmap.LoadSeriesInput
import com.dornetor.tvaddict.features.newui.serieslist.presentation.switchmap.SeriesListUiModel
import com.dornetor.tvaddict.features.newui.serieslist.presentation.switchmap.WishListInput
import com.example.app.client.ClientApiContract
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import lib.base.core.presentation.consumeEach
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The new UI's screens through their own reducers and inputs, run by the MVI base the presenters
 * extend: reducers chain into the model the view gets, and each recorded action reaches its
 * consumer (view or presenter) once.
 */
@RunWith(RobolectricTestRunner::class)
class NewUiMviTest {

    /**
     * Filled only by the Throwable overload of error; the first search test asserts it is still
     * empty after both inputs.
     */
    private val logged = mutableListOf<Throwable>()

    /**
     * Message logging is dropped; only the error(tag, t) overload leaves a trace, in logged.
     */
    private val logger = object : ClientApiContract {
        override fun error(tag: Any, message: String) {}
        override fun debug(tag: Any, message: String) {}
        override fun info(tag: Any, message: String) {}
        override fun error(tag: Any, t: Throwable) { logged.add(t) }
    }

    /**
     * Trampoline runs queued work on the calling thread in submission order, so no idling or
     * waiting is needed between an input and its assertion.
     */
    private val schedulers = object : SchedulerProvider {
        override fun mainThread(): Scheduler = Schedulers.trampoline()
        override fun computation(): Scheduler = Schedulers.trampoline()
        override fun single(): Scheduler = Schedulers.trampoline()
        override fun io(): Scheduler = Schedulers.trampoline()
        override fun fixedThreadPool(): Scheduler = Schedulers.trampoline()
    }

    /**
     * A single result reused as the payload of the search, click and add inputs, and compared by
     * equality in the assertions.
     */
    private val result = UiSearchResultModel(7, "Harbour Lights", false, "banner.jpg", "2015-01-01", "BBC", "")

    @Test
    fun searchInputsChainIntoTheModelAndTheSearchEffectReachesThePresenterOnce() {
        // An anonymous subclass gives a concrete instance of the base presenter, starting from an
        // empty SearchUiModel.
        val presenter = object : app.ui.presentation.presenter.BasePresenter<SearchUiModel>(SearchUiModel(), logger, schedulers) {}
        // Subscribed before any input, so every effect forwarded to the presenter is recorded from
        // the start.
        val effects = presenter.viewModelActions().test()

        presenter.inputs().onNext(SearchInput("harbour"))
        // SearchInput alone sets loading, before any result arrives.
        assertTrue(presenter.state.value!!.isLoading)
        presenter.inputs().onNext(SearchSuccessfulInput(listOf(result)))

        val model = presenter.state.value!!
        assertEquals("harbour", model.query)
        assertFalse(model.isLoading)
        assertEquals(listOf(result), model.searchResultResults)
        // Two inputs give exactly one presenter effect, so SearchSuccessfulInput forwards nothing
        // of its own.
        effects.assertValueCount(1)
        assertEquals(SearchEffect, effects.values()[0].effect)
        // The effect carries the model as it stood when it was sent, query included.
        assertEquals("harbour", effects.values()[0].uiModel.query)
        // Presenter effects are taken out of the model once emitted, so the view never sees them.
        assertTrue(model.viewModelActions.isEmpty())
        assertTrue(logged.isEmpty())
    }

    @Test
    fun aClickedResultOpensItsDetailsOnceAndAnAddGoesToThePresenterThenRefreshesTheView() {
        val presenter = object : app.ui.presentation.presenter.BasePresenter<SearchUiModel>(SearchUiModel(), logger, schedulers) {}
        val effects = presenter.viewModelActions().test()

        presenter.inputs().onNext(SearchItemClickedInput(result))
        val clicked = presenter.state.value!!
        assertEquals(result, clicked.clickedSearchResultModel)
        val seen = mutableListOf<Any>()
        // Consumed twice; the second pass must add nothing to seen.
        clicked.effects.consumeEvents { seen.add(it) }
        clicked.effects.consumeEvents { seen.add(it) }
        assertEquals(listOf<Any>(OpenSeriesDetailsEffect), seen)

        presenter.inputs().onNext(AddSeriesToWatchingClickedInput(result))
        // The add reaches the presenter stream as an effect, while the view side gets
        // RefreshSeriesStatusEffect in the model.
        assertEquals(listOf(AddSeriesToWatchingEffect), effects.values().map { it.effect })
        seen.clear()
        // The state after the add holds only the refresh, because the earlier
        // OpenSeriesDetailsEffect was consumed above.
        presenter.state.value!!.effects.consumeEvents { seen.add(it) }
        assertEquals(listOf<Any>(RefreshSeriesStatusEffect), seen)
    }

    @Test
    fun homeRowsReachTheRecyclerRowsAndASeriesClickIsShownOnce() {
        // Home uses a different base class, which takes input through emitter() and sends output
        // through events() and uiState.
        val presenter = object : app.kit.core.presentation.BasePresenter<HomeUiModel>(HomeUiModel(), logger, schedulers) {}
        val events = presenter.events().test()
        val series = MainUiSeries(3, "poster.jpg", "Harbour Lights")
        val trending = UiSeriesListItem(2, "Trending", listOf(series))

        presenter.emitter().onNext(SetAiringSeriesAction(trending))
        presenter.emitter().onNext(ClearSeriesAction)
        // The trending row set first must survive ClearSeriesAction, as the assertions below show.
        presenter.emitter().onNext(OnSeriesClickedInput(series))

        val model = presenter.uiState.value!!
        assertEquals(trending, model.trendingSeriesList)
        // A single trending row yields a one-element recycler list.
        assertEquals(listOf(trending), model.recyclerRowsList)
        // Of the three pushes, exactly one ShowLoadingAction reaches the presenter's events
        // stream.
        events.assertValues(ShowLoadingAction)
        val shown = mutableListOf<Any>()
        model.events.consumeEach { shown.add(it) }
        model.events.consumeEach { shown.add(it) }
        assertEquals(listOf<Any>(ShowSeriesInformationAction(series)), shown)
    }

    @Test
    fun aConsentCheckGoesToThePresenterAndItsResultShowsTheConsentScreenOnce() {
        // This base names its streams reducers, actions and uiModel.
        val presenter = object : app.base.core.presentation.BasePresenter<MainUiModel>(MainUiModel(), logger, schedulers) {}
        val actions = presenter.actions.test()

        // The processor object is pushed as a reducer itself; its only outward trace is one
        // EmptyMainEvent.
        presenter.reducers.onNext(MainUiModelProcessor)
        actions.assertValues(EmptyMainEvent)
        // The consent result goes into the model as ShowConsentAction, not onto actions, so
        // actions still holds one value at the end.
        presenter.reducers.onNext(OnCheckConsentResultInput(true))

        val shown = mutableListOf<Any>()
        presenter.uiModel.value!!.actions.consume { shown.add(it) }
        presenter.uiModel.value!!.actions.consume { shown.add(it) }
        assertEquals(listOf<Any>(ShowConsentAction), shown)
        actions.assertValueCount(1)
    }

    @Test
    fun aboutAsksToConfirmTheLogOutOnceAndTheConfirmationStartsIt() {
        // Here stateChanges() takes the reducers, inputs() carries what goes to the presenter, and
        // state() holds the model.
        val viewModel = object : app.mvi.base.presentation.BaseViewModel<AboutUiModel>(AboutUiModel(), logger, schedulers) {}
        val inputs = viewModel.inputs().test()

        viewModel.stateChanges().onNext(OnUserIsGuestChangedInput(true))
        viewModel.stateChanges().onNext(HideErrorState)
        assertTrue(viewModel.state().value!!.isUserGuest)
        val shown = mutableListOf<Any>()
        // This subscribe is the event-consuming extension imported from the MVI base; it is called
        // twice to show the event is delivered only once.
        viewModel.state().value!!.events.subscribe { shown.add(it) }
        viewModel.state().value!!.events.subscribe { shown.add(it) }
        assertEquals(listOf<Any>(ShowSkeletonState), shown)
        // The guest flag and hiding the error send nothing to the presenter.
        inputs.assertNoValues()

        viewModel.stateChanges().onNext(ShowEmptyState)
        // ShowEmptyState is the step that sends ShowLoadingState to the inputs stream.
        inputs.assertValues(ShowLoadingState)
    }

    @Test
    fun aSeriesListFilterClearsTheRowsAndAsksForThatList() {
        val viewModel = object : app.ui.base.mvi.BaseViewModel<SeriesListUiModel>(SeriesListUiModel(), logger, schedulers) {}
        val inputs = viewModel.inputs.test()

        // One input both updates the model (filter and loading) and selects the list request:
        // WISHLIST leads to WishListInput.
        viewModel.actions.onNext(LoadSeriesInput(SeriesFilter.WISHLIST))

        val model = viewModel.getUiModel().value!!
        assertEquals(SeriesFilter.WISHLIST, model.seriesFilter)
        assertTrue(model.isLoading)
        inputs.assertValues(WishListInput)
    }
}
