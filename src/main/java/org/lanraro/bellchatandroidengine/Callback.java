/*
 * Single-method generic callback used to deliver one result of type T.
 */
package org.lanraro.bellchatandroidengine;

public interface Callback<T> {
    void callback(T callbackArgument);
}
