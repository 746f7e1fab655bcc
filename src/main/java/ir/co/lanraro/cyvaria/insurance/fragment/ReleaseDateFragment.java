/*
 * Shows a release-date calendar, restores a saved date into it and validates each picked date
 * through ReleaseDateViewModelImpl, showing or hiding an error label. onCreate fetches the shared
 * model, onCreateView inflates the binding, and onViewCreated marks step 8 pending, clears the
 * status flag, restores the saved date and then attaches observers. Picks flow from the calendar's
 * date LiveData into checkReleaseDate, and the release-date flag drives setErrorVisible. onResume
 * posts event code 8, while onDestroy erases the stored date and reports step 8 as completed.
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import app.charge.core.PersianCalendar.PersianDate;
import app.insurance.dto.Stepper;
import app.ui.binding.InsuranceReleaseDateBinding;

import ir.co.lanraro.cyvaria.insurance.viewmodel.InsuranceViewModel;
import ir.co.lanraro.cyvaria.insurance.viewmodel.ReleaseDateViewModelImpl;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Release date step. InsuranceViewModel comes from the provider of requireActivity() and can be shared beyond
 * this fragment. ReleaseDateViewModelImpl lives in this fragment's own view model store.
 */
public final class ReleaseDateFragment extends Fragment {
   /**
    * Static handle whose createInstance builds a fresh fragment with no arguments bundle.
    */
   public static final ReleaseDateFragment.Factory Companion = new Factory((DefaultConstructorMarker)null);
   private InsuranceReleaseDateBinding binding;
   private InsuranceViewModel insuranceViewModel;
   /**
    * Holds the fragment-scoped release-date model, resolved on the first getReleaseDateViewModel
    * call rather than at construction.
    */
   private final Lazy releaseDateViewModelLazy;
   private HashMap viewCache;

