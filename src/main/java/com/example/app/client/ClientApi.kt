package com.example.app.client

import com.dornetor.tvaddict.logging.CrashlyticsLogger
import com.dornetor.tvaddict.logging.LoggingToggle

/**
 * The single logging client: the crash-reporting logger, with Logcat output switched off.
 */
class ClientApi : CrashlyticsLogger(LoggingToggle()), ClientApiContract
