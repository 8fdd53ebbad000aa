/*
 * Shared singleton DateTimeConverter subclass, reachable only through INSTANCE.
 */
package descriptors;

import datetime.DateTimeConverter;

public final class PackageKey extends DateTimeConverter {
    public static final PackageKey INSTANCE = new PackageKey();
}
