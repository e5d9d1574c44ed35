package app.scheduler

// Short name of SchedulerProvider (a() = mainThread(), d() = io()). Its users are Java files, which
// cannot see a typealias: they import app.scheduler.SchedulerProvider and call the readable members.
typealias a_2 = SchedulerProvider
