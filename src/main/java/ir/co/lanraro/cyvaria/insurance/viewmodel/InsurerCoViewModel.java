/*
 * Contract for the insurer step. Implementations expose the previous policy result and the request
 * state as LiveData, load that result on demand, and check an insurer against a group, reporting
 * through the shared InsuranceViewModel that is passed in.
 */
package ir.co.lanraro.cyvaria.insurance.viewmodel;

import androidx.lifecycle.LiveData;

import app.insurance.dto.Insurer;
import app.insurance.dto.PreviousPolicyBasicInfo;
import app.network.state.NetworkState;
import app.calendar.validation.ValidationBase;

import ir.cyvaria.libcore.viewmodel.DisposableViewModel;
import ir.cyvaria.libcore.viewmodel.SingleLiveEvent;

import java.util.List;

public abstract class InsurerCoViewModel
extends DisposableViewModel {
    public abstract LiveData<PreviousPolicyBasicInfo> getResultLiveData();

    public abstract SingleLiveEvent<NetworkState> getRequestState();

    public abstract void loadResults();

    public abstract void submitInsurance(ValidationBase insuranceService, InsuranceViewModel insuranceViewModel, Insurer insurer, List<Insurer> insures);
}
