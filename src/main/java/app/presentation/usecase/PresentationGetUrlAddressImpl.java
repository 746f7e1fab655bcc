package app.presentation.usecase;

import io.reactivex.Observable;

import app.payment.model.UrlResponse;
import app.services.RemoteServiceProvider;

public final class PresentationGetUrlAddressImpl extends PresentationGetUrlAddress{
	private final RemoteServiceProvider remoteProvider;

	public PresentationGetUrlAddressImpl(RemoteServiceProvider remoteServiceProvider) {
		remoteProvider = remoteServiceProvider;
	}

	@Override
	public Observable<UrlResponse> fetchUrlAddress(String urlAddress) {
		// The address is passed unchanged. Like the other remote calls, it is wrapped in
		// applySchedulers.
		return applySchedulers(remoteProvider.getUrlAddressService()
				.getUrlAddress(urlAddress));
	}
}
