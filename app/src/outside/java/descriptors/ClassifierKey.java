/*
 * Single shared DateTimeConverter subclass instance, reached through INSTANCE.
 */
package descriptors;

import datetime.DateTimeConverter;

public final class ClassifierKey extends DateTimeConverter {
    public static final ClassifierKey INSTANCE = new ClassifierKey();
}
