/*
 * Pages a server-side list of invitees into a Paging PageKeyedDataSource, fetching one page at a
 * time through InviteRepository. loadInitial and loadAfter both go through loadPage, which gives
 * the repository two callbacks: one records page progress, and the other releases the
 * single-request hold kept by the base class. The NetworkState stream of the first request is
 * forwarded into resultLiveData, and an empty first page is signalled by posting true to
 * loadingState. The nested factory builds a new source on each create() and publishes it, so
 * observers can reach the current source's LiveData.
 */
package app.lib.invitation.feature.paging;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import app.navigation.BasePagedDataSource;
import app.payment.model.Invitee;
import app.payment.model.InviteesListResponse;
import app.network.state.NetworkState;
import app.invite.repository.InviteRepository;
import ir.cyvaria.libcore.viewmodel.SingleLiveEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InviteDataSource extends BasePagedDataSource<Invitee> {
    /**
     * Items requested per call; also passed to updatePage together with the number of items
     * actually returned.
     */
    private final int pageSize;

    private final InviteRepository inviteRepository;

    /**
     * Carries the NetworkState of the initial request only; later pages do not feed it.
     */
    private final MediatorLiveData<NetworkState> resultLiveData;

    /**
     * Receives true when the first page comes back without items, so the screen can show its empty
     * state.
     */
    private final SingleLiveEvent<Boolean> loadingState;

    public InviteDataSource(int pageSize, InviteRepository inviteRepository) {
        super();
        this.pageSize = pageSize;
        this.inviteRepository = inviteRepository;
        resultLiveData = new MediatorLiveData<>();
        loadingState = new SingleLiveEvent<>();
    }

    /**
     * Only one request runs at a time. While the flag is set, a call is held and started once the
     * running one ends; the callback given to the repository clears the flag.
     */
    private void loadPage(final boolean initial, final int page, final Function1<? super InviteesListResponse, Unit> onLoaded) {
        if (!startOrHold(new Runnable() {
            @Override
            public void run() {
                loadPage(initial, page, onLoaded);
            }
        })) {
            return;
        }


        // Runs with the repository's response. For the first page with a null or empty list it
        // reports the empty state and skips onLoaded, so the Paging callback for that load is not
        // called. Otherwise page bookkeeping is updated with the returned count, where a null list
        // counts as 0, before the caller's handler runs.
        final Function1<InviteesListResponse, Unit> resultCallback = new Function1<InviteesListResponse, Unit>() {
            @Override
            public Unit invoke(InviteesListResponse it) {
                if (initial && (it.getInvities() == null || it.getInvities().isEmpty())) {
                    InviteDataSource.this.getLoadingState().postValue(Boolean.TRUE);
                } else {
                    updatePage(pageSize, it.getInvities() == null ? 0 : it.getInvities().size(), page);
                    onLoaded.invoke(it);
                }
                return Unit.INSTANCE;
            }
        };

        // Releases the hold so a queued loadPage call can start; handed to the repository apart
        // from the result callback.
        Function0<Unit> enableCallback = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                finishLoad();
                return Unit.INSTANCE;
            }
        };

        // The first argument is fixed at 0 for every page.
        final LiveData<NetworkState> data = inviteRepository.fetchInvitees(0, page, pageSize, resultCallback, enableCallback);
        if (initial) {
            // MediatorLiveData.addSource must be called on the main thread, and paging loads may
            // run on a background thread, so the hookup is posted to the main looper.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public final void run() {
                    resultLiveData.addSource(data, new Observer<NetworkState>() {
                        @Override
                        public final void onChanged(NetworkState state) {
                            resultLiveData.postValue(state);
                        }
                    });
                }
            });
        }
    }

    public LiveData<NetworkState> getResults() {
        return resultLiveData;
    }

    @Override
    public SingleLiveEvent<Boolean> getLoadingState() {
        return loadingState;
    }

    @Override
    public void loadAfter(final PageKeyedDataSource.LoadParams<Integer> params, final PageKeyedDataSource.LoadCallback<Integer, Invitee> callback) {
        // Requests the page after the key Paging passes in; for example, key 1 fetches page 2. The
        // next key handed back is whatever getPage() holds once updatePage has run.
        loadPage(false, params.key + 1, new Function1<InviteesListResponse, Unit>() {
            @Override
            public Unit invoke(InviteesListResponse response) {
                // A null or empty response ends the append without calling onResult.
                if (response != null && (response.getInvities() == null || response.getInvities().isEmpty()) == false) {
                    callback.onResult(response.getInvities(), InviteDataSource.this.getPage());
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Body is empty, so nothing is ever loaded before the first page.
     */
    @Override
    public void loadBefore(PageKeyedDataSource.LoadParams<Integer> params, PageKeyedDataSource.LoadCallback<Integer, Invitee> callback) {
    }

    @Override
    public void loadInitial(final PageKeyedDataSource.LoadInitialParams<Integer> params, final PageKeyedDataSource.LoadInitialCallback<Integer, Invitee> callback) {


        // Starts from the stored page counter. If getPage() is 1, page 1 is requested, the counter
        // becomes 2, and onResult receives 1 as both previous and next key.
        loadPage(true, getPage(), new Function1<InviteesListResponse, Unit>() {
            @Override
            public Unit invoke(InviteesListResponse response) {
                if (response != null && (response.getInvities() == null || response.getInvities().isEmpty()) == false) {
                    // both keys are the current page; the stored page then advances
                    int currentPage = InviteDataSource.this.getPage();
                    setPage(currentPage + 1);
                    callback.onResult(response.getInvities(), currentPage, currentPage);
                } else {
                    // Reached only when the response itself is null; an empty first page was
                    // already reported in loadPage's result callback.
                    InviteDataSource.this.getLoadingState().postValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Paging calls create() again after each invalidation, so every refresh gets a fresh source
     * with its own resultLiveData and loadingState.
     */
    public final static class InviteDataSourceFactory extends DataSource.Factory<Integer, Invitee> {
        private final int pageSize;

        private final InviteRepository inviteRepository;

        private final MutableLiveData<InviteDataSource> sourceLiveData;

        public InviteDataSourceFactory(int pageSize, InviteRepository inviteRepository) {
            super();
            this.pageSize = pageSize;
            this.inviteRepository = inviteRepository;
            sourceLiveData = new MutableLiveData<>();
        }

        @Override
        public DataSource<Integer, Invitee> create() {
            InviteDataSource source = new InviteDataSource(pageSize, inviteRepository);
            // postValue because create() may run off the main thread; observers of
            // getSourceLiveData move to the newest source.
            sourceLiveData.postValue(source);
            return source;
        }

        public final MutableLiveData<InviteDataSource> getSourceLiveData() {
            return sourceLiveData;
        }
    }
}
