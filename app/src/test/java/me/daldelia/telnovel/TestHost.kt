package me.daldelia.telnovel

import stub.backend.StubBackend
import stub.keystore.AndroidKeyStoreStandIn

/**
 * The host's part in tests: a fresh stub backend that the app's setting points every API at, and the
 * key store stand-in the encrypted preferences need.
 */
object TestHost {
    fun startBackend(): StubBackend {
        AndroidKeyStoreStandIn.install()
        return StubBackend.start(0).also { System.setProperty("telnovel.backendUrl", it.baseUrl()) }
    }
}
