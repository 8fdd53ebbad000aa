/*
 * Holds the named key EngineCapabilities; loading the class also calls RealmConverters.of once on
 * EngineCapability.value and keeps no result.
 */
package engine;

import capabilities.EngineCapability;

import helpers.RealmConverters;

import keys.NamedKey;

public abstract class CapabilityKeys {
    public static final NamedKey engineCapabilities = new NamedKey("EngineCapabilities");

    static {
        RealmConverters.of(EngineCapability.value);
    }
}
