/*
 * Contract pairing a getScope accessor with a close method.
 */
package hex;

public interface ScopedChannel {
    kotlinx.coroutines.b_2 getScope();

    void close();
}
