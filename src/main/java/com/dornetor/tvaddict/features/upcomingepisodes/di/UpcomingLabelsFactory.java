/*
 * Builds a MillisToTimeLeftMapper from two String providers and a StringDurationInTimeProvider.
 * Each provider is asked once per get call, so every call yields a new mapper.
 */
package com.dornetor.tvaddict.features.upcomingepisodes.di;

public final class UpcomingLabelsFactory implements dagger.internal.Factory<MillisToTimeLeftMapper> {
   /**
    * Both label providers have the type Provider<String>, so nothing here tells them apart. The
    * order in which they are passed to create decides which string becomes the mapper's first
    * argument and which becomes its second.
    */
   private final javax.inject.Provider<String> firstLabelProvider;
   private final javax.inject.Provider<String> secondLabelProvider;
   /**
    * Supplies the StringDurationInTimeProvider, not a Resources instance, as the third constructor
    * argument.
    */
   private final javax.inject.Provider<StringDurationInTimeProvider> resourcesProvider;

   public UpcomingLabelsFactory(javax.inject.Provider<String> firstLabelProvider, javax.inject.Provider<String> secondLabelProvider, javax.inject.Provider<StringDurationInTimeProvider> resourcesProvider) {
      this.firstLabelProvider = firstLabelProvider;
      this.secondLabelProvider = secondLabelProvider;
      this.resourcesProvider = resourcesProvider;
   }

   public static UpcomingLabelsFactory create(javax.inject.Provider<String> firstLabelProvider, javax.inject.Provider<String> secondLabelProvider, javax.inject.Provider<StringDurationInTimeProvider> resourcesProvider) {
      return new UpcomingLabelsFactory(firstLabelProvider, secondLabelProvider, resourcesProvider);
   }

   public static MillisToTimeLeftMapper newInstance(javax.inject.Provider<String> firstLabelProvider, javax.inject.Provider<String> secondLabelProvider, javax.inject.Provider<StringDurationInTimeProvider> resourcesProvider) {
      return new MillisToTimeLeftMapper(firstLabelProvider.get(), secondLabelProvider.get(), resourcesProvider.get());
   }

   @Override
   public MillisToTimeLeftMapper get() {
      return newInstance(this.firstLabelProvider, this.secondLabelProvider, this.resourcesProvider);
   }
}
