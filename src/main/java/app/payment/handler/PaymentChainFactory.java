/*
 * Builds a fresh chain of payment handlers for one PaymentType and returns its first link. create
 * casts the supplied assistant to the interfaces that type's handlers need, constructs each
 * handler from the collaborators held in the fields, wires them in order through each handler's
 * own link setter, and returns the head. Many handlers also receive a new function reference that
 * forwards each Disposable to the caller's PaymentManager through addExecution. The fields are
 * final and set once, so chains built by one factory share the same collaborators but never share
 * handler instances.
 */
package app.payment.handler;

import app.charge.core.ErrorMessageHelper;
import app.charge.core.JsonConverter;
import app.charge.core.AmountRangeRule;
import app.charge.core.PhoneNumberService;
import app.charge.core.SettingManager;
import app.device.ConfigManager;
import app.insurance.repository.InsuranceRepository;
import app.payment.purchase.PrilaBexPayRepository;
import app.payment.purchase.WalletChargeRepository;
import app.payment.purchase.NotificationService;
import app.payment.purchase.PanPayRepository;
import app.payment.purchase.WalletPayRepository;
import app.payment.purchase.BillPayRepository;
import app.wallet.WalletUseCase;
import app.payment.chain.ControlHandler;
import app.payment.chain.ExtendedPaymentManager;
import app.payment.chain.IpgPaymentFlow;
import app.payment.chain.OfflinePaymentManager;
import app.payment.chain.PaymentAssistant;
import app.payment.chain.PaymentEventListener;
import app.payment.chain.PaymentManager;
import app.payment.chain.PaymentManagerComposite;
import app.payment.chain.PaymentObserver;
import app.payment.chain.ResponseHandler;
import app.payment.chain.ResultHandler;
import app.payment.chain.TransactionHandler;
import app.payment.chain.UssdPaymentManager;
import app.payment.chain.WebApiPaymentFlow;
import ir.cyvaria.libcore.db.card.CardRepository;
import kotlin.NoWhenBranchMatchedException;

/**
 * This class responsible for creating handler chain.
 *
 */
public final class PaymentChainFactory implements PaymentHandlerFactory {
  /**
   * Only the settings gates that head the WALLET_CHARGE_BY_USSD, WALLET_CHARGE_BY_WEB_API,
   * WALLET_CHARGE_BY_IPG and WALLET_CHARGE_BY_BAZAAR chains receive this.
   */
  private final SettingManager settingManager;
  private final ConfigManager configManager;
  /**
   * Passed to the phone, amount, card-selection, order, no-network and USSD-validity steps of many
   * chains.
   */
  private final ErrorMessageHelper errorMessageHelper;
  /**
   * Given to each PhoneValidationPayHandler; chains that start with a gate, order, card or single
   * payment step never use it.
   */
  private final PhoneNumberService phoneNumberHelper;
  /**
   * Backs AmountCheckHandler in the product chains and AmountWithFeeHandler in the wallet-charge
   * chains.
   */
  private final AmountRangeRule amountHelper;
  /**
   * Shared by every CardPayHandler, whatever the chain.
   */
  private final CardRepository localCardService;
  /**
   * Used by the final card-number payment step of each product chain except PRODUCT_BY_WALLET:
   * PanPayment, PanPayHandler or UssdPanPayHandler.
   */
  private final PanPayRepository panPayRepository;
  /**
   * Only WalletPayHandler at the end of the PRODUCT_BY_WALLET chain uses it.
   */
  private final WalletPayRepository walletPayRepository;
  /**
   * Declared as NotificationService but passed only to BazaarPayHandler as its repository.
   */
  private final NotificationService bazaarPayRepository;
  /**
   * Backs the final charge step of the USSD, USSD exception, web API and IPG wallet-charge chains,
   * either WalletChargeHandler or WalletPayment.
   */
  private final WalletChargeRepository walletChargeRepository;
  private final JsonConverter serializationHelper;
  /**
   * Shared by BillPayByWalletHandler and BillPayByPanHandler.
   */
  private final BillPayRepository billPayRepository;
  /**
   * Shared by PrilabexPayHandler and PrilabexPayInquiryHandler.
   */
  private final PrilaBexPayRepository prilabexPayRepository;
  /**
   * Typed WalletUseCase; used only by the balance check in PRODUCT_BY_WALLET.
   */
  private final WalletUseCase walletBalanceRepository;
  /**
   * Used only by InsurancePayHandler.
   */
  private final InsuranceRepository insuranceRepository;

