package ir.co.lanraro.cyvaria.insurance.viewmodel;

import app.insurance.dto.BasicInfoResponse;

import androidx.arch.core.util.Function;

// Passes the basic info through unchanged.
final class IdentityMapper<I, O> implements Function {
    public static final IdentityMapper INSTANCE = new IdentityMapper();

    public final BasicInfoResponse identity(BasicInfoResponse it) {
        return it;
    }

    /**
     * This is used as the carInfo map function, so getCarInfo() carries the repository's objects
     * unchanged.
     */
    @Override
    public Object apply(Object obj) {
        BasicInfoResponse basicInfoResponse = (BasicInfoResponse) obj;
        identity(basicInfoResponse);
        return basicInfoResponse;
    }
}
