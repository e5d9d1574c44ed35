/*
 * Shows the series last clicked in search as a bottom sheet and passes its button taps to the
 * presenter it shares with the host activity. It subscribes to the presenter's state once its
 * activity is created. Each emitted state rebinds the texts, button visibility and click handlers
 * from clickedSearchResultModel, and the presenter's next state is rendered both here and by
 * SearchFragment.
 */
package com.dornetor.tvaddict.features.newui.search.presentation

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornetor.tvaddict.ViewIds
import com.dornetor.tvaddict.core.presentation.toVisibilityOrGone
import com.dornetor.tvaddict.features.newui.search.presentation.inputs.SearchUiModel
import com.dornetor.tvaddictfree2.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SearchItemInformationBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * This is the activity-scoped presenter, the same instance SearchFragment uses, so the sheet
     * sees the clicked result held in that fragment's state.
     */
    private val viewModel: SearchPresenter by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_search_bottom_sheet, container)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // This listener is set once, unlike the action buttons' listeners, which bindSeries
        // replaces on each state.
        requireView().findViewById<Button>(ViewIds.seriesNameTextView)
            .setOnClickListener {
                viewModel.onSearchCleared()
            }

        viewModel.state.observe(this, Observer { newState ->
            bindSeries(newState)
        })
    }

    /**
     * When no result is clicked, nothing is rebound, so the views keep whatever they last showed.
     */
    private fun bindSeries(state: SearchUiModel) {
        if (state.clickedSearchResultModel != null) {

            val clickedSeries = state.clickedSearchResultModel

            requireView().findViewById<Button>(ViewIds.seriesNameTextView).text = clickedSeries.seriesName

            requireView().findViewById<TextView>(ViewIds.seriesFirstAiredTextView).text =
                clickedSeries.firstAired

            requireView().findViewById<TextView>(ViewIds.seriesNetworkTextView).text =
                clickedSeries.network

            requireView().findViewById<TextView>(ViewIds.seriesOverviewTextView).text =
                clickedSeries.overview
            // Lets a long overview scroll inside its own TextView.
            requireView().findViewById<TextView>(ViewIds.seriesOverviewTextView).movementMethod =
                ScrollingMovementMethod()

            // The add and wishlist buttons show together only for a series not yet added, and
            // remove shows only for an added one. For example, with isSeriesAdded true, only
            // remove is shown.
            requireView().findViewById<Button>(ViewIds.addSeriesToWishlistFloatingActionButton).visibility =
                (!clickedSeries.isSeriesAdded).toVisibilityOrGone()

            requireView().findViewById<Button>(ViewIds.addSeriesFloatingActionButton).visibility =
                (!clickedSeries.isSeriesAdded).toVisibilityOrGone()

            requireView().findViewById<Button>(ViewIds.removeSeriesFloatingActionButton).visibility =
                clickedSeries.isSeriesAdded.toVisibilityOrGone()

            // Each bind replaces these listeners, and each captures that state's clickedSeries, so
            // taps act on the series bound last.
            requireView().findViewById<Button>(ViewIds.addSeriesFloatingActionButton).setOnClickListener {
                viewModel.onWatchingClick(clickedSeries)
            }

            requireView().findViewById<Button>(ViewIds.addSeriesToWishlistFloatingActionButton).setOnClickListener {
                viewModel.onWishlistClick(clickedSeries)
            }

            requireView().findViewById<Button>(ViewIds.removeSeriesFloatingActionButton).setOnClickListener {
                viewModel.onRemoveClick(clickedSeries)
            }
        }
    }
}
