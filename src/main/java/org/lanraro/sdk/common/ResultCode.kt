/*
 * Turns integer result codes into fixed Persian message strings for display. The object holds no
 * state, so its two lookups can be called in any order and any number of times with the same
 * result. Each lookup starts from a generic default text and lets a constant `when` replace it.
 * Any code without a branch, including negative numbers, keeps the default, so neither method ever
 * returns null or throws. The wallet lookup shares its branches and texts with the general one but
 * covers fewer codes.
 */
package org.lanraro.sdk.common

object ResultCode {

    /**
     * Covers codes 0 to 12, 30 to 35 and 37, 1001 to 1012 with gaps, 2001, 3000 to 3003, and 4000
     * to 4007 apart from 4001; for example getMessage(36) or getMessage(4001) has no branch and
     * returns the default text.
     */
    fun getMessage(resultCode: Int): String {
        // Initialize with a default value "خطا رخ داد."
        var message = "خطا رخ داد."
        // Each branch is a distinct constant, so the order of the branches has no effect on the
        // result, and 37 sitting before 34 changes nothing.
        when (resultCode) {
            0 -> message = "موفق"
            1 -> message =
                "در حال حاضر سوييچ بانک صادرکننده فعال نمي باشد. لطفا بعدا تلاش کنيد"
            2 -> message =
                "تراکنش بانکی با خطا مواجه شد. چند دقیقه دیگر تلاش کنید"
            3 -> message = "شماره کارت بانکی صحیح نمی باشد"
            4 -> message = "کارت بانکی شما منقضی شده است"
            5 -> message = "امکان خرید برای کارت بانکی شما غیر فعال می باشد"
            6 -> message = "شما بیش از 3 بار رمز اشتباه وارد کرده اید"
            7 -> message = "موجودی حساب بانکی شما کافی نمی باشد"
            8 -> message =
                "رمز دوم کارت بانکی را اشتباه وارد کرده اید"
            9 -> message = "حساب بانکی شما غیر فعال می باشد"
            10 -> message =
                "رمز دوم کارت بانکی شما مسدود شده است. به عابر بانک مراجعه کنید"
            11 -> message = "کارت بانکی شما غیر فعال می باشد"
            12 -> message = "تراکنش انجام نشد. لطفا با پشتیبانی تماس بگیرید"
            // Codes 30 and 31 give identical text, as do 12 and 33, so a caller holding only the
            // message cannot tell these codes apart.
            30 -> message =
                "عملیات شارژمستقیم با مشکل مواجه شده است. لطفا با پشتیبانی تماس بگیرید"

            31 -> message =
                "عملیات شارژمستقیم با مشکل مواجه شده است. لطفا با پشتیبانی تماس بگیرید"

            32 -> message =
                "به علت محدودیت سقف پرداخت، امکان انجام عملیات وجود ندارد"

            33 -> message = "تراکنش انجام نشد. لطفا با پشتیبانی تماس بگیرید"

            37 -> message =
                "عملیات خرید نا موفق بود، مبلغ به حساب شما عودت داده خواهد شد."

            34 -> message = "عملیات با مشکل مواجه شده است. لطفا مجددا تلاش کنید"

            35 -> message =
                "در حال حاضر امکان فروش شارژ وجود ندارد. چند دقیقه دیگر تلاش کنید"

            // This text equals the default, so 1001 and any unlisted code produce the same string.
            1001 -> message = "خطا رخ داد."
            1002 ->
                message = "اطلاعات شناسایی شما نا معتبر می باشد."

            1004 ->
                message = "کد ارسالی صحیح نمی باشد."

            1005 -> message =
                "سرویس در حال بروز رسانی میباشد. لطفا دقایقی دیگر تلاش نمایید."

            1006 -> message = "کد بازاریابی صحیح نمی باشد. لطفا دوباره تلاش نمایید."

            1010 -> message =
                "شماره دعوت کننده و دعوت شونده یکی می باشد"

            1011 -> message =
                "شماره معرفی شده ، قبلا ثبت نام کرده است"

            1012 -> message =
                "شماره تلفن وارد شده صحیح نمی باشد"

            4000 -> message =
                "متاسفانه دستگاه شما روت شده می باشد."

            2001 ->
                message = "امکان دسترسی به اینترنت وجود ندارد.لطفا تنظیمات اتصال به اینترنت را بررسی نمایید."

            3000 -> message =
                "درگاه پرداخت مسقیم در حال حاضر در دسترس نیست."

            3001 -> message =
                "پاسخی از سمت بانک دریافت نشد، لطفا با پشتیبانی تماس بگیرید."

            3002 -> message =
                "در حال حاضر امکان استفاده از اعتبار فعال نیست."

            3003 -> message =
                "مبلغ شارژ اعتبار خارج از محدوده صحیح می باشد"

            4002 -> message =
                "با توجه به اینکه این شماره قبلا در سیستم ثبت نام کرده است شما امکان دعوت آن را ندارید"

            // Unlike the other messages, this one holds embedded newlines, including one at the
            // end, so it renders on several lines and carries a trailing line break.
            4003 -> message =
                "شماره تکراری !\n قبلا این شماره دعوت شده است لطفا با شماره ای دیگری مجددا اقدام نمایید.\n"

            4004 -> message =
                "دعوت شونده ، خودش دعوت کننده مجموعه دیگری است"

            4005 -> message = "فروشگاه درست نمی باشد"

            4006 -> message =
                "درخواست دعوت منقضی شده است"

            4007 -> message =
                "درخواست دعوت قبلا رد شده است"
        }

        // Return the message
        return message
    }

