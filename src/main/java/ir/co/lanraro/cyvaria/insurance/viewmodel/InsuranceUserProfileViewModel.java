package ir.co.lanraro.cyvaria.insurance.viewmodel;

import ir.cyvaria.libcore.viewmodel.DisposableViewModel;
import ir.cyvaria.libcore.viewmodel.SingleLiveEvent;

/**
 * Holds one flag per code, named after the code it tracks. alertSignal carries a bare Object, so
 * only its arrival matters.
 */
public abstract class InsuranceUserProfileViewModel
extends DisposableViewModel {
    private SingleLiveEvent<Boolean> flag40 = new SingleLiveEvent();
    private SingleLiveEvent<Boolean> flag67 = new SingleLiveEvent();
    private SingleLiveEvent<Boolean> flag39 = new SingleLiveEvent();
    private SingleLiveEvent<Boolean> flag68 = new SingleLiveEvent();
    private SingleLiveEvent<Boolean> flag69 = new SingleLiveEvent();
    private SingleLiveEvent<Boolean> flag70 = new SingleLiveEvent();
    private SingleLiveEvent<Object> alertSignal = new SingleLiveEvent();

    /**
     * Each getter returns the same instance every time, so an observer attached once keeps
     * receiving values.
     */
    public final SingleLiveEvent<Boolean> getFlag67() {
        return this.flag67;
    }

    public final SingleLiveEvent<Boolean> getFlag40() {
        return this.flag40;
    }

    public final SingleLiveEvent<Boolean> getFlag68() {
        return this.flag68;
    }

    public final SingleLiveEvent<Boolean> getFlag39() {
        return this.flag39;
    }

    public final SingleLiveEvent<Boolean> getFlag70() {
        return this.flag70;
    }

    public final SingleLiveEvent<Boolean> getFlag69() {
        return this.flag69;
    }

    public final SingleLiveEvent<Object> getAlertSignal() {
        return this.alertSignal;
    }
}
