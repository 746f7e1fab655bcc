/*
 * Marker interface with no members; DefaultAppGraph is the one shown implementation.
 */
package ir.dorravo.di;

public interface AppGraph {
}
