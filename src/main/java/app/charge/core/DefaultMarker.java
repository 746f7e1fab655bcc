/*
 * An empty final implementation of the member-less Marker2 interface.
 */
package app.charge.core;

public final class DefaultMarker implements Marker2 {
}
