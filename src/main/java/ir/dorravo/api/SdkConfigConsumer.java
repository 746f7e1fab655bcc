/*
 * Side-effect consumer for a fetched SDK config that passes the response's timestamp to the
 * provider's time holder so that server time is updated. The emitted value continues down the
 * stream unchanged.
 */
package ir.dorravo.api;

import io.reactivex.rxjava3.functions.Consumer;

import ir.dorravo.internal.ProcessorHolder;
import ir.dorravo.network.SDKConfigResponseModel;

public final class SdkConfigConsumer<T> implements Consumer {
    public final ApiProvider provider;

    public SdkConfigConsumer(ApiProvider apiProvider) {
        this.provider = apiProvider;
    }

    @Override
    public final void accept(Object obj) {
        SDKConfigResponseModel it = (SDKConfigResponseModel) obj;
        ProcessorHolder processorHolder = this.provider.timeProvider;
        processorHolder.updateServerTime(it.timestamp);
    }
}
