/*
 * Registers the series, season, search, caching and mapping components with Koin, as a function
 * object that a module builder invokes with its ModuleDefinition. invoke forwards to
 * defineCoreServices, which appends one BeanDefinition per component to context.definitions. Each
 * definition holds a lambda, so nothing is built until first requested. At that point the lambda
 * resolves its constructor arguments from the same context, so every type it asks for must be
 * registered in some loaded module. Every definition here is lazy, and none allows overriding.
 */
package com.dornetor.tvaddict.di.modules

import com.dornetor.tvaddict.api.search.SeriesSearchClient
import com.dornetor.tvaddict.api.search.SeriesSearchService
import com.dornetor.tvaddict.schedulers.SeriesApi
import com.dornetor.tvaddict.schedulers.SeriesCache
import com.dornetor.tvaddict.cache.weak.Cache
import org.koin.dsl.context.ModuleDefinition
import org.koin.dsl.definition.BeanDefinition
import org.koin.dsl.definition.Kind

/**
 * Implementing Function1<ModuleDefinition, Unit> lets this singleton be passed wherever a
 * (ModuleDefinition) -> Unit is expected.
 */
internal object CoreServicesModule : Function1<ModuleDefinition, Unit> {


  override fun invoke(context: ModuleDefinition) {
    return defineCoreServices(context)
  }

