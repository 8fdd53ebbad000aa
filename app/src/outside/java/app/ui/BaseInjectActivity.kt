/*
 * Base activity that builds its component holder lazily, injects its fields once and supplies a
 * view model factory built from component parts. When the application is a ComponentManager,
 * onCreate fetches a RetainedComponentModel from the host's view model store and keeps its
 * SavedStateHolder. It fills the holder's extras with this activity's default creation extras, and
 * onDestroy clears them. generatedComponent and injectIfNeeded both go through
 * getActivityComponent, so injection and retained state share one holder.
 */
package app.ui

import android.os.Bundle
import androidx.lifecycle.W_2
import builders.ViewModelComponentBuilder
import compat.CompatActivity
import component.HostActivity
import components.ComponentManager
import entrypoints.EntryPointLookup
import extras.MutableExtras
import factories.FactoryEntryPoint
import factories.InjectingViewModelFactory
import factories.RetainedModelFactory
import graph.ActivityComponentImpl
import keys.ViewModelKeySet
import listeners.InjectOnContextListener
import managers.ComponentHolder
import managers.RetainedComponentModel
import providers.ViewModelLookup
import reflection.ClassRefs
import state.SavedStateHolder

abstract class BaseInjectActivity : CompatActivity(), ComponentManager {

    @JvmField
    var viewModelHolder: SavedStateHolder? = null

    @JvmField
    @Volatile
    var component: ComponentHolder? = null

    /**
     * Monitor for the double-checked creation of component. Because component is volatile, a
     * holder written under the lock is visible to threads that read it without locking.
     */
    @JvmField
    val lock = Object()

    /**
     *  For single injection per activity instance, set to true by [injectIfNeeded] method.
     */
    @JvmField
    var injected: Boolean = false

    final override fun generatedComponent(): Any = getActivityComponent().generatedComponent()

    init {
        // The cast throws ClassCastException unless the subclass is also a BaseToolbarActivity.
        addContextListener(InjectOnContextListener(this as BaseToolbarActivity, 2))
    }

    open fun injectIfNeeded() {
        if (!injected) {
            injected = true
            // Resolves the generated injector of this activity and injects its fields
            (generatedComponent() as ActivityInjector).inject(this)
        }
    }

    final override fun getDefaultViewModelProviderFactory(): W_2 {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        // The factory receives the key set, the superclass's default factory and the component
        // builder. Each cast throws if the entry point returns other types.
        val factoryParts = (EntryPointLookup.get(this,
                    FactoryEntryPoint::class.java) as ActivityComponentImpl).factoryParts()
        val componentBuilder = factoryParts.componentBuilder as ViewModelComponentBuilder
        val keySet = factoryParts.keySet as ViewModelKeySet
        return InjectingViewModelFactory(
                keySet,
                defaultFactory,
                componentBuilder)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (application is ComponentManager) {
            val retainedHolder = getActivityComponent().linked as ComponentHolder
            val host = retainedHolder.host
            val factory = RetainedModelFactory(retainedHolder.linked as HostActivity, 1)
            val viewModelStore = host.viewModelStore
            val creationExtras = host.defaultViewModelCreationExtras
            val provider = ViewModelLookup(viewModelStore, factory, creationExtras)
            val modelClass = ClassRefs.kotlinClass(RetainedComponentModel::class.java)
            // Local and anonymous classes have no qualified name, so they fail here. Otherwise the
            // name builds the same key that ViewModelProvider uses by default, so repeated lookups
            // in that store return the same model.
            val className = modelClass.qualifiedName()
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            val holder = (provider.get(modelClass,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:$className") as RetainedComponentModel)
                .savedStateHolder
            viewModelHolder = holder
            // Extras are set only while absent. onDestroy resets them to null, so each new
            // activity instance fills them again.
            if (holder.extras == null) {
                holder.extras = defaultViewModelCreationExtras as MutableExtras
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModelHolder?.extras = null
    }

    /**
     * Lazily creates the component holder, guarded by [lock].
     */
    fun getActivityComponent(): ComponentHolder {
        if (component == null) {
            synchronized(lock) {
                if (component == null) {
                    component = ComponentHolder(this)
                }
            }
        }
        return component!!
    }
}
