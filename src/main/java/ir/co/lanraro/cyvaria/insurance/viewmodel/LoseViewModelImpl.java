package ir.co.lanraro.cyvaria.insurance.viewmodel;

import app.insurance.dto.ClaimHistoryDto;
import app.insurance.dto.DriverLifePropertyIntegers;
import app.insurance.dto.DriverLifePropertyStrings;

import ir.co.lanraro.cyvaria.insurance.args.FragmentArgs;
import ir.co.lanraro.cyvaria.insurance.fragment.InsurancePackageListFragment;

import q.n_2;

public final class LoseViewModelImpl
extends LoseViewModel {
    /**
     * The names do not match the types. listOfInt holds DriverLifePropertyStrings and listOfString
     * holds DriverLifePropertyIntegers, passed on in that order.
     */
    public void handleLoseResult(InsuranceViewModel insuranceViewModel, ClaimHistoryDto claimHistoryDto, DriverLifePropertyStrings[] listOfInt, DriverLifePropertyIntegers[] listOfString) {
        n_2 pair = insuranceViewModel.getInsuranceService().validateArrays(claimHistoryDto, listOfInt, listOfString);
        if ((Boolean) pair.c()) {
            insuranceViewModel.getStatusFlag().n(Boolean.TRUE);
            FragmentArgs fragmentArgs = new FragmentArgs(InsurancePackageListFragment.companion.getTag(), String.valueOf(9));
            insuranceViewModel.getAlertEvent().n(fragmentArgs);
            return;
        }
        // A failure sets only the status. No per-field flag is written.
        insuranceViewModel.getStatusFlag().n(Boolean.FALSE);
    }
}
