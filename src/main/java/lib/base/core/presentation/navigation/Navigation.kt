/*
 * Aliases Navigation in this package to the com.base.core.presentation.navigation type.
 */
package lib.base.core.presentation.navigation

typealias Navigation = com.base.core.presentation.navigation.Navigation
