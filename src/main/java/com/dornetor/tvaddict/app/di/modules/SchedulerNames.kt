/*
 * Getters that re-read the scheduler names from package app on every access.
 */
package com.dornetor.tvaddict.app.di.modules

// The names of the io and main-thread schedulers declared in app/AppModules.kt
val ioSchedulerName get() = app.schedulerNamedIO
val mainSchedulerName get() = app.schedulerNamedMain
