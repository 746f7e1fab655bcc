/*
 * View model that turns a tapped Node into a navigation request and turns network failures into a
 * user-visible state. navigateToNode reads the node's action string and posts the node to the one
 * event field that matches it. handleNetworkError sorts a Throwable by type into one of three
 * outcomes: a failed NetworkState on the loading state, a logout with FINISH_ITSELF on the primary
 * action for HTTP 401, or nothing posted for I/O errors other than EOFException. Session and
 * settings come from the ViewModelHost methods inherited through AbsBaseViewModel.
 */
package ir.cyvaria.libcore.viewmodel;

import com.google.gson.JsonSyntaxException;

import java.io.EOFException;
import java.io.IOException;

import app.payment.model.DetailResponse;
import app.payment.model.Node;
import app.network.state.NetworkState;

import app.bill.model.Bill;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.HttpException;
import retrofit2.Response;

public abstract class NodeNavigatorViewViewModel extends AbsBaseViewModel {

    /**
     * One event field per node action in navigateToNode; each field carries the tapped Node
     * itself.
     */
    private final SingleLiveEvent<Node> nodeListEvent = new SingleLiveEvent<>();

    private final SingleLiveEvent<Node> productListCategorizedEvent = new SingleLiveEvent<>();

    private final SingleLiveEvent<Node> productListSimpleEvent = new SingleLiveEvent<>();

    private final SingleLiveEvent<Node> offlineSupportEvent = new SingleLiveEvent<>();

    private final SingleLiveEvent<Node> purchaseEvent = new SingleLiveEvent<>();

    private final SingleLiveEvent<Node> purchaseHistoryEvent = new SingleLiveEvent<>();

    private final SingleLiveEvent<Node> walletEvent = new SingleLiveEvent<>();

    private final SingleLiveEvent<Node> cardManagerEvent = new SingleLiveEvent<>();

    private final SingleLiveEvent<Node> invitationEvent = new SingleLiveEvent<>();

    private final SingleLiveEvent<Node> aboutUsEvent = new SingleLiveEvent<>();

    private final SingleLiveEvent<Node> settingsEvent = new SingleLiveEvent<>();

    private final SingleLiveEvent<Node> billEvent = new SingleLiveEvent<>();

    private final SingleLiveEvent<Node> cafeBazaarEvent = new SingleLiveEvent<>();

    private final SingleLiveEvent<Node> exitAppEvent = new SingleLiveEvent<>();

    private final SingleLiveEvent<Node> cardToCardEvent = new SingleLiveEvent<>();

    private final SingleLiveEvent<Pair<DetailResponse, Node>> nodeEventWithTarget = new SingleLiveEvent<>();

    /**
     * Carries a Bill rather than a Node; navigateToNode does not post to it.
     */
    private final SingleLiveEvent<Bill> navigationData = new SingleLiveEvent<>();

    private final SingleLiveEvent<Node> sendMoneyEvent = new SingleLiveEvent<>();

    /**
     * Carries the node together with the URL given to navigateToNode; the URL is null when
     * navigateToNodeDefault is called with bit 1 of the mask set.
     */
    private final SingleLiveEvent<Pair<Node, String>> dynamicUrlEvent = new SingleLiveEvent<>();

    private final SingleLiveEvent<Node> staticUrlEvent = new SingleLiveEvent<>();

    private final SingleLiveEvent<Node> prilabexEvent = new SingleLiveEvent<>();

    private final SingleLiveEvent<Node> profileEvent = new SingleLiveEvent<>();

    private final SingleLiveEvent<Node> insuranceEvent = new SingleLiveEvent<>();

    public final SingleLiveEvent<Node> getExitAppEvent() {
        return this.exitAppEvent;
    }

    public final SingleLiveEvent<Node> getAboutUsEvent() {
        return this.aboutUsEvent;
    }

    public final SingleLiveEvent<Node> getSendMoneyEvent() {
        return this.sendMoneyEvent;
    }

