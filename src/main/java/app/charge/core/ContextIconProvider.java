/*
 * Resolves icon names from config or screen data to drawable resource ids, and loads the drawable
 * through the app context. getIconId checks a fixed list of feature, menu and operator icons, then
 * hands any other name to the bank-logo table. A name found in neither list maps to 0.
 * getIconDrawable wraps that lookup and turns every failure, including a 0 id or a null name, into
 * null.
 */
package app.charge.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import app.charge.main.Drawables;
import app.charge.main.Icons;

public final class ContextIconProvider implements IconProvider {
    /**
     * Used only to load drawables in getIconDrawable.
     */
    private final Context context;

    public ContextIconProvider(final Context context) {
        this.context = context;
    }

    /**
     * Returns 0 for any name not listed here.
     */
    private int getBankLogoId(String logo) {
        int bank = 0;
        switch (logo) {
            case "bank_logo_parsian": bank = Drawables.bank_logo_parsian; break;
            case "bank_logo_iran": bank = Drawables.bank_logo_iran; break;
            case "bank_logo_noor": bank = Drawables.bank_logo_noor; break;
            case "bank_logo_sina": bank = Drawables.bank_logo_sina; break;
            case "bank_logo_ansar": bank = Drawables.bank_logo_ansar; break;
            case "bank_logo_kosar": bank = Drawables.bank_logo_kosar; break;
            case "bank_logo_melal": bank = Drawables.bank_logo_melal; break;
            case "bank_logo_refah": bank = Drawables.bank_logo_refah; break;
            case "bank_logo_saman": bank = Drawables.bank_logo_saman; break;
            case "bank_logo_sepah": bank = Drawables.bank_logo_sepah; break;
            case "bank_logo_shahr": bank = Drawables.bank_logo_shahr; break;
            case "bank_logo_tosee": bank = Drawables.bank_logo_tosee; break;
            case "bank_logo_khavarmiane": bank = Drawables.bank_logo_khavarmiane; break;
            case "bank_logo_ayande": bank = Drawables.bank_logo_ayande; break;
            case "bank_logo_day": bank = Drawables.bank_logo_day; break;
            case "bank_logo_maskan": bank = Drawables.bank_logo_maskan; break;
            case "bank_logo_mellat": bank = Drawables.bank_logo_mellat; break;
            case "bank_logo_tosee_taavon": bank = Drawables.bank_logo_tosee_taavon; break;
            case "bank_logo_mehre_iran": bank = Drawables.bank_logo_mehre_iran; break;
            case "bank_logo_iran_zamin": bank = Drawables.bank_logo_iran_zamin; break;
            case "bank_logo_ghavamin": bank = Drawables.bank_logo_ghavamin; break;
            case "bank_logo_caspiyan": bank = Drawables.bank_logo_caspiyan; break;
            case "bank_logo_markazi": bank = Drawables.bank_logo_markazi; break;
            case "bank_logo_eghtesade_novin": bank = Drawables.bank_logo_eghtesade_novin; break;
            case "bank_logo_gardeshgari": bank = Drawables.bank_logo_gardeshgari; break;
            case "bank_logo_resalat": bank = Drawables.bank_logo_resalat; break;
            case "bank_logo_karafarin": bank = Drawables.bank_logo_karafarin; break;
            case "bank_logo_postbank": bank = Drawables.bank_logo_postbank; break;
            case "bank_logo_sanaat_madan": bank = Drawables.bank_logo_sanaat_madan; break;
            // The default logo is just another entry, returned only when its own key is asked for;
            // unknown names do not fall back to it.
            case "bank_logo_default": bank = Drawables.bank_logo_default; break;
            case "bank_logo_pasargad": bank = Drawables.bank_logo_pasargad; break;
            case "bank_logo_mehr_eghtesad": bank = Drawables.bank_logo_mehr_eghtesad; break;
            case "bank_logo_saderat": bank = Drawables.bank_logo_saderat; break;
            case "bank_logo_sarmaye": bank = Drawables.bank_logo_sarmaye; break;
            case "bank_logo_keshavarzi": bank = Drawables.bank_logo_keshavarzi; break;
            case "bank_logo_iran_venezuela": bank = Drawables.bank_logo_iran_venezuela; break;
            case "bank_logo_tose_saderat": bank = Drawables.bank_logo_tose_saderat; break;
            case "bank_logo_hekmat_iranian": bank = Drawables.bank_logo_hekmat_iranian; break;
            case "bank_logo_tejarat": bank = Drawables.bank_logo_tejarat; break;
        }
        return bank;
    }

