/*
 * Merges a map of user series keyed by integer with an update map into a new HashMap, leaving both
 * inputs untouched. Update entries replace same-key ones, and then any key whose update value has
 * event action REMOVED is dropped.
 */
package com.dornetor.tvaddict.features.home.series.injection;

import androidx.annotation.NonNull;

import com.dornetor.tvaddict.series.sync.UserSeriesBase;
import com.dornetor.tvaddict.di3.RemoteDataSource;

import com.annimon.stream.Stream;

import java.util.HashMap;
import java.util.Map;

public class SeriesMapMerger {

  private HashMap<Integer, UserSeriesBase> copyAndPutAll(@NonNull Map<Integer, UserSeriesBase> dataSource,
      @NonNull Map<Integer, UserSeriesBase> update) {
    HashMap<Integer, UserSeriesBase> result = new HashMap<>(dataSource);
    result.putAll(update);
    return result;
  }

  /**
   * The overlay must come before the removal, or putAll would add removed keys back. Example:
   * dataSource {1:A, 2:B} and update {2:B2 marked REMOVED, 3:C} give {1:A, 3:C}.
   */
  public Map<Integer, UserSeriesBase> merge(@NonNull Map<Integer, UserSeriesBase> dataSource,
      @NonNull Map<Integer, UserSeriesBase> update) {
    HashMap<Integer, UserSeriesBase> result = copyAndPutAll(dataSource, update);
    removeRemovedEntries(update, result);
    return result;
  }

  private void removeRemovedEntries(@NonNull Map<Integer, UserSeriesBase> update,
      HashMap<Integer, UserSeriesBase> result) {
    // Every value in update must be non-null, since getEventAction is called on each one.
    for (Integer key : Stream.of(update)
        .filter((com.annimon.stream.function.Predicate<Map.Entry<Integer, UserSeriesBase>>) e ->
            e.getValue().getEventAction() == RemoteDataSource.ChildChangeType.REMOVED)
        .map(Map.Entry::getKey)
        .toList()) {
      result.remove(key);
    }
  }
}
