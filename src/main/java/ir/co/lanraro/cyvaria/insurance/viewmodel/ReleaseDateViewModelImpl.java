package ir.co.lanraro.cyvaria.insurance.viewmodel;

import app.charge.core.PersianCalendar;

import ir.co.lanraro.cyvaria.insurance.args.FragmentArgs;
import ir.co.lanraro.cyvaria.insurance.fragment.InsurancePackageListFragment;

import java.util.List;

import q.n_2;

public final class ReleaseDateViewModelImpl
extends ReleaseDateViewModel {
    /**
     * Only code 26 is acted on. Without it the flag keeps its previous value.
     */
    private final void applyReleaseCodes(List<Integer> list) {
        if (list.contains(26)) {
            this.getReleaseDateFlag().l(Boolean.TRUE);
        }
    }

    public void checkReleaseDate(InsuranceViewModel insuranceViewModel, PersianCalendar.PersianDate persianDate) {
        n_2<Boolean, List<Integer>> pair = insuranceViewModel.getInsuranceService().validateDate(persianDate);
        if (pair.c().booleanValue()) {
            // The flag is cleared before status and navigation, so the field shows no error once
            // the check passes.
            this.getReleaseDateFlag().l(Boolean.FALSE);
            insuranceViewModel.getStatusFlag().n(Boolean.TRUE);
            FragmentArgs fragmentArgs = new FragmentArgs(InsurancePackageListFragment.companion.getTag(), String.valueOf(9));
            insuranceViewModel.getAlertEvent().n(fragmentArgs);
            return;
        }
        // On failure the status is written before the flag, the reverse of the profile step.
        insuranceViewModel.getStatusFlag().n(Boolean.FALSE);
        this.applyReleaseCodes(pair.d());
    }
}
