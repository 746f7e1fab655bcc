/*
 * Shows an invite form where the user types a phone number or picks one from contacts, and sends
 * the invitation through InviteViewModelImpl. Dependencies are injected by a component built on
 * the app's repository component. The view model's LiveData streams, observed for the whole life
 * of the fragment, drive dialogs, navigation, the contact picker and the number field. While the
 * view exists, the fragment installs permission and activity-result callbacks on the parent
 * activity, and onDestroyView puts no-op handlers back. A picked contact comes back either through
 * that activity callback or through onActivityResult, and both hand its Uri to the view model.
 */
package invitees.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseActivity;
import app.ui.base.BaseFragment;
import app.ui.base.EmptyTextHandlerKt;
import app.ui.base.NoOpActivityResultHandlerKt;
import app.payment.model.InviteResponse;
import app.payment.model.InviteResponseFactoryKt;
import app.payment.model.Node;
import app.network.state.NetworkState;
import app.App;
import app.lib.invitation.InviteLayouts;
import app.lib.invitation.databinding.FragmentInviteBinding;
import app.invite.di.component.InviteComponentImpl;
import app.invite.di.factory.InviteViewModelModule;

import ir.cyvaria.libcore.viewmodel.ErrorUtils;
import ir.cyvaria.libinvitation.feature.viewmodel.InviteViewModel;
import ir.cyvaria.libinvitation.feature.viewmodel.InviteViewModelImpl;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InviteFragment extends BaseFragment<InviteViewModelImpl> {

    /**
     * Set in injectDependencies or directly by InviteFragmentInjector; must be non-null before the
     * base class asks for the view model factory.
     */
    @Inject
    public InviteViewModelImpl.InviteViewModelFactory factory;

    /**
     * Tags the contact-picker launch; both result paths ignore results carrying any other code.
     */
    private final int requestCode = 10001;

    /**
     * Assigned only through Companion.newInstance; stays null when the fragment is created any
     * other way.
     */
    private Node node;

    @Override
    protected ViewModelProvider.Factory getViewModelFactory() {
        return factory;
    }

    @Override
    protected Class<InviteViewModelImpl> getViewModelClass() {
        return InviteViewModelImpl.class;
    }

    @Override
    public int getLayoutId() {
        return InviteLayouts.fragmentInvite;
    }

    @Override
    protected void injectDependencies() {
        InviteComponentImpl.Builder builder = InviteComponentImpl.builder();
        // The invite component depends on the application's repository component, so App must
        // already be set up when this runs.
        builder.setParentComponent(App.getInstance().getRepositoryComponent());
        builder.setModule(new InviteViewModelModule());
        builder.build().injectInvite(this);
    }

    @Override
    protected void refreshData() {
        getParentActivity().setBackButtonVisible(true);
    }

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private FragmentInviteBinding binding;

    private FragmentInviteBinding getBinding() {
        FragmentInviteBinding nonNull = binding;
        // Checked only when assertions are enabled; otherwise a null binding is returned and fails
        // at the caller.
        assert nonNull != null;
        return nonNull;
    }

    /**
     * Any Exception thrown by the action is printed and swallowed, so a failure while handling a
     * picked contact does not crash the fragment.
     */
    private void runSafely(Function0<Unit> action) {
        try {
            action.invoke();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These observers use the fragment, not its view, as lifecycle owner. They are registered
        // once per fragment and stay active when the view is re-created.
        getViewModel().getInviteResponse().observe(this, new Observer<InviteResponse>() {
            @Override
            public void onChanged(InviteResponse response) {
                // A null response still opens the dialog, with an empty response in its place.
                getDialogManager().showInviteResponse(getParentActivity(),
                        null != response ? response : InviteResponseFactoryKt.emptyInviteResponse());
            }
        });

        getViewModel().getNetworkState().observe(this, new Observer<NetworkState>() {
            @Override
            public void onChanged(NetworkState it) {
                ErrorUtils.handleNetworkResult(it, getDialogManager(), getParentActivity(), getNavigationManager(), InviteFragment.this);
            }
        });

        getViewModel().getPrimaryEvent2().observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object event) {
                try {
                    // Opens the phone-number picker over the contacts provider. If the launch
                    // throws, for example because no app handles the pick intent, the event is
                    // dropped silently.
                    Intent pickContacts = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                    startActivityForResult(pickContacts, requestCode);
                } catch (Exception e) {
                }
            }
        });

        getViewModel().getSecondaryEvent2().observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object event) {
                getParentActivity().onBackPressed();
            }
        });

        getViewModel().getSelectedNumber().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String it) {
                // Writes the number resolved from a picked contact into the input field; this
                // needs the view to exist.
                getBinding().editMobileNumber.setText(it);
            }
        });

        getViewModel().getErrorMessage().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String it) {
                // A null message is shown as an empty string, and onPaused on the base class is
                // called afterwards.
                getDialogManager().showMessage(getParentActivity(), null == it ? "" : it);
                onPaused();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching; the fragment framework adds the returned root to the
        // container.
        binding = FragmentInviteBinding.inflate(inflater, container, false);
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        // Replaces the handlers installed in onViewCreated so the activity stops calling into a
        // fragment whose view is gone. This happens before super and before binding is cleared.
        getParentActivity().setPermissionGrantedCallback(EmptyTextHandlerKt.getEmptyTextHandler());
        getParentActivity().setActivityResultCallback(NoOpActivityResultHandlerKt.getNoOpActivityResultHandler());
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Posting to the view defers centring until the view is attached; any failure there is
        // ignored.
        view.post(new Runnable() {
            @Override
            public final void run() {
                try {
                    LinearLayout rlMain = getBinding().rlMain;
                    centerView(rlMain);
                } catch (Exception e) {
                }
            }
        });

        Function1<String, Unit> permissionResultCallback = new Function1<String, Unit>() {
            @Override
            public Unit invoke(String it) {
                // Only a granted READ_CONTACTS permission moves the contact flow on; other grants
                // are ignored.
                if (Manifest.permission.READ_CONTACTS.equals(it)) {
                    getViewModel().onContactsRequested();
                }
                return Unit.INSTANCE;
            }
        };
        getParentActivity().setPermissionGrantedCallback(permissionResultCallback);

        // Handles results the parent activity routes here the same way onActivityResult does: both
        // need RESULT_OK and the picker's request code.
        Function3<Integer, Integer, Intent, Unit> activityResultCallback = new Function3<Integer, Integer, Intent, Unit>() {
            @Override
            public Unit invoke(final Integer requestCode, final Integer resultCode, final Intent data) {
                runSafely(new Function0<Unit>() {
                    @Override
                    public final Unit invoke() {
                        if (resultCode == Activity.RESULT_OK) {
                            if (requestCode == InviteFragment.this.requestCode) {
                                Uri pickedUri = data != null ? data.getData() : null;
                                // A missing Uri becomes Uri.parse(""), so the view model always
                                // receives a non-null Uri.
                                getViewModel().onPhoneNumberPicked(pickedUri != null ? pickedUri : Uri.parse(""));
                            }
                        }
                        return Unit.INSTANCE;
                    }
                });
                return Unit.INSTANCE;
            }
        };
        getParentActivity().setActivityResultCallback(activityResultCallback);

        getBinding().btnInviteesList.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                getParentActivity().showFragment(InviteesListFragment.Companion.newInstance(), true, false);
            }
        });

        getBinding().btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Sends the field's text. The mask 2 gives the second parameter its default value,
                // so the 0 passed there is ignored.
                InviteViewModel.onInviteButtonClicked$default(getViewModel(), String.valueOf(getBinding().editMobileNumber.getText()), 0, 2, null);
            }
        });

        getBinding().contactIcon.setOnContactIconClicked(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // The view model handles the tap; the picker itself opens only when
                // getPrimaryEvent2 emits.
                getViewModel().onIconClicked();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Direct path for the picker result when it is delivered to the fragment itself; runSafely
     * swallows any exception.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        runSafely(new Function0<Unit>() {
            @Override
            public final Unit invoke() {
                if (resultCode == Activity.RESULT_OK) {
                    if (requestCode == InviteFragment.this.requestCode) {
                        Uri pickedUri = data != null ? data.getData() : null;
                        getViewModel().onPhoneNumberPicked(pickedUri != null ? pickedUri : Uri.parse(""));
                    }
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Creates the fragment through newInstance, which stores the given Node before returning it.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final InviteFragment newInstance(Node node) {
            InviteFragment fragment = new InviteFragment();
            fragment.node = node;
            return fragment;
        }
    }

    /**
     * Shared instance through which callers write InviteFragment.Companion.newInstance(node).
     */
    public static final InviteFragment.Companion Companion = new InviteFragment.Companion(null);
}
