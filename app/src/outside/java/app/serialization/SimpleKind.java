/*
 * Abstract marker between RealmListFactory and the simple kinds.
 */
package app.serialization;

import app.model.RealmListFactory;

public abstract class SimpleKind extends RealmListFactory {
}
