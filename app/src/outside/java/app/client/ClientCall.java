/*
 * Subclasses Ktor's HttpClientCall with a public constructor that does nothing but hand the client
 * to the superclass.
 */
package app.client;

import io.ktor.client.HttpClient;
import io.ktor.client.call.HttpClientCall;
import org.jetbrains.annotations.NotNull;

public final class ClientCall extends HttpClientCall {
   public ClientCall(@NotNull HttpClient client) {
      super(client);
   }
}
