/*
 * The three phases of a network operation; NetworkState stores and parcels them by name.
 */
package app.network.state;

public enum Status {
    RUNNING,
    SUCCESS,
    FAILED
}
