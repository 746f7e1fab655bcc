/*
 * Drives the invite screen: an entered number is validated, localized and posted to a trigger
 * LiveData. Each posted value is mapped through the repository into an invite result, whose
 * network state and response are exposed through switchMap. A picked contact URI is resolved
 * through an Rx Observable, validated the same way and posted as the selected number, with
 * failures sent to onError and the subscription passed to addDisposable. Invalid numbers on either
 * path post the invalid-phone-number message from getSettings. currentAction records the last user
 * action, and initialize replays an invite with the stored number.
 */
package ir.cyvaria.libinvitation.feature.viewmodel;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.device.ConfigManager;
import app.charge.core.ErrorMessageHelper;
import app.charge.core.PhoneNumberService;
import app.charge.core.ContactListHelper;
import app.charge.core.SettingManager;
import app.payment.model.DataInviteResponse;
import app.payment.model.InviteResponse;
import app.network.state.NetworkState;
import app.invite.repository.InviteRepository;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.arch.core.util.Function;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InviteViewModelImpl extends InviteViewModel {

    /**
     * Kinds of user action stored in currentAction; LOAD is the value before any click.
     */
    public static enum InviteAction {
        LOAD,
        INVITE,
        ICON_CLICKED;

        private InviteAction() {
        }
    }

    private final SettingManager settingManager;
    private final ErrorMessageHelper errorMessageHelper;
    private final InviteRepository inviteRepository;
    private final ContactListHelper contactListHelper;
    private final PhoneNumberService phoneNumberHelper;
    private final ConfigManager configManager;
    private InviteAction currentAction = InviteAction.LOAD;
    /**
     * Holds one DataInviteResponse per number posted to inviteTrigger; it is lazy, so the
     * repository is called only while something observes a LiveData derived from it.
     */
    private final LiveData<DataInviteResponse> inviteResult;
    /**
     * Last number passed to onInviteButtonClicked; it is empty until the first click and is reused
     * by initialize.
     */
    private String mobileNumber;
    private final MutableLiveData<String> inviteTrigger;

    /**
     * Runs doIfValid synchronously only when the number passes isValid; otherwise the action is
     * skipped and the error text is posted, which works from any thread, including Rx callbacks.
     */
    private void checkAndRun(String phoneNumber, Function0<Unit> doIfValid) {
        if (phoneNumberHelper.isValid(phoneNumber)) {
            doIfValid.invoke();
        } else {
            getErrorMessage().postValue(getSettings().getInvalidPhoneNumberMessage());
        }
    }

    public InviteViewModelImpl(SettingManager settingManager
            , ErrorMessageHelper errorMessageHelper
            , InviteRepository inviteRepository
            , ContactListHelper contactListHelper
            , PhoneNumberService phoneNumberHelper
            , ConfigManager configManager) {
        super();
        Intrinsics.checkNotNullParameter(settingManager, "settingManager");
        Intrinsics.checkNotNullParameter(errorMessageHelper, "errorMessageHelper");
        Intrinsics.checkNotNullParameter(inviteRepository, "inviteRepository");
        Intrinsics.checkNotNullParameter(contactListHelper, "contactListHelper");
        Intrinsics.checkNotNullParameter(phoneNumberHelper, "phoneNumberHelper");
        Intrinsics.checkNotNullParameter(configManager, "configManager");
        this.settingManager = settingManager;
        this.errorMessageHelper = errorMessageHelper;
        this.inviteRepository = inviteRepository;
        this.contactListHelper = contactListHelper;
        this.phoneNumberHelper = phoneNumberHelper;
        this.configManager = configManager;

        this.mobileNumber = "";
        this.inviteTrigger = new MutableLiveData<>();
        // Transformations.map runs this on the main thread for every value posted to
        // inviteTrigger, so each localized number yields one repository lookup and one new result.
        LiveData dataMap = Transformations.map(this.inviteTrigger, new Function<String, DataInviteResponse>() {
            @Override
            public final DataInviteResponse apply(String it) {
                InviteRepository repository = inviteRepository;
                // A null posted to inviteTrigger would throw here and stop the lookup.
                Intrinsics.checkNotNullExpressionValue(it, "it");
                return repository.findInviteByMobile(it);
            }
        });
        Intrinsics.checkNotNullExpressionValue(dataMap, "Transformations.map(invi\u2026pository.invite(it)\n    }");
        this.inviteResult = dataMap;
    }

    /**
     * Each call builds a new switchMap chain, so call it once and keep the result; when a new
     * invite result arrives, the observer moves from the old result's network state to the new
     * one.
     */
    public LiveData<NetworkState> getNetworkState() {
        LiveData networkStateMap = Transformations
                .switchMap(this.inviteResult, InviteNetworkStateMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(networkStateMap, "Transformations.switchMa\u2026it.networkState\n        }");
        return networkStateMap;
    }

    /**
     * Same pattern as getNetworkState, but it follows the response LiveData of the newest invite
     * result.
     */
    public LiveData<InviteResponse> getInviteResponse() {
        LiveData inviteResponseMap = Transformations
                .switchMap(this.inviteResult, InviteResponseMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(inviteResponseMap, "Transformations.switchMa\u2026.inviteResponse\n        }");
        return inviteResponseMap;
    }

    // BUSINESS_LOGIC
    @Override
    public void onIconClicked() {
        // Set before the event fires, so anything that reads currentAction while handling it
        // already sees ICON_CLICKED.
        currentAction = InviteAction.ICON_CLICKED;
        super.onIconClicked();
    }

    @Override
    public void onInviteButtonClicked(String mobileNumber, int inviteCount) {
        Intrinsics.checkNotNullParameter(mobileNumber, "mobileNumber");
        currentAction = InviteAction.INVITE;
        // Stored on the field because SendInviteTask reads the field; the task runs synchronously
        // inside checkAndRun, so it sees this same value.
        this.mobileNumber = mobileNumber;

        final class SendInviteTask extends Lambda implements Function0 {
            SendInviteTask() {
                super(0);
            }

            /**
             * localize can throw even after isValid has passed; invoke below turns that into the
             * same invalid-number message.
             */
            public final void run() throws PhoneNumberService.InvalidPhoneNumberException {
                inviteTrigger.postValue(phoneNumberHelper
                        .localize(InviteViewModelImpl.this.mobileNumber));
            }

            @Override
            public Object invoke() {
                try {
                    run();
                } catch (PhoneNumberService.InvalidPhoneNumberException e) {
                    getErrorMessage().postValue(getSettings().getInvalidPhoneNumberMessage());
                }
                return Unit.INSTANCE;
            }
        }
        // Example: a valid number runs the task, posts its localized form and starts a lookup; an
        // invalid one posts only the error, which leaves inviteTrigger and the last result
        // untouched.
        checkAndRun(mobileNumber, new SendInviteTask());
    }

    public void onPhoneNumberPicked(Uri phoneNumberUri) {
        Intrinsics.checkNotNullParameter(phoneNumberUri, "phoneNumberUri");
        // Observable producing the phone number for the picked contact URI.
        Observable single = contactListHelper.getSelectedPhoneNumber(phoneNumberUri);
        // Each emitted number is validated before it reaches selectedNumber; an invalid one posts
        // the error message instead.
        Consumer onSuccess = new Consumer<String>() {
            @Override
            public final void accept(String phoneNumber) {
                final class SelectNumberTask extends Lambda implements Function0 {
                    SelectNumberTask() {
                        super(0);
                    }

                    public final void run() {
                        getSelectedNumber().postValue(phoneNumber);
                    }

                    @Override
                    public Object invoke() {
                        this.run();
                        return Unit.INSTANCE;
                    }
                }
                InviteViewModelImpl.this.checkAndRun(phoneNumber, new SelectNumberTask());
            }
        };

        // Function reference bound to this view model; invoking it calls onError with the
        // throwable and then returns Unit.
        final class HandleErrorFunction extends FunctionReferenceImpl implements Function1 {
            HandleErrorFunction(InviteViewModelImpl viewModel) {
                super(1, viewModel, InviteViewModelImpl.class, "handleError", "handleError(Ljava/lang/Throwable;)V", 0);
            }

            public final void handleError(Throwable error) {
                Intrinsics.checkNotNullParameter(error, "p1");
                ((InviteViewModelImpl) receiver).onError(error);
            }

            @Override
            public Object invoke(Object error) {
                handleError((Throwable) error);
                return Unit.INSTANCE;
            }
        }
        HandleErrorFunction handleErrorFunction = new HandleErrorFunction(this);


        // FunctionConsumer checks that the invoked function returned non-null, which holds because
        // HandleErrorFunction returns Unit.INSTANCE, so errors from the Observable end in onError.
        Disposable dis = single.subscribe(onSuccess
                , new FunctionConsumer(handleErrorFunction));


        Intrinsics.checkNotNullExpressionValue(dis,
                "contactListHelper.getSel\u2026    }, this::handleError)");
        this.addDisposable(dis);
    }

    @Override
    public void initialize() {
        // Mask 2 makes the bridge pass an inviteCount of 1, and the null handler avoids the
        // exception; on a fresh instance mobileNumber is empty and goes through checkAndRun like a
        // click.
        InviteViewModel.onInviteButtonClicked$default(this, this.mobileNumber, 0, 2, null);
    }

    /**
     * Returns the error-message helper; checkAndRun and SendInviteTask take the invalid-number
     * text from it.
     */
    @Override
    public ErrorMessageHelper getSettings() {
        return this.errorMessageHelper;
    }

    @Override
    public SettingManager getSession() {
        return this.settingManager;
    }

    /**
     * Factory holding the six dependencies; each create builds a new InviteViewModelImpl whatever
     * modelClass names, with an unchecked cast to T.
     */
    public static final class InviteViewModelFactory implements ViewModelProvider.Factory {


        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            return (T) new InviteViewModelImpl(settingManager,
                    errorMessageHelper,
                    inviteRepository,
                    contactListHelper,
                    phoneNumberHelper,
                    configManager);
        }

        private final ConfigManager configManager;
        private final PhoneNumberService phoneNumberHelper;
        private final ContactListHelper contactListHelper;
        private final InviteRepository inviteRepository;
        private final ErrorMessageHelper errorMessageHelper;
        private final SettingManager settingManager;

        public InviteViewModelFactory(SettingManager settingManager
                , ErrorMessageHelper errorMessageHelper
                , InviteRepository inviteRepository
                , ContactListHelper contactListHelper
                , PhoneNumberService phoneNumberHelper
                , ConfigManager configManager) {
            Intrinsics.checkNotNullParameter(settingManager, "settingManager");
            Intrinsics.checkNotNullParameter(errorMessageHelper, "errorMessageHelper");
            Intrinsics.checkNotNullParameter(inviteRepository, "inviteRepository");
            Intrinsics.checkNotNullParameter(contactListHelper, "contactListHelper");
            Intrinsics.checkNotNullParameter(phoneNumberHelper, "phoneNumberHelper");
            Intrinsics.checkNotNullParameter(configManager, "configManager");
            this.settingManager = settingManager;
            this.errorMessageHelper = errorMessageHelper;
            this.inviteRepository = inviteRepository;
            this.contactListHelper = contactListHelper;
            this.phoneNumberHelper = phoneNumberHelper;
            this.configManager = configManager;
        }
    }
}