    public final SingleLiveEvent<Node> getBillEvent() {
        return this.billEvent;
    }

    public final SingleLiveEvent<Bill> getNavigationData() {
        return this.navigationData;
    }

    public final SingleLiveEvent<Node> getCardManagerEvent() {
        return this.cardManagerEvent;
    }

    public final SingleLiveEvent<Node> getCardToCardEvent() {
        return this.cardToCardEvent;
    }

    public final SingleLiveEvent<Pair<Node, String>> getDynamicUrlEvent() {
        return this.dynamicUrlEvent;
    }

    public final SingleLiveEvent<Node> getInsuranceEvent() {
        return this.insuranceEvent;
    }

    public final SingleLiveEvent<Node> getInvitationEvent() {
        return this.invitationEvent;
    }

    public final SingleLiveEvent<Node> getPrilabexEvent() {
        return this.prilabexEvent;
    }

    public final SingleLiveEvent<Node> getNodeListEvent() {
        return this.nodeListEvent;
    }

    public final SingleLiveEvent<Node> getOfflineSupportEvent() {
        return this.offlineSupportEvent;
    }

    public final SingleLiveEvent<Node> getProductListCategorizedEvent() {
        return this.productListCategorizedEvent;
    }

    public final SingleLiveEvent<Node> getProductListSimpleEvent() {
        return this.productListSimpleEvent;
    }

    public final SingleLiveEvent<Node> getProfileEvent() {
        return this.profileEvent;
    }

    public final SingleLiveEvent<Node> getPurchaseEvent() {
        return this.purchaseEvent;
    }

    public final SingleLiveEvent<Pair<DetailResponse, Node>> getNodeEventWithTarget() {
        return this.nodeEventWithTarget;
    }

    public final SingleLiveEvent<Node> getPurchaseHistoryEvent() {
        return this.purchaseHistoryEvent;
    }

    public final SingleLiveEvent<Node> getSettingsEvent() {
        return this.settingsEvent;
    }

    public final SingleLiveEvent<Node> getStaticUrlEvent() {
        return this.staticUrlEvent;
    }

    public final SingleLiveEvent<Node> getWalletEvent() {
        return this.walletEvent;
    }

    public final SingleLiveEvent<Node> getCafeBazaarEvent() {
        return this.cafeBazaarEvent;
    }

    /**
     * Matching is exact and case-sensitive on the action string; for example, the bill case
     * matches only GO_TO_Bill, so GO_TO_BILL posts nothing. An action with no case posts nothing,
     * and a null action makes the String switch throw NullPointerException. dynamicUrl is read
     * only by the GO_TO_DYNAMIC_URL case.
     */
    public final void navigateToNode(Node node, String dynamicUrl) {
        Intrinsics.checkNotNullParameter(node, "node");
        switch (node.getNodeAction()) {
            case "EXIT_APP":
                this.getExitAppEvent().postValue(node);
                break;
            case "GO_TO_ABOUT_US":
                this.getAboutUsEvent().postValue(node);
                break;
            case "GO_TO_INSURANCE":
                this.getInsuranceEvent().postValue(node);
                break;
            case "GO_TO_Bill":
                this.getBillEvent().postValue(node);
                break;
            case "GO_TO_NODE_LIST":
                this.getNodeListEvent().postValue(node);
                break;
            case "GO_TO_INVITATION":
                this.getInvitationEvent().postValue(node);
                break;
            case "GO_TO_PRILABEX":
                this.getPrilabexEvent().postValue(node);
                break;
            case "GO_TO_OFFLINE_SUPPORT":
                this.getOfflineSupportEvent().postValue(node);
                break;
            case "GO_TO_PRODUCT_LIST_CATEGORIZED":
                this.getProductListCategorizedEvent().postValue(node);
                break;
            case "GO_TO_PRODUCT_LIST_SIMPLE":
                this.getProductListSimpleEvent().postValue(node);
                break;
            case "GO_TO_STATIC_URL":
                this.getStaticUrlEvent().postValue(node);
                break;
            case "GO_TO_CARD_MANAGER":
                this.getCardManagerEvent().postValue(node);
                break;
            case "GO_TO_PROFILE":
                this.getProfileEvent().postValue(node);
                break;
            case "GO_TO_DYNAMIC_URL":
                (this.getDynamicUrlEvent()).postValue(new Pair<>(node, dynamicUrl));
                break;
            case "GO_TO_PURCHASE_HISTORY":
                this.getPurchaseHistoryEvent().postValue(node);
                break;
            case "GO_TO_PURCHASE":
                this.getPurchaseEvent().postValue(node);
                break;
            case "GO_TO_WALLET":
                this.getWalletEvent().postValue(node);
                break;
            case "OPEN_CAFE_BAZAAR_APP":
                this.getCafeBazaarEvent().postValue(node);
                break;
            case "GO_TO_SETTINGS":
                this.getSettingsEvent().postValue(node);
                break;
            case "GO_TO_CARD_TO_CARD":
                this.getCardToCardEvent().postValue(node);
        }

    }

