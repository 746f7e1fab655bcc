/*
 * Validates a status code. When it passes, the code clears the stored insurance image files and
 * routes to the next screen according to the status code.
 */
package ir.co.lanraro.cyvaria.insurance.viewmodel;

import app.calendar.validation.ValidationBase;

import ir.co.lanraro.cyvaria.insurance.args.FragmentArgs;
import ir.co.lanraro.cyvaria.insurance.fragment.InsurancePackageListFragment;
import ir.co.lanraro.cyvaria.insurance.fragment.InsurerListFragment;
import ir.co.lanraro.cyvaria.insurance.fragment.ReleaseDateFragment;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class InsuranceStatusViewModelImpl extends InsuranceStatusViewModel {
    public void updateStatus(ValidationBase insuranceService, InsuranceViewModel insuranceViewModel, Integer statusCode) {
        FragmentArgs fragmentArgs;
        Intrinsics.checkNotNullParameter(insuranceService, "insuranceService");
        Intrinsics.checkNotNullParameter(insuranceViewModel, "insuranceViewModel");
        // A failing code leaves both the status flag and the alert event untouched.
        Pair result = insuranceService.validateCode(statusCode);
        if (((Boolean) result.getFirst()).booleanValue()) {
            insuranceViewModel.getStatusFlag().setValue(Boolean.TRUE);
            insuranceViewModel.getInsuranceService().getStats().setInsuranceImageFile(CollectionsKt.emptyList());
            // Code 0 opens the release date screen tagged "8", code 1 the package list tagged "9",
            // and code 2 the insurer list tagged "3". A null or any other code also falls back to
            // the insurer list tagged "3".
            if (statusCode != null && statusCode.intValue() == 0) {
                fragmentArgs = new FragmentArgs(ReleaseDateFragment.Companion.createInstance(), String.valueOf(8));
            } else if (statusCode != null && statusCode.intValue() == 2) {
                fragmentArgs = new FragmentArgs(InsurerListFragment.Companion.newInstance(), String.valueOf(3));
            } else if (statusCode != null && statusCode.intValue() == 1) {
                fragmentArgs = new FragmentArgs(InsurancePackageListFragment.Companion.newInstance(), String.valueOf(9));
            } else {
                fragmentArgs = new FragmentArgs(InsurerListFragment.Companion.newInstance(), String.valueOf(3));
            }
            insuranceViewModel.getAlertEvent().setValue(fragmentArgs);
        }
    }
}
