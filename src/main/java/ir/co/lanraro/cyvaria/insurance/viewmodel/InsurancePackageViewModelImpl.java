/*
 * Fetches insurance packages, lets the user confirm one and submits the choice. requestPackages
 * publishes each response on the packages LiveData and keeps it as the current package.
 * confirmPackage validates a chosen package against that response, fires the packageSelected event
 * and sends a SelectPackageRequest built from both; the repository's answer lands on the
 * selected-package LiveData. confirmPackage does nothing until a packages response has arrived.
 */
package ir.co.lanraro.cyvaria.insurance.viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.insurance.dto.InsurancePackage;
import app.insurance.dto.PackageRequest;
import app.insurance.dto.PackageResponse;
import app.insurance.dto.ProvinceDto;
import app.insurance.dto.SelectPackageRequest;
import app.insurance.dto.SelectPackageResponse;
import app.network.state.NetworkState;

import ir.co.lanraro.cyvaria.insurance.args.FragmentArgs;
import ir.co.lanraro.cyvaria.insurance.fragment.InsuranceProfileFragment;
import ir.cyvaria.libcore.viewmodel.SingleLiveEvent;

import java.util.List;

import app.insurance.repository.InsuranceRepository;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class InsurancePackageViewModelImpl extends InsurancePackageViewModel {
   private MutableLiveData<PackageResponse> packagesLiveData = new MutableLiveData<>();
   private PackageResponse currentPackage;
   private MutableLiveData<SelectPackageResponse> selectedPackageLiveData = new MutableLiveData<>();
   private final InsuranceRepository repository;

   private final SelectPackageRequest buildSelectRequest(InsurancePackage insurancePackage, PackageResponse packageResponse) {
      // The policy id comes from the response and the other fields from the package. If the policy
      // id, package id, price or company id is null, a null check throws instead of returning. For
      // policy 55, package "P1", price 1200 and company 4, the request holds ("P1", 55, 1200, 4).
      Number number = packageResponse.getInsurancePolicyId();
      SelectPackageRequest request;
      if ((number != null)) {
         long policyId = number.longValue();
         String packageId = insurancePackage.getPackageId();
         Intrinsics.checkNotNull(packageId);
         Long price = insurancePackage.getPrice();
         Intrinsics.checkNotNull(price);
         long priceValue = price.longValue();
         Long companyIdValue = insurancePackage.getCompanyId();
         Intrinsics.checkNotNull(companyIdValue);
         long companyId = companyIdValue.longValue();
         request = new SelectPackageRequest(packageId, policyId, priceValue, companyId);
      } else {
         request = null;
      }

      Intrinsics.checkNotNull(request);
      return request;
   }

   @Override
   protected void onCleared() {
      super.onCleared();
      Log.d("InsurancePackageView", "viewmodel cleared");
   }

   public void requestPackages(PackageRequest packageRequest) {
      Intrinsics.checkNotNullParameter(packageRequest, "packageRequest");
      this.repository.fetchInsurancePackages(packageRequest, new Function1() {
         @Override
         public Object invoke(Object o) {
            return invoke((PackageResponse) o);
         }

         public final Unit invoke(PackageResponse it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // setValue notifies active observers at once, before setCurrentPackage runs, so an
            // observer that reads getCurrentPackage during this notification still gets the
            // previous response.
            getPackages().setValue(it);
            setCurrentPackage(it);
            return Unit.INSTANCE;
         }
      });
   }

   public SingleLiveEvent<NetworkState> getDataState() {
      // Asks the repository for its result on each call rather than caching it.
      return this.repository.getResult();
   }

   public MutableLiveData<PackageResponse> getPackages() {
      return this.packagesLiveData;
   }

   public final PackageResponse getCurrentPackage() {
      return this.currentPackage;
   }

   public MutableLiveData<SelectPackageResponse> getSelectedPackage() {
      return this.selectedPackageLiveData;
   }

   public final void notifyPackageSelected(InsuranceViewModel insuranceViewModel) {
      Intrinsics.checkNotNullParameter(insuranceViewModel, "insuranceViewModel");
      // Posts the profile fragment tagged "10" first, then marks the shared view model as
      // processing.
      insuranceViewModel.getAlertEvent().setValue(new FragmentArgs(InsuranceProfileFragment.Companion.newInstance(), String.valueOf(10)));
      insuranceViewModel.setProcessing(true);
   }

   public void selectPackage(SelectPackageRequest selectPackageRequest) {
      Intrinsics.checkNotNullParameter(selectPackageRequest, "selectPackageRequest");
      this.repository.selectPackage(selectPackageRequest, new Function1() {
         @Override
         public Object invoke(Object o) {
            return invoke((SelectPackageResponse) o);
         }

         public final Unit invoke(SelectPackageResponse it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Uses setValue, which throws off the main thread, so the repository must invoke this
            // callback on the main thread.
            getSelectedPackage().setValue(it);
            return Unit.INSTANCE;
         }
      });
   }

   public void confirmPackage(InsuranceViewModel insuranceViewModel, InsurancePackage insurancePackage) {
      Intrinsics.checkNotNullParameter(insuranceViewModel, "insuranceViewModel");
      PackageResponse current = this.currentPackage;
      if (current != null) {
         // A null insurancePackage is passed to the validator and is null-checked only after
         // validation passes. When validation fails, nothing is posted and no request is sent.
         Pair result = insuranceViewModel.getInsuranceService().validatePair(insurancePackage, current);
         if (((Boolean) result.getFirst()).booleanValue()) {
            // The event is posted before the request goes out, and postValue delivers it later on
            // the main thread.
            this.getPackageSelected().postValue(Boolean.TRUE);
            Intrinsics.checkNotNull(insurancePackage);
            this.selectPackage(this.buildSelectRequest(insurancePackage, current));
         }
      }

   }

   public void checkProvinces(InsuranceViewModel insuranceViewModel, List<ProvinceDto> provinceDtos) {
      Intrinsics.checkNotNullParameter(insuranceViewModel, "insuranceViewModel");
      Intrinsics.checkNotNullParameter(provinceDtos, "provinceDtos");
      // Only a passing result posts true; a failure posts nothing, so observers never receive
      // false from this check.
      Pair result = insuranceViewModel.getInsuranceService().validateEntries(provinceDtos);
      if (((Boolean) result.getFirst()).booleanValue()) {
         this.getProvinceValid().postValue(Boolean.TRUE);
      }

   }

   /**
    * Also set from the requestPackages callback each time a response arrives.
    */
   public final void setCurrentPackage(PackageResponse packageResponse) {
      this.currentPackage = packageResponse;
   }

   public InsurancePackageViewModelImpl(InsuranceRepository insuranceRepository) {
      super();
      Intrinsics.checkNotNullParameter(insuranceRepository, "insuranceRepository");
      this.repository = insuranceRepository;
   }
}
