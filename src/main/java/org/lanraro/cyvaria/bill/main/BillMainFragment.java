/*
 * Shows the bill form, reads its two text inputs on submit and passes them to the view model, and
 * turns the view model's one-shot events back into view changes. The view model is built lazily
 * through the injected factory and scoped to this fragment's own ViewModelStore, so injection must
 * set the factory before the first getBillMainViewModel call, which onCreate makes. The
 * FormBinding exists only from onCreateView to onDestroyView, and every callback reaches it
 * through getBinding with a null check. Tapping the content layout starts a round trip: a view
 * model event, then the runtime camera permission, then navigation to the barcode scanner if it is
 * granted. A global layout listener on the window's decor view hides the content layout while the
 * visible frame shrinks.
 */
package org.lanraro.cyvaria.bill.main;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;

import app.App;
import app.ui.base.NodeNavigatorFragment;
import app.payment.factory.PaymentPurchaseModule;
import app.ids.LayoutIds;
import feature.bill.ui.main.StringIds;
import app.ui.binding4.FormBinding;
import app.bill.di.BillComponent;
import app.bill.di2.BillModule;
import ir.cyvaria.libcore.viewmodel.SingleLiveEvent;

import java.util.ArrayList;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * The overrides below give the navigator base its factory, view model class, layout id, injection
 * step and refresh step.
 */
public final class BillMainFragment extends NodeNavigatorFragment<BillMainViewModel> {
    /**
     * Holder for newInstance, the only factory method offered for this fragment.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Set by BillComponent.injectMain in initArguments or through BillMainFragmentInjector; both
     * getters throw an uninitialized-property exception while it is still null.
     */
    @Inject
    public BillMainViewModelFactory billMainViewModelFactory;

    /**
     * Resolves the BillMainViewModel on the first getValue and returns that same instance
     * afterwards; the factory is read only at that first resolution, not in the constructor.
     */
    private final Lazy viewModelLazy;

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private FormBinding binding;

    private Permissions.Options permissionOptions;

    /**
     * Kept next to the listener so onDestroyView can unregister exactly the listener it added,
     * from the view it was added to.
     */
    private View keyboardDecorView;

    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;

