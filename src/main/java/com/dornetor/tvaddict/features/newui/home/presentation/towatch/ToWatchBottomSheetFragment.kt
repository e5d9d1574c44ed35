/*
 * Shows a bottom sheet with one series' unwatched episodes, driven by the uiModel stream of
 * ToWatchViewModel. onActivityCreated binds the Koin scope, wires the title click and starts
 * observing. Then it asks the view model to load the series named in the navigation arguments.
 * Each emitted ToWatchUiModel refreshes the title, the episode list and the loading indicator. Its
 * activity actions are then dispatched to open episode or series screens, show an episode pop-up
 * menu, or dismiss the sheet.
 */
package com.dornetor.tvaddict.features.newui.home.presentation.towatch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.PopupMenu
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.bitatron.core.presentation.handleViewModelActions
import com.bitatron.core.presentation.recyclerview.BaseAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornetor.tvaddict.common.widgets.TvAddictLoadingImageView
import com.dornetor.tvaddict.core.presentation.toVisibilityOrGone
import com.dornetor.tvaddict.features.episodes.EpisodesActivity
import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedEpisode as Track
import com.dornetor.tvaddict.features.newui.home.presentation.towatch.actions.DismissActivityAction
import com.dornetor.tvaddict.features.newui.home.presentation.towatch.actions.OpenEpisodeInformationActivityAction
import com.dornetor.tvaddict.features.newui.home.presentation.towatch.actions.ShowEpisodePopUpActivityAction
import com.dornetor.tvaddict.features.newui.home.presentation.towatch.actions.ShowNoUnWatchedEpisodesAction
import com.dornetor.tvaddict.features.newui.home.presentation.towatch.actions.ToWatchUiModel
import com.dornetor.tvaddict.features.seriesdetails.SeriesDetailsActivity
import com.dornetor.tvaddictfree2.R
import kotlinx.android.synthetic.main.fragment_to_watch_bottom_sheet.*
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.ext.android.bindScope
import org.koin.androidx.scope.ext.android.getOrCreateScope

class ToWatchBottomSheetFragment : BottomSheetDialogFragment() {

    private val viewModel: ToWatchViewModel by inject()

    /**
     * Resolved by its name qualifier, so a definition must be registered under exactly that name;
     * bindState fills this same cached instance on every state.
     */
    private val adapter: BaseAdapter by inject("BASE_ADAPTER_TO_WATCH")

    /**
     * Read lazily from the fragment's arguments through ToWatchBottomSheetFragmentArgs.fromBundle,
     * which throws if seriesId or seriesName is missing.
     */
    private val navArgs: ToWatchBottomSheetFragmentArgs by navArgs()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The named scope is bound to this fragment's lifecycle before the lazy viewModel and
        // adapter are first read below.
        bindScope(getOrCreateScope("SCOPE_TO_WATCH"))
        // Tapping the title opens the series and closes the sheet (DismissActivityAction).
        toWatchBottomSheetTitle.setOnClickListener {
            viewModel.onRetry()
        }
        // Observing starts before selectSeries, so the state produced by that call reaches
        // bindState; the observer is tied to this fragment's lifecycle.
        viewModel.uiModel.observe(this) { state ->
            bindState(state)
        }
        viewModel.selectSeries(navArgs.seriesId, navArgs.seriesName)

        val recyclerView: RecyclerView = episodesRecyclerView
        recyclerView.adapter = adapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_to_watch_bottom_sheet, container)
    }

    private fun bindState(state: ToWatchUiModel) {
        val seriesName: Button = toWatchBottomSheetTitle
        seriesName.text = state.seriesName
        // The whole list is replaced on every emitted state, loading states included.
        adapter.setItems(state.unWatchedEpisodes.unwatchedEpisodes)

        val loadingImageView: TvAddictLoadingImageView = loadingImage
        loadingImageView.visibility = state.isLoading.toVisibilityOrGone()
        // Actions are handled on every emission, after the views already reflect that state.
        observeActions(state)
    }

    private fun observeActions(state: ToWatchUiModel) {
        handleViewModelActions(state.activityActions) { action ->
            when (action) {
                is OpenEpisodeInformationActivityAction -> {
                    openEpisodeInformation(action.unWatchedEpisode)
                }
                is ShowEpisodePopUpActivityAction -> {
                    showEpisodePopUp(action.viewId, action.unwatchedEpisode)
                }
                is ShowNoUnWatchedEpisodesAction -> {
                    // With no unwatched episodes left there is nothing to show, so the sheet
                    // closes without opening another screen.
                    dismiss()
                }
                is DismissActivityAction -> {
                    // The series details screen opens and the sheet closes.
                    openSeries(state)
                    dismiss()
                }
            }
        }
    }

    private fun openSeries(state: ToWatchUiModel) {
        requireActivity().startActivity(
            SeriesDetailsActivity.createIntent(
                requireActivity(),
                state.seriesId,
                state.seriesName
            )
        )
    }

    /**
     * The pop-up anchors to the view whose tag equals episodeViewId; if no view under this
     * fragment's view has that tag, nothing is shown.
     */
    private fun showEpisodePopUp(episodeViewId: String, episode: Track) {
        view?.findViewWithTag<View>(episodeViewId)?.let { view ->
            PopupMenu(requireActivity(), view).apply {
                menuInflater.inflate(
                    R.menu.episode_options_menu,
                    menu
                )
                // Any item in the menu toggles the episode's watched state, and returning true
                // marks the click as handled.
                setOnMenuItemClickListener {
                    viewModel.toggleEpisodeWatch(episode)
                    true
                }
                show()
            }
        }
    }

    private fun openEpisodeInformation(episode: Track) {
        // The episode screen receives the series id, season number, episode id and series name,
        // all taken from the tapped episode.
        val intent = EpisodesActivity.newIntent(
            activity,
            episode.seriesId,
            episode.seasonNum,
            episode.id,
            episode.seriesName
        )
        requireActivity().startActivity(intent)
    }
}
