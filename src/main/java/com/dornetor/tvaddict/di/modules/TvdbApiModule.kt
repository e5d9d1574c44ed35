/*
 * Registers the TheTVDB networking layer in Koin: API interfaces created by TvdbServiceFactory,
 * the token machinery, and the services that pair an API with a TokenProvider. invoke forwards to
 * defineApiServices, which appends each BeanDefinition to context.definitions in turn. Because
 * every definition is lazy, the order of this list does not constrain dependencies. The first
 * request for TokenProvider builds AuthApi and TokenClock. Every service then receives that same
 * single TokenProvider, so they all share one token source.
 */
package com.dornetor.tvaddict.di.modules

import com.dornetor.tvaddict.logging.Logger
import com.dornetor.tvaddict.logging.prefs.AppPreferences
import com.dornetor.tvaddict.series.provider.episodesummary.SeriesEpisodesApi
import com.dornetor.tvaddict.json.TvdbServiceFactory
import com.dornetor.tvaddict.api.auth.AuthApi
import com.dornetor.tvaddict.api.auth.TokenClock
import com.dornetor.tvaddict.api.auth.TokenClockImpl
import com.dornetor.tvaddict.api.auth.TokenProvider
import com.dornetor.tvaddict.api.auth.TokenServiceImpl
import com.dornetor.tvaddict.api.episode.EpisodeApi
import com.dornetor.tvaddict.api.episode.EpisodeServiceImpl as EpisodeRepository
import com.dornetor.tvaddict.api.episode.EpisodeService
import com.dornetor.tvaddict.api.image.ImageApi
import com.dornetor.tvaddict.api.image.ImageRepository
import com.dornetor.tvaddict.api.image.ImageRepositoryImpl
import com.dornetor.tvaddict.api.series.SeriesService
import com.dornetor.tvaddict.api.series.SeriesServiceImpl
import org.koin.dsl.context.ModuleDefinition
import org.koin.dsl.definition.BeanDefinition
import org.koin.dsl.definition.Kind

/**
 * As a Function1<ModuleDefinition, Unit>, this object can be handed to the module builder like a
 * lambda.
 */
internal object TvdbApiModule : Function1<ModuleDefinition, Unit> {


  override fun invoke(context: ModuleDefinition) {
    return defineApiServices(context)
  }

  private fun defineApiServices(context: ModuleDefinition) {
    // Each *Api bean here is produced by TvdbServiceFactory from its interface's Java class and
    // kept as one instance.
    var definition: BeanDefinition<*> = BeanDefinition<AuthApi>(name = "", primaryType = AuthApi::class,
        kind = Kind.Single, isEager = false, allowOverride = false,
        definition = {
          TvdbServiceFactory.createService(AuthApi::class.java)
        })
    context.definitions.add(definition)
    // AppPreferences is not defined in this module, so another loaded module must supply it before
    // a TokenClock is first requested.
    definition = BeanDefinition<TokenClock>(name = "", primaryType = TokenClock::class,
        kind = Kind.Single, isEager = false, allowOverride = false,
        definition = {
          TokenClockImpl(
              context.get<AppPreferences>()
          )
        })
    context.definitions.add(definition)
    // Explicit type arguments on each get() pin which bean fills each constructor slot. Because
    // the kind is Single, the provider is built once, and all three services below reuse it.
    definition = BeanDefinition<TokenProvider>(name = "", primaryType = TokenProvider::class,
        kind = Kind.Single, isEager = false, allowOverride = false,
        definition = {
          // TheTVDB API key
          TokenServiceImpl("YOUR_TVDB_API_KEY",
              context.get<AuthApi>(),
              context.get<Logger>(),
              context.get<TokenClock>()
          )
        })
    context.definitions.add(definition)
    definition = BeanDefinition<SeriesEpisodesApi>(name = "", primaryType = SeriesEpisodesApi::class,
        kind = Kind.Single, isEager = false, allowOverride = false,
        definition = {
          TvdbServiceFactory.createService(SeriesEpisodesApi::class.java)
        })
    context.definitions.add(definition)
    definition = BeanDefinition<ImageApi>(name = "", primaryType = ImageApi::class,
        kind = Kind.Single, isEager = false, allowOverride = false,
        definition = {
          TvdbServiceFactory.createService(ImageApi::class.java)
        })
    context.definitions.add(definition)
    definition = BeanDefinition<EpisodeApi>(name = "", primaryType = EpisodeApi::class,
        kind = Kind.Single, isEager = false, allowOverride = false,
        definition = {
          TvdbServiceFactory.createService(EpisodeApi::class.java)
        })
    context.definitions.add(definition)
    // SeriesService combines the episodes API with the shared TokenProvider.
    definition = BeanDefinition<SeriesService>(name = "", primaryType = SeriesService::class,
        kind = Kind.Single, isEager = false, allowOverride = false,
        definition = {
          SeriesServiceImpl(context.get<SeriesEpisodesApi>(), context.get<TokenProvider>())
        })
    context.definitions.add(definition)
    // EpisodeRepository is an import alias for EpisodeServiceImpl, so this definition constructs
    // that class; it also takes a Logger, which must be registered elsewhere.
    definition = BeanDefinition<EpisodeService>(name = "", primaryType = EpisodeService::class,
        kind = Kind.Single, isEager = false, allowOverride = false,
        definition = {
          EpisodeRepository(context.get<EpisodeApi>(), context.get<TokenProvider>(), context.get<Logger>())
        })
    context.definitions.add(definition)
    // Kind.Factory builds a new ImageRepositoryImpl on every request, though the ImageApi and
    // TokenProvider passed in are the shared single instances.
    definition = BeanDefinition<ImageRepository>(name = "", primaryType = ImageRepository::class,
        kind = Kind.Factory, isEager = false, allowOverride = false,
        definition = {
          ImageRepositoryImpl(context.get<ImageApi>(),
              context.get<TokenProvider>()
          )
        })
    context.definitions.add(definition)
  }
}
