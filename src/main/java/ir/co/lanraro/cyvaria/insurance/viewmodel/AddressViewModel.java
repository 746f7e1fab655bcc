/*
 * Defines the address step. Cities for a province and city are exposed as LiveData and network
 * state as a one-shot event, and address validation reports through the shared InsuranceViewModel.
 */
package ir.co.lanraro.cyvaria.insurance.viewmodel;

import androidx.lifecycle.LiveData;

import app.calendar.validation.ValidationBase;
import app.insurance.dto.Address;
import app.insurance.dto.GetCitiesResponse;
import app.network.state.NetworkState;

import ir.cyvaria.libcore.viewmodel.DisposableViewModel;
import ir.cyvaria.libcore.viewmodel.SingleLiveEvent;

public abstract class AddressViewModel extends DisposableViewModel {
    public abstract LiveData<GetCitiesResponse> getAddresses();

    public abstract SingleLiveEvent<NetworkState> getAddressState();

    public abstract void loadAddresses(long provinceId, long cityId);

    public abstract void validateAddress(ValidationBase validationBase, InsuranceViewModel insuranceViewModel, Address address);
}
