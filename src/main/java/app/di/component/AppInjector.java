/*
 * Declares injection entry points for the RootApp application object and for MessagingService.
 */
package app.di.component;

import ir.co.lanraro.cyvaria.common.RootApp;
import ir.co.lanraro.cyvaria.service.MessagingService;

public interface AppInjector {

    void injectApp(RootApp application);
    void injectService(MessagingService service);
}
