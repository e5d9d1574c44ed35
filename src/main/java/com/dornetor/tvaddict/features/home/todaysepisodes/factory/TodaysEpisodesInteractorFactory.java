/*
 * getInstance returns one shared factory, while newInstance and get() each build a fresh
 * TodaysEpisodeMapper with no arguments, so nothing is kept between calls.
 */
package com.dornetor.tvaddict.features.home.todaysepisodes.factory;

public final class TodaysEpisodesInteractorFactory implements dagger.internal.Factory<TodaysEpisodeMapper> {

  private static final TodaysEpisodesInteractorFactory INSTANCE = new TodaysEpisodesInteractorFactory();

  public TodaysEpisodesInteractorFactory() {}

  public static TodaysEpisodesInteractorFactory getInstance() {
    return INSTANCE;
  }

  public static TodaysEpisodeMapper newInstance() {
    return new TodaysEpisodeMapper();
  }


  @Override
  public TodaysEpisodeMapper get() {
    return newInstance();
  }
}
