/*
 * Singleton factory that returns a fresh StringComparator on every call, needing no other
 * dependencies.
 */
package com.dornetor.tvaddict.features.di2

import com.dornetor.tvaddict.di.StringComparator

internal object DefaultHelperDefinition : (n.b.c.e.a_2) -> StringComparator {
    override fun invoke(it: n.b.c.e.a_2): StringComparator {
        return StringComparator()
    }
}
