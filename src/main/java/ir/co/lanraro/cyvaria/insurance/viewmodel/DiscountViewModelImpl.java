package ir.co.lanraro.cyvaria.insurance.viewmodel;

import ir.co.lanraro.cyvaria.insurance.args.FragmentArgs;
import ir.co.lanraro.cyvaria.insurance.fragment.InsuranceLossFragment;

import java.util.List;

import app.insurance.dto.DiscountDto;
import app.insurance.dto.DriverDiscount;
import app.core.shared.model.dto.ThirdPartyDiscount;

import q.Pair;
import q.c0.d.Intrinsics;

public final class DiscountViewModelImpl extends DiscountViewModel {
    public void submitDiscounts(InsuranceViewModel insuranceViewModel, DiscountDto discountDto, List<ThirdPartyDiscount> listOfThirdPartyDiscount, List<DriverDiscount> listOfDriverDiscount) {
        Intrinsics.e(insuranceViewModel, "insuranceViewModel");
        Intrinsics.e(listOfThirdPartyDiscount, "listOfThirdPartyDiscount");
        Intrinsics.e(listOfDriverDiscount, "listOfDriverDiscount");
        // discountDto is passed on without its own argument check. Only the Boolean in the result
        // decides.
        Pair result = insuranceViewModel.getInsuranceService().validateRequest(discountDto, listOfThirdPartyDiscount, listOfDriverDiscount);
        if (((Boolean) result.c()).booleanValue()) {
            // On success the status flag is sent before the navigation arguments. Otherwise only a
            // false flag is sent.
            insuranceViewModel.getStatusFlag().n(Boolean.TRUE);
            insuranceViewModel.getAlertEvent().n(new FragmentArgs(InsuranceLossFragment.FACTORY.newInstance(), String.valueOf(7)));
            return;
        }
        insuranceViewModel.getStatusFlag().n(Boolean.FALSE);
    }
}
