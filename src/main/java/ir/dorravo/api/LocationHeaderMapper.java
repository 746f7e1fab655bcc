/*
 * Maps a Retrofit response to a ValueHolder wrapping its location header, which is null when the
 * header is absent, so a redirect target can travel through an RxJava stream that does not accept
 * null values.
 */
package ir.dorravo.api;

import io.reactivex.rxjava3.functions.Function;

import ir.dorravo.common.util.ValueHolder;

import retrofit2.Response;

public final class LocationHeaderMapper<T, R> implements Function<T, R> {
    public static final LocationHeaderMapper INSTANCE = new LocationHeaderMapper<>();

    @Override
    public Object apply(Object obj) {
        Response response = (Response) obj;
        return new ValueHolder<>(response.headers().get("location"));
    }
}
