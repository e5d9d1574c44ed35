package com.dornetor.tvaddict.features.episodes.domain;

import d.a.a.b_2;
import d.a.a.c_2;
import d.a.a.d.d_2;

import java.util.List;

public class EpisodeIndexLookup {

  private final f.a.p ioScheduler;
  private final f.a.p mainScheduler;

  EpisodeIndexLookup(f.a.p ioScheduler, f.a.p mainScheduler) {
    this.ioScheduler = ioScheduler;
    this.mainScheduler = mainScheduler;
  }

  public f.a.q<Integer> findEpisodeIndex(int episodeId, List<EpisodeSummary> episodes) {
    return f.a.q.b(episodes)
        .d(episodeList -> indexOfEpisodeById(episodeId, episodeList))
        .b(ioScheduler)
        .a(mainScheduler);
  }

  // Position of the episode with the given id, or 0 when it is not in the list.
  private int indexOfEpisodeById(int episodeId, List<EpisodeSummary> episodes) {
    b_2<EpisodeSummary> matchingEpisode =
        c_2.a(episodes)
            .a((d_2<EpisodeSummary>) episode -> episode.getId() == episodeId)
            .b();
    // indexOf matches by equals, so the first element equal in id, title and number wins. With ids
    // [7, 9] and episodeId 9 the result is 1.
    return matchingEpisode.b() ? episodes.indexOf(matchingEpisode.a()) : 0;
  }
}
