package com.dornetor.tvaddict.core.presentation.navigation

import androidx.navigation.NavDirections

/**
 * A move inside the navigation graph: the action to take and its arguments.
 */
data class NavigationAction(val directions: NavDirections)
