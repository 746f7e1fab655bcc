/*
 * Declares the invite data contract as abstract methods over BaseRepository.
 */
package app.invite.repository;

import androidx.lifecycle.LiveData;

import app.base.result.BaseRepository;
import app.network.state.NetworkState;
import app.payment.model.DataInviteResponse;
import app.payment.model.InviteesListResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

abstract public class InviteRepository extends BaseRepository {
    /**
     * Gives back the request's NetworkState as LiveData while the invitee page, chosen by status,
     * page and pageSize, goes to onSuccess; onCompleted takes no argument.
     */
    abstract public LiveData<NetworkState> fetchInvitees(int status, int page, int pageSize, Function1<? super InviteesListResponse, Unit> onSuccess, Function0<Unit> onCompleted);

    /**
     * Unlike fetchInvitees, returns its result directly, not through LiveData or a callback.
     */
    abstract public DataInviteResponse findInviteByMobile(String mobileNumber);
}
