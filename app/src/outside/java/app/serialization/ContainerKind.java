/*
 * Abstract marker between RealmListFactory and the container kinds.
 */
package app.serialization;

import app.model.RealmListFactory;

public abstract class ContainerKind extends RealmListFactory {
}