    /**
     * Works like getMessage with the same text for each shared code, but has no branches for 1010,
     * 1011, 1012 or 4002 to 4007. For example, getWalletMessage(4003) returns the default while
     * getMessage(4003) returns the multi-line text. Edits to a shared message must be made in both
     * methods to keep them matching.
     */
    fun getWalletMessage(resultCode: Int): String {
        // Initialize with a default value "خطا رخ داد."
        var message = "خطا رخ داد."
        when (resultCode) {
            0 -> message = "موفق"
            1 -> message =
                "در حال حاضر سوييچ بانک صادرکننده فعال نمي باشد. لطفا بعدا تلاش کنيد"
            2 -> message =
                "تراکنش بانکی با خطا مواجه شد. چند دقیقه دیگر تلاش کنید"
            3 -> message = "شماره کارت بانکی صحیح نمی باشد"
            4 -> message = "کارت بانکی شما منقضی شده است"
            5 -> message = "امکان خرید برای کارت بانکی شما غیر فعال می باشد"
            6 -> message = "شما بیش از 3 بار رمز اشتباه وارد کرده اید"
            7 -> message = "موجودی حساب بانکی شما کافی نمی باشد"
            8 -> message =
                "رمز دوم کارت بانکی را اشتباه وارد کرده اید"
            9 -> message = "حساب بانکی شما غیر فعال می باشد"
            10 -> message =
                "رمز دوم کارت بانکی شما مسدود شده است. به عابر بانک مراجعه کنید"
            11 -> message = "کارت بانکی شما غیر فعال می باشد"
            12 -> message = "تراکنش انجام نشد. لطفا با پشتیبانی تماس بگیرید"
            30 -> message =
                "عملیات شارژمستقیم با مشکل مواجه شده است. لطفا با پشتیبانی تماس بگیرید"

            31 -> message =
                "عملیات شارژمستقیم با مشکل مواجه شده است. لطفا با پشتیبانی تماس بگیرید"

            32 -> message =
                "به علت محدودیت سقف پرداخت، امکان انجام عملیات وجود ندارد"

            33 -> message = "تراکنش انجام نشد. لطفا با پشتیبانی تماس بگیرید"

            37 -> message =
                "عملیات خرید نا موفق بود، مبلغ به حساب شما عودت داده خواهد شد."

            34 -> message = "عملیات با مشکل مواجه شده است. لطفا مجددا تلاش کنید"

            35 -> message =
                "در حال حاضر امکان فروش شارژ وجود ندارد. چند دقیقه دیگر تلاش کنید"

            1001 -> message = "خطا رخ داد."
            1002 ->
                message = "اطلاعات شناسایی شما نا معتبر می باشد."

            1004 ->
                message = "کد ارسالی صحیح نمی باشد."

            1005 -> message =
                "سرویس در حال بروز رسانی میباشد. لطفا دقایقی دیگر تلاش نمایید."

            1006 -> message = "کد بازاریابی صحیح نمی باشد. لطفا دوباره تلاش نمایید."

            // Code 4000 is the only 4000-series code this method maps, so other codes from that
            // range fall through to the default.
            4000 -> message =
                "متاسفانه دستگاه شما روت شده می باشد."

            2001 ->
                message = "امکان دسترسی به اینترنت وجود ندارد.لطفا تنظیمات اتصال به اینترنت را بررسی نمایید."

            3000 -> message =
                "درگاه پرداخت مسقیم در حال حاضر در دسترس نیست."

            3001 -> message =
                "پاسخی از سمت بانک دریافت نشد، لطفا با پشتیبانی تماس بگیرید."

            3002 -> message =
                "در حال حاضر امکان استفاده از اعتبار فعال نیست."

            3003 -> message =
                "مبلغ شارژ اعتبار خارج از محدوده صحیح می باشد"

        }

        // Return the message
        return message
    }
}
