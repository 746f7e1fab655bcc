/*
 * Map function that returns its input unchanged, shared by the basic info and previous-policy info
 * streams.
 */
package ir.co.lanraro.cyvaria.insurance.viewmodel;

import app.insurance.dto.BasicInfoResponse;
import app.insurance.dto.PreviousPolicyBasicInfo;

import androidx.arch.core.util.Function;

// Passes the basic info through unchanged.
final class IdentityMapper<I, O> implements Function {
    public static final IdentityMapper INSTANCE = new IdentityMapper();

    public final BasicInfoResponse identity(BasicInfoResponse it) {
        return it;
    }

    public final PreviousPolicyBasicInfo passThrough(PreviousPolicyBasicInfo previousPolicyBasicInfo) {
        return previousPolicyBasicInfo;
    }

    @Override
    public Object apply(Object obj) {
        // Also the previous-policy map function (InsurerCoViewModelImpl); that input passes through unchanged.
        if (obj instanceof PreviousPolicyBasicInfo)
            return this.passThrough((PreviousPolicyBasicInfo) obj);
        // Any input that is not PreviousPolicyBasicInfo is cast to BasicInfoResponse, so another
        // type throws ClassCastException. A null passes the cast and comes back as null.
        BasicInfoResponse basicInfoResponse = (BasicInfoResponse) obj;
        identity(basicInfoResponse);
        return basicInfoResponse;
    }
}
