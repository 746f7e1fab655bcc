/*
 * Serves the insurer step from an InsuranceRepository. The constructor takes the repository's
 * request-state event as its own, so states raised by the repository reach observers of
 * getRequestState. loadResults replaces resultLiveData with a mapped view of the repository's
 * previous policy info, so observers must read getResultLiveData again after calling it. An
 * observer still attached to the earlier object sees nothing new. submitInsurance validates
 * through the given service and reports pass or fail on the shared statusFlag, naming the start
 * date screen on a pass.
 */
package ir.co.lanraro.cyvaria.insurance.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MutableLiveData;

import app.insurance.dto.Insurer;
import app.insurance.dto.PreviousPolicyBasicInfo;
import app.network.state.NetworkState;
import app.calendar.validation.ValidationBase;
import app.insurance.repository.InsuranceRepository;

import ir.co.lanraro.cyvaria.insurance.args.FragmentArgs;
import ir.co.lanraro.cyvaria.insurance.fragment.InsuranceStartDateFragment;

import ir.cyvaria.libcore.viewmodel.SingleLiveEvent;

import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;

public final class InsurerCoViewModelImpl
extends InsurerCoViewModel {
    private LiveData<PreviousPolicyBasicInfo> resultLiveData;
    private final SingleLiveEvent<NetworkState> requestState;
    private InsuranceRepository repository;

    @Inject
    public InsurerCoViewModelImpl(InsuranceRepository insuranceRepository) {
        this.repository = insuranceRepository;
        this.resultLiveData = new MutableLiveData();
        new MutableLiveData();
        this.requestState = this.repository.getResult();
    }

    @Override
    public SingleLiveEvent<NetworkState> getRequestState() {
        return this.requestState;
    }

    @Override
    public LiveData<PreviousPolicyBasicInfo> getResultLiveData() {
        return this.resultLiveData;
    }

    @Override
    public void loadResults() {
        LiveData previousPolicyInfo = this.repository.fetchPreviousPolicyInfo();
        IdentityMapper identityMapper = IdentityMapper.INSTANCE;
        // Transformations.map returns a new LiveData that follows previousPolicyInfo through
        // IdentityMapper, and it does so only while it has an active observer.
        LiveData liveData = Transformations.map(previousPolicyInfo, identityMapper);
        this.setResultLiveData(liveData);
    }

    @Override
    public void submitInsurance(ValidationBase insuranceService, InsuranceViewModel insuranceViewModel, Insurer insurer, List<Insurer> insures) {
        Pair pair = insuranceService.validateGroup(insurer, insures);
        if ((Boolean) pair.getFirst()) {
            insuranceViewModel.getStatusFlag().setValue(Boolean.TRUE);
            FragmentArgs fragmentArgs = new FragmentArgs(InsuranceStartDateFragment.Companion.newInstance(), String.valueOf(4));
            insuranceViewModel.getAlertEvent().setValue(fragmentArgs);
            return;
        }
        insuranceViewModel.getStatusFlag().setValue(Boolean.FALSE);
    }

    public void setResultLiveData(LiveData<PreviousPolicyBasicInfo> liveData) {
        this.resultLiveData = liveData;
    }
}
