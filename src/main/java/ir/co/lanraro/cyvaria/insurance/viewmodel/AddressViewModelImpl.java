package ir.co.lanraro.cyvaria.insurance.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.calendar.validation.ValidationBase;
import app.insurance.dto.Address;
import app.insurance.dto.GetCitiesResponse;
import app.network.state.NetworkState;

import ir.co.lanraro.cyvaria.insurance.args.FragmentArgs;
import ir.co.lanraro.cyvaria.insurance.fragment.InsurancePaymentFragment;
import ir.cyvaria.libcore.viewmodel.SingleLiveEvent;

import app.core.feature.data.repository.InsuranceRepository;

import q.Pair;
import q.Unit;
import q.c0.c.Function1;
import q.c0.d.Intrinsics;

public final class AddressViewModelImpl extends AddressViewModel {
   private MutableLiveData<GetCitiesResponse> addresses;
   private final InsuranceRepository repository;
   private final SingleLiveEvent<NetworkState> dataState;


   @Override
   public void loadAddresses(long provinceId, long cityId) {
      // Only a success callback is given. The response replaces the value behind getAddresses().
      repository.fetchAddresses(provinceId, cityId, new Function1() {
         @Override
         public Object invoke(Object o) {
            return invoke((GetCitiesResponse) o);
         }

         public Unit invoke(GetCitiesResponse it) {
            Intrinsics.e(it, "it");
            getAddresses().n(it);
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
      Intrinsics.e(insuranceService, "insuranceService");
      Intrinsics.e(insuranceViewModel, "insuranceViewModel");
      Intrinsics.e(address, "address");
      // Only the Boolean in the pair decides the outcome; the other half is ignored here.
      Pair pair = insuranceService.validateBasic(address);
      if (((Boolean) pair.c())) {
         // The status flag is sent before the navigation arguments, in both branches.
         insuranceViewModel.getStatusFlag().n(Boolean.TRUE);
         FragmentArgs args = new FragmentArgs(InsurancePaymentFragment.Companion.newInstance(), String.valueOf(13));
         insuranceViewModel.getAlertEvent().n(args);
      } else {
         // On failure only the false status flag is sent, and no navigation arguments follow.
         insuranceViewModel.getStatusFlag().n(Boolean.FALSE);
      }

   }

   @Override
   public MutableLiveData<GetCitiesResponse> getAddresses() {
      return addresses;
   }

   public AddressViewModelImpl(InsuranceRepository repository) {
      super();
      Intrinsics.e(repository, "repository");
      this.repository = repository;
      // This keeps the same event object the repository returns, not a copy made here.
      this.dataState = repository.getDataState();
      new MutableLiveData();
      this.addresses = new MutableLiveData<>();
   }
}
