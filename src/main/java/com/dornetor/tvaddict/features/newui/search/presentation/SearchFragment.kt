/*
 * Drives the search screen: a submitted query goes to the SearchPresenter, and each state it emits
 * is rendered here into placeholder views, a result list, a loading animation and list padding.
 * After each render, the state's one-off effects are drained. Depending on the effect, this opens
 * the series bottom sheet, dismisses it, or launches SeriesDetailsActivity for the clicked result.
 * The sheet is found again only through its tag constant.
 */
package com.dornetor.tvaddict.features.newui.search.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.ui.items.ItemAdapter
import app.ui.state.events.consumeEvents
import com.dornetor.tvaddict.ViewIds
import com.dornetor.tvaddict.core.presentation.InfoIconAndText
import com.dornetor.tvaddict.core.presentation.toVisibilityOrGone
import com.dornetor.tvaddict.core.presentation.toVisibilityOrInvisible
import com.dornetor.tvaddict.core.presentation.widget.LottieLoadingAnimation
import com.dornetor.tvaddict.features.newui.search.presentation.inputs.ClearSearchEffect
import com.dornetor.tvaddict.features.newui.search.presentation.inputs.OpenSeriesDetailsEffect
import com.dornetor.tvaddict.features.newui.search.presentation.inputs.RefreshSeriesStatusEffect
import com.dornetor.tvaddict.features.newui.search.presentation.inputs.SearchUiModel
import com.dornetor.tvaddict.features.seriesdetails.SeriesDetailsActivity
import com.dornetor.tvaddictfree2.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SearchFragment : Fragment() {

    /**
     * sharedViewModel scopes the presenter to the host activity, so the bottom sheet fragment gets
     * this same instance and state stream.
     */
    private val viewModel: SearchPresenter by sharedViewModel()
    private val adapter: ItemAdapter by inject()

    companion object {
        // The same tag is used to show the sheet and to look it up for dismissal, so both uses
        // must match.
        const val SEARCH_BOTTOM_SHEET_DIALOG = "SearchBottomSheetDialogFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_search, container, false)

        val searchView = root.findViewById<SearchView>(R.id.searchSearchView)
        searchView.setIconifiedByDefault(false)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Only a submitted query reaches the presenter; typing alone sends nothing. Returning
            // false leaves SearchView to run its default submit handling.
            override fun onQueryTextSubmit(query: String): Boolean {
                viewModel.onQueryChanged(query)
                return false
            }

            // Returning true marks text changes as handled, so SearchView takes no default action
            // on them.
            override fun onQueryTextChange(newText: String): Boolean = true
        })
        val searchRecyclerView = root.findViewById<RecyclerView>(R.id.searchRecyclerView)
        searchRecyclerView.adapter = adapter

        // Observe state
        viewModel.state.observe(this, Observer { newState ->
            renderState(newState)
        })

        return root
    }

    /**
     * Icons and texts for the three placeholders are set once here; renderState later only toggles
     * their visibility.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireView().findViewById<InfoIconAndText>(ViewIds.searchInitial)
            .setIconAndText(R.drawable.ic_remote, R.string.search_initial_text)
        requireView().findViewById<InfoIconAndText>(ViewIds.searchInfo)
            .setIconAndText(R.drawable.ic_tv_error, R.string.search_error)
        requireView().findViewById<InfoIconAndText>(ViewIds.searchNoResults)
            .setIconAndText(R.drawable.ic_tv_alert, R.string.search_no_results)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The initial placeholder follows showEmptyStateView, the error placeholder shows when
     * hideError is false, and the no-results placeholder follows showNoResults. Every lookup goes
     * through requireView, so the fragment's view must exist when a state arrives.
     */
    private fun renderState(state: SearchUiModel) {
        requireView().findViewById<InfoIconAndText>(ViewIds.searchInitial).visibility =
            state.showEmptyStateView.toVisibilityOrGone()

        requireView().findViewById<InfoIconAndText>(ViewIds.searchInfo).visibility =
            (!state.hideError).toVisibilityOrGone()

        requireView().findViewById<InfoIconAndText>(ViewIds.searchNoResults).visibility =
            state.showNoResults.toVisibilityOrGone()

        adapter.setItems(state.searchResultResults)
        // The list uses the Invisible variant, unlike the other views, so an empty result list
        // keeps its place in the layout.
        requireView().findViewById<RecyclerView>(ViewIds.searchRecyclerView).visibility =
            state.searchResultResults.isNotEmpty().toVisibilityOrInvisible()

        requireView().findViewById<LottieLoadingAnimation>(ViewIds.searchLoadingImageView).visibility =
            state.isLoading.toVisibilityOrGone()

        // Bottom padding from the state is reapplied on every render; a bottomPadding of 0 removes
        // it.
        requireView().findViewById<RecyclerView>(ViewIds.searchRecyclerView)
            .setPadding(0, 0, 0, state.bottomPadding)

        dispatchActions(state)
    }

    /**
     * Drains the state's effect queue through consumeEvents until it reports empty, branching on
     * each effect's type. An effect matching no branch does nothing.
     */
    private fun dispatchActions(state: SearchUiModel) {
        // Keep consuming until no effects are left
        while (state.effects.isNotEmpty()) {
            state.effects.consumeEvents { action ->
                when (action) {
                    is OpenSeriesDetailsEffect -> {
                        // The sheet reads the clicked series from the shared presenter, so it is
                        // shown only when one is set.
                        if (state.clickedSearchResultModel != null) {
                            val bottomSheet = SearchItemInformationBottomSheetFragment()
                            bottomSheet.show(requireActivity().supportFragmentManager, SEARCH_BOTTOM_SHEET_DIALOG)
                        }
                    }
                    is RefreshSeriesStatusEffect -> {
                        // If a fragment is currently added under the shared tag, it is dismissed;
                        // if none is found, nothing happens.
                        val bottomSheetDialogFragmentToBeDismissed =
                            requireActivity().supportFragmentManager.findFragmentByTag(SEARCH_BOTTOM_SHEET_DIALOG)
                        bottomSheetDialogFragmentToBeDismissed?.let {
                            (it as SearchItemInformationBottomSheetFragment).dismiss()
                        }
                    }
                    is ClearSearchEffect -> {
                        // Opens SeriesDetailsActivity with the clicked result's id and name; with
                        // no clicked result, this effect does nothing.
                        if (state.clickedSearchResultModel != null) {
                            requireActivity().startActivity(
                                (
                                    SeriesDetailsActivity.createIntent(
                                        requireActivity(),
                                        state.clickedSearchResultModel.id,
                                        state.clickedSearchResultModel.seriesName
                                    )
                                    )
                            )
                        }
                    }
                }
            }
        }
    }
}
