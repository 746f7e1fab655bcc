/*
 * Repository contract that returns a UrlResponse stream for a given URL address string.
 */
package app.presentation.usecase;

import io.reactivex.Observable;

import app.base.result.BaseRepository;
import app.payment.model.UrlResponse;

public abstract class PresentationGetUrlAddress extends BaseRepository {
	public abstract Observable<UrlResponse> fetchUrlAddress(String urlAddress);
}
