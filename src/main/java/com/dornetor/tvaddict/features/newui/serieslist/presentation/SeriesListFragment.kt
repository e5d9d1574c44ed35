/*
 * Shows the series that match one filter taken from the navigation arguments. Once the activity
 * exists, it sets the toolbar title and back navigation, attaches the injected adapter to the
 * recycler view, observes the view model's UI model and then applies the filter. Each emitted
 * state toggles the loading image, sets the list's bottom padding, gives the series to the adapter
 * and handles pending actions. A ShowSeriesDetailsActivityAction opens the series details screen.
 */
package com.dornetor.tvaddict.features.newui.serieslist.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.bitatron.snazzyrecycling.CoreAdapter
import com.dornetor.tvaddict.ViewIds
import com.dornetor.tvaddict.common.widgets.TvAddictLoadingImageView
import com.dornetor.tvaddict.core.presentation.toVisibilityOrGone
import com.dornetor.tvaddict.features.newui.serieslist.presentation.switchmap.SeriesListUiModel
import com.dornetor.tvaddict.features.newui.serieslist.presentation.switchmap.ShowSeriesDetailsActivityAction
import com.dornetor.tvaddict.features.seriesdetails.SeriesDetailsActivity
import com.dornetor.tvaddictfree2.R
import d.b.a.c.h_2
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SeriesListFragment : Fragment() {

    private val viewModel: SeriesListViewModel by viewModel()

    private val baseRecyclerAdapter: CoreAdapter by inject()

    /**
     * Built from the fragment's arguments bundle on first access, which throws if seriesFilter is
     * missing or null.
     */
    private val arguments: SeriesListFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_series, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val toolbar = requireView().findViewById<Toolbar>(ViewIds.seriesListToolbar)
        // The title and the applied filter both come from the same argument and the same fallback,
        // so they always agree.
        toolbar.title = getString(getFilterTitleRes(arguments.seriesFilter))
        toolbar.navigationIcon = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_arrow_back_primary_text_color)
        toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        val recyclerView = requireView().findViewById<RecyclerView>(ViewIds.seriesListRecyclerView)

        recyclerView.adapter = baseRecyclerAdapter
        // Observing with the fragment as lifecycle owner means render only runs while the fragment
        // is at least started.
        viewModel.getUiModel().observe(this, Observer { render(it) })
        // An unknown filter string is applied as WATCHING.
        viewModel.changeFilter(findFilter(arguments.seriesFilter))
    }

    private fun render(state: SeriesListUiModel) {
        requireView().findViewById<TvAddictLoadingImageView>(ViewIds.seriesListLoadingImage).visibility =
                state.isLoading.toVisibilityOrGone()

        // Only the bottom edge takes the state's padding, and the other three sides are set to
        // zero.
        requireView().findViewById<RecyclerView>(ViewIds.seriesListRecyclerView)
                .setPadding(0, 0, 0, state.bottomPadding)

        // The adapter receives the state's whole series list on every render.
        baseRecyclerAdapter.a(state.series)

        // Inside this callback only ShowSeriesDetailsActivityAction is acted on, and other action
        // types pass through the when without effect.
        h_2.a(state.actions) {
            when (it) {
                is ShowSeriesDetailsActivityAction -> requireActivity().startActivity(
                    SeriesDetailsActivity.createIntent(
                        requireActivity(),
                        it.uiSeriesListItem.seriesId,
                        it.uiSeriesListItem.seriesName
                    )
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
