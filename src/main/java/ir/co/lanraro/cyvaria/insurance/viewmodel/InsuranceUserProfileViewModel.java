/*
 * Abstract base that owns the seven one-shot events a profile screen observes. Subclasses such as
 * InsuranceUserProfileImpl write to them, and readers get them through the final getters. The
 * fields are private and never reassigned, so each getter always returns the instance made with
 * the object, and observers can attach before anything is posted.
 */
package ir.co.lanraro.cyvaria.insurance.viewmodel;

import ir.cyvaria.libcore.viewmodel.DisposableViewModel;
import ir.cyvaria.libcore.viewmodel.SingleLiveEvent;

/**
 * Holds one flag per validation code, named after the check. alertSignal carries a bare Object, so
 * only its arrival matters.
 */
public abstract class InsuranceUserProfileViewModel
extends DisposableViewModel {
    /**
     * Each event starts with no value, so an observer receives nothing until a check posts to it.
     */
    private SingleLiveEvent<Boolean> nameLengthValid = new SingleLiveEvent();
    private SingleLiveEvent<Boolean> nameCharsValid = new SingleLiveEvent();
    private SingleLiveEvent<Boolean> lastNameLengthValid = new SingleLiveEvent();
    private SingleLiveEvent<Boolean> lastNameCharsValid = new SingleLiveEvent();
    private SingleLiveEvent<Boolean> nationalCodeValid = new SingleLiveEvent();
    private SingleLiveEvent<Boolean> phoneNumberValid = new SingleLiveEvent();
    private SingleLiveEvent<Object> alertSignal = new SingleLiveEvent();

    public final SingleLiveEvent<Boolean> getNameCharsValid() {
        return this.nameCharsValid;
    }

    public final SingleLiveEvent<Boolean> getNameLengthValid() {
        return this.nameLengthValid;
    }

    public final SingleLiveEvent<Boolean> getLastNameCharsValid() {
        return this.lastNameCharsValid;
    }

    public final SingleLiveEvent<Boolean> getLastNameLengthValid() {
        return this.lastNameLengthValid;
    }

    public final SingleLiveEvent<Boolean> getPhoneNumberValid() {
        return this.phoneNumberValid;
    }

    public final SingleLiveEvent<Boolean> getNationalCodeValid() {
        return this.nationalCodeValid;
    }

    public final SingleLiveEvent<Object> getAlertSignal() {
        return this.alertSignal;
    }
}
