package app.insurance.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import app.insurance.dto.BasicInfoResponse;
import app.insurance.dto.GetCitiesResponse;
import app.insurance.dto.InsurancePayResponse;
import app.insurance.dto.PackageRequest;
import app.insurance.dto.PackageResponse;
import app.insurance.dto.PreviousPolicyBasicInfo;
import app.insurance.dto.RequiredFiles;
import app.insurance.dto.SelectPackageRequest;
import app.insurance.dto.SelectPackageResponse;
import app.insurance.dto.UploadResponse;
import app.order.model.InsurancePayOrder;
import app.services.RemoteServiceProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class InsuranceRepositoryImpl extends InsuranceRepository {
    private final RemoteServiceProvider remoteServiceProvider;

    public InsuranceRepositoryImpl(RemoteServiceProvider remoteServiceProvider2) {
        Intrinsics.checkNotNullParameter(remoteServiceProvider2, "remoteServiceProvider");
        this.remoteServiceProvider = remoteServiceProvider2;
    }

    @Override
    public LiveData<BasicInfoResponse> fetchBasicInfo() {
        setRunning();
        // The holder is returned at once, still empty. It receives a value only if the request
        // succeeds, so on failure observers never get one.
        MutableLiveData packageResponseLiveData = new MutableLiveData();
        Disposable disposable = applySchedulers(this.remoteServiceProvider.getInsuranceService().getBasicInfo()).subscribe(new Consumer<BasicInfoResponse>() {
            @Override
            public final void accept(BasicInfoResponse basicInfoResponse) {
                // The data is handed over before setSuccess. A failure skips both steps and only
                // calls handleError.
                packageResponseLiveData.postValue(basicInfoResponse);
                InsuranceRepositoryImpl.this.setSuccess();
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                InsuranceRepositoryImpl.this.handleError(throwable);
            }
        });
        addDisposable(disposable);
        return packageResponseLiveData;
    }

    @Override
    public void fetchCities(long stateId, long naCode, Function1<? super GetCitiesResponse, Unit> onSuccess) {
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        setRunning();
        MutableLiveData packageResponseLiveData = new MutableLiveData();
        Disposable disposable = applySchedulers(this.remoteServiceProvider.getInsuranceService().getCities(stateId, naCode)).subscribe(new Consumer<GetCitiesResponse>() {
            @Override
            public final void accept(GetCitiesResponse citiesResponse) {
                InsuranceRepositoryImpl.this.setSuccess();
                packageResponseLiveData.setValue(citiesResponse);
                // Here onSuccess runs after setSuccess, the reverse of the order in payInsurance
                // and selectPackage.
                onSuccess.invoke(citiesResponse);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                InsuranceRepositoryImpl.this.handleError(throwable);
            }
        });
        addDisposable(disposable);
    }

    @Override
    public void fetchInsurancePackages(PackageRequest packageRequest, Function1<? super PackageResponse, Unit> onSuccess) {
        Intrinsics.checkNotNullParameter(packageRequest, "packageRequest");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        // This call has no setRunning or setSuccess. A response goes only to onSuccess, and
        // failures still go through handleError.
        Disposable disposable = applySchedulers(this.remoteServiceProvider.getInsuranceService().getInsurancePackages(packageRequest)).subscribe(new Consumer<PackageResponse>() {
            @Override
            public final void accept(PackageResponse packageResponse) {
                onSuccess.invoke(packageResponse);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                InsuranceRepositoryImpl.this.handleError(throwable);
            }
        });
        addDisposable(disposable);
    }

    @Override
    public LiveData<PreviousPolicyBasicInfo> fetchPreviousPolicyInfo() {
        setRunning();
        MutableLiveData packageResponseLiveData = new MutableLiveData();
        Disposable disposable = applySchedulers(this.remoteServiceProvider.getInsuranceService().getPreviousPolicyBasicInfo()).subscribe(new Consumer<PreviousPolicyBasicInfo>() {
            @Override
            public final void accept(PreviousPolicyBasicInfo previousPolicyBasicInfo) {
                packageResponseLiveData.postValue(previousPolicyBasicInfo);
                InsuranceRepositoryImpl.this.setSuccess();
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                InsuranceRepositoryImpl.this.handleError(throwable);
            }
        });
        addDisposable(disposable);
        return packageResponseLiveData;
    }

    @Override
    public LiveData<RequiredFiles> fetchRequiredFiles(int packageId) {
        setRunning();
        MutableLiveData packageResponseLiveData = new MutableLiveData();
        Disposable disposable = applySchedulers(this.remoteServiceProvider.getInsuranceService().getRequiredFiles(packageId)).subscribe(new Consumer<RequiredFiles>() {
            @Override
            public final void accept(RequiredFiles requiredFiles) {
                // The data is handed over before setSuccess. On failure the holder stays empty.
                packageResponseLiveData.postValue(requiredFiles);
                InsuranceRepositoryImpl.this.setSuccess();
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                InsuranceRepositoryImpl.this.handleError(throwable);
            }
        });
        addDisposable(disposable);
        return packageResponseLiveData;
    }

    @Override
    public void payInsurance(InsurancePayOrder insurancePayOrder, Function1<? super InsurancePayResponse, Unit> onSuccess) {
        Intrinsics.checkNotNullParameter(insurancePayOrder, "insurancePayOrder");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        setRunning();
        // The request is built from insurancePayOrder.d(), not from the order object itself.
        Disposable disposable = applySchedulers(this.remoteServiceProvider.getInsuranceService().payInsurance(insurancePayOrder.getPaymentRequest())).subscribe(new Consumer<InsurancePayResponse>() {
            @Override
            public final void accept(InsurancePayResponse insurancePayResponse) {
                // The callback runs before setSuccess. If onSuccess throws, setSuccess is not
                // reached.
                onSuccess.invoke(insurancePayResponse);
                InsuranceRepositoryImpl.this.setSuccess();
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                InsuranceRepositoryImpl.this.handleError(throwable);
            }
        });
        addDisposable(disposable);
    }

    @Override
    public void selectPackage(SelectPackageRequest selectPackageRequest, Function1<? super SelectPackageResponse, Unit> onSuccess) {
        Intrinsics.checkNotNullParameter(selectPackageRequest, "selectPackageRequest");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        setRunning();
        Disposable disposable = applySchedulers(this.remoteServiceProvider.getInsuranceService().selectPackage(selectPackageRequest)).subscribe(new Consumer<SelectPackageResponse>() {
            @Override
            public final void accept(SelectPackageResponse selectPackageResponse) {
                // The callback runs before setSuccess. On failure onSuccess is never called and
                // only handleError runs.
                onSuccess.invoke(selectPackageResponse);
                InsuranceRepositoryImpl.this.setSuccess();
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                InsuranceRepositoryImpl.this.handleError(throwable);
            }
        });
        addDisposable(disposable);
    }

    @Override
    public void uploadInsuranceFiles(RequestBody referenceId, RequestBody extension, MultipartBody.Part content, Function1<? super UploadResponse, Unit> onSuccess, Function1<? super Throwable, Unit> onError) {
        Intrinsics.checkNotNullParameter(referenceId, "referenceId");
        Intrinsics.checkNotNullParameter(extension, "extension");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onError, "onError");
        // There is no setRunning or setSuccess here. The caller learns the outcome only through
        // onSuccess or onError.
        Disposable disposable = applySchedulers(this.remoteServiceProvider.getInsuranceService().uploadInsuranceFiles(referenceId, extension, content)).subscribe(new Consumer<UploadResponse>() {
            @Override
            public final void accept(UploadResponse uploadResponse) {
                onSuccess.invoke(uploadResponse);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                // handleError runs first. If it throws, onError is not called.
                InsuranceRepositoryImpl.this.handleError(throwable);
                onError.invoke(throwable);
            }
        });
        addDisposable(disposable);
    }
}
