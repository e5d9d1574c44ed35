/*
 * Injection contract that EpisodeNotificationComponent implements through its a(instance) method.
 */
package com.dornetor.tvaddict.features.episodenotifications.presentation;

interface EpisodeNotificationWorkerInjector extends j.a.j.d_2<EpisodeNotificationWorkerJ> {
}
