package app.resources;

/**
 * Hard-coded ids go stale if resources are regenerated with different numbering.
 */
public final class ResourceIds {
    public final static int firstLayoutId = 2131623938;
    public final static int secondLayoutId = 2131623942;
}
