package p.b.f.d.purchase;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.prilabex.model.DataProductPayInfo;
import app.prilabex.model.PrilaBexPayInfo;
import app.prilabex.model.PrilaBexProducts;
import app.prilabex.model.PrilaBexResponse;
import app.network.state.NetworkState;
import app.services.RemoteServiceProvider;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PrilaBexRepositoryImpl
extends PrilaBexRepository {
    private final RemoteServiceProvider remoteServiceProvider;

    public PrilaBexRepositoryImpl(RemoteServiceProvider remoteServiceProvider) {
        this.remoteServiceProvider = remoteServiceProvider;
    }

    @Override
    public LiveData<NetworkState> loadAllProducts(int page, int pageSize, Function1<? super PrilaBexResponse, Unit> onSuccess, Function0<Unit> onCompleted) {
        // The loading flag is set before the call and changed again only on success; on error only
        // handleError runs.
        this.getResult().postValue(NetworkState.Companion.running());   // posted: the paged list loads off the main thread
        // The subscription goes to addDisposable; nothing else here keeps the Disposable.
        Disposable disposable = this.applySchedulers(this.remoteServiceProvider.getPrilaBexService().getAllProducts(page, pageSize)).subscribe(new Consumer<PrilaBexResponse>(){

            @Override
            public final void accept(PrilaBexResponse product) {
                onSuccess.invoke(product);
                PrilaBexRepositoryImpl.this.setSuccess();
            }
        }, new Consumer<Throwable>(){

            @Override
            public final void accept(Throwable throwable) {
                PrilaBexRepositoryImpl.this.handleError(throwable);
            }
        }, new CompletedRunnable(onCompleted));
        this.addDisposable(disposable);
        return this.getResult();
    }

    @Override
    public DataProductPayInfo requestPayInfo(List<PrilaBexProducts> list) {
        // A new holder is created per call, so concurrent pay-info requests do not share a value
        // slot.
        MutableLiveData payInfoLiveData = new MutableLiveData();
        this.setRunning();
        Disposable disposable = this.applySchedulers(this.remoteServiceProvider.getPrilaBexService().getPayInfo(list)).subscribe(new Consumer<PrilaBexPayInfo>(){

            @Override
            public final void accept(PrilaBexPayInfo prilaBexPayInfo) {
                payInfoLiveData.postValue(prilaBexPayInfo);
                PrilaBexRepositoryImpl.this.setSuccess();
            }
        }, new Consumer<Throwable>(){

            @Override
            public final void accept(Throwable throwable) {
                PrilaBexRepositoryImpl.this.handleError(throwable);
            }
        });
        this.addDisposable(disposable);
        return new DataProductPayInfo(this.getResult(), payInfoLiveData);
    }

}
