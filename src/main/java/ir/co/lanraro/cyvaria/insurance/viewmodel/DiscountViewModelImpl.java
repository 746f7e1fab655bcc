/*
 * Validates the discount step through the insurance service held by InsuranceViewModel and, on
 * success, moves the flow on to the loss fragment.
 */
package ir.co.lanraro.cyvaria.insurance.viewmodel;

import ir.co.lanraro.cyvaria.insurance.args.FragmentArgs;
import ir.co.lanraro.cyvaria.insurance.fragment.InsuranceLossFragment;

import java.util.List;

import app.insurance.dto.DiscountDto;
import app.insurance.dto.DriverDiscount;
import app.insurance.dto.ThirdPartyDiscount;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class DiscountViewModelImpl extends DiscountViewModel {
    public void bindDiscounts(InsuranceViewModel insuranceViewModel, DiscountDto discountDto, List<ThirdPartyDiscount> listOfThirdPartyDiscount, List<DriverDiscount> listOfDriverDiscount) {
        Intrinsics.checkNotNullParameter(insuranceViewModel, "insuranceViewModel");
        Intrinsics.checkNotNullParameter(listOfThirdPartyDiscount, "listOfThirdPartyDiscount");
        Intrinsics.checkNotNullParameter(listOfDriverDiscount, "listOfDriverDiscount");
        // discountDto is not null-checked and goes to validateRequest as it is. Only the first
        // element of the returned pair counts: true sets the status flag and posts the loss
        // fragment tagged "7", while false just clears the flag.
        Pair result = insuranceViewModel.getInsuranceService().validateRequest(discountDto, listOfThirdPartyDiscount, listOfDriverDiscount);
        if (((Boolean) result.getFirst()).booleanValue()) {
            insuranceViewModel.getStatusFlag().setValue(Boolean.TRUE);
            insuranceViewModel.getAlertEvent().setValue(new FragmentArgs(InsuranceLossFragment.FACTORY.create(), String.valueOf(7)));
            return;
        }
        insuranceViewModel.getStatusFlag().setValue(Boolean.FALSE);
    }
}
