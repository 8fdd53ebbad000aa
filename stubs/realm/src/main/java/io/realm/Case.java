// Stand-in for Realm Java (io.realm), not the real SDK: case option of string conditions.
// Conditions without a Case argument are case sensitive.
package io.realm;

public enum Case {
    INSENSITIVE
}
