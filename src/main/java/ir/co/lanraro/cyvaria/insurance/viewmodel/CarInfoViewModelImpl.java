/*
 * Loads basic vehicle information from InsuranceRepository and validates the chosen cars.
 * loadCarInfo replaces carInfo with a LiveData mapped from the repository fetch, so callers must
 * read getCarInfo after calling it; before that it returns the empty placeholder set in the
 * constructor. Validation results drive the shared InsuranceViewModel's status flag and alert
 * event.
 */
package ir.co.lanraro.cyvaria.insurance.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.calendar.validation.ValidationBase;
import app.insurance.dto.BasicInfoResponse;
import app.insurance.dto.Car;
import app.insurance.dto.ProductionYear;
import app.insurance.dto.SharedCarInfo;
import app.network.state.NetworkState;

import ir.co.lanraro.cyvaria.insurance.args.FragmentArgs;
import ir.co.lanraro.cyvaria.insurance.fragment.InsuranceStatusFragment;
import ir.cyvaria.libcore.viewmodel.SingleLiveEvent;

import java.util.List;

import app.insurance.repository.InsuranceRepository;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class CarInfoViewModelImpl extends CarInfoViewModel {
    private LiveData<BasicInfoResponse> carInfo;
    private final SingleLiveEvent<NetworkState> dataState;
    private final InsuranceRepository repository;

    @Override
    public void loadCarInfo() {
        // Transformations.map is lazy: the identity mapping runs only while the returned LiveData
        // has an active observer.
        LiveData it = Transformations.map(this.repository.fetchBasicInfo(), IdentityMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(it, "Transformations.map(repo…\n            it\n        }");
        // Each call swaps in a new LiveData, so an observer attached to an earlier getCarInfo
        // result does not receive this load's data.
        this.carInfo = it;
        Transformations.map(getCarInfo(), CarListMapper.INSTANCE);
        LiveData it2 = Transformations.map(getCarInfo(), ProductionYearsMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(it2, "Transformations.map(basi…productionYears\n        }");
        setProductionYears(it2);
    }

    @Override
    public LiveData<BasicInfoResponse> getCarInfo() {
        return this.carInfo;
    }

    @Override
    public SingleLiveEvent<NetworkState> getDataState() {
        return this.dataState;
    }

    @Override
    public void validateCars(ValidationBase insuranceService, InsuranceViewModel insuranceViewModel, SharedCarInfo sharedCarInfo, List<Car> carList) {
        Intrinsics.checkNotNullParameter(insuranceService, "insuranceService");
        Intrinsics.checkNotNullParameter(insuranceViewModel, "insuranceViewModel");
        Intrinsics.checkNotNullParameter(carList, "carList");
        // Unlike the other arguments, sharedCarInfo goes to the validator without a null check,
        // and only the pair's first element is used. Success sets the flag true and posts the
        // status fragment tagged "2"; failure only sets the flag false.
        Pair result = insuranceService.validateItems(sharedCarInfo, carList);
        if (((Boolean) result.getFirst()).booleanValue()) {
            insuranceViewModel.getStatusFlag().setValue(Boolean.TRUE);
            insuranceViewModel.getAlertEvent().setValue(new FragmentArgs(InsuranceStatusFragment.Companion.createInstance(), String.valueOf(2)));
            return;
        }
        insuranceViewModel.getStatusFlag().setValue(Boolean.FALSE);
    }

    public CarInfoViewModelImpl(InsuranceRepository repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        // carInfo starts as an empty MutableLiveData, so getCarInfo is non-null before loadCarInfo
        // runs.
        this.carInfo = new MutableLiveData();
        new MutableLiveData();
        new MutableLiveData();
        this.dataState = repository.getResult();
    }

    // Only checks the argument; the value is not kept.
    public void setProductionYears(LiveData<java.util.List<ProductionYear>> liveData) {
        Intrinsics.checkNotNullParameter(liveData, "<set-?>");
    }
}
