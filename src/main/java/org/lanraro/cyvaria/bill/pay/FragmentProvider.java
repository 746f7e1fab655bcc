/*
 * A zero-argument function that returns the fragment given at construction. BillPayFragment wraps
 * itself in one so ViewModelStoreOwnerProvider can reach that fragment's view model store.
 */
package org.lanraro.cyvaria.bill.pay;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Kotlin lambda replacement
public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return fragment;
    }
}
