package app

import android.view.View
import com.example.app.client.ClientApi
import com.example.app.client.ClientApiContract
import app.scheduler.DefaultSchedulerProvider
import app.scheduler.SchedulerProvider
import app.ui.items.BaseViewHolder
import app.ui.items.ClickedRecyclerItem
import app.ui.items.Interactor
import app.ui.items.ItemAdapter
import app.ui.items.ItemTypeResolver
import app.ui.items.ItemViewType
import app.ui.items.ListItemTypeResolver
import app.ui.items.ViewHolderFactory
import app.ui.items.ViewHolderFactoryImpl
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import org.koin.dsl.module.module
import java.util.concurrent.Executors

// Names of the injectable schedulers
val schedulerNamedIO = "SCHEDULER_IO"
val schedulerNamedComputation = "SCHEDULER_COMPUTATION"
val schedulerNamedMain = "SCHEDULER_MAIN"
val schedulerNamedSingle = "SCHEDULER_SINGLE"
val schedulerNamedFixedPool = "SCHEDULER_FIXED_POOL"

//Builds module that constructs the single client API instance.
var clientModule = module {
    single<ClientApiContract> { ClientApi() }
}
    private set

//Builds module that declares the Rx Schedulers for app threading, the item adapter, the interactor and the item click subject
var schedulerModule = module {
    single<SchedulerProvider> { DefaultSchedulerProvider() }
    // Rx returns shared instances here, so repeated resolution creates no new threads.
    factory<Scheduler>(name = schedulerNamedIO) { Schedulers.io() }
    factory<Scheduler>(name = schedulerNamedComputation) { Schedulers.computation() }
    factory<Scheduler>(name = schedulerNamedMain) { AndroidSchedulers.mainThread() }
    // As a factory, each resolution of this name builds a new executor, so two injections never
    // share this thread.
    factory<Scheduler>(name = schedulerNamedSingle) { Schedulers.from(Executors.newSingleThreadExecutor()) }
    // Each resolution likewise gets its own pool of four threads.
    factory<Scheduler>(name = schedulerNamedFixedPool) { Schedulers.from(Executors.newFixedThreadPool(4)) }

    factory {
        ItemAdapter(get(), get())
    }
    factory {
        Interactor(get(), get())
    }

    // Single, so every class resolving this name publishes to and observes the same subject.
    single(name = "PUBLISH_SUBJECT_RECYCLER_ITEM_CLICKED") { PublishSubject.create<ClickedRecyclerItem>() }
}
    private set

val viewTypes = ArrayList<ItemViewType>()
val viewFactories =
    HashMap<ItemViewType, Pair<Int, (view: View) -> BaseViewHolder>>()

/**
 * Registering the same type twice adds a second entry to viewTypes, while the map keeps only the
 * latest layout and creator.
 */
fun registerViewType(type: ItemViewType, layoutId: Int, create: (view: View) -> BaseViewHolder) {
    viewTypes.add(type)
    viewFactories[type] = Pair(layoutId, create)
}

// Resolves item types from the view types registered so far
val coreModule = module {
    single<ViewHolderFactory> { ViewHolderFactoryImpl() }
    factory<ItemTypeResolver> { ListItemTypeResolver(viewTypes) }
}

// The registry above, for callers that reach it through AppModules
object AppModules {
    val viewFactories get() = app.viewFactories
    val fixedPoolSchedulerName get() = schedulerNamedFixedPool
    val mainSchedulerName get() = schedulerNamedMain
    fun ioSchedulerName() = schedulerNamedIO
}
