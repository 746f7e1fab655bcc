/*
 * Abstract view model for the about-us screen that declares four contact actions: phone call,
 * Instagram page, email and Telegram.
 */
package ir.co.lanraro.cyvaria.aboutus;

import ir.cyvaria.libcore.viewmodel.AbsBaseViewModel;

public abstract class AboutUsViewModel extends AbsBaseViewModel {

    public abstract void callPhone(String number);

    public abstract void openInstagram(String url);

    public abstract void sendMail(String mail);

    public abstract void openTelegram(String telegramAddress);
}
