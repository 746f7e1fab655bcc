/*
 * Checks claim history against two arrays of driver, life and property entries through the shared
 * insurance service, and reports the verdict on the shared InsuranceViewModel. A pass sets
 * statusFlag to TRUE and gives alertEvent a FragmentArgs for the package list screen; a failure
 * sets only statusFlag to FALSE.
 */
package ir.co.lanraro.cyvaria.insurance.viewmodel;

import app.insurance.dto.ClaimHistoryDto;
import app.insurance.dto.DriverLifePropertyIntegers;
import app.insurance.dto.DriverLifePropertyStrings;

import ir.co.lanraro.cyvaria.insurance.args.FragmentArgs;
import ir.co.lanraro.cyvaria.insurance.fragment.InsurancePackageListFragment;

import kotlin.Pair;

public final class LoseViewModelImpl
extends LoseViewModel {
    public void updateClaimHistory(InsuranceViewModel insuranceViewModel, ClaimHistoryDto claimHistoryDto, DriverLifePropertyStrings[] listOfInt, DriverLifePropertyIntegers[] listOfString) {
        // The codes in the pair's second value are not read here, so a failure sets no per-field
        // flag.
        Pair pair = insuranceViewModel.getInsuranceService().validateArrays(claimHistoryDto, listOfInt, listOfString);
        if ((Boolean) pair.getFirst()) {
            insuranceViewModel.getStatusFlag().setValue(Boolean.TRUE);
            FragmentArgs fragmentArgs = new FragmentArgs(InsurancePackageListFragment.Companion.newInstance(), String.valueOf(9));
            insuranceViewModel.getAlertEvent().setValue(fragmentArgs);
            return;
        }
        insuranceViewModel.getStatusFlag().setValue(Boolean.FALSE);
    }
}
