/*
 * Singleton factory that creates a new, empty RecyclerView.RecycledViewPool each time invoke runs.
 */
package com.dornetor.tvaddict.features.di2

import androidx.recyclerview.widget.RecyclerView

internal object ViewHolderPoolFactory : Function1<n.b.c.e.a_2, RecyclerView.RecycledViewPool> {

   override fun invoke(context: n.b.c.e.a_2): RecyclerView.RecycledViewPool {

      return RecyclerView.RecycledViewPool()
   }
}
