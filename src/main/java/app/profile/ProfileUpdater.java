/*
 * Sends a profile update to the remote profile service and returns the response stream, with
 * scheduling applied through applySchedulers. Each emitted response also writes the submitted
 * profile into the config cached by SettingManager. Nothing is sent and nothing is cached until a
 * caller subscribes. An error emission skips the cache step entirely.
 */
package app.profile;

import app.charge.core.SettingManager;
import app.payment.model.ConfigResponse;
import app.payment.model.Profile;
import app.payment.model.ResentResponse;
import app.services.RemoteServiceProvider;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileUpdater extends ProfileUseCase {
    private final RemoteServiceProvider remoteServiceProvider;
    private final SettingManager settingManager;

    public ProfileUpdater(RemoteServiceProvider remoteServiceProvider, SettingManager settingManager) {
        super();
        Intrinsics.checkNotNullParameter(remoteServiceProvider, "remoteServiceProvider");
        Intrinsics.checkNotNullParameter(settingManager, "settingManager");
        this.remoteServiceProvider = remoteServiceProvider;
        this.settingManager = settingManager;
    }

    @Override
    public Observable<ResentResponse> updateProfile(final Profile profile) {
        Intrinsics.checkNotNullParameter(profile, "profile");
        // doOnNext runs before downstream observers receive the response, so a subscriber reading
        // settings afterwards already sees the updated profile. The profile stored is the one
        // submitted, not anything taken from the response.
        Observable<ResentResponse> doOnNext = applySchedulers(this.remoteServiceProvider.getProfileService().setProfile(profile)).doOnNext(new Consumer<ResentResponse>() {
            @Override
            public void accept(ResentResponse resentResponse) {
                // Keep the cached config's profile in sync with the server
                ConfigResponse lastConfig = settingManager.getConfigResponse();
                // With no cached config there is nothing to patch, and the profile is not stored
                // anywhere else.
                if (lastConfig != null) {
                    lastConfig.setProfile(profile);
                }
                // Called whether or not a config was cached; with none cached it receives null.
                settingManager.setConfigResponse(lastConfig);
            }
        });
        // Throws if the built Observable is null; the string is only the failure message.
        Intrinsics.checkNotNullExpressionValue(doOnNext, "addExecutorThreads(\n    …fig(lastConfig)\n        }");
        return doOnNext;
    }
}
