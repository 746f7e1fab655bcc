/*
 * Declares the insurance data contract as abstract methods that subclasses of BaseRepository must
 * implement, with no logic of its own. Basic info, previous policy info and required files come
 * back as LiveData. City lookup, package listing, package selection, payment and file upload
 * report through callbacks.
 */
package app.insurance.repository;

import androidx.lifecycle.LiveData;

import app.base.result.BaseRepository;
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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Insurance data calls on top of BaseRepository. The LiveData methods return a holder that is
 * filled later. The callback methods return nothing and pass the response to onSuccess.
 */
abstract public class InsuranceRepository extends BaseRepository {
    abstract public LiveData<BasicInfoResponse> fetchBasicInfo();

    /**
     * Cities are looked up by a state id and naCode, both passed as long; the result reaches only
     * onSuccess, and no error callback is declared.
     */
    abstract public void fetchCities(long stateId, long naCode, Function1<? super GetCitiesResponse, Unit> onSuccess);

    abstract public void fetchInsurancePackages(PackageRequest packageRequest, Function1<? super PackageResponse, Unit> onSuccess);

    abstract public LiveData<PreviousPolicyBasicInfo> fetchPreviousPolicyInfo();

    /**
     * The required-files list is keyed by an int packageId.
     */
    abstract public LiveData<RequiredFiles> fetchRequiredFiles(int packageId);

    abstract public void payInsurance(InsurancePayOrder insurancePayOrder, Function1<? super InsurancePayResponse, Unit> onSuccess);

    abstract public void selectPackage(SelectPackageRequest selectPackageRequest, Function1<? super SelectPackageResponse, Unit> onSuccess);

    /**
     * Upload is the only call here with an onError callback. The reference id and extension arrive
     * as RequestBody values beside the multipart content, so a caller builds all three before
     * calling.
     */
    abstract public void uploadInsuranceFiles(
            RequestBody referenceId,
            RequestBody extension,
            MultipartBody.Part content,
            Function1<? super UploadResponse, Unit> onSuccess,
            Function1<? super Throwable, Unit> onError
    );
}
