/*
 * Invitees list view model: each reload posts to loadTrigger and to a private reloadTrigger, and
 * the latter is mapped into a new paged result built from a fresh data source factory with page
 * size 15. Public getters switchMap that result to expose the paged list, the empty-list flag and
 * the network state, so observers move to the newest result after every reload. progressVisible is
 * a separate flag toggled by showLoading and hideLoading. currentAction is only ever set to LOAD
 * here, so initialize reloads on each call.
 */
package ir.cyvaria.libinvitation.feature.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;
import app.payment.model.Invitee;
import app.payment.model.InviteeResponseLive;
import app.network.state.NetworkState;
import app.invite.repository.InviteRepository;
import app.lib.invitation.feature.paging.InviteDataSource;

import ir.cyvaria.libcore.viewmodel.SingleLiveEvent;

import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import kotlin.jvm.internal.Intrinsics;
import androidx.arch.core.util.Function;

public final class InviteesListViewModelImpl extends InviteesListViewModel {

    /**
     * Action kinds for currentAction; this class assigns only LOAD.
     */
    public static enum InviteesListAction {
        LOAD,
        INVITE,
        ICON_CLICKED;

        private InviteesListAction() {
        }
    }

    private final SettingManager settingManager;
    private final ErrorMessageHelper errorMessageHelper;
    private final InviteRepository inviteRepository;
    /**
     * Replaced by a new InviteeResponseLive for each reloadTrigger value; it is lazy, so nothing
     * is built until a derived LiveData is observed.
     */
    private final LiveData<InviteeResponseLive> pagedResult;
    /**
     * Holds no value until showLoading or hideLoading posts one.
     */
    private MutableLiveData<Boolean> progressVisible;
    private InviteesListAction currentAction;
    private final SingleLiveEvent<Object> reloadTrigger;

    /**
     * Builds a new factory and paged LiveData on each call, so a reload does not reuse the
     * previous list; 15 is passed both to the factory and as LivePagedListBuilder's page size.
     */
    private final InviteeResponseLive createPagedResult() {
        InviteDataSource.InviteDataSourceFactory dataSource = new
                InviteDataSource.InviteDataSourceFactory(15, inviteRepository);
        LiveData invites = (new LivePagedListBuilder(dataSource, 15)).build();
        Intrinsics.checkNotNullExpressionValue(invites, "LivePagedListBuilder(dat\u2026ource, PAGE_SIZE).build()");
        // switchMap over the factory's source LiveData, so the loading state follows whichever
        // data source was last emitted there.
        LiveData networkState = Transformations.switchMap(dataSource.getSourceLiveData()
                , InviteesListEmptyStateMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(networkState, "Transformations.switchMa\u2026ource){it.getEmptyList()}");
        LiveData showEmptyListEvent = Transformations.switchMap(dataSource.getSourceLiveData()
                , InviteesListErrorEventMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(showEmptyListEvent, "Transformations.switchMa\u2026){it.getShowErrorEvent()}");
        return new InviteeResponseLive((LiveData)networkState, invites, (LiveData)showEmptyListEvent);
    }

    /**
     * Each call builds a new switchMap, so keep one instance per observer; it jumps to the
     * onEmptyList of each new paged result.
     */
    public LiveData<Boolean> getEmptyListState() {
        LiveData emptyListStateMap = Transformations
                .switchMap(this.pagedResult, InviteesListEmptyListMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(emptyListStateMap, "Transformations.switchMa\u2026     it.onEmptyList\n    }");
        return emptyListStateMap;
    }

    public LiveData<PagedList<Invitee>> getInviteesData() {
        LiveData pagedDataMap = Transformations
                .switchMap(this.pagedResult, InviteesListPageDataMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(pagedDataMap, "Transformations.switchMa\u2026) {\n        it.data\n    }");
        return pagedDataMap;
    }

    public LiveData<NetworkState> getNetworkState() {
        LiveData networkStateMap = Transformations
                .switchMap(this.pagedResult, InviteesListNetworkStateMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(networkStateMap, "Transformations.switchMa\u2026    it.networkState\n    }");
        return networkStateMap;
    }

    // BUSINESS_LOGIC
    public void reloadList() {
        // Both triggers are posted, so their values arrive later on the main thread; loadTrigger
        // is the base class's public event, while reloadTrigger feeds the map that rebuilds
        // pagedResult.
        currentAction = InviteesListAction.LOAD;
        getLoadTrigger().postValue(new Object());
        reloadTrigger.postValue(new Object());
    }

    private InviteeResponseLive fetchPagedResult() {
        return createPagedResult();
    }

    public void hideLoading() {
        // Uses postValue, so show and hide may be called from any thread; if two posts happen
        // before the main thread runs, only the last one is kept.
        progressVisible.postValue(false);
    }

    public void showLoading() {
        progressVisible.postValue(true);
    }
    public MutableLiveData<Boolean> getProgressVisible() {
        return progressVisible;
    }
    @Override
    public void initialize() {
        // True on every call, since no code here assigns another action.
        if (currentAction == InviteesListAction.LOAD) {
            reloadList();
        }

    }

    @Override
    public ErrorMessageHelper getSettings() {
        return this.errorMessageHelper;
    }

    @Override
    public SettingManager getSession() {
        return this.settingManager;
    }

    public InviteesListViewModelImpl(SettingManager settingManager, ErrorMessageHelper errorMessageHelper, InviteRepository inviteRepository) {
        super();
        Intrinsics.checkNotNullParameter(settingManager, "settingManager");
        Intrinsics.checkNotNullParameter(errorMessageHelper, "errorMessageHelper");
        Intrinsics.checkNotNullParameter(inviteRepository, "inviteRepository");
        this.settingManager = settingManager;
        this.errorMessageHelper = errorMessageHelper;
        this.inviteRepository = inviteRepository;
        this.progressVisible = new MutableLiveData();
        this.currentAction = InviteesListAction.LOAD;
        // reloadTrigger must exist before Transformations.map below takes it as its source.
        this.reloadTrigger = new SingleLiveEvent();
        LiveData pagedResultMap = Transformations
                .map(this.reloadTrigger, new Function<Object, InviteeResponseLive>() {
            @Override
            public final InviteeResponseLive apply(Object it) {
                return fetchPagedResult();
            }
        });
        Intrinsics.checkNotNullExpressionValue(pagedResultMap, "Transformations.map(star\u2026     loadInvitees()\n    }");
        this.pagedResult = pagedResultMap;
    }

    /**
     * Factory that keeps three dependencies and returns a new InviteesListViewModelImpl from every
     * create, cast unchecked to T.
     */
    public static final class InviteesListViewModelFactory implements ViewModelProvider.Factory {


        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            return (T) new InviteesListViewModelImpl(settingManager, errorMessageHelper, inviteRepository);
        }

        private final InviteRepository inviteRepository;
        private final ErrorMessageHelper errorMessageHelper;
        private final SettingManager settingManager;

        public InviteesListViewModelFactory(SettingManager settingManager, ErrorMessageHelper errorMessageHelper, InviteRepository inviteRepository) {
            Intrinsics.checkNotNullParameter(settingManager, "settingManager");
            Intrinsics.checkNotNullParameter(errorMessageHelper, "errorMessageHelper");
            Intrinsics.checkNotNullParameter(inviteRepository, "inviteRepository");
            this.settingManager = settingManager;
            this.errorMessageHelper = errorMessageHelper;
            this.inviteRepository = inviteRepository;
        }
    }
}
