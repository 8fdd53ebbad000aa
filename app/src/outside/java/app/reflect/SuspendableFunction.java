/*
 * Joins CallableElement and SuspendFunctionBase, redeclaring isSuspend to report whether the
 * function suspends.
 */
package app.reflect;

import app.functions.SuspendFunctionBase;

public interface SuspendableFunction extends CallableElement, SuspendFunctionBase {
    @Override
    boolean isSuspend();
}
