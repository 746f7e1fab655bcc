/*
 * Checks the policy end date with the insurance service's validateFromDate and reports the result
 * through the shared InsuranceViewModel and the end-date event.
 */
package ir.co.lanraro.cyvaria.insurance.viewmodel;

import ir.co.lanraro.cyvaria.insurance.args.FragmentArgs;
import ir.co.lanraro.cyvaria.insurance.fragment.DiscountFragment;

import java.util.List;

import app.charge.core.PersianCalendar;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class EndDateViewModelImpl extends EndDateViewModel {
    public void checkEndDate(InsuranceViewModel insuranceViewModel, PersianCalendar.PersianDate endDate) {
        Intrinsics.checkNotNullParameter(insuranceViewModel, "insuranceViewModel");
        Pair<Boolean, List<Integer>> result = insuranceViewModel.getInsuranceService().validateFromDate(endDate);
        if (result.getFirst().booleanValue()) {
            // postValue delivers later on the main thread, while the setValue calls below take
            // effect at once. Observers therefore see the status flag and the discount fragment
            // tagged "6" before the end-date mark clears.
            getEndDateState().postValue(Boolean.FALSE);
            insuranceViewModel.getStatusFlag().setValue(Boolean.TRUE);
            insuranceViewModel.getAlertEvent().setValue(new FragmentArgs(DiscountFragment.Companion.newInstance(), String.valueOf(6)));
            return;
        }
        insuranceViewModel.getStatusFlag().setValue(Boolean.FALSE);
        // If validation fails but the list lacks that code, the end-date event is left unchanged
        // and keeps its previous state.
        markEndDateInvalid(result.getSecond());
    }

    // Error code 27 refers to the end date.
    private final void markEndDateInvalid(List<Integer> invalidFields) {
        if (invalidFields.contains(27)) {
            getEndDateState().postValue(Boolean.TRUE);
        }
    }
}
