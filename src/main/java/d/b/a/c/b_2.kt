/*
 * The same type as app.mvi.ViewAction; the two names are interchangeable.
 */
package d.b.a.c

typealias b_2 = app.mvi.ViewAction
