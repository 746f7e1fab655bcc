package invitees.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.App;
import app.charge.core.ContactListHelper;
import app.invite.di.component.InviteComponentImpl;
import app.invite.di.factory.InviteViewModelModule;
import app.network.state.NetworkState;
import app.payment.model.Invitee;
import app.ui.base.BaseFragment;

import ir.cyvaria.libcore.viewmodel.ErrorUtils;
import ir.cyvaria.libinvitation.feature.viewmodel.InviteesListViewModelImpl;

import javax.inject.Inject;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.lanraro.cyvaria.app.R;
import ui.invite.status.InviteFriendAdapter;

/**
 * Paged list of the people this user invited, with the state of each invitation. Names come from
 * the contacts when the contacts permission is granted.
 */
public final class InviteesListFragment extends BaseFragment<InviteesListViewModelImpl> {

    @Inject
    public InviteesListViewModelImpl.InviteesListViewModelFactory factory;

    @Inject
    public ContactListHelper contactListHelper;

    @Override
    protected ViewModelProvider.Factory getViewModelFactory() {
        return factory;
    }

    @Override
    protected Class<InviteesListViewModelImpl> getViewModelClass() {
        return InviteesListViewModelImpl.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_invitees_list;
    }

    @Override
    protected void initArguments() {
        // The factory stays null until this inject call, so it must run before the view model is
        // requested.
        InviteComponentImpl.Builder builder = InviteComponentImpl.builder();
        builder.setParentComponent(App.getInstance().getRepositoryComponent());
        builder.setModule(new InviteViewModelModule());
        builder.build().injectAllInvite(this);
    }

    /**
     * Runs on every resume, so the list is loaded again each time the screen returns.
     */
    @Override
    protected void refreshData() {
        getViewModel().initialize();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final ProgressBar progress = view.findViewById(R.id.prgInvitees);
        final TextView empty = view.findViewById(R.id.tvEmptyInvitees);
        RecyclerView list = view.findViewById(R.id.rvInvitees);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        boolean contactsGranted = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED;
        final InviteFriendAdapter adapter = new InviteFriendAdapter(new MutableLiveData<>(contactsGranted), contactListHelper, 0);
        list.setAdapter(adapter);

        // A load request shows the progress until the paged list arrives.
        getViewModel().getLoadTrigger().observe(getViewLifecycleOwner(), new Observer<Object>() {
            @Override
            public void onChanged(Object event) {
                getViewModel().showLoading();
            }
        });
        getViewModel().getProgressVisible().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visible) {
                progress.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
            }
        });
        getViewModel().getInviteesData().observe(getViewLifecycleOwner(), new Observer<PagedList<Invitee>>() {
            @Override
            public void onChanged(PagedList<Invitee> invitees) {
                progress.setVisibility(View.GONE);
                adapter.submitList(invitees);
            }
        });
        getViewModel().getEmptyListState().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isEmpty) {
                empty.setVisibility(Boolean.TRUE.equals(isEmpty) ? View.VISIBLE : View.GONE);
            }
        });
        getViewModel().getNetworkState().observe(getViewLifecycleOwner(), new Observer<NetworkState>() {
            @Override
            public void onChanged(NetworkState state) {
                ErrorUtils.handleNetworkResult(state, getDialogManager(), getParentActivity(), getNavigationManager(), InviteesListFragment.this);
            }
        });
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final InviteesListFragment newInstance() {
            return new InviteesListFragment();
        }
    }

    public static final InviteesListFragment.Companion Companion = new InviteesListFragment.Companion(null);
}
