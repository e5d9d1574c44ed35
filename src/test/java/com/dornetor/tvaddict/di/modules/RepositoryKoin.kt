/*
 * Builds the Koin container that the repository tests resolve from, plus two helpers for reading
 * from it. start calls StandIn.start and then starts the scheduler and services modules, the
 * repository modules and one module of app-level bindings, with the test's extra block added last
 * inside that module. get resolves a type straight from the instance registry, and await drives
 * the main looper while it waits for values. RepositoryJobsTest calls start several times within
 * one test to get containers with new singles over the same storage.
 */
package com.dornetor.tvaddict.di.modules

import android.content.Context
import android.os.Looper
import com.dornetor.tvaddict.api.StandIn
import app.schedulerModule
import com.dornetor.tvaddict.data.repository.cache.SeriesCacheSource
import com.dornetor.tvaddict.data.repository.cache.SeriesDataSource
import com.dornetor.tvaddict.di3.servicesModule
import com.dornetor.tvaddict.logging.Logger
import com.dornetor.tvaddict.logging.prefs.AppPreferences
import com.dornetor.tvaddict.logging.prefs.SharedPrefsStore
import com.dornetor.tvaddict.logging.util.AirTimeParser
import com.dornetor.tvaddict.series.sync.userModule
import com.dornetor.tvaddictfree2.R
import io.reactivex.Observable
import io.reactivex.observers.TestObserver
import org.koin.core.KoinContext
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import org.koin.dsl.module.module
import org.koin.standalone.StandAloneContext
import org.robolectric.Shadows.shadowOf

/**
 * Starts Koin with the repository modules of di/modules and series/sync, the app/ scheduler module
 * and di3's services module, plus the bindings that the new-UI graph (features/di2, not yet in the
 * build) gives them: Context, Logger, AppPreferences, AirTimeParser, the image base URLs and the
 * five CACHEDETERMINATOR_ sources. The TVDB client is pointed at the running stand-in.
 */
object RepositoryKoin {
    /**
     * Kept public so tests can reach the same logger that the container binds.
     */
    val logger: Logger = StandIn.LOGGER

    val repositoryModules = listOf(viewModelModule, imageCacheModule, seriesDatabaseModule, databaseModule,
            factoryModule, repositoryModule, userModule)

    fun start(context: Context, extra: ModuleDefinition.() -> Unit = {}): KoinContext {
        StandIn.start()
        val appBindings = module {
            single<Context> { context }
            single<Logger> { logger }
            single<AppPreferences> { SharedPrefsStore(get()) }
            factory { AirTimeParser() }
            // The base URLs are read from string resources through the given context when first
            // resolved.
            single(name = "STRING_BASE_IMAGE_URL") { context.getString(R.string.image_base_url) }
            single(name = "STRING_BASE_THUMBNAIL_URL") { context.getString(R.string.thumbnail_base_url) }
            // Each of the five names gets its own single, so each CACHEDETERMINATOR_ binding holds
            // a separate SeriesCacheSource.
            for (name in listOf("IMAGES", "SERIES", "SEASONS", "EPISODE", "EPISODES")) {
                single<SeriesDataSource<Any>>(name = "CACHEDETERMINATOR_$name") { SeriesCacheSource(get(), get()) }
            }
            // Applied after every app binding, so definitions it adds can replace module
            // definitions that allow overriding.
            extra()
        }
        return StandAloneContext.startKoin(listOf(schedulerModule, servicesModule) + repositoryModules + appBindings)
    }

    /**
     * The default empty name resolves the unnamed definition of T; named bindings such as
     * STRING_BASE_IMAGE_URL need their name.
     */
    inline fun <reified T : Any> KoinContext.get(name: String = ""): T =
            instanceRegistry.resolve(InstanceRequest(name, T::class, null, emptyParameterDefinition()))

    /** Subscribes and runs the main looper (schedulers and Firebase listeners post there) until [count] values or an error. */
    fun <T> await(source: Observable<T>, count: Int = 1): TestObserver<T> {
        // take completes the observer after count values, so a long-lived stream ends once enough
        // have arrived.
        val observer = source.take(count.toLong()).test()
        // A 20 s budget; when it runs out the observer comes back with fewer values and the
        // caller's asserts fail on it.
        val deadline = System.currentTimeMillis() + 20_000
        while (observer.valueCount() < count && observer.errorCount() == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // The short sleep gives work on other threads time to post its results before the
            // looper is idled again.
            Thread.sleep(10)
        }
        return observer
    }
}