   public ReleaseDateFragment() {
      // The owner producer returns this fragment, so the model lives in its own store; the null
      // factory producer makes the fragment's default factory create it.
      ReleaseDateFragmentArgs ownerProducer = new ReleaseDateFragmentArgs(this);
      this.releaseDateViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ReleaseDateViewModelImpl.class), new ReleaseDateOwnerProducer(ownerProducer), (Function0)null);
   }

   /**
    * Used from observer callbacks, which run only after onCreate has assigned the field.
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
   private final InsuranceReleaseDateBinding getBinding() {
      InsuranceReleaseDateBinding currentBinding = this.binding;
      Intrinsics.checkNotNull(currentBinding);
      return currentBinding;
   }

   /**
    * The first call creates or fetches the model from the fragment's store; later calls return the
    * same cached instance.
    */
   private final ReleaseDateViewModelImpl getReleaseDateViewModel() {
      Lazy delegate = this.releaseDateViewModelLazy;
      return (ReleaseDateViewModelImpl)delegate.getValue();
   }

   // Restores a previously chosen release date into the calendar and validates it.
   private final void bindDateState() {
      InsuranceViewModel viewModel = this.insuranceViewModel;
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("insuranceViewModel");
      }

      // A null date means none was picked yet, or an earlier instance's onDestroy cleared it; then
      // the calendar keeps its initial state and no check runs.
      PersianDate date = viewModel.getInsuranceService().getConfig().getReleaseDate();
      if (date != null) {
         this.getBinding().releaseCalendarHelper.setupView(date);
         ReleaseDateViewModelImpl releaseDateViewModel = this.getReleaseDateViewModel();
         viewModel = this.insuranceViewModel;
         if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("insuranceViewModel");
         }

         // The restored date is validated against the shared model just as a newly picked date is.
         releaseDateViewModel.checkReleaseDate(viewModel, date);
      }

   }

   /**
    * Both observers are bound to the view lifecycle owner, so they stop when the view is destroyed
    * and a recreated view registers fresh ones.
    */
   private final void observeLiveData() {
      this.getBinding().releaseCalendarHelper.getDateLiveData().observe(this.getViewLifecycleOwner(), new Observer() {
         @Override
         public void onChanged(Object value) {
            // The raw Observer receives Object, so the value is cast to the Pair the calendar
            // publishes.
            this.onDateChanged((Pair)value);
         }

         public final void onDateChanged(Pair<String, ? extends PersianDate> date) {
            ReleaseDateViewModelImpl releaseDateViewModel = ReleaseDateFragment.this.getReleaseDateViewModel();
            InsuranceViewModel viewModel = ReleaseDateFragment.this.getInsuranceViewModel();
            // Only the PersianDate half of the pair is validated; the String half is not used.
            releaseDateViewModel.checkReleaseDate(viewModel, date.getSecond());
         }
      });
      this.getReleaseDateViewModel().getReleaseDateFlag().observe(this.getViewLifecycleOwner(), new Observer<Boolean>() {
         @Override
         public final void onChanged(Boolean it) {
            // A null emission throws here before reaching setErrorVisible.
            Intrinsics.checkNotNullExpressionValue(it, "it");
            ReleaseDateFragment.this.setErrorVisible(it);
         }
      });
   }

   /**
    * INVISIBLE keeps the label's space, so the layout
    * does not shift when the error hides.
    */
   private final void setErrorVisible(boolean visible) {
      if (visible) {
         TextView error = this.getBinding().error;
         Intrinsics.checkNotNullExpressionValue(error, "binding.error");
         error.setVisibility(View.VISIBLE);
         // Focus moves to the error only when it is shown, never when it is hidden.
         this.getBinding().error.requestFocus();
      } else {
         TextView error = this.getBinding().error;
         Intrinsics.checkNotNullExpressionValue(error, "binding.error");
         error.setVisibility(View.INVISIBLE);
      }

   }

   @Override
   public void onDestroyView() {
      // Releasing the binding lets the view hierarchy go while the fragment lives on; any
      // getBinding call after this fails its not-null check.
      super.onDestroyView();
      this.binding = (InsuranceReleaseDateBinding)null;
      this.clearViewCache();
   }

   @Override
   public void onResume() {
      super.onResume();
      InsuranceViewModel viewModel;
      if (this.insuranceViewModel != null) {
         viewModel = this.insuranceViewModel;
         if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("insuranceViewModel");
         }

         // Code 8 matches the Stepper value this fragment posts in onViewCreated and onDestroy.
         viewModel.postEventCode(8);
      }

      viewModel = this.insuranceViewModel;
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("insuranceViewModel");
      }

      // The result flag is reset to false every time onResume runs.
      viewModel.getResultFlag().setValue(false);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      // Order matters: the step and flag updates run first, then the saved date is restored and
      // validated, and only then are the observers attached.
      super.onViewCreated(view, savedInstanceState);
      InsuranceViewModel viewModel;
      if (this.insuranceViewModel != null) {
         viewModel = this.insuranceViewModel;
         if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("insuranceViewModel");
         }

         // Marks step 8 pending in the shared model; onDestroy later reports the same code as
         // completed.
         viewModel.getPendingItems().setValue(new Stepper(8, (Integer)null, 2, (DefaultConstructorMarker)null));
      }

      viewModel = this.insuranceViewModel;
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("insuranceViewModel");
      }

      // Unlike the status step, this step clears the status flag on every view creation rather
      // than once in onCreate.
      viewModel.getStatusFlag().setValue(false);
      this.bindDateState();
      this.observeLiveData();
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
      this.insuranceViewModel = (InsuranceViewModel)model;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // attachToRoot is false because the fragment manager attaches the returned root to the
      // container itself.
      this.binding = InsuranceReleaseDateBinding.inflate(inflater, container, false);
      ScrollView root = this.getBinding().getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "binding.root");
      return root;
   }

   @Override
   public void onDestroy() {
      // Clearing the stored date before reporting completion means a later instance finds no date,
      // so its bindDateState skips both restore and check.
      super.onDestroy();
      InsuranceViewModel viewModel = this.insuranceViewModel;
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("insuranceViewModel");
      }

      viewModel.getInsuranceService().getConfig().setReleaseDate((PersianDate)null);
      viewModel = this.insuranceViewModel;
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("insuranceViewModel");
      }

      viewModel.getCompletedItems().setValue(new Stepper(8, (Integer)null, 2, (DefaultConstructorMarker)null));
   }

   public static final class Factory {
      private Factory() {
      }

      public Factory(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Returns a new fragment on each call, typed as a plain Fragment.
       */
      public final Fragment createInstance() {
         return (Fragment)(new ReleaseDateFragment());
      }
   }
}
