/*
 * Supplies SeasonComparator objects: create returns one shared factory instance, and each get
 * builds a fresh comparator, which has no dependencies.
 */
package com.dornetor.tvaddict.di.modules;

import dagger.internal.Factory;

public final class SeasonComparatorFactory implements Factory<SeasonComparator> {
  private static final SeasonComparatorFactory INSTANCE = new SeasonComparatorFactory();

  public static SeasonComparatorFactory create() {
    return INSTANCE;
  }

  public static SeasonComparator newSeasonComparator() {
    return new SeasonComparator();
  }

  @Override
  public SeasonComparator get() {
    return newSeasonComparator();
  }
}
