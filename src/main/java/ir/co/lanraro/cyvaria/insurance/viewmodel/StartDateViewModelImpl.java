/*
 * Validates a Persian start date through validateToDate on the shared insurance service. A pass
 * clears both flags, sets statusFlag to TRUE and names the end date screen on alertEvent. A
 * failure sets statusFlag to FALSE, then raises flag A for code 25 or flag B for code 26.
 */
package ir.co.lanraro.cyvaria.insurance.viewmodel;

import app.charge.core.PersianCalendar;

import ir.co.lanraro.cyvaria.insurance.args.FragmentArgs;
import ir.co.lanraro.cyvaria.insurance.fragment.EndDateFragment;

import ir.cyvaria.libcore.viewmodel.SingleLiveEvent;

import java.util.List;

import kotlin.Pair;

public final class StartDateViewModelImpl
extends StartDateViewModel {
    // Code 25 takes precedence over code 26.
    private final void applyStartDateCodes(List<Integer> list) {
        SingleLiveEvent<Boolean> singleLiveEvent;
        // With [25, 26] only flag A is posted, and with [26] only flag B. With neither code
        // nothing is posted, and both flags keep their old values.
        if (list.contains(25)) {
            singleLiveEvent = this.getStartDateFlagA();
        } else {
            if (!list.contains(26)) {
                return;
            }
            singleLiveEvent = this.getStartDateFlagB();
        }
        singleLiveEvent.postValue(Boolean.TRUE);
    }

    public void checkStartDate(InsuranceViewModel insuranceViewModel, PersianCalendar.PersianDate persianDate) {
        Pair<Boolean, List<Integer>> pair = insuranceViewModel.getInsuranceService().validateToDate(persianDate);
        if (pair.getFirst().booleanValue()) {
            this.getStartDateFlagA().postValue(Boolean.FALSE);
            this.getStartDateFlagB().postValue(Boolean.FALSE);
            insuranceViewModel.getStatusFlag().setValue(Boolean.TRUE);
            FragmentArgs fragmentArgs = new FragmentArgs(EndDateFragment.Companion.newInstance(), String.valueOf(5));
            insuranceViewModel.getAlertEvent().setValue(fragmentArgs);
            return;
        }
        // statusFlag is set at once while the flags are only posted, so on the main thread
        // observers see the failure before the field flag.
        insuranceViewModel.getStatusFlag().setValue(Boolean.FALSE);
        this.applyStartDateCodes(pair.getSecond());
    }
}
