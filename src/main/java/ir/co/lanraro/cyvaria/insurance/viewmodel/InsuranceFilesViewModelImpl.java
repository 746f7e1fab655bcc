/*
 * Drives the document upload step. loadRequiredFiles fetches the package's required-file list,
 * uploadFile sends one file and records the returned reference id and name, and validateFiles
 * checks the collected files before moving on. The state lives in fields behind getters: a
 * one-shot file name event, a loading flag, the reference id and the required-files LiveData. The
 * network state is the repository's result object.
 */
package ir.co.lanraro.cyvaria.insurance.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.insurance.dto.RequiredFile;
import app.insurance.dto.UploadResponse;
import app.calendar.validation.ValidationBase;
import app.network.state.NetworkState;
import app.payment.request.InsuranceFile;

import ir.co.lanraro.cyvaria.insurance.args.FragmentArgs;
import ir.co.lanraro.cyvaria.insurance.fragment.InsuranceFormFragment;
import ir.cyvaria.libcore.viewmodel.SingleLiveEvent;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.insurance.repository.InsuranceRepository;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class InsuranceFilesViewModelImpl extends InsuranceFilesViewModel {
    private SingleLiveEvent<String> fileNameState = new SingleLiveEvent<>();
    private final SingleLiveEvent<NetworkState> dataState;
    private LiveData<List<RequiredFile>> requiredFiles;
    /**
     * Starts empty and changes only through setReferenceId, which a successful upload calls.
     */
    private String referenceId = "";
    /**
     * Holds no value until the first upload finishes.
     */
    private MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    private final InsuranceRepository repository;

    public SingleLiveEvent<String> getFileNameState() {
        return this.fileNameState;
    }

    public String getReferenceId() {
        return this.referenceId;
    }

    public SingleLiveEvent<NetworkState> getDataState() {
        return this.dataState;
    }

    public LiveData<List<RequiredFile>> getRequiredFiles() {
        return this.requiredFiles;
    }

    public void setReferenceId(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.referenceId = str;
    }

    public void loadRequiredFiles(int packageId) {
        // Each call creates and stores a new mapped LiveData, so observers must fetch
        // getRequiredFiles again afterwards. The mapping itself runs lazily, only while that
        // LiveData is observed.
        LiveData it = Transformations.map(this.repository.fetchRequiredFiles(packageId), RequiredFilesMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(it, "Transformations.map(repo…t.requiredFiles\n        }");
        setRequiredFiles(it);
    }

    public MutableLiveData<Boolean> getLoadingState() {
        return this.loadingState;
    }

    public void validateFiles(ValidationBase insuranceService, InsuranceViewModel insuranceViewModel, List<InsuranceFile> requeiredFiles, int packageId) {
        Intrinsics.checkNotNullParameter(insuranceService, "insuranceService");
        Intrinsics.checkNotNullParameter(insuranceViewModel, "insuranceViewModel");
        // requeiredFiles reaches validateList without a null check, together with packageId. A
        // true result sets the flag and posts the form fragment tagged "12"; a false result only
        // clears the flag.
        Pair result = insuranceService.validateList(requeiredFiles, packageId);
        if (((Boolean) result.getFirst()).booleanValue()) {
            insuranceViewModel.getStatusFlag().setValue(Boolean.TRUE);
            insuranceViewModel.getAlertEvent().setValue(new FragmentArgs(InsuranceFormFragment.FragmentFactory.create(), String.valueOf(12)));
            return;
        }
        insuranceViewModel.getStatusFlag().setValue(Boolean.FALSE);
    }

    public void setRequiredFiles(LiveData<List<RequiredFile>> liveData) {
        Intrinsics.checkNotNullParameter(liveData, "<set-?>");
        this.requiredFiles = liveData;
    }

    // On success the reference id and file name are taken over; the flag is true after a failed upload.
    public void uploadFile(RequestBody referenceId, RequestBody extension, MultipartBody.Part content) {
        Intrinsics.checkNotNullParameter(referenceId, "referenceId");
        Intrinsics.checkNotNullParameter(extension, "extension");
        Intrinsics.checkNotNullParameter(content, "content");
        this.repository.uploadInsuranceFiles(referenceId, extension, content, new Function1() {
            @Override
            public Object invoke(Object o) {
                return invoke((UploadResponse) o);
            }

            public Unit invoke(UploadResponse it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // The reference id is stored before the file name event fires, so an observer of
                // getFileNameState already sees the new id. setReferenceId rejects null, so a
                // response without an id throws here.
                setReferenceId(it.getReferenceId());
                getFileNameState().setValue(it.getName());
                getLoadingState().setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }, new Function1() {
            @Override
            public Object invoke(Object o) {
                return invoke((Throwable) o);
            }

            public Unit invoke(Throwable it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // The Throwable itself is not kept; only the loading flag records the failure.
                getLoadingState().setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
        });
    }

    public InsuranceFilesViewModelImpl(InsuranceRepository repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.dataState = repository.getResult();
        // requiredFiles starts as an empty MutableLiveData, so getRequiredFiles is non-null before
        // any load.
        this.requiredFiles = new MutableLiveData();
    }
}
