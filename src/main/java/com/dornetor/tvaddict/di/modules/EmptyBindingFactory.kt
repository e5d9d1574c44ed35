/*
 * Builds a new ImageStore with no arguments on every invocation and ignores the argument.
 */
package com.dornetor.tvaddict.di.modules

object EmptyBindingFactory : (n.b.c.e.a_2) -> ImageStore {
    override fun invoke(it: n.b.c.e.a_2) : ImageStore = ImageStore()
}
