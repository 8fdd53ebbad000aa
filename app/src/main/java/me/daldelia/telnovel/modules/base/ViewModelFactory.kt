package me.daldelia.telnovel.modules.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Immediate use version of [ViewModelProvider.Factory] that calls the given function when needing
 * to create a new instance.
 * Use:
 * ```
 * viewModel<MyViewModel> { FactoryBasedViewModelFactory { viewModelFactoryMethod() } }
 * ```
 *
 * @param f Function invoked when needing to create a new [ViewModel]
 *
 * @return [ViewModelProvider.Factory] creating the [ViewModel] through given function.
 */
inline fun <reified VM: ViewModel> FactoryBasedViewModelFactory (
        crossinline f: () -> VM
): ViewModelProvider.Factory {

    return object : ViewModelProvider.Factory {
        /**
         * The requested class is ignored and f runs on every create. The cast is unchecked, so a
         * type mismatch shows up later as a ClassCastException at the use site.
         */
        override fun <T : ViewModel> create(aClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return f() as T
        }
    }
}
