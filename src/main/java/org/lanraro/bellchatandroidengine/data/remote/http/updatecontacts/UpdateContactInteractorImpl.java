/*
 * Sends a contacts update through two chained asynchronous Retrofit calls: a ping to the
 * internet-check API, then the update request on the main API. On success the returned list goes
 * to the contact helper and then to the callback. Error statuses and transport failures each map
 * to one callback method.
 */
package org.lanraro.bellchatandroidengine.data.remote.http.updatecontacts;

import java.util.List;

import org.lanraro.bellchatandroidengine.data.remote.http.ApiClient;
import org.lanraro.bellchatandroidengine.util.clientcontact.ClientContactHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateContactInteractorImpl implements UpdateContactInteractor {
    private ApiClient apiClient;
    private ClientContactHelper clientContactHelper;

    public UpdateContactInteractorImpl(ApiClient apiClient, ClientContactHelper clientContactHelper) {
        this.apiClient = apiClient;
        this.clientContactHelper = clientContactHelper;
    }

    @Override
    public void updateContacts(UpdateContactsRequest updateContactsRequest, UpdateContactsCallback updateContactsCallback) {
        // Retrofit's onResponse runs for any HTTP status, so even an error reply to the ping lets
        // the update proceed. Only a failed exchange skips the update.
        apiClient.getInternetCheckApi().ping().enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                apiClient.getApi()
                        .updateContacts(updateContactsRequest).enqueue(new Callback<List<ContactResponse>>() {
                    @Override
                    public void onResponse(Call<List<ContactResponse>> call, Response<List<ContactResponse>> response) {
                        if (response.isSuccessful()) {
                            List<ContactResponse> contactResponse = response.body();
                            // The helper receives the list before the callback fires, so listeners
                            // are notified only after the list has been applied.
                            clientContactHelper.updateContacts(contactResponse);
                            updateContactsCallback.onContactResponseReceived(contactResponse);
                        } else {
                            // For example, 401 calls onUserValidationFailed, 403 calls
                            // onClientValidationFailed, and 500 calls onError with a fixed
                            // message.
                            if (response.code() == 401) updateContactsCallback.onUserValidationFailed();
                            else if (response.code() == 403) updateContactsCallback.onClientValidationFailed();
                            else updateContactsCallback.onError("Unknown error");
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ContactResponse>> call, Throwable t) {
                        updateContactsCallback.onError(t.getMessage());
                    }
                });
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                updateContactsCallback.onServerUnreachable();
            }
        });

    }


}
