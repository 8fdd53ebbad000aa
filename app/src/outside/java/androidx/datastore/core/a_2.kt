/*
 * Builds d_2 instances whose initialization runs data migrations. b wraps runMigrations as the
 * single init task and uses AppHelpers(13) when no corruption handler is given. runMigrations
 * applies, inside one updateData call, every migration whose shouldMigrate accepts the current
 * data. It runs the collected clean-ups only after that update returns.
 */
package androidx.datastore.core

import app.coroutines.ContextProvider
import corruption.FileCorruptionHandler
import app.util2.AppHelpers
import storage.DataCorruptionHandler
import java.io.File

object a_2 {
    @JvmStatic
    suspend fun <T> runMigrations(
        migrations: List<DataMigration<T>>,
        api: c_2<T>
    ) {
        val cleanUps = ArrayList<suspend () -> Unit>()
        api.updateData { startingData ->
            var data = startingData
            // Migrations chain, so each one sees the data produced by those before it. A clean-up
            // is queued only for a migration that actually migrated.
            for (migration in migrations) {
                if (migration.shouldMigrate(data)) {
                    cleanUps.add { migration.cleanUp() }
                    data = migration.migrate(data)
                }
            }
            data
        }

        // Every clean-up runs; the first failure is thrown with the later ones suppressed.
        var cleanUpFailure: Throwable? = null
        for (cleanUp in cleanUps) {
            try {
                cleanUp()
            } catch (error: Throwable) {
                if (cleanUpFailure == null) {
                    cleanUpFailure = error
                } else {
                    cleanUpFailure.addSuppressed(error)
                }
            }
        }

        if (cleanUpFailure != null) {
            throw cleanUpFailure
        }
    }

    @JvmStatic
    fun <T> b(
        corruptionHandler: FileCorruptionHandler?,
        migrations: List<DataMigration<T>>,
        scope: ContextProvider,
        produceFile: () -> File
    ): d_2<T> {
        val handler: DataCorruptionHandler = corruptionHandler ?: AppHelpers(13)
        val initTasks = listOf<suspend (c_2<T>) -> Unit>({ api -> runMigrations(migrations, api) })
        return d_2(produceFile, initTasks, handler, scope)
    }
}
