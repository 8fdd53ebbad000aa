/*
 * Abstract marker between RealmListFactory and the scalar kinds.
 */
package app.serialization;

import app.model.RealmListFactory;

public abstract class ScalarKind extends RealmListFactory {
}
