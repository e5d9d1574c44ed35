/*
 * Implementers write a, and reduce always passes the model straight to it.
 */
package d.b.a.c

/**
 * [app.mvi.Reducer] under its short method name: a = reduce.
 */
interface d_2<M> : app.mvi.Reducer<M> {
    fun a(uiModel: M): M

    override fun reduce(uiModel: M): M = a(uiModel)
}
