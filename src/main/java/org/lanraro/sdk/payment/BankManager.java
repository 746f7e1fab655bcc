/*
 * Identifies the issuing bank of an Iranian card number by matching it against a fixed list of
 * prefix patterns, each tied to a display name, Latin name and logo drawable. getBanks builds the
 * list, and getBank walks it in order and returns the first match, or a generic card entry when
 * none matches. getBankFromFirst6Digits pads a six-digit prefix to full length so the same
 * patterns pick a logo from a prefix alone.
 */
package org.lanraro.sdk.payment;

import java.util.ArrayList;

import org.lanraro.sdk.R;

public class BankManager implements BankManagerInterface {
    /**
     * A new list is built on every call, so changes a caller makes to it are not seen by later
     * calls. Each pattern is a six-digit prefix followed by exactly ten digits, and String.matches
     * needs the whole string to match, so only a bare 16-digit string, with no dashes or spaces,
     * can match.
     */
    public ArrayList<Bank> getBanks(){
        ArrayList<Bank> result = new ArrayList<>();
        // A bank with several prefixes gets one entry per prefix, all with the same name and logo.
        // List order decides ties: 621986 appears both here and under the "Tat" entry, and getBank
        // returns this earlier one.
        result.add(new Bank("سامان","Saman","621986\\d{10}$", R.drawable.bank_logo_saman));
        result.add(new Bank("اقتصاد نوین","EghtesadeNovin","627412\\d{10}$", R.drawable.bank_logo_eghtesade_novin));
        result.add(new Bank("ملت","Mellat","610433\\d{10}$", R.drawable.bank_logo_mellat));
        result.add(new Bank("ملت","Mellat","991975\\d{10}$", R.drawable.bank_logo_mellat));
        result.add(new Bank("کشاورزی","Keshavarzi","603770\\d{10}$", R.drawable.bank_logo_keshavarzi));
        result.add(new Bank("کشاورزی","Keshavarzi","639217\\d{10}$", R.drawable.bank_logo_keshavarzi));
        result.add(new Bank("سینا","Sina","639346\\d{10}$", R.drawable.bank_logo_sina));
        result.add(new Bank("پارسیان","Parsian","622106\\d{10}$", R.drawable.bank_logo_parsian));
        result.add(new Bank("پارسیان","Parsian","639194\\d{10}$", R.drawable.bank_logo_parsian));
        result.add(new Bank("پارسیان","Parsian","627884\\d{10}$", R.drawable.bank_logo_parsian));
        result.add(new Bank("توسعه صادرات","ToseyeSaderat","627648\\d{10}$", R.drawable.bank_logo_tose_saderat));
        result.add(new Bank("توسعه صادرات","ToseyeSaderat","207177\\d{10}$", R.drawable.bank_logo_tose_saderat));
        result.add(new Bank("صنعت و معدن","SanatoMadan","627961\\d{10}$", R.drawable.bank_logo_sanaat_madan));
        result.add(new Bank("پاسارگاد","Pasargad","502229\\d{10}$", R.drawable.bank_logo_pasargad));
        result.add(new Bank("پاسارگاد","Pasargad","639347\\d{10}$", R.drawable.bank_logo_pasargad));
        result.add(new Bank("ملی","Melli","603799\\d{10}$", R.drawable.bank_logo_iran));
        result.add(new Bank("صادرات","Saderat","603769\\d{10}$", R.drawable.bank_logo_saderat));
        result.add(new Bank("پست بانک","PostBank","627760\\d{10}$", R.drawable.bank_logo_postbank));
        result.add(new Bank("تجارت","Tejarat","627353\\d{10}$", R.drawable.bank_logo_tejarat));
        result.add(new Bank("تجارت","Tejarat","585983\\d{10}$", R.drawable.bank_logo_tejarat));
        result.add(new Bank("توسعه تعاون","ToseyeTavon","502908\\d{10}$", R.drawable.bank_logo_tosee_taavon));
        result.add(new Bank("انصار","Ansar","627381\\d{10}$", R.drawable.bank_logo_ansar));
        result.add(new Bank("رفاه","Refah","589463\\d{10}$", R.drawable.bank_logo_refah));
        result.add(new Bank("سپه","Sepah","589210\\d{10}$", R.drawable.bank_logo_sepah));
        result.add(new Bank("سرمایه","Sarmayeh","639607\\d{10}$", R.drawable.bank_logo_sarmaye));
        result.add(new Bank("آینده","Tat","636214\\d{10}$", R.drawable.bank_logo_ayande));
        result.add(new Bank("آینده","Tat","621986\\d{10}$", R.drawable.bank_logo_ayande));
        result.add(new Bank("کار آفرین","KarAfarin","627488\\d{10}$", R.drawable.bank_logo_karafarin));
        result.add(new Bank("کار آفرین","KarAfarin","502910\\d{10}$", R.drawable.bank_logo_karafarin));
        result.add(new Bank("مسکن","Maskan","628023\\d{10}$", R.drawable.bank_logo_maskan));
        result.add(new Bank("مهر ایران","Mehr","606373\\d{10}$", R.drawable.bank_logo_mehre_iran));
        result.add(new Bank("دی","Dey","502938\\d{10}$", R.drawable.bank_logo_day));
        result.add(new Bank("شهر","Shahr","504706\\d{10}$", R.drawable.bank_logo_shahr));
        result.add(new Bank("شهر","Shahr","502806\\d{10}$", R.drawable.bank_logo_shahr));
        result.add(new Bank("موسسه توسعه","MoaseseyeTosee","628157\\d{10}$", R.drawable.bank_logo_tosee));
        result.add(new Bank("قوامین","Ghavamin","639599\\d{10}$", R.drawable.bank_logo_ghavamin));
        result.add(new Bank("گردشگری","Gardeshgari","505416\\d{10}$", R.drawable.bank_logo_gardeshgari));
        result.add(new Bank("حکمت ایرانیان","HekmatIranian","636949\\d{10}$", R.drawable.bank_logo_hekmat_iranian));
        result.add(new Bank("ایران زمین","IranZamin","505785\\d{10}$", R.drawable.bank_logo_iran_zamin));
        result.add(new Bank("رسالت","Resalat","504172\\d{10}$", R.drawable.bank_logo_resalat));
        result.add(new Bank("خاورمیانه","Khavarmiane","505809\\d{10}$", R.drawable.bank_logo_khavarmiane));
        result.add(new Bank("کوثر","Kosar","505801\\d{10}$", R.drawable.bank_logo_kosar));
        result.add(new Bank("ملل","Melal","606256\\d{10}$", R.drawable.bank_logo_melal));
        result.add(new Bank("مهر اقتصاد","Mehreghtesad","639370\\d{10}$", R.drawable.bank_logo_mehr_eghtesad));
        result.add(new Bank("بانک مرکزی","Markazi","636795\\d{10}$", R.drawable.bank_logo_markazi));
        return result;
    }

