/*
 * Builds a new ConfigHolder with no arguments on every invocation and ignores the argument.
 */
package com.dornetor.tvaddict.di.modules

object EmptyObjectFactory : (n.b.c.e.a_2) -> ConfigHolder {
    override fun invoke(it: n.b.c.e.a_2) : ConfigHolder = ConfigHolder()
}
