/*
 * Top-level module value whose builder lambda passes its receiver to SeasonsModuleDefinition.
 */
package com.dornetor.tvaddict.features.seasons

val module = n.b.d.c.a_2.a { SeasonsModuleDefinition(this) }
