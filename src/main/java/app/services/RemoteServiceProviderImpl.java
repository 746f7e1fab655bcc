/*
 * Implements the service-client getters on top of one injected Retrofit instance. Each getter
 * calls retrofit.create on every invocation, so no client is cached. All clients share the
 * instance's base URL, converters, call adapters and HTTP client. The Kotlin null checks turn a
 * null result into an immediate exception; their strings are only messages.
 */
package app.services;

import ir.cyvaria.librepository.services.services.RemoteAuthenticateService;
import ir.cyvaria.librepository.services.services.RemoteCardToCardService;
import ir.cyvaria.librepository.services.services.RemoteGetUrlAddressService;
import ir.cyvaria.librepository.services.services.RemoteGlobalConfigService;
import ir.cyvaria.librepository.services.services.RemoteInsuranceService;
import ir.cyvaria.librepository.services.services.RemoteInviteService;
import ir.cyvaria.librepository.services.services.RemotePrilaBexService;
import ir.cyvaria.librepository.services.services.RemoteNotificationService;
import ir.cyvaria.librepository.services.services.RemotePayService;
import ir.cyvaria.librepository.services.services.RemotePresentationService;
import ir.cyvaria.librepository.services.services.RemoteProfileService;
import ir.cyvaria.librepository.services.services.RemoteWalletService;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class RemoteServiceProviderImpl implements RemoteServiceProvider {
    /**
     * The single source of every client; its configuration decides how each service's requests are
     * built and sent.
     */
    private final Retrofit retrofit;

    /**
     * Rejects a null Retrofit at construction, so every getter can use the field without checking.
     */
    public RemoteServiceProviderImpl(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        this.retrofit = retrofit;
    }

    public RemoteProfileService getProfileService() {
        // Called on each updateProfile, so every update works through a newly created proxy.
        Object create = this.retrofit.create(RemoteProfileService.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(RemoteProfileService::class.java)");
        return (RemoteProfileService) create;
    }

    public RemotePresentationService getPresentationService() {
        // A new proxy per call, like the other getters.
        Object create = this.retrofit.create(RemotePresentationService.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(RemotePr…ationService::class.java)");
        return (RemotePresentationService) create;
    }

    public RemotePayService getPayService() {
        // A new proxy per call; nothing is reused across payments.
        Object create = this.retrofit.create(RemotePayService.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(RemotePayService::class.java)");
        return (RemotePayService) create;
    }

    public RemoteNotificationService getNotificationService() {
        // Built fresh on each call from the shared Retrofit instance.
        Object create = this.retrofit.create(RemoteNotificationService.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(RemoteNo…ationService::class.java)");
        return (RemoteNotificationService) create;
    }

    public RemoteInviteService getInviteService() {
        // Built fresh on each call.
        Object create = this.retrofit.create(RemoteInviteService.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(RemoteInviteService::class.java)");
        return (RemoteInviteService) create;
    }

    public RemoteGetUrlAddressService getUrlAddressService() {
        // Built fresh on each call from the shared Retrofit instance.
        Object create = this.retrofit.create(RemoteGetUrlAddressService.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(RemoteGe…dressService::class.java)");
        return (RemoteGetUrlAddressService) create;
    }

    public RemotePrilaBexService getPrilaBexService() {
        // Built fresh on each call.
        Object create = this.retrofit.create(RemotePrilaBexService.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(RemoteKa…ResanService::class.java)");
        return (RemotePrilaBexService) create;
    }

    public RemoteWalletService getWalletService() {
        // Shared by the balance and transaction use cases, each of which gets its own proxy
        // through this call.
        Object create = this.retrofit.create(RemoteWalletService.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(RemoteWalletService::class.java)");
        return (RemoteWalletService) create;
    }

    public RemoteAuthenticateService getAuthenticateService() {
        // Built fresh on each call.
        Object create = this.retrofit.create(RemoteAuthenticateService.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(RemoteAu…icateService::class.java)");
        return (RemoteAuthenticateService) create;
    }

    public RemoteGlobalConfigService getGlobalConfigService() {
        // Built fresh on each call from the shared Retrofit instance.
        Object create = this.retrofit.create(RemoteGlobalConfigService.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(RemoteGl…onfigService::class.java)");
        return (RemoteGlobalConfigService) create;
    }

    public RemoteInsuranceService getInsuranceService() {
        // Built fresh on each call.
        Object create = this.retrofit.create(RemoteInsuranceService.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(RemoteIn…ranceService::class.java)");
        return (RemoteInsuranceService) create;
    }

    public RemoteCardToCardService getCardToCardService() {
        // Built fresh on each call.
        Object create = this.retrofit.create(RemoteCardToCardService.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(RemoteCa…oCardService::class.java)");
        return (RemoteCardToCardService) create;
    }
}