    /**
     * The store comes from this fragment (FragmentOwnerProvider wrapped in
     * ViewModelStoreOwnerProvider), and FactoryProducer fetches the factory only when the lazy is
     * first read, so the injected field may be set after construction.
     */
    public BillMainFragment() {
        final class FactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
            FactoryProducer() {
                super(0);
            }

            @Override
            public final ViewModelProvider.Factory invoke() {
                // Throws if injection has not yet set the factory.
                return BillMainFragment.this.getBillMainViewModelFactory();
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        FragmentOwnerProvider ownerProducer = new FragmentOwnerProvider(this);
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BillMainViewModel.class), new ViewModelStoreOwnerProvider(ownerProducer), factoryProducer);
    }

    /**
     * The first call creates the view model through the factory; later calls return the cached
     * one.
     */
    private final BillMainViewModel getBillMainViewModel() {
        return (BillMainViewModel) this.viewModelLazy.getValue();
    }

    private final FormBinding getBinding() {
        return this.binding;
    }

    /**
     * Any link in the chain activity, window, decor view, observer can be null when the fragment
     * is detached; then no listener is added and both fields stay null.
     */
    private final void observeKeyboardVisibility() {
        Window window;
        View rootView;
        ViewTreeObserver viewTreeObserver;
        Activity activity = getActivity();
        if (activity != null) {
            window = activity.getWindow();
        } else {
            window = null;
        }
        if (window != null) {
            rootView = window.getDecorView();
        } else {
            rootView = null;
        }
        final View decorView = rootView;
        if (rootView != null) {
            viewTreeObserver = rootView.getViewTreeObserver();
        } else {
            viewTreeObserver = null;
        }
        if (viewTreeObserver != null) {
            // previousHeight starts at 0, so the first layout pass only records a height. With the
            // 150 threshold, heights 1800 then 1000 hide the content because 1800 > 1000 + 150,
            // and a later 1800 shows it again because 1000 + 150 < 1800. A change of 150 or less
            // leaves visibility alone.
            this.keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                private int previousHeight;

                // One Rect reused across passes; getWindowVisibleDisplayFrame overwrites it each
                // time.
                private final Rect visibleFrame = new Rect();

                // Hides the content while the visible frame shrinks (keyboard shown) and shows it again when it grows back
                @Override
                public final void onGlobalLayout() {
                    ViewGroup contentLayout;
                    decorView.getWindowVisibleDisplayFrame(this.visibleFrame);
                    int currentHeight = this.visibleFrame.height();
                    int heightThreshold = 150;
                    int previousHeight = this.previousHeight;
                    if (previousHeight != 0)
                        if (previousHeight > currentHeight + heightThreshold) {
                            // The binding is cleared in onDestroyView, so the listener may fire after the
                            // view is gone. Every access is null-checked.
                            FormBinding formBinding = BillMainFragment.this.getBinding();
                            if (formBinding != null) {
                                contentLayout = formBinding.contentLayout;
                            } else {
                                contentLayout = null;
                            }
                            if (contentLayout != null) {
                                // View.GONE also frees the layout space.
                                int i = View.GONE;
                                contentLayout.setVisibility(i);
                            }
                        } else if (this.previousHeight + heightThreshold < currentHeight) {
                            FormBinding formBinding = BillMainFragment.this.getBinding();
                            if (formBinding != null) {
                                contentLayout = formBinding.contentLayout;
                            } else {
                                contentLayout = null;
                            }
                            if (contentLayout != null) {
                                int i = View.VISIBLE;
                                contentLayout.setVisibility(i);
                            }
                        }
                    // Updated on every pass, small changes included, so each comparison is against
                    // the frame just before.
                    this.previousHeight = currentHeight;
                }
            };
            viewTreeObserver.addOnGlobalLayoutListener(this.keyboardLayoutListener);
            // Both fields are set only on this branch, so when no observer was found onDestroyView
            // sees a null decor view and removes nothing.
            this.keyboardDecorView = decorView;
        }
    }

    /**
     * Runs when cameraPermissionEvent fires; passes the localized rationale string and
     * permissionOptions to the library's permission check.
     */
    private final void requestCameraPermissionFromUser() {
        // The denial handler only checks its arguments. Only onGranted() goes on to the scanner.
        Permissions.check(getActivity(), new String[] { "android.permission.CAMERA" }, getString(StringIds.str_permission_camera_need), this.permissionOptions, new PermissionHandler() {
            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(deniedPermissions, "deniedPermissions");
            }

            @Override
            public void onGranted() {
                // Navigation is issued as a view model event, not from the fragment directly.
                BillMainFragment.this.getBillMainViewModel().navigateToBarcodeScanner();
            }
        });
    }

    /**
     * Removing the listener before dropping the references keeps the decor view's observer from
     * calling into this fragment after its view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.keyboardDecorView != null && this.keyboardLayoutListener != null) {
            this.keyboardDecorView.getViewTreeObserver().removeOnGlobalLayoutListener(this.keyboardLayoutListener);
        }
        this.keyboardDecorView = null;
        this.keyboardLayoutListener = null;
        // From here on getBinding returns null until onCreateView inflates it again.
        this.binding = null;
    }

    /**
     * Observers use getViewLifecycleOwner, so they are dropped with the view and registered again
     * for each new view; observeKeyboardVisibility is paired with the removal in onDestroyView.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        observeKeyboardVisibility();
        SingleLiveEvent<String> singleLiveEvent = getBillMainViewModel().getPayErrorMessage();
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");
        // Each of the three error observers only makes one text view visible and does not display
        // the message string. The pairs are payErrorMessage to subtitleText, networkErrorMessage
        // to hintText and billLookupErrorMessage to titleText, matching the three catch branches
        // of BillMainViewModelImpl.loadBill.
        singleLiveEvent.observe(lifecycleOwner, new Observer<String>() {
            @Override
            public final void onChanged(String it) {
                TextView textView;
                FormBinding formBinding = BillMainFragment.this.getBinding();
                if (formBinding != null) {
                    textView = formBinding.subtitleText;
                } else {
                    textView = null;
                }
                if (textView != null)
                    textView.setVisibility(View.VISIBLE);
            }
        });
        singleLiveEvent = getBillMainViewModel().getNetworkErrorMessage();
        lifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");
        singleLiveEvent.observe(lifecycleOwner, new Observer<String>() {
            @Override
            public final void onChanged(String it) {
                TextView textView;
                FormBinding formBinding = BillMainFragment.this.getBinding();
                if (formBinding != null) {
                    textView = formBinding.hintText;
                } else {
                    textView = null;
                }
                if (textView != null)
                    textView.setVisibility(View.VISIBLE);
            }
        });
        singleLiveEvent = getBillMainViewModel().getBillLookupErrorMessage();
        lifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");
        singleLiveEvent.observe(lifecycleOwner, new Observer<String>() {
            @Override
            public final void onChanged(String it) {
                TextView textView;
                FormBinding formBinding = BillMainFragment.this.getBinding();
                if (formBinding != null) {
                    textView = formBinding.titleText;
                } else {
                    textView = null;
                }
                if (textView != null)
                    textView.setVisibility(View.VISIBLE);
            }
        });
        FormBinding formBinding = getBinding();
        ViewGroup contentLayout;
        if (formBinding != null) {
            contentLayout = formBinding.contentLayout;
        } else {
            contentLayout = null;
        }
        if (contentLayout != null) {
            // The tap does not open the scanner; it raises the view model's camera-permission
            // event, which the observer below handles.
            contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    BillMainFragment.this.getBillMainViewModel().requestCameraPermission();
                }
            });
        }
        SingleLiveEvent<Object> singleLiveEvent1 = getBillMainViewModel().getCameraPermissionEvent();
        LifecycleOwner lifecycleOwner1 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner1, "viewLifecycleOwner");
        // The event carries a bare Object; only its arrival matters.
        singleLiveEvent1.observe(lifecycleOwner1, new Observer<Object>() {
            @Override
            public final void onChanged(Object it) {
                BillMainFragment.this.requestCameraPermissionFromUser();
            }
        });
        FormBinding formBinding2 = getBinding();
        Button button;
        if (formBinding2 != null) {
            button = formBinding2.submitButton;
        } else {
            button = null;
        }
        if (button != null) {
            // Hides all three error views before validating, so only the error from this submit
            // stays visible; titleText goes GONE instead of INVISIBLE and so also gives up its
            // layout space.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    TextView textView2;
                    FormBinding formBinding = BillMainFragment.this.getBinding();
                    TextView textView1 = null;
                    if (formBinding != null) {
                        textView2 = formBinding.subtitleText;
                    } else {
                        textView2 = null;
                    }
                    if (textView2 != null)
                        textView2.setVisibility(View.INVISIBLE);
                    formBinding = BillMainFragment.this.getBinding();
                    if (formBinding != null) {
                        textView2 = formBinding.hintText;
                    } else {
                        textView2 = null;
                    }
                    if (textView2 != null)
                        textView2.setVisibility(View.INVISIBLE);
                    formBinding = BillMainFragment.this.getBinding();
                    if (formBinding != null)
                        textView1 = formBinding.titleText;
                    if (textView1 != null)
                        textView1.setVisibility(View.GONE);
                    BillMainViewModel viewModel = BillMainFragment.this.getBillMainViewModel();
                    FormBinding formBinding1 = BillMainFragment.this.getBinding();
                    Editable editable = null;
                    EditText editText;
                    Editable text;
                    if (formBinding1 != null && (editText = formBinding1.amountInput) != null) {
                        text = editText.getText();
                    } else {
                        text = null;
                    }
                    // String.valueOf turns a null Editable, from a missing binding or input, into
                    // the text "null" instead of throwing, so loadBill always gets non-null
                    // arguments and its null checks pass.
                    String str2 = String.valueOf(text);
                    formBinding1 = BillMainFragment.this.getBinding();
                    if (formBinding1 != null) {
                        EditText codeInput = formBinding1.codeInput;
                        if (codeInput != null) {
                            editable = codeInput.getText();
                        }
                    }
                    // amountInput's text is passed as billId and codeInput's text as payId.
                    viewModel.loadBill(str2, String.valueOf(editable));
                }
            });
        }
    }

    /**
     * Same lookup as getBillMainViewModelFactory: returns the injected factory or throws if
     * injection has not run.
     */
    @Override
    protected ViewModelProvider.Factory getViewModelFactory() {
        BillMainViewModelFactory billMainViewModelFactory = this.billMainViewModelFactory;
        if (billMainViewModelFactory != null)
            return billMainViewModelFactory;
        Intrinsics.throwUninitializedPropertyAccessException("billMainViewModelFactory");
        throw null;
    }

    @Override
    protected Class<BillMainViewModel> getViewModelClass() {
        return BillMainViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.formLayoutId;
    }

    /**
     * Builds the bill DI graph from the app's repository component with new BillModule and
     * PaymentPurchaseModule instances, then injects this fragment and so sets
     * billMainViewModelFactory, which must be present before the view model is first read.
     */
    @Override
    protected void initArguments() {
        BillComponent.BillComponentBuilder builder = BillComponent.builder();
        builder.setAppComponent(App.getInstance().getRepositoryComponent());
        builder.setBillModule(new BillModule());
        builder.setNetworkModule(new PaymentPurchaseModule());
        builder.build().injectMain(this);
    }

    @Override
    protected void refreshData() {
        // Turns on the parent activity's back button.
        getParentActivity().setBackButtonVisible(true);
    }

    public final BillMainViewModelFactory getBillMainViewModelFactory() {
        BillMainViewModelFactory billMainViewModelFactory = this.billMainViewModelFactory;
        if (billMainViewModelFactory != null)
            return billMainViewModelFactory;
        Intrinsics.throwUninitializedPropertyAccessException("billMainViewModelFactory");
        throw null;
    }

    /**
     * Reading the view model here forces the lazy, so the factory must already be injected; the
     * screen event is logged once per fragment creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBillMainViewModel().logScreenEvent();
    }

    /**
     * Inflates without attaching to container, because the fragment framework attaches the
     * returned root itself; checkNotNull throws if the root is missing, so a null view is never
     * returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RelativeLayout relativeLayout;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = FormBinding.inflate(inflater, container, false);
        FormBinding formBinding = getBinding();
        if (formBinding != null) {
            relativeLayout = formBinding.getRoot();
        } else {
            relativeLayout = null;
        }
        Intrinsics.checkNotNull(relativeLayout);
        return (View)relativeLayout;
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Takes no arguments; the fragment gets its state from injection and the view model.
         */
        public final BillMainFragment newInstance() {
            return new BillMainFragment();
        }
    }
}
