/*
 * Runs the settings screen. It inflates the layout, puts QuietHoursSettingsFragment in a host
 * container, sets the toolbar title and the version text, and makes the log-out and link-guest
 * buttons send requests to AboutViewModel. Every AboutUiModel state the view model emits is passed
 * to renderState. That method sets the link-guest button's visibility and the version text's
 * padding, then handles one-shot events: opening the login screen, opening the guest-linking
 * screen, or asking the user to confirm log-out. The dialog's Yes button sends the confirmation
 * back through confirmLogOut.
 */
package com.dornetor.tvaddict.features.newui.about.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.work.WorkManager
import app.mvi.base.presentation.subscribe
import com.dornetor.tvaddict.ViewIds
import com.dornetor.tvaddict.logging.Logger as LocalLogger
import com.dornetor.tvaddict.core.presentation.getVersionName as readVersionName
import com.dornetor.tvaddict.core.presentation.toVisibilityOrGone
import com.dornetor.tvaddict.features.about.AboutUiModel
import com.dornetor.tvaddict.features.about.HideLoadingState
import com.dornetor.tvaddict.features.about.HideSkeletonState
import com.dornetor.tvaddict.features.about.ShowSkeletonState
import com.dornetor.tvaddict.features.linkguestaccount.LinkGuestAccountActivity
import com.dornetor.tvaddict.features.login.LoginActivity
import com.dornetor.tvaddict.features.settings.QuietHoursSettingsFragment
import com.dornetor.tvaddictfree2.R
import org.koin.android.ext.android.inject

class AboutFragment : Fragment() {

    /**
     * Both are resolved lazily through Koin's inject, on first use rather than at construction.
     */
    private val aboutViewModel by inject<AboutViewModel>()
    private val localLogger by inject<LocalLogger>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_about, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // This uses the activity's fragmentManager, so the inner fragment belongs to the activity.
        // Because it is a replace, running this again after recreation swaps out the previous
        // fragment instead of stacking a copy.
        requireActivity()
                .fragmentManager
                .beginTransaction()
                .replace(R.id.aboutFragmentHost, QuietHoursSettingsFragment())
                .commit()

        // requireView succeeds here because onCreateView has already returned the view before
        // onActivityCreated runs.
        val settingsToolbar = requireView().findViewById<Toolbar>(ViewIds.settingsToolbar)
        settingsToolbar.title = getString(R.string.settings)

        val aboutVersionTextView = requireView().findViewById<TextView>(ViewIds.aboutVersion)
        // The context's version name fills the R.string.version format string.
        aboutVersionTextView.text = getString(R.string.version, requireContext().readVersionName())

        val logOutButton = requireView().findViewById<Button>(ViewIds.logOutButton)
        logOutButton.setOnClickListener { aboutViewModel.requestLogOut() }

        val linkGuestAccountButton = requireView().findViewById<Button>(ViewIds.linkGuestAccount)
        linkGuestAccountButton.setOnClickListener { aboutViewModel.requestLinkGuestAccount() }

        // The fragment itself is the lifecycle owner, so renderState is called only while the
        // fragment is active.
        aboutViewModel.state().observe(this, Observer { state ->
            renderState(state)
        })
    }

    /**
     * Cancels the unique WorkManager work named "Episode Notifications". Any Throwable, for
     * example from an uninitialised WorkManager, is logged instead of thrown, so the navigation
     * that follows still runs.
     */
    private fun scheduleEpisodeNotifications() {
        try {
            WorkManager.getInstance().cancelUniqueWork("Episode Notifications")
        } catch (t: Throwable) {
            localLogger.error(this, t)
        }
    }

    /**
     * Called on every state emission. View properties are set again each time, and the state's
     * events are consumed through subscribe.
     */
    private fun renderState(state: AboutUiModel) {
        with(state) {
            with(requireView().findViewById<Button>(ViewIds.linkGuestAccount)) {
                visibility = isUserGuest.toVisibilityOrGone()
            }
            with(requireView().findViewById<TextView>(ViewIds.aboutVersion)) {
                // Left, top and right padding are reset to 0 on each render; only the bottom takes
                // bottomPadding.
                setPadding(0, 0, 0, bottomPadding)
            }
            events.subscribe {
                when (it) {
                    is HideLoadingState -> {
                        // Cancels the work first, then opens LoginActivity and finishes the host
                        // activity so Back cannot return to this screen.
                        scheduleEpisodeNotifications()
                        requireActivity().startActivity(LoginActivity.createIntent(activity))
                        requireActivity().finish()
                    }
                    is HideSkeletonState -> {
                        // Because it is started from the activity, the result for request code 200
                        // is delivered to the activity's onActivityResult, not to this fragment.
                        requireActivity().startActivityForResult(
                                LinkGuestAccountActivity.createIntent(activity),
                                200
                        )
                    }
                    is ShowSkeletonState -> {
                        // Only Yes calls confirmLogOut; No just dismisses the dialog.
                        AlertDialog.Builder(requireActivity()).run {
                            setTitle(R.string.log_out_question)
                            setMessage(R.string.user_logout_warning)
                            setPositiveButton(R.string.yes) { _, _ -> aboutViewModel.confirmLogOut() }
                            setNegativeButton(R.string.no) { dialogInterface, _ ->
                                dialogInterface.dismiss()
                            }
                            show()
                        }
                    }
                }
            }
        }
    }
}
