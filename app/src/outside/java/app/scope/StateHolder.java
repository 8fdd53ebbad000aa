/*
 * Gives each implementing type the shared StateDefaults instance as the constant defaults.
 */
package app.scope;

public interface StateHolder {

    StateDefaults defaults = StateDefaults.instance;
}
