/*
 * Checks and rewrites mobile numbers in four forms that differ only by their leading prefix: 09…,
 * 98…, +98… and 0098…. detectType picks the form from the prefix alone, and format, localize and
 * extractPrefix branch on it; isValid also checks the length for each form. isAllowed chains these
 * steps: it validates the raw number, converts it to the 98 form, cuts off its prefix and checks
 * that prefix against the exclusive, forbidden and acceptable lists of a DetailResponse. It
 * reports a rejection by throwing an exception, never by returning false.
 */
package app.charge.core;

import app.payment.model.DetailResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class PhoneNumberFormatter implements PhoneNumberService {
    @Override
    public String format(PhoneType type, String phoneNumber) throws InvalidPhoneNumberException {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        // The form is detected on the raw input, because format neither strips whitespace nor
        // checks length. A number with none of the four prefixes throws
        // InvalidPhoneNumberException.
        PhoneType detected = detectType(phoneNumber);
        if (detected == PhoneType.Type09) {
            if (type == PhoneType.Type09) {
                return phoneNumber;
            }
            if (type == PhoneType.Type98) {
                // Drops the leading 0 and adds 98, so "09121234567" becomes "989121234567". The
                // next two branches add "+98" or "0098" to the same remainder.
                String substring = phoneNumber.substring(1);
                Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.String).substring(startIndex)");
                return "98" + substring;
            } else if (type == PhoneType.TypePlus98) {
                String substring2 = phoneNumber.substring(1);
                Intrinsics.checkNotNullExpressionValue(substring2, "(this as java.lang.String).substring(startIndex)");
                return "+98" + substring2;
            } else if (type == PhoneType.Type0098) {
                String substring3 = phoneNumber.substring(1);
                Intrinsics.checkNotNullExpressionValue(substring3, "(this as java.lang.String).substring(startIndex)");
                return "0098" + substring3;
            } else {
                throw new NoWhenBranchMatchedException();
            }
        } else if (detected == PhoneType.TypePlus98) {
            if (type == PhoneType.Type09) {
                // Drops "+98" and adds 0, so "+989121234567" becomes "09121234567". The following
                // branches drop only the "+" and keep the "98".
                String substring4 = phoneNumber.substring(3);
                Intrinsics.checkNotNullExpressionValue(substring4, "(this as java.lang.String).substring(startIndex)");
                return '0' + substring4;
            } else if (type == PhoneType.Type98) {
                String substring5 = phoneNumber.substring(1);
                Intrinsics.checkNotNullExpressionValue(substring5, "(this as java.lang.String).substring(startIndex)");
                return substring5;
            } else if (type == PhoneType.TypePlus98) {
                return phoneNumber;
            } else {
                if (type == PhoneType.Type0098) {
                    String substring6 = phoneNumber.substring(1);
                    Intrinsics.checkNotNullExpressionValue(substring6, "(this as java.lang.String).substring(startIndex)");
                    return "00" + substring6;
                }
                throw new NoWhenBranchMatchedException();
            }
        } else if (detected == PhoneType.Type0098) {
            if (type == PhoneType.Type09) {
                // Drops "0098" and adds 0, so "00989121234567" becomes "09121234567". The next
                // branches drop only the "00".
                String substring7 = phoneNumber.substring(4);
                Intrinsics.checkNotNullExpressionValue(substring7, "(this as java.lang.String).substring(startIndex)");
                return '0' + substring7;
            } else if (type == PhoneType.Type98) {
                String substring8 = phoneNumber.substring(2);
                Intrinsics.checkNotNullExpressionValue(substring8, "(this as java.lang.String).substring(startIndex)");
                return substring8;
            } else if (type == PhoneType.TypePlus98) {
                String substring9 = phoneNumber.substring(2);
                Intrinsics.checkNotNullExpressionValue(substring9, "(this as java.lang.String).substring(startIndex)");
                return '+' + substring9;
            } else if (type == PhoneType.Type0098) {
                return phoneNumber;
            } else {
                throw new NoWhenBranchMatchedException();
            }
        } else if (detected == PhoneType.Type98) {
            if (type == PhoneType.Type09) {
                // Drops "98" and adds 0, so "989121234567" becomes "09121234567". The other
                // targets just put "+" or "00" in front.
                String substring10 = phoneNumber.substring(2);
                Intrinsics.checkNotNullExpressionValue(substring10, "(this as java.lang.String).substring(startIndex)");
                return '0' + substring10;
            } else if (type == PhoneType.Type98) {
                return phoneNumber;
            } else {
                if (type == PhoneType.TypePlus98) {
                    return '+' + phoneNumber;
                }
                if (type == PhoneType.Type0098) {
                    return "00" + phoneNumber;
                }
                throw new NoWhenBranchMatchedException();
            }
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public boolean isValid(String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        // Only the length and prefix are checked, not whether the rest is digits. Whitespace
        // counts toward the length, so "0912 123 4567" has 13 characters and fails.
        if ((phoneNumber.length() == 11 && StringsKt.startsWith(phoneNumber, "09", false)) || ((phoneNumber.length() == 12 && StringsKt.startsWith(phoneNumber, "98", false)) || ((phoneNumber.length() == 13 && StringsKt.startsWith(phoneNumber, "+98", false)) || (phoneNumber.length() == 14 && StringsKt.startsWith(phoneNumber, "0098", false))))) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isAllowed(String phoneNumber, DetailResponse detailResponse) {
        try {
            Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
            Intrinsics.checkNotNullParameter(detailResponse, "detailResponse");
            // Validation runs on the raw number before any whitespace is removed, so input
            // containing spaces is rejected here.
            if (!isValid(phoneNumber)) {
                throw new InvalidPhoneNumberException();
            }
            // Whitespace is stripped from the acceptable prefixes only; exclusive and forbidden
            // entries are compared exactly as given.
            List<String> updated = new ArrayList<>();
            for (String prefix : detailResponse.getPhoneNumberSubModel().getAcceptablePrefixes()) {
                updated.add(normalize(prefix));
            }
            // localize always yields the 98 form, so extractPrefix returns its first four
            // characters. For example, "09121234567" becomes "989121234567" and then "9891", so
            // list entries must use that form to match.
            String extracted = extractPrefix(localize(phoneNumber));
            // A non-empty exclusive list overrides the other two lists: the prefix must be in it,
            // and the forbidden and acceptable lists are then ignored.
            if (!detailResponse.getPhoneNumberSubModel().getExclusivePrefixes().isEmpty()) {
                if (!detailResponse.getPhoneNumberSubModel().getExclusivePrefixes().contains(extracted)) {
                    throw new InvalidPhoneNumberException();
                }
            } else {
                // Without an exclusive list, the forbidden list is checked first. An empty
                // acceptable list then allows any prefix that is not forbidden.
                if (!detailResponse.getPhoneNumberSubModel().getForbiddenPrefixes().isEmpty() && detailResponse.getPhoneNumberSubModel().getForbiddenPrefixes().contains(extracted)) {
                    throw new ForbiddenPhoneNumberException();
                }
                if (!detailResponse.getPhoneNumberSubModel().getAcceptablePrefixes().isEmpty() && !updated.contains(extracted)) {
                    throw new TransportPhoneNumberException();
                }
            }
            // This is the only return, so the method returns true or throws.
            return true;
        } catch (Throwable thrown) {
            // Every throwable, including the failed null-parameter checks and the exceptions
            // above, leaves unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    @Override
    public String normalize(String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        // Splitting at each whitespace character and joining with no separator removes all
        // whitespace, so "0912 123 4567" becomes "09121234567". A limit of -1 means the join
        // truncates nothing.
        return CollectionsKt.joinToString(new Regex("\\s").split(phoneNumber, 0), "", "", "", -1, "...", null);
    }

    @Override
    public String localize(String phoneNumber) throws InvalidPhoneNumberException {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        // The type is detected and the substring below is cut on the whitespace-free form.
        phoneNumber = normalize(phoneNumber);
        // Every branch yields the 98 form: "09…" has its 0 swapped for 98, "+98…" loses the "+"
        // and "0098…" loses the "00". Length is not checked.
        PhoneType detected = detectType(phoneNumber);
        if (detected == PhoneType.Type09) {
            String substring = phoneNumber.substring(1);
            Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.String).substring(startIndex)");
            return "98" + substring;
        } else if (detected == PhoneType.TypePlus98) {
            String substring2 = phoneNumber.substring(1);
            Intrinsics.checkNotNullExpressionValue(substring2, "(this as java.lang.String).substring(startIndex)");
            return substring2;
        } else if (detected == PhoneType.Type0098) {
            String substring3 = phoneNumber.substring(2);
            Intrinsics.checkNotNullExpressionValue(substring3, "(this as java.lang.String).substring(startIndex)");
            return substring3;
        } else if (detected == PhoneType.Type98) {
            return phoneNumber;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    public PhoneType detectType(String phoneNumber) throws InvalidPhoneNumberException {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        // The prefixes are tested in turn, but none of the four starts with another, so the order
        // decides no case. Anything else, including an empty string, throws.
        if (StringsKt.startsWith(phoneNumber, "09", false)) {
            return PhoneType.Type09;
        }
        if (StringsKt.startsWith(phoneNumber, "98", false)) {
            return PhoneType.Type98;
        }
        if (StringsKt.startsWith(phoneNumber, "+98", false)) {
            return PhoneType.TypePlus98;
        }
        if (StringsKt.startsWith(phoneNumber, "0098", false)) {
            return PhoneType.Type0098;
        }
        throw new InvalidPhoneNumberException();
    }

    public String extractPrefix(String phoneNumber) throws InvalidPhoneNumberException {
        String substring;
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        PhoneType detected = detectType(phoneNumber);
        // Prefix lengths differ by form: "0912123" for 09, "9891" for 98, "+9891" for +98 and
        // "009891" for 0098. A string shorter than its form's length makes substring throw
        // StringIndexOutOfBoundsException.
        if (detected == PhoneType.Type09) {
            substring = phoneNumber.substring(0, 7);
        } else if (detected == PhoneType.Type98) {
            substring = phoneNumber.substring(0, 4);
        } else if (detected == PhoneType.TypePlus98) {
            substring = phoneNumber.substring(0, 5);
        } else if (detected == PhoneType.Type0098) {
            substring = phoneNumber.substring(0, 6);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
        return substring;
    }

    // Lets checked exceptions pass through a method that does not declare them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets the caller write throw, and that throw is never
        // reached.
        throw (T) thrown;
    }
}
