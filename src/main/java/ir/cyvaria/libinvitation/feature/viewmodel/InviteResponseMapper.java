/*
 * Switch-map function returning the invite-response LiveData held by an invite result;
 * InviteViewModelImpl.getInviteResponse uses its single shared INSTANCE, which holds no state.
 */
package ir.cyvaria.libinvitation.feature.viewmodel;

import androidx.lifecycle.LiveData;

import app.payment.model.DataInviteResponse;
import app.payment.model.InviteResponse;
import androidx.arch.core.util.Function;

final class InviteResponseMapper<I, O> implements Function<DataInviteResponse, LiveData<InviteResponse>> {


    @Override
    public final LiveData<InviteResponse> apply(DataInviteResponse it) {
        return it.getInviteResponse();
    }

    public static final InviteResponseMapper INSTANCE = new InviteResponseMapper();
}
