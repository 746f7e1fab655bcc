/*
 * Declares one getter for each remote service client: authentication, card-to-card, URL address,
 * global config, insurance, invite, PrilaBex, notification, payment, presentation, profile and
 * wallet. Use cases take this interface in their constructors instead of building clients
 * themselves. Whether a getter returns a new or a shared client is left to the implementation.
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

public interface RemoteServiceProvider {
    RemoteAuthenticateService getAuthenticateService();

    RemoteCardToCardService getCardToCardService();

    RemoteGetUrlAddressService getUrlAddressService();

    RemoteGlobalConfigService getGlobalConfigService();

    RemoteInsuranceService getInsuranceService();

    RemoteInviteService getInviteService();

    RemotePrilaBexService getPrilaBexService();

    RemoteNotificationService getNotificationService();

    RemotePayService getPayService();

    RemotePresentationService getPresentationService();

    /**
     * ProfileUpdater calls setProfile on this client for each profile update.
     */
    RemoteProfileService getProfileService();

    /**
     * Source of the balance, balances and paged-transaction calls used by the wallet use cases.
     */
    RemoteWalletService getWalletService();
}
