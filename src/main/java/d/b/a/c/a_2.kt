/*
 * The same type as app.mvi.HomeEvent; the two names are interchangeable.
 */
package d.b.a.c

typealias a_2 = app.mvi.HomeEvent
