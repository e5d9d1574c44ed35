/*
 * The same type as app.mvi.UiModel; the two names are interchangeable.
 */
package d.b.a.c

typealias g_2 = app.mvi.UiModel
