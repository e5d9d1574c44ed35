/*
 * The same type as app.base.arch.mvi.UiError; the two names are interchangeable.
 */
package d.b.a.c

typealias c_2 = app.base.arch.mvi.UiError
