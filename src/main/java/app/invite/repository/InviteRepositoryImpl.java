package app.invite.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ir.cyvaria.librepository.services.services.RemoteInviteService;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import app.network.state.NetworkState;
import app.payment.model.DataInviteResponse;
import app.payment.model.InviteResponse;
import app.payment.model.InviteesListResponse;
import app.payment.request.InviteRequest;
import app.services.RemoteServiceProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class InviteRepositoryImpl extends InviteRepository {
    private final RemoteServiceProvider remoteServiceProvider;

    public InviteRepositoryImpl(RemoteServiceProvider remoteServiceProvider2) {
        Intrinsics.checkNotNullParameter(remoteServiceProvider2, "remoteServiceProvider");
        this.remoteServiceProvider = remoteServiceProvider2;
    }

    @Override
    public LiveData<NetworkState> fetchInvitees(int status, int page, int pageSize, Function1<? super InviteesListResponse, Unit> onSuccess, Function0<Unit> onCompleted) {
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onCompleted, "onCompleted");
        getResult().postValue(NetworkState.Companion.running());   // posted: the paged list loads off the main thread
        // onCompleted runs only when the stream finishes normally. After an error only handleError
        // runs, so a caller waiting on onCompleted must also watch the returned state.
        Disposable disposable = applySchedulers(this.remoteServiceProvider.getInviteService().getAllInvitees(page, pageSize, status)).subscribe(new Consumer<InviteesListResponse>() {
            @Override
            public final void accept(InviteesListResponse list) {
                onSuccess.invoke(list);
                InviteRepositoryImpl.this.setSuccess();
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                InviteRepositoryImpl.this.handleError(throwable);
            }
        }, new Action() {
            @Override
            public final void run() {
                onCompleted.invoke();
            }
        });
        addDisposable(disposable);
        // The returned state comes from getResult(). The invitees themselves arrive only through
        // onSuccess.
        return getResult();
    }

    @Override
    public DataInviteResponse findInviteByMobile(String mobileNumber) {
        Intrinsics.checkNotNullParameter(mobileNumber, "mobileNumber");
        // This holder receives the InviteResponse only on success. It is returned before the
        // request finishes, so observers may see it empty at first.
        MutableLiveData liveData = new MutableLiveData();
        setRunning();
        // mask 2 leaves the second parameter at its default value
        Disposable disposable = applySchedulers(RemoteInviteService.DefaultImpls.findInvite$default(this.remoteServiceProvider.getInviteService(), new InviteRequest(mobileNumber), 0, 2, null)).subscribe(new Consumer<InviteResponse>() {
            @Override
            public final void accept(InviteResponse inviteResponse) {
                liveData.postValue(inviteResponse);
                InviteRepositoryImpl.this.setSuccess();
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                InviteRepositoryImpl.this.handleError(throwable);
            }
        });
        addDisposable(disposable);
        // Pairs the status from getResult() with the holder that will receive the response, so the
        // caller can watch both.
        return new DataInviteResponse(getResult(), liveData);
    }
}