    // Uses null as the URL when bit 1 of the mask is set.
    public static void navigateToNodeDefault(NodeNavigatorViewViewModel model, Node node, String dynamicUrl, int mask, Object marker) {
        // Example: mask 2 with any URL ends in navigateToNode(node, null), while mask 0 keeps the
        // URL. Mask bits other than bit 1 are ignored.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onNodeItemClick");
        } else {
            if ((mask & 2) != 0) {
                dynamicUrl = null;
            }

            model.navigateToNode(node, dynamicUrl);
        }
    }

    /**
     * Every failure first prints its stack trace and calls refresh, so the primary event fires
     * even for the I/O errors that are reported nowhere.
     */
    public final void handleNetworkError(Throwable t) {
        Intrinsics.checkNotNullParameter(t, "t");
        t.printStackTrace();
        this.refresh();
        // The branches below choose target and value, and a single post at the end sends them; the
        // return in the I/O branch skips that post.
        SingleLiveEvent target;
        Object value;
        // EOFException is an IOException, so it has to be tested before the IOException check;
        // this order reports it with the parse error message instead of dropping it.
        if (t instanceof EOFException) {
            target = this.getLoadingState();
            value = NetworkState.Companion.failedWithMessageOnly(this.getSettings().getParseErrorMessage());
        } else if (!(t instanceof IOException)) {
            if (t instanceof HttpException) {
                HttpException exception = (HttpException) t;
                // A 401 logs the session out and posts FINISH_ITSELF to the primary action instead
                // of a failed loading state, so this method shows no message for it.
                if (exception.code() == 401) {
                    this.getSession().logout();
                    target = this.getPrimaryAction();
                    value = BackBehavior.FINISH_ITSELF;
                } else {
                    target = this.getLoadingState();
                    // When the HTTP response is present, its error body goes to parseErrorMessage;
                    // a null response passes a null body, which yields the general error message.
                    // Example: a body of {"message":"Card blocked"} produces "Card blocked".
                    Response response = exception.response();
                    value = NetworkState.Companion.failedWithMessageOnly(this.parseErrorMessage(response != null ? response.errorBody() : null));
                }
            } else if (t instanceof JsonSyntaxException) {
                // Gson parse failures get the same parse error message as EOFException.
                target = this.getLoadingState();
                value = NetworkState.Companion.failedWithMessageOnly(this.getSettings().getParseErrorMessage());
            } else {
                // Any other Throwable, runtime exceptions included, gets the general error message
                // from settings.
                target = this.getLoadingState();
                value = NetworkState.Companion.failedWithMessageOnly(this.getSettings().getGeneralErrorMessage());
            }
        } else {
            // Other I/O errors are not reported.
            return;
        }

        target.postValue(value);
    }

}
