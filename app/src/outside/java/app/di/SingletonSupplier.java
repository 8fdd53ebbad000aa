/*
 * Function0 whose invoke returns the value of LazyDefaults.lazyInstance, after reading
 * DefaultsModule.instance, which forces that class to initialize first.
 */
package app.di;

import app.defaults.LazyDefaults;

import kotlin.jvm.functions.Function0;

public final class SingletonSupplier implements Function0 {
    public static final SingletonSupplier instance = new SingletonSupplier();

    @Override
    public final Object invoke() {
        DefaultsModule module = DefaultsModule.instance;
        return LazyDefaults.lazyInstance.getValue();
    }
}
