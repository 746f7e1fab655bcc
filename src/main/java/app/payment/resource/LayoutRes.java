package app.payment.resource;

import org.lanraro.cyvaria.app.R;

/**
 * Layouts of the payment bindings; the pay and delivery screens use the card-payment and card-list
 * layouts.
 */
public final class LayoutRes {
    public static final int bankCardPayment = R.layout.bank_card_payment;
    public static final int card_kala_resan_bag = R.layout.card_kala_resan_bag;
    public static final int fragmentProductDelivery = R.layout.fragment_card_list;
    public static final int fragment_card_list = R.layout.fragment_card_list;
    public static final int fragment_select = R.layout.fragment_select;
    public static final int item_card = R.layout.item_card;
    public static final int prilaBexPay = R.layout.bank_card_payment;
    public static final int settingsForm = R.layout.settings_form;

    private LayoutRes() {
    }
}
