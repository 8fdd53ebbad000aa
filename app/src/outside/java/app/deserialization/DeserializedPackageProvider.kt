/*
 * Supplies package fragments read from bundled resources, at most one per package name, and serves
 * them through packageCache, which the storage manager builds around loadPackageFragment. Only
 * names under KnownPackageNames.resourceRoot are looked up; any other name yields no fragment, and
 * sub-packages are never listed.
 */
package app.deserialization

import app.descriptors.ModuleDescriptor
import app.descriptors.PackageFragmentDescriptor
import app.descriptors.PackageFragmentProvider
import app.name.FqName
import app.name.KnownPackageNames
import app.name.Name
import app.realm.LazyRealmProperty
import app.resources.ResourceLoader
import app.resources.ResourcePackageFragment
import app.resources.ResourcePaths
import app.storage.StorageManager
import app.util.DateTimeConverter
import app.utils.addIfNotNull
import java.io.InputStream

class DeserializedPackageProvider(
    val storageManager: StorageManager,
    realmProperty: LazyRealmProperty,
    val module: ModuleDescriptor,
) : PackageFragmentProvider {
    var context: PackageContext? = null
    val packageCache = storageManager.createMemoizedFunctionWithNullableValues(::loadPackageFragment)

    // Uses the cached fragment when already computed, otherwise loads it directly.
    override fun isEmpty(fqName: FqName): Boolean =
        (if (packageCache.c(fqName)) packageCache.invoke(fqName) else loadPackageFragment(fqName)) == null

    /**
     * Adds at most one fragment, and none when the package has no resource.
     */
    override fun collectPackageFragments(fqName: FqName, packageFragments: ArrayList<PackageFragmentDescriptor>) {
        addIfNotNull(packageFragments, packageCache.invoke(fqName))
    }

    override fun getPackageFragments(fqName: FqName): List<PackageFragmentDescriptor> =
        listOfNotNull(packageCache.invoke(fqName))

    override fun getSubPackagesOf(fqName: FqName, nameFilter: (Name) -> Boolean): Collection<FqName> =
        emptySet()

    /**
     * Resolves the resource path for the name, loads its stream and reads the fragment from it. If
     * the loader returns no stream, the result is null.
     */
    fun loadPackageFragment(fqName: FqName): ResourcePackageFragment? {
        val stream: InputStream? = if (fqName.startsWith(KnownPackageNames.resourceRoot)) {
            ResourceLoader.load(ResourcePaths.pathFor(fqName))
        } else {
            null
        }
        return stream?.let {
            DateTimeConverter.readPackageFragment(fqName, storageManager, module, it)
        }
    }
}
