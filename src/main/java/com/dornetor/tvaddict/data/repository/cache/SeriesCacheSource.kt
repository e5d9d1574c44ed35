package com.dornetor.tvaddict.data.repository.cache

import app.scheduler.SchedulerProvider
import com.dornetor.tvaddict.logging.Logger
import f.a.k_2
import f.a.q
import f.a.x.f_2
import f.a.x.g_2
import f.a.x.i_2

class SeriesCacheSource<T>(
    private val schedulersProvider: SchedulerProvider,
    private val localLogger: Logger
) :
    SeriesDataSource<T> {

    override fun fetch(
        apiData: q<T>,
        cachedData: q<T>,
        isCacheValid: q<Boolean>,
        seriesId: Int,
        defaultValue: T
    ): k_2<T> {
        // This chain is used both as the cache fallback and in the validity branch below. Its
        // logging can therefore appear in either path.
        val apiSource = apiData
            .a(f_2<Throwable> { e -> logError(e, "Download error, serieId: $seriesId") })
            .a(defaultValue)
            .c { logInfo("From API of SeriesID: $seriesId - $it}") }
            .b(schedulersProvider.io())

        return q.a(
            cachedData.c { logInfo("From cache of SeriesID: $seriesId}") }
                .a(f_2<Throwable> { e -> logError(e, "Series Id: $seriesId") }).a(
                    apiSource.c {
                        logInfo("\"From API because cache failed $seriesId: $it}")
                    }
                        .a(f_2<Throwable> { e -> logError(e, "Series id: $seriesId") })
                ).b(schedulersProvider.io()),
            isCacheValid.a(false)
                .a(NotValidPredicate)
                .a(q.e())
                .a(CachedSourceMapper(apiSource))
                .a(f_2<Throwable> { logError(it) })
        )
            .d()
    }

    private fun logInfo(logText: String) {

        localLogger.debug(this, logText)
    }

    /**
     * A null error message becomes an empty string, so the log line still carries extraMessage.
     */
    private fun logError(error: Throwable, extraMessage: String = "") {

        localLogger.error(this, "${error.message ?: ""} Extra message: $extraMessage")
    }

    /**
     * The Boolean is ignored, so every input maps to the same apiSource instance.
     */
    private class CachedSourceMapper<T>(private val apiSource: q<T>) :
        g_2<Boolean, q<T>> {

        override fun apply(it: Boolean): q<T> {

            return apiSource
        }
    }

    /**
     * Returns true only when the cache is reported as not valid.
     */
    private object NotValidPredicate : i_2<Boolean> {

        override fun a(isValid: Boolean): Boolean {

            return !isValid
        }
    }
}