    /**
     * Example: "ic_wallet" yields the id from Icons, "ic_retry" yields the one from Drawables, and
     * an unlisted name such as "unknown" falls through default to the bank table and yields 0.
     */
    @Override
    public int getIconId(String name) {
        int id = 0;

        // A null name throws NullPointerException here, because switching on a null String always
        // does.
        switch (name) {
            case "ic_credit_card": id = Drawables.ic_credit_card; break;
            case "ic_card_to_card": id = Drawables.ic_card_to_card; break;
            // Some names resolve from Icons rather than Drawables; moving an asset between the two
            // classes means changing the matching case here.
            case "ic_voucher": id = Icons.ic_voucher; break;
            case "ic_bill_main": id = Drawables.ic_bill_main; break;
            case "ic_credit": id = Icons.ic_credit; break;
            case "ic_charity": id = Drawables.ic_charity; break;
            case "ic_top_up": id = Icons.ic_top_up; break;
            case "ic_bazaar": id = Drawables.ic_bazaar; break;
            case "ic_wallet": id = Icons.ic_wallet; break;
            case "ic_internet": id = Icons.ic_internet; break;
            case "ic_bill_nav": id = Drawables.ic_bill_nav; break;
            case "ic_insurance": id = Drawables.ic_insurance; break;
            case "ic_credit_gray": id = Drawables.ic_credit_gray; break;
            case "friends": id = Drawables.friends; break;
            case "ic_balance_credit": id = Drawables.ic_balance_credit; break;
            case "ic_balance_point": id = Drawables.ic_balance_point; break;
            case "ic_about_us": id = Drawables.ic_about_us; break;
            case "ic_profile": id = Drawables.ic_profile; break;
            case "ic_support": id = Icons.ic_support; break;
            case "ic_messages": id = Drawables.ic_messages; break;
            case "ic_settings": id = Drawables.ic_settings; break;
            case "ic_exit": id = Drawables.ic_exit; break;
            case "ic_default_link": id = Drawables.ic_default_link; break;
            case "ic_retry": id = Drawables.ic_retry; break;
            case "ic_support_navigation": id = Drawables.ic_support_navigation; break;
            case "ic_support_chat": id = Drawables.ic_support_chat; break;

            case "ic_mci": id = Drawables.ic_mci; break;
            case "ic_rightel": id = Drawables.ic_rightel; break;
            case "ic_irancell": id = Drawables.ic_irancell; break;
            case "ic_shatel": id = Drawables.ic_shatel; break;

            case "ic_prilabex": id = Drawables.ic_prilabex; break;
            case "ic_irancell_simcard": id = Drawables.ic_irancell_simcard; break;
            case "ic_taliya": id = Drawables.ic_taliya; break;

            case "ic_link1": id = Drawables.ic_link1; break;
            case "ic_link2": id = Drawables.ic_link2; break;
            case "ic_link3": id = Drawables.ic_link3; break;
            // Returns directly instead of setting id, so any name missed here gets a second switch
            // over the bank keys.
            default:
                return getBankLogoId(name);
        }
        return id;
    }

    /**
     * Never throws. The 0 id of an unknown name makes the drawable lookup fail, and that
     * exception, like the NullPointerException from a null name, is swallowed so null is returned;
     * callers must handle null.
     */
    @Override
    public Drawable getIconDrawable(String name) {
        Drawable drawable = null;
        try {
            drawable = ContextCompat.getDrawable(context, getIconId(name));
        } catch (Exception ignored) {
        }
        return drawable;
    }
}