  /**
   * Instantiates a new Payment chain factory.
   *
   * @param settingManager         the setting manager
   * @param configManager          the config manager
   * @param errorMessageHelper     the error message helper
   * @param phoneNumberHelper      the phone number helper
   * @param amountHelper           the amount helper
   * @param localCardService       the local card service
   * @param panPayRepository         the card payment repository
   * @param walletPayRepository     the wallet payment repository
   * @param bazaarPayRepository     the bazaar payment repository
   * @param walletChargeRepository  the wallet charge repository
   * @param serializationHelper    the serialization helper
   * @param billPayRepository       the bill payment repository
   * @param prilabexPayRepository the goods payment repository
   * @param walletBalanceRepository   the wallet repository
   * @param insuranceRepository    the insurance repository
   */
  public PaymentChainFactory(
      SettingManager settingManager,
      ConfigManager configManager,
      ErrorMessageHelper errorMessageHelper,
      PhoneNumberService phoneNumberHelper,
      AmountRangeRule amountHelper,
      CardRepository localCardService,
      PanPayRepository panPayRepository,
      WalletPayRepository walletPayRepository,
      NotificationService bazaarPayRepository,
      WalletChargeRepository walletChargeRepository,
      JsonConverter serializationHelper,
      BillPayRepository billPayRepository,
      PrilaBexPayRepository prilabexPayRepository,
      WalletUseCase walletBalanceRepository,
      InsuranceRepository insuranceRepository) {
    // Nothing is checked or copied; each argument is kept as given and shared by all chains this
    // instance builds.
    this.settingManager = settingManager;
    this.configManager = configManager;
    this.errorMessageHelper = errorMessageHelper;
    this.phoneNumberHelper = phoneNumberHelper;
    this.amountHelper = amountHelper;
    this.localCardService = localCardService;
    this.panPayRepository = panPayRepository;
    this.walletPayRepository = walletPayRepository;
    this.bazaarPayRepository = bazaarPayRepository;
    this.walletChargeRepository = walletChargeRepository;
    this.serializationHelper = serializationHelper;
    this.billPayRepository = billPayRepository;
    this.prilabexPayRepository = prilabexPayRepository;
    this.walletBalanceRepository = walletBalanceRepository;
    this.insuranceRepository = insuranceRepository;
  }

