/*
 * The same type as the kit's BasePresenter, with its type parameter passed through.
 */
package d.b.a.c.k

typealias a_2<M> = app.kit.core.presentation.BasePresenter<M>
