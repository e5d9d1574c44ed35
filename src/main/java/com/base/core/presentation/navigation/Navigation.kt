/*
 * Wraps the Jetpack Navigation calls the screens use: bottom tabs navigate by menu item id, and
 * other moves follow a NavigationAction's directions.
 */
package com.base.core.presentation.navigation

import android.app.Activity
import android.view.MenuItem
import android.view.View
import androidx.navigation.NavOptions
import com.dornetor.tvaddict.core.presentation.navigation.NavigationAction
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Moves between the new UI's screens in the navigation graph of a navigation host.
 */
class Navigation {

    /**
     * Each bottom tab opens the destination with the tab's id.
     */
    fun setupBottomNavigation(activity: Activity, bottomNavigationView: BottomNavigationView, navHostId: Int) {
        // Replaces any listener set earlier; each tap runs onNavigationItemSelected with the same
        // activity and host id.
        bottomNavigationView.setOnNavigationItemSelectedListener { onNavigationItemSelected(activity, it, navHostId) }
    }

    /**
     * Opens the destination with the item's id once, on top of the graph's start destination.
     */
    fun onNavigationItemSelected(activity: Activity, item: MenuItem, navHostId: Int): Boolean {
        // Looks the controller up on every tap, so the host must be in the activity's layout by
        // then, or findNavController throws.
        val navController = androidx.navigation.Navigation.findNavController(activity, navHostId)
        // setLaunchSingleTop keeps a repeated tap from stacking a second copy; popping to the
        // start destination, kept since inclusive is false, leaves only start and the chosen tab:
        // start A, tab B, tab C gives A, C.
        navController.navigate(item.itemId, null, NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setPopUpTo(navController.graph.startDestination, false)
            .build())
        // true tells BottomNavigationView to show the tapped item as selected.
        return true
    }

    fun navigate(view: View, navigationAction: NavigationAction) {
        androidx.navigation.Navigation.findNavController(view).navigate(navigationAction.directions)
    }
}
