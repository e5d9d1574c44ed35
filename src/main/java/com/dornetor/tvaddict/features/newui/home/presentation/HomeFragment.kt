/*
 * Drives the home screen: it inflates a layout with a RecyclerView fed by an injected adapter,
 * observes the presenter's uiState and renders each model it gets. Each render sets the loading
 * animation's visibility, replaces the adapter rows, applies the bottom padding and then drains
 * the model's event stack. Each event becomes an activity launch, a to-watch bottom sheet or a
 * navigation to the series list with a filter. A refresh is requested on every view creation,
 * after the observer is registered.
 */
package com.dornetor.tvaddict.features.newui.home.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dornetor.tvaddict.ViewIds
import com.dornetor.tvaddict.core.presentation.navigation.NavigationAction
import com.dornetor.tvaddict.core.presentation.toVisibilityOrGone
import com.dornetor.tvaddict.core.presentation.widget.LottieLoadingAnimation
import com.dornetor.tvaddict.features.newui.serieslist.presentation.SeriesFilter
import com.dornetor.tvaddict.features.di2.HomeItemAdapter
import com.dornetor.tvaddict.features.episodes.EpisodesActivity
import com.dornetor.tvaddict.features.newui.home.presentation.model.HomeUiModel
import com.dornetor.tvaddict.features.newui.home.presentation.model.OpenViewAllFragmentActivityAction
import com.dornetor.tvaddict.features.newui.home.presentation.model.RefreshStateAction
import com.dornetor.tvaddict.features.newui.home.presentation.model.ReloadStateAction
import com.dornetor.tvaddict.features.newui.home.presentation.model.ResetStateAction
import com.dornetor.tvaddict.features.newui.home.presentation.model.ShowEpisodeInformationAction
import com.dornetor.tvaddict.features.newui.home.presentation.model.ShowSeriesInformationAction
import com.dornetor.tvaddict.features.newui.home.presentation.model.ShowToWatchSeriesInformationAction
import com.dornetor.tvaddict.features.newui.home.presentation.towatch.ToWatchBottomSheetFragment
import com.dornetor.tvaddict.features.seriesdetails.SeriesDetailsActivity
import com.dornetor.tvaddictfree2.R
import lib.base.core.presentation.Event
import lib.base.core.presentation.consumeEach
import lib.base.core.presentation.navigation.Navigation
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.Stack

class HomeFragment : Fragment() {

    // Shared with the parent activity
    private val viewModel: HomePresenter by sharedViewModel()

    /**
     * Resolved lazily once per fragment instance, so the same adapter is attached to every
     * RecyclerView this fragment inflates.
     */
    private val baseAdapter: HomeItemAdapter by inject()
    private val navigation: Navigation by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_home, container, false).also {
            val mainRecyclerView: RecyclerView = it.findViewById(R.id.mainRecyclerView)
            mainRecyclerView.adapter = baseAdapter

            // Bound to the view lifecycle, so rendering stops once the view is destroyed and the
            // requireView calls in renderState always have a view.
            viewModel.uiState.observe(viewLifecycleOwner) { uiModel ->
                renderState(uiModel)
            }
            // Called after observe so the refreshed state reaches renderState; it also runs when
            // the view is recreated, for example on return from the back stack.
            viewModel.requestRefresh()
        }
    }

    private fun renderState(uiModel: HomeUiModel) {
        val mainLoadingAnimation = requireView().findViewById<LottieLoadingAnimation>(
            ViewIds.mainLoadingAnimation)
        mainLoadingAnimation.visibility = uiModel.isLoading.toVisibilityOrGone()

        // The whole row list is replaced on every emission, not merged.
        baseAdapter.setItems(uiModel.recyclerRowsList)

        // Only the bottom padding comes from the model; left, top and right are always reset to 0.
        requireView().findViewById<RecyclerView>(ViewIds.mainRecyclerView).setPadding(0, 0, 0, uiModel.bottomPadding)

        // Events run last, so the screen already shows the new state before any navigation starts.
        handleEvents(uiModel.events)
    }

    private fun handleEvents(stack: Stack<Event>) {
        // The when has no else branch, so event types not listed here are consumed without effect.
        stack.consumeEach { event ->
            when (event) {
                is ShowSeriesInformationAction -> {
                    requireActivity().startActivity(
                        SeriesDetailsActivity.createIntent(requireActivity(), event.clickedMainUiSeries.id, event.clickedMainUiSeries.seriesName)
                    )
                }
                is ShowToWatchSeriesInformationAction -> {
                    // The sheet's arguments come from the NavDirections bundle, so its keys match
                    // the navigation definition, but the sheet is shown on the activity's fragment
                    // manager with this tag instead of through navigation.
                    ToWatchBottomSheetFragment().apply {
                        arguments = HomeFragmentDirections.actionToWatchBottomSheet(
                            event.clickedMainUiSeries.id,
                            event.clickedMainUiSeries.seriesName
                        ).arguments
                    }.show(requireActivity().supportFragmentManager, "BOTTOM_SHEET_TO_WATCH")
                }
                is ReloadStateAction -> {
                    // The three state actions open the series list with fixed filters: Reload
                    // gives WATCHING, Refresh gives WISHLIST and Reset gives FAVOURITES; the
                    // RecyclerView only serves as the view to navigate from.
                    navigation.navigate(
                        requireView().findViewById<RecyclerView>(ViewIds.mainRecyclerView),
                        NavigationAction(HomeFragmentDirections.actionToSeriesList(
                        SeriesFilter.WATCHING.filter))
                    )
                }
                is RefreshStateAction -> {
                    navigation.navigate(
                        requireView().findViewById<RecyclerView>(ViewIds.mainRecyclerView),
                        NavigationAction(HomeFragmentDirections.actionToSeriesList(
                            SeriesFilter.WISHLIST.filter))
                    )
                }
                is ResetStateAction -> {
                    navigation.navigate(
                        requireView().findViewById<RecyclerView>(ViewIds.mainRecyclerView),
                        NavigationAction(HomeFragmentDirections.actionToSeriesList(
                            SeriesFilter.FAVOURITES.filter))
                    )
                }
                is ShowEpisodeInformationAction -> {
                    // Arguments go in the order series id, season number, event id, series name.
                    requireActivity().startActivity(
                        EpisodesActivity.newIntent(
                            requireActivity(), event.seriesId, event.seasonNumber,
                            event.id, event.seriesName
                        )
                    )
                }
                is OpenViewAllFragmentActivityAction -> {
                    // Unlike the three state actions, the filter here comes from the event itself.
                    navigation.navigate(
                        requireView().findViewById<RecyclerView>(ViewIds.mainRecyclerView),
                        NavigationAction(
                            HomeFragmentDirections.actionToSeriesList(
                                event.seriesFilter.filter
                            )
                        )
                    )
                }
            }
        }
    }

}
