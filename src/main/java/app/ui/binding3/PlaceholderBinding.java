/*
 * Declares an empty final class with no fields or methods.
 */
package app.ui.binding3;

public final class PlaceholderBinding {
}
