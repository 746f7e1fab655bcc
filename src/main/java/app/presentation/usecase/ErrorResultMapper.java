/*
 * Turns any error from a stream into a fallback MainResponse, so a failure can be emitted as an
 * ordinary item instead of ending the stream.
 */
package app.presentation.usecase;

import io.reactivex.functions.Function;

import app.payment.model.MainResponse;

import retrofit2.HttpException;

final class ErrorResultMapper<T, R> implements Function<Throwable, MainResponse> {
	public static final ErrorResultMapper INSTANCE = new ErrorResultMapper();

	@Override
	public final MainResponse apply(Throwable it) {
		// Only an HTTP 401 yields 0L, true and 31; every other error, including other HTTP codes,
		// yields -1L, false and 61.
		return ((it instanceof HttpException) && ((HttpException) it).code() == 401) ? new MainResponse(null, 0L, null, null, null, true, 31, null) : new MainResponse(null, -1L, null, null, null, false, 61, null);
	}
}
