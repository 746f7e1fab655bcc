/*
 * Checks a Persian release date through the shared insurance service. A pass clears
 * releaseDateFlag, sets statusFlag to TRUE and names the package list screen on alertEvent. A
 * failure sets statusFlag to FALSE and raises releaseDateFlag only when code 26 comes back.
 */
package ir.co.lanraro.cyvaria.insurance.viewmodel;

import app.charge.core.PersianCalendar;

import ir.co.lanraro.cyvaria.insurance.args.FragmentArgs;
import ir.co.lanraro.cyvaria.insurance.fragment.InsurancePackageListFragment;

import java.util.List;

import kotlin.Pair;

public final class ReleaseDateViewModelImpl
extends ReleaseDateViewModel {
    /**
     * Any code other than 26 leaves the flag as it was, so a failure that returns [25] shows no
     * release date error.
     */
    private final void applyReleaseCodes(List<Integer> list) {
        if (list.contains(26)) {
            this.getReleaseDateFlag().postValue(Boolean.TRUE);
        }
    }

    public void checkReleaseDate(InsuranceViewModel insuranceViewModel, PersianCalendar.PersianDate persianDate) {
        Pair<Boolean, List<Integer>> pair = insuranceViewModel.getInsuranceService().validateDate(persianDate);
        if (pair.getFirst().booleanValue()) {
            this.getReleaseDateFlag().postValue(Boolean.FALSE);
            insuranceViewModel.getStatusFlag().setValue(Boolean.TRUE);
            FragmentArgs fragmentArgs = new FragmentArgs(InsurancePackageListFragment.Companion.newInstance(), String.valueOf(9));
            insuranceViewModel.getAlertEvent().setValue(fragmentArgs);
            return;
        }
        insuranceViewModel.getStatusFlag().setValue(Boolean.FALSE);
        this.applyReleaseCodes(pair.getSecond());
    }
}
