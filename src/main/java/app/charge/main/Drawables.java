package app.charge.main;

import org.lanraro.cyvaria.app.R;

/**
 * Bank logos and menu icons shown by ContextIconProvider.
 */
public final class Drawables {
    public static final int bank_logo_ansar = R.drawable.bank_logo_ansar;
    public static final int bank_logo_ayande = R.drawable.bank_logo_ayande;
    public static final int bank_logo_caspiyan = R.drawable.bank_logo_caspiyan;
    public static final int bank_logo_day = R.drawable.bank_logo_day;
    public static final int bank_logo_default = R.drawable.bank_logo_default;
    public static final int bank_logo_eghtesade_novin = R.drawable.bank_logo_eghtesade_novin;
    public static final int bank_logo_gardeshgari = R.drawable.bank_logo_gardeshgari;
    public static final int bank_logo_ghavamin = R.drawable.bank_logo_ghavamin;
    public static final int bank_logo_hekmat_iranian = R.drawable.bank_logo_hekmat_iranian;
    public static final int bank_logo_iran = R.drawable.bank_logo_iran;
    public static final int bank_logo_iran_venezuela = R.drawable.bank_logo_iran_venezuela;
    public static final int bank_logo_iran_zamin = R.drawable.bank_logo_iran_zamin;
    public static final int bank_logo_karafarin = R.drawable.bank_logo_karafarin;
    public static final int bank_logo_keshavarzi = R.drawable.bank_logo_keshavarzi;
    public static final int bank_logo_khavarmiane = R.drawable.bank_logo_khavarmiane;
    public static final int bank_logo_kosar = R.drawable.bank_logo_kosar;
    public static final int bank_logo_markazi = R.drawable.bank_logo_markazi;
    public static final int bank_logo_maskan = R.drawable.bank_logo_maskan;
    public static final int bank_logo_mehr_eghtesad = R.drawable.bank_logo_mehr_eghtesad;
    public static final int bank_logo_mehre_iran = R.drawable.bank_logo_mehre_iran;
    public static final int bank_logo_melal = R.drawable.bank_logo_melal;
    public static final int bank_logo_mellat = R.drawable.bank_logo_mellat;
    public static final int bank_logo_noor = R.drawable.bank_logo_noor;
    public static final int bank_logo_parsian = R.drawable.bank_logo_parsian;
    public static final int bank_logo_pasargad = R.drawable.bank_logo_pasargad;
    public static final int bank_logo_postbank = R.drawable.bank_logo_postbank;
    public static final int bank_logo_refah = R.drawable.bank_logo_refah;
    public static final int bank_logo_resalat = R.drawable.bank_logo_resalat;
    public static final int bank_logo_saderat = R.drawable.bank_logo_saderat;
    public static final int bank_logo_saman = R.drawable.bank_logo_saman;
    public static final int bank_logo_sanaat_madan = R.drawable.bank_logo_sanaat_madan;
    public static final int bank_logo_sarmaye = R.drawable.bank_logo_sarmaye;
    public static final int bank_logo_sepah = R.drawable.bank_logo_sepah;
    public static final int bank_logo_shahr = R.drawable.bank_logo_shahr;
    public static final int bank_logo_sina = R.drawable.bank_logo_sina;
    public static final int bank_logo_tejarat = R.drawable.bank_logo_tejarat;
    public static final int bank_logo_tose_saderat = R.drawable.bank_logo_tose_saderat;
    public static final int bank_logo_tosee = R.drawable.bank_logo_tosee;
    public static final int bank_logo_tosee_taavon = R.drawable.bank_logo_tosee_taavon;
    public static final int friends = R.drawable.friends;
    public static final int ic_about_us = R.drawable.ic_about_us;
    public static final int ic_balance_credit = R.drawable.ic_balance_credit;
    public static final int ic_balance_point = R.drawable.ic_balance_point;
    public static final int ic_bazaar = R.drawable.ic_bazaar;
    public static final int ic_bill_main = R.drawable.ic_bill_main;
    public static final int ic_bill_nav = R.drawable.ic_bill_nav;
    public static final int ic_card_to_card = R.drawable.ic_card_to_card;
    public static final int ic_charity = R.drawable.ic_charity;
    public static final int ic_credit_card = R.drawable.ic_credit_card;
    public static final int ic_credit_gray = R.drawable.ic_credit_gray;
    public static final int ic_default_link = R.drawable.ic_default_link;
    public static final int ic_exit = R.drawable.ic_exit;
    public static final int ic_insurance = R.drawable.ic_insurance;
    public static final int ic_irancell = R.drawable.ic_irancell;
    public static final int ic_irancell_simcard = R.drawable.ic_irancell_simcard;
    public static final int ic_link1 = R.drawable.ic_link1;
    public static final int ic_link2 = R.drawable.ic_link2;
    public static final int ic_link3 = R.drawable.ic_link3;
    public static final int ic_mci = R.drawable.ic_mci;
    public static final int ic_messages = R.drawable.ic_messages;
    public static final int ic_prilabex = R.drawable.ic_prilabex;
    public static final int ic_profile = R.drawable.ic_profile;
    public static final int ic_retry = R.drawable.ic_retry;
    public static final int ic_rightel = R.drawable.ic_rightel;
    public static final int ic_settings = R.drawable.ic_settings;
    public static final int ic_shatel = R.drawable.ic_shatel;
    public static final int ic_support_chat = R.drawable.ic_support_chat;
    public static final int ic_support_navigation = R.drawable.ic_support_navigation;
    public static final int ic_taliya = R.drawable.ic_taliya;
}
