/*
 * Declares an interface with no members, which DefaultMarker implements.
 */
package app.charge.core;

public interface Marker2 {
}
