package app.version

import app.versioning.BaseVersion

class Version(vararg numbers: Int) : BaseVersion(*numbers) {
    companion object {
        /**
         * CURRENT holds the numbers 1, 0, 7, passed unchanged to BaseVersion.
         */
        @JvmField
        val CURRENT = Version(1, 0, 7)

        init {
            // An empty version is built once while the class is initialized.
            Version()
        }
    }
}
