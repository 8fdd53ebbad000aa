/*
 * Singleton visibility named protected_static with access flag true. It falls back to
 * package-private and renders as protected followed by a protected static marker comment.
 */
package app.visibility;

import app.descriptors.Visibility;
import app.descriptors.PackageVisibility;

public final class ProtectedStaticVisibility extends Visibility {

	public static final ProtectedStaticVisibility PROTECTED_STATIC = new ProtectedStaticVisibility("protected_static",
			true);

	public ProtectedStaticVisibility(String name, boolean hasAccess) {
		super(name, hasAccess);
	}

	@Override
	public final Visibility fallback() {
		return PackageVisibility.PACKAGE_PRIVATE;
	}

	@Override
	public final String label() {
		return "protected/*protected static*/";
	}
}
