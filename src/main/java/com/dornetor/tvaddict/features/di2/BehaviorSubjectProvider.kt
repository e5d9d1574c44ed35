/*
 * Supplies a new, empty BehaviorSubject of Int, so subscribers see nothing until a first value is
 * emitted.
 */
package com.dornetor.tvaddict.features.di2

import io.reactivex.subjects.BehaviorSubject

internal object BehaviorSubjectProvider : Function1<n.b.c.e.a_2, BehaviorSubject<Int>> {
  override operator fun invoke(it: n.b.c.e.a_2) : BehaviorSubject<Int> = BehaviorSubject.create()
}
