/*
 * Component type that DaggerActorsComponent implements to fill an ActorsActivity's injected
 * fields.
 */
package com.dornetor.tvaddict.features.actors.di;

import com.dornetor.tvaddict.features.actors.ActorsActivity;

import j.a.j.d_2;

public interface ActorsComponentImpl extends d_2<ActorsActivity> {
}
