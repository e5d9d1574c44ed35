package com.dornetor.tvaddict.features.di2

import com.dornetor.tvaddict.logging.Logger
import io.reactivex.functions.Consumer
import n.b.c.d.d_2
import n.b.c.e.b_2

internal class ErrorHandlerConsumer(
  private val koinContext: n.b.d.a.a_2
) : Consumer<Throwable> {

   // Hands each error to the logger together with the owning definition.
   override fun accept(e: Throwable) {

      // The Logger is fetched again on every call instead of being kept in a field.
      val injected1: Logger = koinContext.c().a().a(d_2("", Logger::class, null, b_2.a()))

      injected1.error(koinContext, e)
   }
}
