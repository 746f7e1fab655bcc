package app.charge.core;

/**
 * Supplies a primary and a secondary resource id for the given argument.
 */
public interface ResourceIdProvider {
    int getPrimaryResId(androidx.appcompat.app.c activity);

    int getSecondaryResId(androidx.appcompat.app.c activity);
}
