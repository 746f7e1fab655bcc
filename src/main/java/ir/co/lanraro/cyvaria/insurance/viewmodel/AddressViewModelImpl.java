/*
 * Loads cities through InsuranceRepository and validates an address with the validator passed in.
 * Fetched responses land in the addresses LiveData. The address state event is the object the
 * repository returned from getResult at construction, so whatever that result carries reaches
 * observers of getAddressState.
 */
package ir.co.lanraro.cyvaria.insurance.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.calendar.validation.ValidationBase;
import app.insurance.dto.Address;
import app.insurance.dto.GetCitiesResponse;
import app.network.state.NetworkState;

import ir.co.lanraro.cyvaria.insurance.args.FragmentArgs;
import ir.co.lanraro.cyvaria.insurance.fragment.InsurancePaymentFragment;
import ir.cyvaria.libcore.viewmodel.SingleLiveEvent;

import app.insurance.repository.InsuranceRepository;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AddressViewModelImpl extends AddressViewModel {
   private MutableLiveData<GetCitiesResponse> addresses;
   private final InsuranceRepository repository;
   private final SingleLiveEvent<NetworkState> dataState;


   @Override
   public void loadAddresses(long provinceId, long cityId) {
      // The callback stores the response with setValue, which throws off the main thread, so the
      // repository must deliver this callback on the main thread.
      repository.fetchCities(provinceId, cityId, new Function1() {
         @Override
         public Object invoke(Object o) {
            return invoke((GetCitiesResponse) o);
         }

         public Unit invoke(GetCitiesResponse it) {
            Intrinsics.checkNotNullParameter(it, "it");
            getAddresses().setValue(it);
            return Unit.INSTANCE;
         }
      });
   }


   @Override
   public SingleLiveEvent<NetworkState> getAddressState() {
      return dataState;
   }

   @Override
   public void validateAddress(ValidationBase insuranceService, InsuranceViewModel insuranceViewModel, Address address) {
      Intrinsics.checkNotNullParameter(insuranceService, "insuranceService");
      Intrinsics.checkNotNullParameter(insuranceViewModel, "insuranceViewModel");
      Intrinsics.checkNotNullParameter(address, "address");
      // Only the boolean first element of the validator's pair decides the outcome, and the second
      // element is ignored. On success the status flag turns true and the alert event carries the
      // payment fragment tagged "13". On failure only the flag turns false.
      Pair pair = insuranceService.validateBasic(address);
      if (((Boolean) pair.getFirst())) {
         insuranceViewModel.getStatusFlag().setValue(Boolean.TRUE);
         FragmentArgs args = new FragmentArgs(InsurancePaymentFragment.Companion.newInstance(), String.valueOf(13));
         insuranceViewModel.getAlertEvent().setValue(args);
      } else {
         insuranceViewModel.getStatusFlag().setValue(Boolean.FALSE);
      }

   }

   @Override
   public MutableLiveData<GetCitiesResponse> getAddresses() {
      return addresses;
   }

   public AddressViewModelImpl(InsuranceRepository repository) {
      super();
      Intrinsics.checkNotNullParameter(repository, "repository");
      this.repository = repository;
      this.dataState = repository.getResult();
      new MutableLiveData();
      // addresses starts empty, so observers receive nothing until loadAddresses gets a response.
      this.addresses = new MutableLiveData<>();
   }
}
