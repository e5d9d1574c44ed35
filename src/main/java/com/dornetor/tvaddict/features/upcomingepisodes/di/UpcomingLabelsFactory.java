package com.dornetor.tvaddict.features.upcomingepisodes.di;

/**
 * Supplies a new MillisToTimeLeftMapper on every get().
 */
public final class UpcomingLabelsFactory implements e.c.b_2<MillisToTimeLeftMapper> {
   private final g.a.a_2<String> firstLabelProvider;
   private final g.a.a_2<String> secondLabelProvider;
   private final g.a.a_2<StringDurationInTimeProvider> resourcesProvider;

   public UpcomingLabelsFactory(g.a.a_2<String> firstLabelProvider, g.a.a_2<String> secondLabelProvider, g.a.a_2<StringDurationInTimeProvider> resourcesProvider) {
      this.firstLabelProvider = firstLabelProvider;
      this.secondLabelProvider = secondLabelProvider;
      this.resourcesProvider = resourcesProvider;
   }

   public static UpcomingLabelsFactory create(g.a.a_2<String> firstLabelProvider, g.a.a_2<String> secondLabelProvider, g.a.a_2<StringDurationInTimeProvider> resourcesProvider) {
      return new UpcomingLabelsFactory(firstLabelProvider, secondLabelProvider, resourcesProvider);
   }

   /**
    * Both labels are plain Strings, so swapping firstLabelProvider and secondLabelProvider still
    * compiles but swaps the labels the mapper receives.
    */
   public static MillisToTimeLeftMapper newInstance(g.a.a_2<String> firstLabelProvider, g.a.a_2<String> secondLabelProvider, g.a.a_2<StringDurationInTimeProvider> resourcesProvider) {
      return new MillisToTimeLeftMapper(firstLabelProvider.get(), secondLabelProvider.get(), resourcesProvider.get());
   }

   @Override
   public MillisToTimeLeftMapper get() {
      return newInstance(this.firstLabelProvider, this.secondLabelProvider, this.resourcesProvider);
   }
}
