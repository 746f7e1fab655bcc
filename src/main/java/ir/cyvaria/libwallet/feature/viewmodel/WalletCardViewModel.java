/*
 * Base wallet card view model that exposes one result event. In the code shown, the implementation
 * posts to it only when offline mode handles a refresh.
 */
package ir.cyvaria.libwallet.feature.viewmodel;

import ir.cyvaria.libcore.viewmodel.AbsBaseViewModel;
import ir.cyvaria.libcore.viewmodel.SingleLiveEvent;

public abstract class WalletCardViewModel extends AbsBaseViewModel {

    /**
     * Set by WalletCardViewModelImpl.refreshBalance after an online refresh starts.
     */
    private final SingleLiveEvent<Object> result = new SingleLiveEvent<>();

    public final SingleLiveEvent<Object> getResult() {
        return result;
    }
}
