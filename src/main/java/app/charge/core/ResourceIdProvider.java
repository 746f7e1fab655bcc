package app.charge.core;

/**
 * Supplies a primary and a secondary resource id for the given argument.
 */
public interface ResourceIdProvider {
    int getPrimaryResId(androidx.appcompat.app.AppCompatActivity activity);

    int getSecondaryResId(androidx.appcompat.app.AppCompatActivity activity);
}