  /**
   * Create the [PayHandler] instance
   *
   * @param paymentManager            the PaymentManager
   * @param paymentManagerAssistant   the PaymentAssistant
   * @param chainType          the PaymentType
   */
  @Override
  public <K extends PaymentAssistant> PayHandler create(
      PaymentManager paymentManager,
      K paymentManagerAssistant,
      PaymentHandlerFactory.PaymentType chainType) {
    // Every case must assign head before its break, or Java's definite-assignment rule rejects the
    // return at the end; the other locals are reused between cases and some stay unassigned.
    PayHandler head;
    SettingsGateHandler gateHandler;
    PasswordPayHandler passwordPayHandler;
    CardPayHandler cardHandler;
    PanPayHandler panHandler;
    PanPayment panPayment;
    PhoneValidationPayHandler phoneHandler;
    WalletPayment walletPayment;

    // Switching on an enum dereferences chainType, so a null type throws NullPointerException
    // before anything is built.
    switch (chainType) {
      // Three steps: phone validation, then amount check, then PanPayment, with no card-selection
      // step in between.
      case PRODUCT_BY_IPG_GENERAL: {
        // Casts run first, so an assistant of the wrong type fails with ClassCastException before
        // any handler is created; the same holds in every case that casts.
        WebApiPaymentFlow ipgAssistant = (WebApiPaymentFlow) paymentManagerAssistant;
        phoneHandler = new PhoneValidationPayHandler(
            phoneNumberHelper,
            ipgAssistant,
            errorMessageHelper);
        head = phoneHandler;
        AmountCheckHandler amountCheckHandler = new AmountCheckHandler(
            amountHelper,
            errorMessageHelper,
            ipgAssistant);
        panPayment = new PanPayment(
            new ProductIpgExecution(paymentManager),
            paymentManager,
            panPayRepository,
            ipgAssistant);
        // Links are wired only after every handler exists; head already points at the phone step,
        // so a caller always enters at validation.
        phoneHandler.setNext(amountCheckHandler);
        amountCheckHandler.setNext(panPayment);
        break;
      }
      // Like the IPG chain with CardPayHandler inserted before PanPayment: phone, amount, card,
      // then payment.
      case PRODUCT_BY_FourF_RAYAN_FANAVAR: {
        IpgPaymentFlow fourFAssistant = (IpgPaymentFlow) paymentManagerAssistant;
        phoneHandler = new PhoneValidationPayHandler(
            phoneNumberHelper,
            fourFAssistant,
            errorMessageHelper);
        head = phoneHandler;
        AmountCheckHandler amountCheckHandler = new AmountCheckHandler(
            amountHelper,
            errorMessageHelper,
            fourFAssistant);
        // fourFAssistant is passed twice, once cast to ControlHandler, so the assistant must
        // implement both IpgPaymentFlow and ControlHandler or this cast throws.
        cardHandler = new CardPayHandler(
            localCardService,
            errorMessageHelper,
            (ControlHandler) fourFAssistant,
            fourFAssistant, new ProductFourFExecution(paymentManager));
        panPayment = new PanPayment(
            new ProductFourFPaymentExecution(paymentManager),
            paymentManager,
            panPayRepository,
            fourFAssistant);
        phoneHandler.setNext(amountCheckHandler);
        amountCheckHandler.setNext(cardHandler);
        // CardPayHandler links forward through setNextStep rather than setNext; each handler type
        // has its own setter name, and only that one compiles.
        cardHandler.setNextStep(panPayment);
        break;
      }
      // The assistant must implement WebApiPaymentFlow, PaymentObserver and ControlHandler. A password
      // step sits between card selection and payment.
      case PRODUCT_BY_WEB_API: {
        WebApiPaymentFlow webApiAssistant = (WebApiPaymentFlow) paymentManagerAssistant;
        // This cast to ResponseHandler adds one more interface the assistant must implement
        // besides the three named above.
        phoneHandler = new PhoneValidationPayHandler(
            phoneNumberHelper,
            (ResponseHandler) webApiAssistant,
            errorMessageHelper);
        head = phoneHandler;
        AmountCheckHandler amountCheckHandler = new AmountCheckHandler(
            amountHelper,
            errorMessageHelper,
            webApiAssistant);
        cardHandler = new CardPayHandler(
            localCardService,
            errorMessageHelper,
            (ControlHandler) webApiAssistant,
            webApiAssistant, new ProductWebApiExecution(paymentManager));
        passwordPayHandler = new PasswordPayHandler((PaymentObserver) webApiAssistant);
        panPayment = new PanPayment(
            new ProductWebApiPaymentExecution(paymentManager),
            paymentManager,
            panPayRepository,
            webApiAssistant);
        phoneHandler.setNext(amountCheckHandler);
        amountCheckHandler.setNext(cardHandler);
        cardHandler.setNextStep(passwordPayHandler);
        // Resulting order: phone, amount, card, password, then PanPayment.
        passwordPayHandler.setPayHandler(panPayment);
        break;
      }
      // Six steps: no-network USSD check, permission wait, phone, amount, card, then
      // PanPayHandler.
      case PRODUCT_BY_INTERNET_OFFLINE_USSD: {
        OfflinePaymentManager offlineAssistant = (OfflinePaymentManager) paymentManagerAssistant;
        NoNetworkUssdPayHandler noNetworkHandler = new NoNetworkUssdPayHandler(
            errorMessageHelper, offlineAssistant);
        head = noNetworkHandler;
        PermissionPendingPayHandler permissionPendingPayHandler =
            new PermissionPendingPayHandler(offlineAssistant);
        PhoneValidationPayHandler phoneValidationPayHandler = new PhoneValidationPayHandler(
            phoneNumberHelper,
            offlineAssistant,
            errorMessageHelper);
        AmountCheckHandler amountCheckHandler = new AmountCheckHandler(
            amountHelper,
            errorMessageHelper,
            offlineAssistant);
        CardPayHandler cardPayHandler = new CardPayHandler(
            localCardService,
            errorMessageHelper,
            (ControlHandler) offlineAssistant,
            offlineAssistant, new ProductOfflineUssdExecution(paymentManager));
        // Unlike PanPayment, PanPayHandler is not given paymentManager itself, only the forwarding
        // reference wrapping it.
        PanPayHandler panPayHandler = new PanPayHandler(
            new ProductOfflineUssdPaymentExecution(paymentManager),
            panPayRepository,
            offlineAssistant);
        // The no-network and permission steps link through setPayHandler, the phone and amount
        // steps through setNext.
        noNetworkHandler.setPayHandler(permissionPendingPayHandler);
        permissionPendingPayHandler.setPayHandler(phoneValidationPayHandler);
        phoneValidationPayHandler.setNext(amountCheckHandler);
        amountCheckHandler.setNext(cardPayHandler);
        cardPayHandler.setNextStep(panPayHandler);
        break;
      }
      // Phone, amount, wallet balance check, WalletConsumeHandler, then WalletPayHandler; no card
      // is selected in this chain.
      case PRODUCT_BY_WALLET: {
        PaymentEventListener walletAssistant = (PaymentEventListener) paymentManagerAssistant;
        phoneHandler = new PhoneValidationPayHandler(
            phoneNumberHelper,
            walletAssistant,
            errorMessageHelper);
        head = phoneHandler;
        AmountCheckHandler amountCheckHandler = new AmountCheckHandler(
            amountHelper,
            errorMessageHelper,
            walletAssistant);
        // The balance check and WalletPayHandler get separate reference objects, both forwarding
        // to the same paymentManager.
        WalletBalanceCheckHandler balanceCheck = new WalletBalanceCheckHandler(
            new ProductWalletChargeExecution(paymentManager),
            walletBalanceRepository,
            errorMessageHelper,
            walletAssistant);
        WalletConsumeHandler walletConsumeHandler =
            new WalletConsumeHandler(walletAssistant);
        WalletPayHandler walletPayHandler = new WalletPayHandler(
            new ProductWalletExecution(paymentManager),
            walletPayRepository,
            walletAssistant);
        phoneHandler.setNext(amountCheckHandler);
        amountCheckHandler.setNext(balanceCheck);
        // WalletBalanceCheckHandler is the one handler here that links through setSuccessor.
        balanceCheck.setSuccessor(walletConsumeHandler);
        walletConsumeHandler.setPayHandler(walletPayHandler);
        break;
      }
      // Starts with OrderPayHandler and skips the phone and amount checks: order, permission wait,
      // card, then PanPayHandler.
      case PRODUCT_BY_EXCEPTION_USSD: {
        ExtendedPaymentManager exceptionAssistant = (ExtendedPaymentManager) paymentManagerAssistant;
        OrderPayHandler orderHandler = new OrderPayHandler(
            exceptionAssistant, errorMessageHelper);
        head = orderHandler;
        PermissionPendingPayHandler permissionPendingPayHandler =
            new PermissionPendingPayHandler(exceptionAssistant);
        // exceptionAssistant goes into both assistant parameters without a cast, so its static
        // type ExtendedPaymentManager already fits both.
        cardHandler = new CardPayHandler(
            localCardService,
            errorMessageHelper,
            exceptionAssistant,
            exceptionAssistant, new ProductExceptionUssdExecution(paymentManager));
        panHandler = new PanPayHandler(
            new ProductExceptionUssdPaymentExecution(paymentManager),
            panPayRepository,
            exceptionAssistant);
        orderHandler.setPayHandler(permissionPendingPayHandler);
        permissionPendingPayHandler.setPayHandler(cardHandler);
        cardHandler.setNextStep(panHandler);
        break;
      }
      // Permission wait comes first, then phone, amount, card and UssdPanPayHandler; unlike the
      // offline chain there is no no-network step.
      case PRODUCT_BY_USSD: {
        UssdPaymentManager ussdAssistant = (UssdPaymentManager) paymentManagerAssistant;
        PermissionPendingPayHandler permissionPendingPayHandler =
            new PermissionPendingPayHandler(ussdAssistant);
        head = permissionPendingPayHandler;
        PhoneValidationPayHandler phoneValidationPayHandler = new PhoneValidationPayHandler(
            phoneNumberHelper,
            ussdAssistant,
            errorMessageHelper);
        AmountCheckHandler amountCheckHandler = new AmountCheckHandler(
            amountHelper,
            errorMessageHelper,
            ussdAssistant);
        CardPayHandler cardPayHandler = new CardPayHandler(
            localCardService,
            errorMessageHelper,
            (ControlHandler) ussdAssistant,
            ussdAssistant, new ProductUssdExecution(paymentManager));
        // The last step is UssdPanPayHandler rather than PanPayHandler, fed with
        // ProductUssdWalletExecution.
        UssdPanPayHandler panPayHandler = new UssdPanPayHandler(
            new ProductUssdWalletExecution(paymentManager),
            panPayRepository,
            ussdAssistant);
        permissionPendingPayHandler.setPayHandler(phoneValidationPayHandler);
        phoneValidationPayHandler.setNext(amountCheckHandler);
        amountCheckHandler.setNext(cardPayHandler);
        cardPayHandler.setNextStep(panPayHandler);
        break;
      }
      // Two steps only: CardPayHandler, then WalletChargeHandler, with no settings gate and no
      // amount check.
      case WALLET_CHARGE_BY_USSD_EXCEPTION: {
        PaymentManagerComposite walletChargeAssistant = (PaymentManagerComposite) paymentManagerAssistant;
        cardHandler = new CardPayHandler(
            localCardService,
            errorMessageHelper,
            walletChargeAssistant,
            paymentManagerAssistant, new WalletChargeUssdExceptionExecution(paymentManager));
        WalletChargeHandler walletPayHandler;
        walletPayHandler = new WalletChargeHandler(
            new WalletChargeUssdExceptionChargeExecution(paymentManager),
            walletChargeRepository,
            walletChargeAssistant);
        head = cardHandler;
        cardHandler.setNextStep(walletPayHandler);
        break;
      }
      // Settings gate, USSD validity, amount with fee, card, then WalletPayment; the amount is
      // checked before the card is chosen.
      case WALLET_CHARGE_BY_USSD: {
        PaymentManagerComposite walletChargeAssistant = (PaymentManagerComposite) paymentManagerAssistant;
        gateHandler = new SettingsGateHandler(settingManager);
        UssdInvalidPayHandler validUssdHandler = new UssdInvalidPayHandler(
            errorMessageHelper, walletChargeAssistant);
        AmountWithFeeHandler amountHandler = new AmountWithFeeHandler(
            amountHelper, walletChargeAssistant, errorMessageHelper);
        cardHandler = new CardPayHandler(
            localCardService,
            errorMessageHelper,
            walletChargeAssistant,
            paymentManagerAssistant, new WalletChargeUssdExecution(paymentManager));
        // This chain passes true as WalletPayment's last argument; the web API and IPG charge
        // chains pass false.
        walletPayment = new WalletPayment(
            new WalletChargeUssdChargeExecution(paymentManager),
            paymentManager,
            walletChargeRepository,
            walletChargeAssistant,
            true);
        // The gate and AmountWithFeeHandler link through setNextHandler, UssdInvalidPayHandler
        // through setPayHandler.
        head = gateHandler;
        gateHandler.setNextHandler(validUssdHandler);
        validUssdHandler.setPayHandler(amountHandler);
        amountHandler.setNextHandler(cardHandler);
        cardHandler.setNextStep(walletPayment);
        break;
      }
      // Uses SettingsTripleGateHandler instead of SettingsGateHandler, and the assistant must
      // implement ResultHandler.
      case WALLET_CHARGE_BY_BAZAAR: {
        // Two steps only: the gate, then BazaarPayHandler, which gets the assistant both as is and
        // cast to ResultHandler.
        SettingsTripleGateHandler gateHandler2 = new SettingsTripleGateHandler(settingManager);
        head = gateHandler2;
        BazaarPayHandler bazaarPayHandler = new BazaarPayHandler(
            new WalletChargeBazaarExecution(paymentManager),
            bazaarPayRepository,
            paymentManagerAssistant, (ResultHandler) paymentManagerAssistant);
        gateHandler2.setNextHandler(bazaarPayHandler);
        break;
      }
      // Settings gate, card, amount with fee, password, then WalletPayment: the card is chosen
      // before the amount check, the reverse of WALLET_CHARGE_BY_USSD.
      case WALLET_CHARGE_BY_WEB_API: {
        PaymentManagerComposite walletChargeAssistant = (PaymentManagerComposite) paymentManagerAssistant;
        gateHandler = new SettingsGateHandler(settingManager);
        AmountWithFeeHandler withFeeHandler = new AmountWithFeeHandler(
            amountHelper, walletChargeAssistant, errorMessageHelper);
        cardHandler = new CardPayHandler(
            localCardService,
            errorMessageHelper,
            walletChargeAssistant,
            paymentManagerAssistant, new WalletChargeWebApiPayExecution(paymentManager));
        passwordPayHandler =
            new PasswordPayHandler(walletChargeAssistant);
        walletPayment = new WalletPayment(
            new WalletChargeWebApiChargeExecution(paymentManager),
            paymentManager,
            walletChargeRepository,
            walletChargeAssistant,
            false);
        head = gateHandler;
        gateHandler.setNextHandler(cardHandler);
        cardHandler.setNextStep(withFeeHandler);
        withFeeHandler.setNextHandler(passwordPayHandler);
        passwordPayHandler.setPayHandler(walletPayment);
        break;
      }
      // Settings gate, amount with fee, then WalletPayment; no card or password step.
      case WALLET_CHARGE_BY_IPG: {
        PaymentManagerComposite walletChargeAssistant = (PaymentManagerComposite) paymentManagerAssistant;
        gateHandler = new SettingsGateHandler(settingManager);
        AmountWithFeeHandler withFeeHandler = new AmountWithFeeHandler(
            amountHelper, walletChargeAssistant, errorMessageHelper);
        walletPayment = new WalletPayment(
            new WalletChargeIpgExecution(paymentManager),
            paymentManager,
            walletChargeRepository,
            walletChargeAssistant,
            false);
        head = gateHandler;
        gateHandler.setNextHandler(withFeeHandler);
        withFeeHandler.setNextHandler(walletPayment);
        break;
      }
      // One-handler chain; the assistant is passed without a cast, so any PaymentAssistant is
      // accepted.
      case BILL_BY_WALLET: {
        BillPayByWalletHandler payByWalletHandler = new BillPayByWalletHandler(
            new BillWalletExecution(paymentManager),
            billPayRepository,
            paymentManagerAssistant);
        head = payByWalletHandler;
        break;
      }
      // Card, PanCheckHandler, then BillPayByPanHandler; the card step gets
      // BillPanPaymentExecution and the bill step BillPanExecution, two separate references to the
      // same manager.
      case BILL_BY_PAN: {
        ControlHandler billAssistant = (ControlHandler) paymentManagerAssistant;
        cardHandler = new CardPayHandler(
            localCardService,
            errorMessageHelper,
            billAssistant,
            paymentManagerAssistant, new BillPanPaymentExecution(paymentManager));
        PanCheckHandler panCheckHandler =
            new PanCheckHandler(billAssistant);
        BillPayByPanHandler billPayByPanHandler = new BillPayByPanHandler(
            new BillPanExecution(paymentManager),
            billPayRepository,
            paymentManagerAssistant);
        head = cardHandler;
        cardHandler.setNextStep(panCheckHandler);
        panCheckHandler.setNextHandler(billPayByPanHandler);
        break;
      }
      // One-handler chain built like BILL_BY_WALLET, with the assistant passed without a cast.
      case PRILABEX_BY_WALLET: {
        PrilabexPayHandler prilabexPayHandler = new PrilabexPayHandler(
            new PrilabexWalletExecution(paymentManager),
            prilabexPayRepository,
            paymentManagerAssistant);
        head = prilabexPayHandler;
        break;
      }
      // Card selection, then PanInvalidPayHandler, then the inquiry handler backed by
      // prilabexPayRepository.
      case PRILABEX_BY_PAN: {
        ControlHandler prilabexAssistant = (ControlHandler) paymentManagerAssistant;
        cardHandler = new CardPayHandler(
            localCardService,
            errorMessageHelper,
            prilabexAssistant,
            paymentManagerAssistant, new PrilabexPanPaymentExecution(paymentManager));
        PanInvalidPayHandler panInvalidPayHandler =
            new PanInvalidPayHandler(prilabexAssistant);
        PrilabexPayInquiryHandler prilabexPayInquiryHandler = new PrilabexPayInquiryHandler(
            new PrilabexPanExecution(paymentManager),
            prilabexPayRepository,
            paymentManagerAssistant);
        head = cardHandler;
        cardHandler.setNextStep(panInvalidPayHandler);
        panInvalidPayHandler.setNextHandler(prilabexPayInquiryHandler);
        break;
      }
      // One-handler chain; the assistant must implement TransactionHandler or the cast throws.
      case INSURANCE_PAYMENT: {
        InsurancePayHandler billPayHandler = new InsurancePayHandler(
            new InsuranceExecution(paymentManager),
            insuranceRepository,
            (TransactionHandler) paymentManagerAssistant);
        head = billPayHandler;
        break;
      }
      // Any PaymentType constant without a case above ends here and throws, so adding a constant
      // requires adding its case too.
      default:
        throw new NoWhenBranchMatchedException();
    }
    // Only the first handler is returned; the rest are reachable solely through the links wired in
    // the chosen case.
    return head;
  }
}
