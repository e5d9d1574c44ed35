/*
 * Configuration type with no fields or methods; ToWatchConfigFactory creates it.
 */
package com.dornetor.tvaddict.features.home.towatch.injection;

public class ToWatchConfig {
}
