/*
 * Base for validators that all report results as a Pair of a Boolean and a list of Integers. It
 * builds one SharedPackageData and one InsurancePaymentRequest at construction and exposes them
 * through getters. It declares a validator for each input shape (address, discounts, contact
 * person, claim and life arrays, packages, files, dates, code, insurer group, provinces and cars),
 * plus getDefaultConfig. Subclasses must implement all of these, because the base supplies no
 * behaviour for any of them.
 */
package app.calendar.validation;

import java.util.List;

import app.charge.core.PersianCalendar.PersianDate;
import app.insurance.dto.Address;
import app.insurance.dto.Car;
import app.insurance.dto.ClaimHistoryDto;
import app.insurance.dto.DiscountDto;
import app.insurance.dto.DriverDiscount;
import app.insurance.dto.DriverLifePropertyIntegers;
import app.insurance.dto.DriverLifePropertyStrings;
import app.insurance.dto.Insurer;
import app.insurance.dto.InsurancePackage;
import app.insurance.dto.PackageResponse;
import app.insurance.dto.ProvinceDto;
import app.insurance.dto.SharedCarInfo;
import app.insurance.dto.SharedPackageData;
import app.insurance.dto.ThirdPartyDiscount;
import app.payment.request.InsuranceFile;
import app.payment.request.InsurancePaymentRequest;
import app.payment.request.Person;

import kotlin.Pair;

/*******
 * Abstract Class of Validator for all sub class to do validation of specified requests
 *
*******/

public abstract class ValidationBase {
    /*******
     * Base values of configuration
     *
     *******/

    private SharedPackageData config = new SharedPackageData(null, null, null, null, null, null, null, null, 255, null);

    /**
     * Returns the instance built at construction. The field is private and never reassigned here,
     * so every call returns the same object.
     */
    public final SharedPackageData getConfig() {
        return this.config;
    }

    /*******
     * Base values of payment stats transaction
     *
     *******/
    private InsurancePaymentRequest stats = new InsurancePaymentRequest(null, null, 0L, null, null, null,
            null, 127, null);

    /**
     * Returns the single InsurancePaymentRequest created with the object, the same instance on
     * each call.
     */
    public final InsurancePaymentRequest getStats() {
        return this.stats;
    }

    /**
     * Each validator returns a Pair built from a Boolean and a list of Integers, and is
     * implemented per request type by subclasses.
     */
    public abstract Pair<Boolean, List<Integer>> validateBasic(Address inData);

    /**
     * Takes the overall discount together with the third-party and driver discount lists, so one
     * result covers all three.
     */
    public abstract Pair<Boolean, List<Integer>> validateRequest(DiscountDto discount, List<ThirdPartyDiscount> thirdParty, List<DriverDiscount> driverDiscount);

    public abstract Pair<Boolean, List<Integer>> validateInfo(Person contact);

    /**
     * Takes arrays rather than lists for the life-property inputs, alongside the claim history.
     */
    public abstract Pair<Boolean, List<Integer>> validateArrays(ClaimHistoryDto claimHistory, DriverLifePropertyStrings[] driverLife, DriverLifePropertyIntegers[] propertyLife);

    public abstract Pair<Boolean, List<Integer>> validatePair(InsurancePackage packages, PackageResponse response);

    /**
     * Receives the injured driver count separately from the file list.
     */
    public abstract Pair<Boolean, List<Integer>> validateList(List<InsuranceFile> file, int injuredDriverCount);

    public abstract Pair<Boolean, List<Integer>> validateDate(PersianDate date);

    /**
     * Separate from validateFromDate and validateDate, so each subclass decides how each end of a
     * date range is checked.
     */
    public abstract Pair<Boolean, List<Integer>> validateToDate(PersianDate toDate);


    public abstract Pair<Boolean, List<Integer>> validateFromDate(PersianDate fromDate);


    /**
     * Takes a boxed Integer, so a subclass may be called with null.
     */
    public abstract Pair<Boolean, List<Integer>> validateCode(Integer insuranceCode);

    /**
     * Unlike getConfig, this is left to each subclass and is not tied to the config field built
     * here.
     */
    public abstract SharedPackageData getDefaultConfig();


    /**
     * Receives the current insurer's entry alongside the full insurer list.
     */
    public abstract Pair<Boolean, List<Integer>> validateGroup(Insurer currentInsurerRate, List<Insurer> insuranceList);

    public abstract Pair<Boolean, List<Integer>> validateEntries(List<ProvinceDto> provinces);

    /**
     * Checks the shared car fields together with the car list in one call.
     */
    public abstract Pair<Boolean, List<Integer>> validateItems(SharedCarInfo fields, List<Car> cars);

}
