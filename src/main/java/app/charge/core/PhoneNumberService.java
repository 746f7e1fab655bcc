/*
 * Declares phone number handling: a validity test and an allowance check against a payment
 * DetailResponse, which reports rejection through one of three checked exceptions. It also
 * declares normalization, localization and conversion to one of four PhoneType formats.
 */
package app.charge.core;

import app.payment.model.DetailResponse;

public interface PhoneNumberService {

    boolean isValid(String phoneNumber);

    boolean isAllowed(String phoneNumber, DetailResponse response) throws InvalidPhoneNumberException, ForbiddenPhoneNumberException, TransportPhoneNumberException;

    String normalize(String phoneNumber);

    String localize(String phoneNumber) throws InvalidPhoneNumberException;

    String format(PhoneNumberService.PhoneType to, String phoneNumber) throws InvalidPhoneNumberException;

    enum PhoneType {
        Type98,
        Type09,
        TypePlus98,
        Type0098,
    }

    /**
     * Each exception holds no state and overrides getMessage with a fixed text, so callers can
     * tell them apart only by type.
     */
    final class TransportPhoneNumberException extends Exception {
        @Override
        public String getMessage() {
            return "Transport phoneNumber !";
        }
    }

    final class ForbiddenPhoneNumberException extends Exception {
        @Override
        public String getMessage() {
            return "Forbidden phoneNumber !";
        }
    }

    final class InvalidPhoneNumberException extends Exception {
        @Override
        public String getMessage() {
            return "Invalid phoneNumber format!";
        }
    }
}