  /**
   * The one var only carries each new BeanDefinition to the add call right after it, so the order
   * of adds is the order of registration.
   */
  private fun defineCoreServices(context: ModuleDefinition) {
    // Kind.Single with isEager = false means the lambda runs once, on the first request for
    // SeriesCache, and that instance is reused afterwards; the untyped get() takes its type from
    // the constructor parameter it fills.
    var definition: BeanDefinition<*> = BeanDefinition<SeriesCache<com.dornetor.tvaddict.tvdbv2.series.Series>>(name = "", primaryType = SeriesCache::class,
        kind = Kind.Single, isEager = false, allowOverride = false,
        definition = { SeriesCache(context.get()) })
    context.definitions.add(definition)
    definition = BeanDefinition<CachedToSeriesMapper>(name = "", primaryType = CachedToSeriesMapper::class,
        kind = Kind.Single, isEager = false, allowOverride = false,
        definition = { CachedToSeriesMapper() })
    context.definitions.add(definition)
    definition = BeanDefinition<SeriesMapper>(name = "", primaryType = SeriesMapper::class,
        kind = Kind.Single, isEager = false, allowOverride = false,
        definition = { SeriesMapper() })
    context.definitions.add(definition)
    definition = BeanDefinition<SeriesCacheMapper>(name = "", primaryType = SeriesCacheMapper::class,
        kind = Kind.Single, isEager = false, allowOverride = false,
        definition = { SeriesCacheMapper() })
    context.definitions.add(definition)
    definition = BeanDefinition<ImageStore>(name = "", primaryType = ImageStore::class,
        kind = Kind.Single, isEager = false, allowOverride = false,
        definition = { ImageStore() })
    context.definitions.add(definition)
    definition = BeanDefinition<SourceLoader>(name = "", primaryType = SourceLoader::class,
        kind = Kind.Single, isEager = false, allowOverride = false,
        definition = { SourceLoader(context.get()) })
    context.definitions.add(definition)
    definition = BeanDefinition<GlideReviews>(name = "", primaryType = GlideReviews::class,
        kind = Kind.Single, isEager = false, allowOverride = false,
        definition = { GlideReviews() })
    context.definitions.add(definition)
    definition = BeanDefinition<SeriesSearchService>(name = "", primaryType = SeriesSearchService::class,
        kind = Kind.Single, isEager = false, allowOverride = false,
        definition = { com.dornetor.tvaddict.json.TvdbServiceFactory.createService(SeriesSearchService::class.java) })
    context.definitions.add(definition)
    // The primary type is the interface SeriesSearchClient, so consumers should request
    // SeriesSearchClient, not DefaultSeriesSearchClient; both get() calls infer their types from
    // that constructor.
    definition = BeanDefinition<SeriesSearchClient>(name = "", primaryType = SeriesSearchClient::class,
        kind = Kind.Single, isEager = false, allowOverride = false,
        definition = {
          com.dornetor.tvaddict.api.search.DefaultSeriesSearchClient(
              context.get(), context.get()
          )
        })
    context.definitions.add(definition)
    // Eight of the ten arguments resolve by type, while the last two are schedulers looked up by
    // the names held in app.AppModules; those names must equal the ones the schedulers were
    // registered under, or resolution fails when the retriever is first requested.
    definition = BeanDefinition<SeriesRetriever>(name = "", primaryType = SeriesRetriever::class,
        kind = Kind.Single, isEager = false, allowOverride = false,
        definition = {
          SeriesRetrieverImpl(
              context.get(), context.get(), context.get(), context.get(), context.get(), context.get(), context.get(), context.get(), context.get(app.AppModules.fixedPoolSchedulerName), context.get(app.AppModules.mainSchedulerName)
          )
        })
    context.definitions.add(definition)
    // Uses the same pattern as the retriever, with six typed dependencies and only the fixed-pool
    // scheduler.
    definition = BeanDefinition<SeasonRetriever>(name = "", primaryType = SeasonRetriever::class,
        kind = Kind.Single, isEager = false, allowOverride = false,
        definition = { SeasonsRepository(context.get(), context.get(), context.get(), context.get(), context.get(), context.get(), context.get(app.AppModules.fixedPoolSchedulerName)) })
    context.definitions.add(definition)
    // The lambda's parameter is passed to a SeriesDownloaderFactory built on this context, and the
    // value that call returns becomes the SeriesApi; because the kind is Single, only the
    // parameters given with the first request shape the instance.
    definition = BeanDefinition<SeriesApi<com.dornetor.tvaddict.tvdbv2.series.Series>>(name = "", primaryType = SeriesApi::class,
        kind = Kind.Single, isEager = false, allowOverride = false,
        definition = { SeriesDownloaderFactory(context)(it) })
    context.definitions.add(definition)
    // Generic arguments are erased, so the primary type is just Cache; the name
    // MEMORY_CACHE_SERIES is what tells this bean apart, and it can be fetched only by requesting
    // that name.
    definition = BeanDefinition<Cache<Int, Series>>(name = "MEMORY_CACHE_SERIES", primaryType = Cache::class,
        kind = Kind.Single, isEager = false, allowOverride = false,
        definition = { com.dornetor.tvaddict.cache.weak.WeakCache<Int, Series>(context.get()) })
    context.definitions.add(definition)
    // Kind.Factory reruns the lambda on every request, so each consumer gets its own ConfigHolder
    // and nothing is shared between them.
    definition = BeanDefinition<ConfigHolder>(name = "", primaryType = ConfigHolder::class,
        kind = Kind.Factory, isEager = false, allowOverride = false,
        definition = {
          ConfigHolder()
        })
    context.definitions.add(definition)
    // SeasonComparator is also a Factory, so each request yields a fresh comparator.
    definition = BeanDefinition<SeasonComparator>(name = "", primaryType = SeasonComparator::class,
        kind = Kind.Factory, isEager = false, allowOverride = false,
        definition = { SeasonComparator() })
    context.definitions.add(definition)
    // The final two arguments are looked up by the names CACHEDETERMINATOR_SERIES and
    // CACHEDETERMINATOR_SEASONS, which must match the names those beans were declared with.
    definition = BeanDefinition<SearchRepository>(name = "", primaryType = SearchRepository::class,
        kind = Kind.Single, isEager = false, allowOverride = false,
        definition = { SeriesSearchRepository(context.get(), context.get(), context.get(), context.get(), context.get(), context.get(), context.get(), context.get(), context.get("CACHEDETERMINATOR_SERIES"), context.get("CACHEDETERMINATOR_SEASONS")) })
    context.definitions.add(definition)
  }
}
