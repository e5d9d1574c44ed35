/*
 * Declares the injector type that DaggerMarkAsWatchedComponent implements to fill
 * MarkAsWatchedReceiver's fields.
 */
package com.dornetor.tvaddict.service.seriesnotifications;

import injection.core.registry.Injector;

public interface MarkAsWatchedComponent extends Injector<MarkAsWatchedReceiver> {}
