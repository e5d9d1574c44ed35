package d.b.a.d

// Short name of app.scheduler.SchedulerProvider (a() = mainThread(), d() = io()). Its users are Java
// files, which cannot see a typealias: they import the readable name and call the readable members.
typealias a_2 = app.scheduler.SchedulerProvider
