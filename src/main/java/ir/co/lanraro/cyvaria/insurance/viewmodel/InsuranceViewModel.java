/*
 * Shared state for the insurance flow that the step view models read and write. It holds the
 * ValidationBase that every step validates through, the form data, the step lists and the LiveData
 * that carry results between steps. Step view models set statusFlag to report whether their check
 * passed and set alertEvent to name the next screen, so observers of this object drive navigation.
 * mergedFlag is the same object as flagSource, exposed only as LiveData so that readers cannot set
 * it.
 */
package ir.co.lanraro.cyvaria.insurance.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.insurance.dto.PreviousPolicyBasicInfo;
import app.insurance.dto.Stepper;
import app.calendar.validation.ValidationBase;

import ir.co.lanraro.cyvaria.insurance.args.FragmentArgs;

import ir.cyvaria.libcore.viewmodel.DisposableViewModel;
import ir.cyvaria.libcore.viewmodel.SingleLiveEvent;

import java.util.ArrayList;
import java.util.List;

public final class InsuranceViewModel
extends DisposableViewModel {
    private boolean processing;
    private PreviousPolicyBasicInfo formData;
    private ValidationBase insuranceService;
    private MutableLiveData<Stepper> pendingItems;
    private MutableLiveData<Stepper> completedItems;
    private List<Stepper> items;
    /**
     * statusFlag, alertEvent and resultFlag are built by field initialisers, and the remaining
     * holders are built in the constructor.
     */
    private MutableLiveData<Boolean> statusFlag = new MutableLiveData();
    private MutableLiveData<Integer> errorCode;
    private MediatorLiveData<Boolean> flagSource;
    private final LiveData<Boolean> mergedFlag;
    private MutableLiveData<FragmentArgs> alertEvent = new MutableLiveData();
    private SingleLiveEvent<Integer> eventCode;
    private MutableLiveData<Boolean> resultFlag = new MutableLiveData();

    /**
     * Every LiveData and the step list exist once construction ends, so their getters return
     * non-null objects. formData stays non-null unless setFormData is handed null.
     */
    public InsuranceViewModel(ValidationBase insuranceService) {
        this.insuranceService = insuranceService;
        this.pendingItems = new MutableLiveData();
        this.completedItems = new MutableLiveData();
        this.items = new ArrayList<Stepper>();
        this.errorCode = new MutableLiveData();
        // the mask 63 leaves all six fields at their defaults
        this.formData = new PreviousPolicyBasicInfo(null, null, null, null, null, null, 63, null);
        this.flagSource = new MediatorLiveData();
        this.eventCode = new SingleLiveEvent();
        // This is an alias, not a copy, so a source added to flagSource shows up in mergedFlag.
        this.mergedFlag = this.flagSource;
    }

    /**
     * Returns the errorCode field; the getter and the field have different names, so search for
     * both when tracing it.
     */
    public final MutableLiveData<Integer> getSelectedStatus() {
        return this.errorCode;
    }

    public final LiveData<Boolean> getMergedFlag() {
        return this.mergedFlag;
    }

    public final MutableLiveData<Boolean> getStatusFlag() {
        return this.statusFlag;
    }

    public final MutableLiveData<Boolean> getResultFlag() {
        return this.resultFlag;
    }

    public final boolean isProcessing() {
        return this.processing;
    }

    public final MutableLiveData<FragmentArgs> getAlertEvent() {
        return this.alertEvent;
    }

    public final PreviousPolicyBasicInfo getFormData() {
        return this.formData;
    }

    public final ValidationBase getInsuranceService() {
        return this.insuranceService;
    }

    public final SingleLiveEvent<Integer> getEventCode() {
        return this.eventCode;
    }

    public final MutableLiveData<Stepper> getCompletedItems() {
        return this.completedItems;
    }

    public final MutableLiveData<Stepper> getPendingItems() {
        return this.pendingItems;
    }

    /**
     * Returns the list itself, so changes made by a caller alter the shared step list.
     */
    public final List<Stepper> getItems() {
        return this.items;
    }

    public final void onProcessingChanged(boolean value) {
    }

    /**
     * This is a plain field write with no LiveData behind it, so nothing is notified when
     * processing changes, and readers must call isProcessing.
     */
    public final void setProcessing(boolean processing) {
        this.processing = processing;
    }

    public final void setFormData(PreviousPolicyBasicInfo previousPolicyBasicInfo) {
        this.formData = previousPolicyBasicInfo;
    }

    /**
     * postValue lets this run off the main thread. Observers get the code later on the main
     * thread, and if several codes are posted before delivery, only the last one arrives.
     */
    public final void postEventCode(int code) {
        this.getEventCode().postValue(code);
    }
}
