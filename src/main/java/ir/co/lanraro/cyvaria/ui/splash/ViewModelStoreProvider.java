package ir.co.lanraro.cyvaria.ui.splash;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.j0;

import q.c0.d.l_2;
import q.c0.d.m_2;

/**
 * Reads the activity's store on each invoke rather than at construction, so it can be created in
 * the activity's field initializer.
 */
public final class ViewModelStoreProvider extends m_2<j0> implements q.c0.c.a<j0> {
    final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;

    }

    @Override
    public final j0 invoke() {
        j0 viewModelStore = activity.l();
        l_2.d(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
