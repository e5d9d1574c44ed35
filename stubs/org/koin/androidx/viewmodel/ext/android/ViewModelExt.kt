// Stand-in for Koin 1.0.x (org.koin:koin-androidx-viewmodel):
// org.koin.androidx.viewmodel.ext.android.viewModel and sharedViewModel.
package org.koin.androidx.viewmodel.ext.android

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.standalone.StandAloneContext
import kotlin.reflect.KClass

/** The T kept by this activity's or fragment's ViewModelStore, built from its Koin definition once. */
inline fun <reified T : ViewModel> ViewModelStoreOwner.viewModel(): Lazy<T> =
    lazy { getViewModel(this, T::class) }

/** The T kept by the fragment's activity, shared with the activity and its other fragments. */
inline fun <reified T : ViewModel> Fragment.sharedViewModel(): Lazy<T> =
    lazy { getViewModel(requireActivity(), T::class) }

@PublishedApi
internal fun <T : ViewModel> getViewModel(owner: ViewModelStoreOwner, clazz: KClass<T>): T =
    ViewModelProvider(owner, object : ViewModelProvider.Factory {
        override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
            StandAloneContext.getKoin().instanceRegistry.resolve(
                InstanceRequest("", modelClass.kotlin, null, emptyParameterDefinition())
            )
    }).get(clazz.java)
