package ir.co.lanraro.cyvaria.insurance.viewmodel;

import androidx.arch.core.util.Function;

import app.insurance.dto.PreviousPolicyBasicInfo;

/**
 * Stateless singleton that returns its input unchanged. apply casts, so any input that is not a
 * PreviousPolicyBasicInfo throws ClassCastException.
 */
final class IdentityMapper<I, O>
implements Function {
    public static final IdentityMapper INSTANCE = new IdentityMapper();

    IdentityMapper() {
    }

    public final PreviousPolicyBasicInfo passThrough(PreviousPolicyBasicInfo previousPolicyBasicInfo) {
        return previousPolicyBasicInfo;
    }

    @Override
    public Object apply(Object object) {
        return this.passThrough((PreviousPolicyBasicInfo)object);
    }
}
