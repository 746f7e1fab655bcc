/*
 * Maps an SDK config response to just its config field, for use as an RxJava map step over the
 * fetched response.
 */
package ir.dorravo.api;

import io.reactivex.rxjava3.functions.Function;

import ir.dorravo.network.SDKConfigResponseModel;

public final class SdkConfigValueMapper<T, R> implements Function<T, R> {
    public static final SdkConfigValueMapper INSTANCE = new SdkConfigValueMapper<>();

    @Override
    public final Object apply(Object obj) {
        SDKConfigResponseModel it = (SDKConfigResponseModel) obj;
        return it.config;
    }
}
