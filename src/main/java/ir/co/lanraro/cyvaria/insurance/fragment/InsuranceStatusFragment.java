/*
 * Shows three insurance-status cards and keeps the activated card, the shared activity model and a
 * fragment-scoped status model in step. onCreate fetches the shared model and clears its status
 * flag, onCreateView inflates the binding, and onViewCreated restores any saved status and wires
 * the card clicks. A restore and a click run the same order: activate the matching card, then pass
 * the status to updateStatus with the shared service and model; a click also publishes the value
 * to selectedStatus first. onResume posts event code 2 and resets the result flag, while onDestroy
 * reports step 2 as completed.
 */
package ir.co.lanraro.cyvaria.insurance.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import app.calendar.validation.ValidationBase;
import app.insurance.dto.Stepper;
import app.ui.binding.InsuranceStatusBinding;

import ir.co.lanraro.cyvaria.insurance.viewmodel.InsuranceStatusViewModelImpl;
import ir.co.lanraro.cyvaria.insurance.viewmodel.InsuranceViewModel;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Insurance status step. The chosen status is 0, 1 or 2. It is kept in the service config,
 * published to selectedStatus and checked by InsuranceStatusViewModelImpl. InsuranceViewModel
 * comes from requireActivity()'s provider, and the status view model lives in this fragment's own store.
 */
public final class InsuranceStatusFragment extends Fragment {
   /**
    * Static handle whose createInstance builds a fresh fragment with no arguments bundle.
    */
   public static final InsuranceStatusFragment.Factory Companion = new Factory((DefaultConstructorMarker)null);
   private InsuranceStatusBinding binding;
   /**
    * Assigned in onCreate; reading it through the accessors before then throws an
    * uninitialized-property exception.
    */
   private InsuranceViewModel insuranceViewModel;
   /**
    * Holds the fragment-scoped status model, resolved on the first getStatusViewModel call rather
    * than at construction.
    */
   private final Lazy statusViewModelLazy;
   private HashMap viewCache;

