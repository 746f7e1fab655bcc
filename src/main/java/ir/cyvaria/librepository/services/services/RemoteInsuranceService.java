/*
 * Declares the insurance calls as Retrofit Observables: package listing and selection, required
 * files, file upload, payment completion, and lookups for cars, insurers, basic information and
 * cities. None of the paths has a leading slash, so Retrofit appends each one to the base URL's
 * own path.
 */
package ir.cyvaria.librepository.services.services;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.insurance.dto.PackageRequest;
import app.insurance.dto.PackageResponse;
import app.insurance.dto.PaymentRequest;
import app.insurance.dto.PreviousPolicyBasicInfo;
import app.insurance.dto.BasicInfoResponse;
import app.insurance.dto.Car;
import app.insurance.dto.RequiredFiles;
import app.insurance.dto.SelectPackageRequest;
import app.insurance.dto.SelectPackageResponse;
import app.insurance.dto.GetCitiesResponse;
import app.insurance.dto.InsurancePayResponse;
import app.insurance.dto.Insurer;
import app.insurance.dto.UploadResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface RemoteInsuranceService {

    @POST("api/v3/Insurance/packages")
    Observable<PackageResponse> getInsurancePackages(@Body PackageRequest request);

    @POST("api/v3/Insurance/selectPackage")
    Observable<SelectPackageResponse> selectPackage(@Body SelectPackageRequest packageRequest);

    /**
     * The int becomes the InsurancePolicyId path segment. Only the annotation value has to match
     * the placeholder, not the parameter name.
     */
    @GET("api/v3/Insurance/requiredFiles/{InsurancePolicyId}")
    Observable<RequiredFiles> getRequiredFiles(@Path("InsurancePolicyId") int insurancePackageId);

    @GET("api/v3/Insurance/cars")
    Observable<List<Car>> getCars();

    @GET("api/v3/Insurance/insurers")
    Observable<ArrayList<Insurer>> getInsurers();

    /**
     * Multipart upload: referenceId and extension are sent as named text parts, and the file is
     * sent as its own part, whose name and content type come from the MultipartBody.Part the
     * caller builds. Retrofit adds the three timeout entries as ordinary request headers of
     * 120000, against 5000 on the presentation calls.
     */
    @Multipart
    @Headers({
            "CONNECT_TIMEOUT:120000",
            "READ_TIMEOUT:120000",
            "WRITE_TIMEOUT:120000",
    })
    @POST("api/v3/Insurance/upload")
    Observable<UploadResponse> uploadInsuranceFiles(@Part("referenceId") RequestBody referenceId,
                                             @Part("extension") RequestBody extension,
                                             @Part MultipartBody.Part file);

    @POST("api/v3/Insurance/completeinsurancepolicy")
    Observable<InsurancePayResponse> payInsurance(@Body PaymentRequest paymentRequest);

    @GET("api/v3/Insurance/previousPolicyBasicInformation")
    Observable<PreviousPolicyBasicInfo> getPreviousPolicyBasicInfo();

    @GET("api/v3/Insurance/basicinformation")
    Observable<BasicInfoResponse> getBasicInfo();

    /**
     * Both ids fill path segments, so policy 7 and province 3 request
     * .../insurancePolicy/7/province/3/cities.
     */
    @GET("api/v3/Insurance/insurancePolicy/{insurancePolicy}/province/{province}/cities")
    Observable<GetCitiesResponse> getCities(
            @Path("insurancePolicy") long insurancePolicy,
            @Path("province") long province
    );
}
