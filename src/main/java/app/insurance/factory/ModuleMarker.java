/*
 * Empty final class: no fields, methods or behavior of its own.
 */
package app.insurance.factory;

public final class ModuleMarker {}
