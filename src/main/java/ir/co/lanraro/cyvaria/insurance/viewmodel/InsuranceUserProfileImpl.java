/*
 * Turns a profile check into UI signals. handleProfileResult asks the insurance service held by
 * the shared InsuranceViewModel to validate the Person, then either moves the flow on or spreads
 * the returned error codes over per-field flags. On a pass it fires alertSignal, sets the shared
 * statusFlag to TRUE and gives the shared alertEvent a FragmentArgs for the upload screen. On a
 * failure it maps the codes through applyCodeFlags and sets statusFlag to FALSE. Field flags go
 * out by postValue while the shared values use setValue, so the caller must be on the main thread,
 * and observers get the shared values before the field flags.
 */
package ir.co.lanraro.cyvaria.insurance.viewmodel;

import app.payment.request.Person;

import ir.co.lanraro.cyvaria.insurance.args.FragmentArgs;
import ir.co.lanraro.cyvaria.insurance.fragment.InsuranceUploadFragment;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class InsuranceUserProfileImpl
extends InsuranceUserProfileViewModel {
    /**
     * The TRUE pass skips a field only when every code in that field's list is present, so the
     * two-code lists need both codes to skip it.
     */
    private final List<Integer> primaryCodes = CollectionsKt.listOf(new Integer[]{67, 40});
    private final List<Integer> secondaryCodes = CollectionsKt.listOf(new Integer[]{68, 39});
    private final List<Integer> tertiaryCode = CollectionsKt.listOf(69);
    private final List<Integer> quaternaryCode = CollectionsKt.listOf(70);

    // Maps the codes returned by the validation to the per-field flags.
    private final void applyCodeFlags(List<Integer> list) {
        // The TRUE pass runs before the FALSE pass, so a code in the list always ends FALSE. For
        // example, [40, 68] leaves nameLengthValid and lastNameCharsValid FALSE, and
        // lastNameLengthValid, nationalCodeValid and phoneNumberValid TRUE.
        if (!list.containsAll(this.primaryCodes)) {
            this.getNameLengthValid().postValue(Boolean.TRUE);
        }
        if (!list.containsAll(this.secondaryCodes)) {
            this.getLastNameLengthValid().postValue(Boolean.TRUE);
        }
        if (!list.containsAll(this.tertiaryCode)) {
            this.getNationalCodeValid().postValue(Boolean.TRUE);
        }
        if (!list.containsAll(this.quaternaryCode)) {
            this.getPhoneNumberValid().postValue(Boolean.TRUE);
        }
        // nameCharsValid and lastNameCharsValid are written only here, and only with FALSE.
        if (list.contains(40)) {
            this.getNameLengthValid().postValue(Boolean.FALSE);
        }
        if (list.contains(67)) {
            this.getNameCharsValid().postValue(Boolean.FALSE);
        }
        if (list.contains(39)) {
            this.getLastNameLengthValid().postValue(Boolean.FALSE);
        }
        if (list.contains(68)) {
            this.getLastNameCharsValid().postValue(Boolean.FALSE);
        }
        if (list.contains(69)) {
            this.getNationalCodeValid().postValue(Boolean.FALSE);
        }
        if (list.contains(70)) {
            this.getPhoneNumberValid().postValue(Boolean.FALSE);
        }
    }

    /**
     * With a result of (false, [67]), nameLengthValid ends TRUE because 40 is absent,
     * nameCharsValid is posted FALSE, and then statusFlag becomes FALSE.
     */
    public void handleProfileResult(InsuranceViewModel insuranceViewModel, Person person) {
        Pair<Boolean, List<Integer>> pair = insuranceViewModel.getInsuranceService().validateInfo(person);
        // The field flags are not touched on a pass, so each keeps whatever the last failed check
        // posted.
        if (pair.getFirst().booleanValue()) {
            this.getAlertSignal().postValue(new Object());
            insuranceViewModel.getStatusFlag().setValue(Boolean.TRUE);
            FragmentArgs fragmentArgs = new FragmentArgs(InsuranceUploadFragment.Companion.newInstance(), String.valueOf(11));
            insuranceViewModel.getAlertEvent().setValue(fragmentArgs);
            return;
        }
        this.applyCodeFlags(pair.getSecond());
        insuranceViewModel.getStatusFlag().setValue(Boolean.FALSE);
    }
}
