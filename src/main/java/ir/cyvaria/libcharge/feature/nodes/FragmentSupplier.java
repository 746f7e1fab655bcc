/*
 * A zero-argument function that returns the fragment it was built with, on every call;
 * NodesFragment passes itself here so ViewModelStoreSupplier can reach its store.
 */
package ir.cyvaria.libcharge.feature.nodes;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentSupplier extends Lambda<Fragment>
implements Function0<Fragment> {

    public FragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

final Fragment fragment;

    @Override
    public final Fragment invoke() {
        return fragment;
    }
}