    /**
     * finds the bank whose card number pattern matches the given card number,
     * or a generic bank if none matches
     */
    public Bank getBank(String cardNumber) {
        // A null card number gives null rather than the generic entry, so callers passing possibly
        // null input must check the result.
        if (cardNumber==null)
            return null;

        // This scans the 45 entries in order. For example, "6037991234567890" matches the 603799
        // pattern and returns the Melli entry. "6037-9912-3456-7890" matches nothing because of
        // the dashes, and falls through to the generic entry.
        for (Bank b : getBanks()) {
            if (cardNumber.matches(b.getCardNumberPattern()))
                return b;
        }
        // The fallback has a null pattern, the Latin name "Bank" and the generic logo, and it is a
        // new instance on every call.
        return new Bank("کارت","Bank", null, R.drawable.bank);
    }

    public int getBankFromFirst6Digits(String cardStarting6Digits) {
        // For example, "603799" plus ten zeros gives "6037990000000000", which matches Melli's
        // pattern and yields its logo. Input that is not six digits makes a string of the wrong
        // length that matches nothing, so the generic logo comes back. Even null input becomes a
        // non-null string here, so getBank never returns null on this path.
        Bank bank = getBank(cardStarting6Digits + "0000000000");
        return bank.getLogoResourceId();
    }
}