   public InsuranceStatusFragment() {
      // The owner producer returns this fragment, so the status model lives in the fragment's own
      // store; the null factory producer makes the fragment's default factory create it.
      InsuranceStatusFragmentArgs ownerProducer = new InsuranceStatusFragmentArgs(this);
      this.statusViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(InsuranceStatusViewModelImpl.class), new InsuranceStatusOwnerProducer(ownerProducer), (Function0)null);
   }

   /**
    * Used by the click listeners, which run only after onCreate has assigned the field.
    */
   private final InsuranceViewModel getInsuranceViewModel() {
      InsuranceViewModel viewModel = this.insuranceViewModel;
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("insuranceViewModel");
      }

      return viewModel;
   }

   /**
    * binding is non-null only from onCreateView until onDestroyView clears it, so call this only inside that
    * span.
    */
   private final InsuranceStatusBinding getBinding() {
      InsuranceStatusBinding currentBinding = this.binding;
      Intrinsics.checkNotNull(currentBinding);
      return currentBinding;
   }

   /**
    * The first call creates or fetches the model from the fragment's store; later calls return the
    * same cached instance.
    */
   private final InsuranceStatusViewModelImpl getStatusViewModel() {
      Lazy delegate = this.statusViewModelLazy;
      return (InsuranceStatusViewModelImpl)delegate.getValue();
   }

   // Status 2: has insurance, 1: has none, 0: zero insurance; other values leave the selection unchanged.
   private final void updateSelection(int status) {
      TextView option;
      // Traced for status 1: it is not 0, so the outer branch runs; it equals 1, so the else
      // branch activates the no-insurance card and the shared tail clears the zero card.
      if (status != 0) {
         if (status != 1) {
            if (status != 2) {
               return;
            }

            option = this.getBinding().txtHaveInsurance;
            Intrinsics.checkNotNullExpressionValue(option, "binding.txtHaveInsurance");
            option.setActivated(true);
            option = this.getBinding().txtNotHaveInsurance;
            Intrinsics.checkNotNullExpressionValue(option, "binding.txtNotHaveInsurance");
            option.setActivated(false);
         } else {
            option = this.getBinding().txtHaveInsurance;
            Intrinsics.checkNotNullExpressionValue(option, "binding.txtHaveInsurance");
            option.setActivated(false);
            option = this.getBinding().txtNotHaveInsurance;
            Intrinsics.checkNotNullExpressionValue(option, "binding.txtNotHaveInsurance");
            option.setActivated(true);
         }

         // Reached for statuses 1 and 2 alike, so whichever of those cards was activated, the zero
         // card is turned off and exactly one card stays active.
         option = this.getBinding().txtZeroInsurance;
         Intrinsics.checkNotNullExpressionValue(option, "binding.txtZeroInsurance");
         option.setActivated(false);
      } else {
         option = this.getBinding().txtHaveInsurance;
         Intrinsics.checkNotNullExpressionValue(option, "binding.txtHaveInsurance");
         option.setActivated(false);
         option = this.getBinding().txtNotHaveInsurance;
         Intrinsics.checkNotNullExpressionValue(option, "binding.txtNotHaveInsurance");
         option.setActivated(false);
         option = this.getBinding().txtZeroInsurance;
         Intrinsics.checkNotNullExpressionValue(option, "binding.txtZeroInsurance");
         option.setActivated(true);
      }

   }

   /**
    * Runs from onViewCreated, so the binding exists here; it restores a stored status, marks step
    * 2 pending, then installs the three card listeners.
    */
   private final void bindInsuranceStatus() {
      InsuranceViewModel viewModel = this.insuranceViewModel;
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("insuranceViewModel");
      }

      // A null status means none was stored yet; then no card is activated and updateStatus is not
      // called.
      Integer status = viewModel.getInsuranceService().getConfig().getInsuranceStatus();
      if (status != null) {
         // The null test above guards the unboxing of the stored Integer into the int parameter.
         this.updateSelection(status);
         InsuranceStatusViewModelImpl statusViewModel = this.getStatusViewModel();
         viewModel = this.insuranceViewModel;
         if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("insuranceViewModel");
         }

         ValidationBase service = viewModel.getInsuranceService();
         viewModel = this.insuranceViewModel;
         if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("insuranceViewModel");
         }

         // A restored status is validated but not published to selectedStatus; only a card click
         // writes that value.
         statusViewModel.updateStatus(service, viewModel, status);
      }

      if (this.insuranceViewModel != null) {
         viewModel = this.insuranceViewModel;
         if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("insuranceViewModel");
         }

         // Marks step 2 pending in the shared model, the same step code onDestroy later reports as
         // completed.
         viewModel.getPendingItems().setValue(new Stepper(2, (Integer)null, 2, (DefaultConstructorMarker)null));
      }

      // The three listeners differ only in their status constant; each activates its card, writes
      // selectedStatus, and only then calls updateStatus, so selectedStatus already holds the new
      // value during validation.
      this.getBinding().cardHaveInsurance.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            // Boxed once so the same Integer object goes to both selectedStatus and updateStatus.
            Integer status = 2;
            InsuranceStatusFragment.this.updateSelection(2);
            InsuranceStatusFragment.this.getInsuranceViewModel().getSelectedStatus().setValue(status);
            InsuranceStatusViewModelImpl statusViewModel = InsuranceStatusFragment.this.getStatusViewModel();
            ValidationBase service = InsuranceStatusFragment.this.getInsuranceViewModel().getInsuranceService();
            InsuranceViewModel viewModel = InsuranceStatusFragment.this.getInsuranceViewModel();
            statusViewModel.updateStatus(service, viewModel, status);
         }
      }));
      this.getBinding().cardNotHaveInsurance.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            Integer status = 1;
            InsuranceStatusFragment.this.updateSelection(1);
            InsuranceStatusFragment.this.getInsuranceViewModel().getSelectedStatus().setValue(status);
            InsuranceStatusViewModelImpl statusViewModel = InsuranceStatusFragment.this.getStatusViewModel();
            ValidationBase service = InsuranceStatusFragment.this.getInsuranceViewModel().getInsuranceService();
            InsuranceViewModel viewModel = InsuranceStatusFragment.this.getInsuranceViewModel();
            statusViewModel.updateStatus(service, viewModel, status);
         }
      }));
      this.getBinding().cardZeroInsurance.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            Integer status = 0;
            InsuranceStatusFragment.this.updateSelection(0);
            InsuranceStatusFragment.this.getInsuranceViewModel().getSelectedStatus().setValue(status);
            InsuranceStatusViewModelImpl statusViewModel = InsuranceStatusFragment.this.getStatusViewModel();
            ValidationBase service = InsuranceStatusFragment.this.getInsuranceViewModel().getInsuranceService();
            InsuranceViewModel viewModel = InsuranceStatusFragment.this.getInsuranceViewModel();
            statusViewModel.updateStatus(service, viewModel, status);
         }
      }));
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.binding = (InsuranceStatusBinding)null;
      this.clearViewCache();
   }

   @Override
   public void onResume() {
      super.onResume();
      InsuranceViewModel viewModel;
      // If onCreate has not assigned the model, the whole block is skipped and resuming does not
      // throw.
      if (this.insuranceViewModel != null) {
         viewModel = this.insuranceViewModel;
         if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("insuranceViewModel");
         }

         // Code 2 matches the Stepper value posted for this step in bindInsuranceStatus and onDestroy.
         viewModel.postEventCode(2);
         viewModel = this.insuranceViewModel;
         if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("insuranceViewModel");
         }

         // Reset to false on every resume of this step, after the event code is posted.
         viewModel.getResultFlag().setValue(false);
      }

   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // onViewCreated follows onCreateView, so getBinding inside bindInsuranceStatus finds the
      // inflated view.
      this.bindInsuranceStatus();
   }

   /**
    * Accepts a null cache and does nothing then; onDestroyView calls it right after releasing the
    * binding.
    */
   public void clearViewCache() {
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Scoped to the activity, so every fragment asking through the same activity receives the
      // same InsuranceViewModel instance.
      ViewModel model = ViewModelProviders.of(this.requireActivity()).get(InsuranceViewModel.class);
      Intrinsics.checkNotNullExpressionValue(model, "ViewModelProviders.of(re…nceViewModel::class.java)");
      InsuranceViewModel viewModel = (InsuranceViewModel)model;
      this.insuranceViewModel = viewModel;
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("insuranceViewModel");
      }

      // The status flag is cleared once per fragment creation, before any view exists.
      viewModel.getStatusFlag().setValue(false);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // attachToRoot is false because the fragment manager attaches the returned root to the
      // container itself.
      this.binding = InsuranceStatusBinding.inflate(inflater, container, false);
      ScrollView root = this.getBinding().getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "binding.root");
      return root;
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      InsuranceViewModel viewModel = this.insuranceViewModel;
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("insuranceViewModel");
      }

      viewModel.getCompletedItems().setValue(new Stepper(2, (Integer)null, 2, (DefaultConstructorMarker)null));
   }

   /**
    * The marker argument is ignored and only forwards to the private constructor, which the static
    * Companion field uses.
    */
   public static final class Factory {
      private Factory() {
      }

      public Factory(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Returns a new fragment on each call with no arguments bundle set.
       */
      public final InsuranceStatusFragment createInstance() {
         return new InsuranceStatusFragment();
      }
   }
}
