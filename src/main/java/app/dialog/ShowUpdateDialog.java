/*
 * Deferred action for showPaymentDialog that opens an UpdateDialog with the check-update response.
 * It does so only when the supplied view model is a ConfigHandlerViewViewModel.
 */
package app.dialog;

import androidx.appcompat.app.AppCompatActivity;
import app.device.ConfigManager;
import app.payment.model.CheckUpdateResponse;
import app.charge.core.UssdSender;
import ir.cyvaria.libcore.viewmodel.ConfigHandlerViewViewModel;
import ir.cyvaria.libcore.viewmodel.ViewModelHost;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ShowUpdateDialog extends Lambda implements Function0 {
    final ViewModelHost baseViewModel;
    final AppCompatActivity activity;
    final UssdSender callHelper;
    final ConfigManager configManager;
    final CheckUpdateResponse checkUpdateResponse;

    /**
     * The view model comes first here, while the presenter passes the activity first, so watch the
     * argument order when calling.
     */
    ShowUpdateDialog(ViewModelHost baseViewModel, AppCompatActivity act, UssdSender callHelper, ConfigManager configManager, CheckUpdateResponse checkUpdateResponse) {
        super(0);
        this.baseViewModel = baseViewModel;
        this.activity = act;
        this.callHelper = callHelper;
        this.configManager = configManager;
        this.checkUpdateResponse = checkUpdateResponse;
    }

    public final void show() {
        ViewModelHost viewModelHost = this.baseViewModel;
        // The type is tested only when show runs. A null or differently typed view model makes the
        // action do nothing, with no error and no log.
        if (viewModelHost instanceof ConfigHandlerViewViewModel) {
            // showUpdate is called instead of show and receives the response and the cast view
            // model. The UssdSender and ConfigManager go to the constructor.
            new UpdateDialog(this.activity, this.callHelper, this.configManager).showUpdate(this.checkUpdateResponse, (ConfigHandlerViewViewModel) viewModelHost);
        }
    }

    @Override
    public Object invoke() {
        show();
        return Unit.INSTANCE;
    }
}
