/*
 * An RxJava Function that passes each event, with the held k_2, to SeasonsPresenter.access$1400,
 * then returns that same k_2 reference.
 */
package com.dornetor.tvaddict.features.seasons;

import f.a.k_2;
import io.reactivex.functions.Function;

public final class SeasonsApplyFunction implements Function {
  private final k_2 source;

  public SeasonsApplyFunction(k_2 source) {
    this.source = source;
  }

  @Override
  public final Object apply(Object event) throws Exception {
    k_2 source = this.source;
    SeasonsPresenter.access$1400(source, event);
    return source;
  }
}
