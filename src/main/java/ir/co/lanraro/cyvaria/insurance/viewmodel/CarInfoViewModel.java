/*
 * Defines the car-info step: loadCarInfo fills the basic info LiveData, network state is a
 * one-shot event, and validateCars checks shared car info against a car list and reports through
 * InsuranceViewModel.
 */
package ir.co.lanraro.cyvaria.insurance.viewmodel;

import androidx.lifecycle.LiveData;

import app.calendar.validation.ValidationBase;
import app.insurance.dto.BasicInfoResponse;
import app.insurance.dto.Car;
import app.insurance.dto.SharedCarInfo;
import app.network.state.NetworkState;

import ir.cyvaria.libcore.viewmodel.DisposableViewModel;
import ir.cyvaria.libcore.viewmodel.SingleLiveEvent;

import java.util.List;

public abstract class CarInfoViewModel extends DisposableViewModel {
    public abstract LiveData<BasicInfoResponse> getCarInfo();

    public abstract SingleLiveEvent<NetworkState> getDataState();

    public abstract void loadCarInfo();

    public abstract void validateCars(ValidationBase validationBase, InsuranceViewModel insuranceViewModel, SharedCarInfo sharedCarInfo, List<Car> list);
}
