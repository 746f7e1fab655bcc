/*
 * Validates, one input at a time, the answers of a multi-step car insurance form and records each
 * accepted answer in shared state from getConfig() or getStats(). Every validate method returns a
 * Pair of a pass flag and a list of integer error codes. Codes found within one stage are
 * collected together, and the method returns at the stage's checkpoint, so later checks run only
 * on input that passed the earlier ones. Some methods read what earlier ones stored. validateDate
 * and validateToDate need sharedCarInfo with a construction year, which validateItems stores.
 * validateFromDate needs previousCarInfo.endDate, which validateToDate stores.
 */
package app.calendar.validation

import app.calendar.util.CalendarUtilKt
import app.calendar.util.containsDigit
import app.calendar.util.currentYear
import app.calendar.util.isJalaliLeapYear
import app.calendar.util.isRangeValid
import app.calendar.util.isStartAfterToday
import app.calendar.util.isValidNationalId
import app.charge.core.PersianCalendar
import app.charge.core.PersianCalendar.PersianDate
import app.charge.core.PhoneNumberService
import app.insurance.dto.Address
import app.insurance.dto.Car
import app.insurance.dto.ClaimHistoryDto
import app.insurance.dto.CompanyDto
import app.insurance.dto.DiscountDto
import app.insurance.dto.DriverDiscount
import app.insurance.dto.DriverLifePropertyIntegers
import app.insurance.dto.DriverLifePropertyStrings
import app.insurance.dto.Insurer
import app.insurance.dto.InsurancePackage
import app.insurance.dto.PackageResponse
import app.insurance.dto.ProvinceDto
import app.insurance.dto.SelectedCarDto
import app.insurance.dto.SelectedConstructionYearDto
import app.insurance.dto.SelectedModelDto
import app.insurance.dto.SharedCarInfo
import app.insurance.dto.ThirdPartyDiscount
import app.payment.request.InsuranceFile
import app.payment.request.PackageDto
import app.payment.request.Person
import ir.cyvaria.libcore.viewmodel.toEnglishDigits

/**
 * The phone number service is used only by isPhoneNumberValid. Every other rule is written inline
 * or comes from the calendar helper functions.
 */
class RequestValidator(
    private val phoneNumberHelper: PhoneNumberService
) : ValidationBase() {

    override fun getDefaultConfig() = getConfig()

    /**
     * Null gives [11]. Only 0, 1 and 2 are accepted and stored as insuranceStatus. For example, 3
     * returns false with [12], and the stored status is left unchanged.
     */
    override fun validateCode(code: Int?): Pair<Boolean, List<Int>> {
        val errorCodes = mutableListOf<Int>()

        if (code == null) {
            errorCodes.add(11)
            return Pair(false, errorCodes)
        }

        val isValid = code in 0..2

        if (isValid)
            getConfig().insuranceStatus = code
        else
            errorCodes.add(12)

        return Pair(isValid, errorCodes)
    }

    /**
     * A null address stops at once with 84. If any of the four fields is missing, it stops with 82
     * alone. The id, title and postal code checks then add their codes together.
     */
    override fun validateBasic(address: Address?): Pair<Boolean, List<Int>> {
        val errorCodes = mutableListOf<Int>()

        address ?: run {
            errorCodes.add(84)
            return Pair(false, errorCodes)
        }

        val province = address.province
        val city = address.city
        val description = address.description
        val postalCode = address.postalCode

        if (province == null || city == null || description.isNullOrEmpty() || postalCode.isNullOrEmpty()) {
            errorCodes.add(82)
            return Pair(false, errorCodes)
        }

        // Province and city each have two checks that share a code. A province with id 0 and an
        // empty title gives [85, 85].
        if (province.provinceId <= 0)
            errorCodes.add(85)
        if (province.title.isNullOrEmpty())
            errorCodes.add(85)

        if (city.cityId <= 0)
            errorCodes.add(86)
        if (city.title.isNullOrEmpty())
            errorCodes.add(86)

        // Only the length is checked, so any 10 characters pass, digits or not.
        if (postalCode.length != 10)
            errorCodes.add(87)

        if (errorCodes.isNotEmpty())
            return Pair(false, errorCodes)

        // The address goes into getStats() only when every check passed.
        getStats().address = address
        return Pair(true, errorCodes)
    }

    /**
     * A null insurer also has a null id, so it gives [13, 14] rather than a single code.
     */
    override fun validateGroup(
        insurer: Insurer?,
        insurerList: List<Insurer>,
    ): Pair<Boolean, List<Int>> {
        val errorCodes = mutableListOf<Int>()

        val mockIds = insurerList.map { it.id }

        insurer ?: run {
            errorCodes.add(13)
        }

        val id = insurer?.id ?: run {
            errorCodes.add(14)
            null
        }

        if (errorCodes.isNotEmpty()) {
            return Pair(false, errorCodes)
        }

        // Both !! operands are non-null here, because the checkpoint above returns whenever
        // insurer or its id was missing. Id 0 counts as invalid.
        if (id!! <= 0 || insurer!!.title.isNullOrEmpty() || insurer.logoUrl.isNullOrEmpty()) {
            errorCodes.add(15)
            return Pair(false, errorCodes)
        }

        // The id must appear among the ids in insurerList. An empty list rejects every insurer
        // with 16.
        if (!mockIds.contains(id)) {
            errorCodes.add(16)
            return Pair(false, errorCodes)
        }

        // Only id and title are kept in previousCarInfo. The logo URL is checked but not stored.
        getConfig().previousCarInfo.companyDto = CompanyDto(
            insurer.id,
            insurer.title
        )

        return Pair(true, errorCodes)
    }

    /**
     * The package must be present and complete, and it must appear in packageResponse.payloads.
     * Only then are its company, price and titles written to shared state.
     */
    override fun validatePair(
        pack: InsurancePackage?,
        packageResponse: PackageResponse,
    ): Pair<Boolean, List<Int>> {
        val errorCodes = mutableListOf<Int>()
        val mockIds = packageResponse.payloads.map { it.packageId }

        // As in validateGroup, a null pack also makes packageId null, so it gives [61, 62].
        pack ?: run {
            errorCodes.add(61)
        }

        val packageId = pack?.packageId ?: run {
            errorCodes.add(62)
            null
        }

        if (errorCodes.isNotEmpty()) {
            return Pair(false, errorCodes)
        }

        // The price must be non-null and strictly positive. A price of 0 gives 63. The null test
        // smart-casts pack for the uses below.
        if (
            packageId.isNullOrEmpty() ||
            pack?.companyName.isNullOrEmpty() ||
            pack?.companyAvatar.isNullOrEmpty() ||
            pack?.price == null || pack.price <= 0
        ) {
            errorCodes.add(63)
            return Pair(false, errorCodes)
        }

        if (!mockIds.contains(pack.packageId)) {
            errorCodes.add(64)
            return Pair(false, errorCodes)
        }

        // Company and price go into getStats(), while coverage and duration titles go into
        // getConfig(). A caller needs both objects to see the whole selection.
        getStats().packageDto = PackageDto(
            pack.companyId,
            pack.companyName
        )

        getStats().fee = pack.price

        getConfig().financialCoverage = pack.coverageTitle
        getConfig().duration = pack.durationTitle

        return Pair(true, errorCodes)
    }

    /**
     * Each field's format is checked only when the field is present. Missing fields are reported
     * with 66 only after all format checks pass. So a person with name "A1" and no last name
     * returns [67], not 66.
     */
    override fun validateInfo(person: Person?): Pair<Boolean, List<Int>> {
        val errorCodes = mutableListOf<Int>()

        person ?: run {
            errorCodes.add(65)
            return Pair(false, errorCodes)
        }

        val name = person.name
        val lastName = person.lastName
        val nationalCode = person.nationalCode
        val mobileNumber = person.mobileNumber
        val birthday = person.birthDayDate

        // A name such as "A" gives 40 for length. "A1" passes the length range 2..20 but gives 67
        // for the digit. A name can collect both codes.
        if (!name.isNullOrEmpty()) {
            if (containsDigit(name))
                errorCodes.add(67)

            if (name.length !in 2..20)
                errorCodes.add(40)
        }

        if (!lastName.isNullOrEmpty()) {
            if (containsDigit(lastName))
                errorCodes.add(68)

            if (lastName.length !in 2..30)
                errorCodes.add(39)
        }

        if (!nationalCode.isNullOrEmpty()) {
            // The length test uses the trimmed value, but isValidNationalId receives the string as
            // given.
            if (nationalCode.trim().length != 10 || !isValidNationalId(nationalCode))
                errorCodes.add(69)
        }

        if (!mobileNumber.isNullOrEmpty()) {
            if (!isPhoneNumberValid(mobileNumber))
                errorCodes.add(70)
        }

        // The date checks below match those in validateDate, plus the rule against future dates.
        // Months here are indexed 0..11.
        if (birthday != null) {
            // An empty birthDayDate string together with a null yearMonthDate adds 17 twice.
            if (birthday.birthDayDate.isNullOrEmpty()) {
                errorCodes.add(17)
            }

            val date = birthday.yearMonthDate ?: run {
                errorCodes.add(17)
                null
            }

            if (date != null) {

                if (date.year < 0)
                    errorCodes.add(18)

                if (date.year > CalendarUtilKt.todayDate().year)
                    errorCodes.add(19)

                if (date.month !in 0..11)
                    errorCodes.add(20)

                if (date.day !in 1..31)
                    errorCodes.add(21)

                // Day 31 is allowed only in months 0..5. In any other month it adds 22. In month
                // 11 it also adds 23 or 24.
                if (date.day == 31 && date.month !in 0..5)
                    errorCodes.add(22)

                // Month 11 ends at day 30 in a leap year and at day 29 otherwise. In a non-leap
                // year, day 30 of month 11 gives 24.
                if (date.year.isJalaliLeapYear() && date.month == 11 && date.day !in 1..30)
                    errorCodes.add(23)

                if (!date.year.isJalaliLeapYear() && date.month == 11 && date.day !in 1..29)
                    errorCodes.add(24)

                if (date.isStartAfterToday())
                    errorCodes.add(25)
            }
        }

        if (errorCodes.isNotEmpty()) {
            return Pair(false, errorCodes)
        }

        // Reached only when every present field is well formed. Any single missing field now fails
        // with 66.
        if (
            name.isNullOrEmpty() ||
            lastName.isNullOrEmpty() ||
            nationalCode.isNullOrEmpty() ||
            mobileNumber.isNullOrEmpty() ||
            birthday == null
        ) {
            errorCodes.add(66)
            return Pair(false, errorCodes)
        }

        getStats().person = person
        return Pair(true, errorCodes)
    }

    /**
     * An empty province list is rejected with 83. A non-empty list is stored as given, without
     * checking its elements.
     */
    override fun validateEntries(provinceDtos: List<ProvinceDto>): Pair<Boolean, List<Int>> {
        val errorCodes = mutableListOf<Int>()

        if (provinceDtos.isEmpty()) {
            errorCodes.add(83)
            return Pair(false, errorCodes)
        }

        getConfig().provinceDtos = provinceDtos
        return Pair(true, errorCodes)
    }

    /**
     * The first checkpoint keeps the day-of-month rules from running on out-of-range values. For
     * example, month 14 with day 40 gives [20, 21] and stops there.
     */
    override fun validateDate(releaseDate: PersianDate?): Pair<Boolean, List<Int>> {
        val errorCodes = mutableListOf<Int>()

        releaseDate ?: run {
            errorCodes.add(17)
            return Pair(false, errorCodes)
        }

        if (releaseDate.year < 0)
            errorCodes.add(18)

        if (releaseDate.year > CalendarUtilKt.todayDate().year)
            errorCodes.add(19)

        if (releaseDate.month !in 0..11)
            errorCodes.add(20)

        if (releaseDate.day !in 1..31)
            errorCodes.add(21)

        if (errorCodes.isNotEmpty()) {
            return Pair(false, errorCodes)
        }

        if (releaseDate.day == 31) {
            if (releaseDate.month !in 0..5) {
                errorCodes.add(22)
            }
        }


        if (releaseDate.year.isJalaliLeapYear() && releaseDate.month == 11) {
            if (releaseDate.day !in 1..30)
                errorCodes.add(23)
        }

        if (!releaseDate.year.isJalaliLeapYear() && releaseDate.month == 11) {
            if (releaseDate.day !in 1..29)
                errorCodes.add(24)
        }

        if (errorCodes.isNotEmpty()) {
            return Pair(false, errorCodes)
        }

        // A separate copy is converted so that the stored releaseDate keeps its original month
        // index.
        val date = PersianDate(-1, -1, -1)

        date.day = releaseDate.day
        date.month = releaseDate.month - 1 // the conversion takes the month one lower
        date.year = releaseDate.year

        // The Gregorian year is compared with selectedConstructionYear.id. validateItems bounds
        // that id between 1922 and currentYear(). If the converted year is 2019 and the id is
        // 2020, the result is 26.
        val migratedData = PersianCalendar.toGregorian(date)
        val releaseYear = migratedData.year
        // If sharedCarInfo or its construction year has not been stored yet, the !! below throws
        // instead of returning an error code.
        val configYear = getConfig().sharedCarInfo?.selectedConstructionYear?.id

        if (releaseYear < configYear!!) {
            errorCodes.add(26)
            return Pair(false, errorCodes)
        }

        getConfig().releaseDate = releaseDate
        return Pair(true, errorCodes)
    }

    /**
     * A null m makes all three selections null, so it gives [4, 5, 6, 3]. That list stops at the
     * first checkpoint.
     */
    override fun validateItems(
        m: SharedCarInfo?,
        carList: List<Car>
    ): Pair<Boolean, List<Int>> {
        val errorCodes = mutableListOf<Int>()

        val carIds = carList.map { it.brandId }
        val selectedCar: SelectedCarDto? = m?.selectedBrand
        val selectedModel: SelectedModelDto? = m?.selectedModel
        val selectedYear: SelectedConstructionYearDto? = m?.selectedConstructionYear

        m ?: run {
            errorCodes.add(4)
        }

        selectedCar ?: run {
            errorCodes.add(5)
        }

        selectedModel ?: run {
            errorCodes.add(6)
        }

        selectedYear ?: run {
            errorCodes.add(3)
        }

        if (errorCodes.isNotEmpty())
            return Pair(false, errorCodes)

        // The model is checked only after the brand passes its id and name checks and appears
        // among carList brand ids. An unknown brand gives 7, and its model is not inspected.
        selectedCar?.let { car ->
            if (car.id <= 0)
                errorCodes.add(28)
            if (car.name.isNullOrEmpty())
                errorCodes.add(29)

            if (errorCodes.isEmpty()) {
                if (carIds.contains(car.id)) {
                    // If the model id is positive but the name is empty, the result is 8. If the
                    // id is not among that brand's models, the result is also 8.
                    selectedModel?.let { model ->
                        if (model.id <= 0)
                            errorCodes.add(8)
                        else if (!model.name.isNullOrEmpty()) {
                            // single needs exactly one car with this brandId. carIds already
                            // guarantees at least one, so two entries with the same brandId make
                            // it throw.
                            val mockCarModel = carList.single {
                                it.brandId == car.id
                            }
                            // The model ids are widened to Long to compare with model.id.
                            val modelIds = mockCarModel.carModels
                                .map { it.modelId.toLong() }

                            if (!modelIds.contains(model.id)) {
                                errorCodes.add(8)
                            }
                        } else {
                            errorCodes.add(8)
                        }
                    }

                } else {
                    errorCodes.add(7)
                }
            }
        }

        // The year needs a name and an id within 1922..currentYear(). A year failing both bounds
        // checks still gets only one 10, since an id cannot be below and above at once.
        selectedYear?.let {
            if (it.name.isNullOrEmpty())
                errorCodes.add(9)
            if (it.id < 1922)
                errorCodes.add(10)
            if (it.id > currentYear())
                errorCodes.add(10)
        }

        if (errorCodes.isNotEmpty())
            return Pair(false, errorCodes)

        // m is non-null here, because a null m returned at the first checkpoint.
        getConfig().sharedCarInfo = m!!
        return Pair(true, errorCodes)
    }

    /**
     * This follows validateDate, but the upper year bound uses currentYear(). A date after today
     * is rejected with 25 before the Gregorian conversion runs.
     */
    override fun validateToDate(policyDate: PersianDate?): Pair<Boolean, List<Int>> {
        val errorCodes = mutableListOf<Int>()

        policyDate ?: run {
            errorCodes.add(17)
            return Pair(false, errorCodes)
        }

        if (policyDate.year < 0)
            errorCodes.add(18)

        if (policyDate.year > currentYear())
            errorCodes.add(19)

        if (policyDate.month !in 0..11)
            errorCodes.add(20)

        if (policyDate.day !in 1..31)
            errorCodes.add(21)

        if (errorCodes.isNotEmpty()) {
            return Pair(false, errorCodes)
        }

        if (policyDate.day == 31) {
            if (policyDate.month !in 0..5) {
                errorCodes.add(22)
            }
        }

        if (policyDate.year.isJalaliLeapYear() && policyDate.month == 11) {
            if (policyDate.day !in 1..30)
                errorCodes.add(23)
        }

        if (!policyDate.year.isJalaliLeapYear() && policyDate.month == 11) {
            if (policyDate.day !in 1..29)
                errorCodes.add(24)
        }

        if (errorCodes.isNotEmpty()) {
            return Pair(false, errorCodes)
        }

        if (policyDate.isStartAfterToday()) {
            errorCodes.add(25)
            return Pair(false, errorCodes)
        }

        val date = PersianDate(-1, -1, -1)

        date.day = policyDate.day
        date.month = policyDate.month - 1 // the conversion takes the month one lower
        date.year = policyDate.year

        val migratedData = PersianCalendar.toGregorian(date)
        val releaseYear = migratedData.year
        val configYear = getConfig().sharedCarInfo?.selectedConstructionYear?.id

        // As in validateDate, this throws if no construction year was stored before.
        if (releaseYear < configYear!!) {
            errorCodes.add(26)
            return Pair(false, errorCodes)
        }

        // The start date is stored as given. The end date copies its day and month, with the year
        // raised by one, so a start in year Y ends in year Y + 1.
        getConfig().previousCarInfo.startDate = policyDate

        val nextYear = PersianDate(-1, -1, -1)
        nextYear.day = policyDate.day
        nextYear.month = policyDate.month
        nextYear.year = policyDate.year + 1

        getConfig().previousCarInfo.endDate = nextYear
        return Pair(true, errorCodes)
    }

    /**
     * The discount and both of its parts, with their ids, must be present. A null discount reports
     * all five codes [30, 31, 32, 33, 34] at once.
     */
    override fun validateRequest(
        discount: DiscountDto?,
        thirdPartyDiscountList: List<ThirdPartyDiscount>,
        driverDiscountList: List<DriverDiscount>,
    ): Pair<Boolean, List<Int>> {
        val errorCodes = mutableListOf<Int>()

        discount ?: run {
            errorCodes.add(30)
        }

        discount?.thirdPartyDiscount ?: run {
            errorCodes.add(31)
        }

        val thirdPartyId = discount?.thirdPartyDiscount?.id ?: run {
            errorCodes.add(32)
            null
        }

        discount?.driverDiscount ?: run {
            errorCodes.add(33)
        }
        val driverId = discount?.driverDiscount?.id ?: run {
            errorCodes.add(34)
            null
        }

        if (errorCodes.isNotEmpty()) {
            return Pair(false, errorCodes)
        }

        // Id 0 is accepted here. Only negative ids are rejected.
        if (thirdPartyId!! < 0)
            errorCodes.add(35)

        if (driverId!! < 0)
            errorCodes.add(36)

        if (errorCodes.isNotEmpty()) {
            return Pair(false, errorCodes)
        }

        // Membership uses the elements' equals. The discount object must therefore match an entry
        // in the list, not just share its id.
        val thirdPartyDiscount = discount!!.thirdPartyDiscount!!
        if (!thirdPartyDiscountList.contains(thirdPartyDiscount))
            errorCodes.add(37)

        val driverDiscount = discount.driverDiscount!!
        if (!driverDiscountList.contains(driverDiscount))
            errorCodes.add(38)

        if (errorCodes.isNotEmpty()) {
            return Pair(false, errorCodes)
        }

        if (errorCodes.isNotEmpty())
            return Pair(false, errorCodes)

        // The whole DiscountDto is stored, including both chosen discounts.
        getConfig().previousCarInfo.discountDto = discount
        return Pair(true, errorCodes)
    }

    /**
     * A null claimHistory returns 41. A null hadClaim makes the !! below throw instead of
     * returning a code.
     */
    override fun validateArrays(
        claimHistory: ClaimHistoryDto?,
        listOfStrings: Array<DriverLifePropertyStrings?>,
        listOfInts: Array<DriverLifePropertyIntegers?>
    ): Pair<Boolean, List<Int>> {
        val errorCodes = mutableListOf<Int>()

        claimHistory ?: run {
            errorCodes.add(41)
            return Pair(false, errorCodes)
        }

        val hadClaim = claimHistory.hadClaim!!

        val property = claimHistory.propertyClaimCountDto
        val life = claimHistory.lifeClaimCountDto
        val driver = claimHistory.driverClaimCountDto

        val propertyInt = property?.propertyInt
        val propertyString = property?.propertyName

        val lifeInt = life?.lifeInt
        val lifeString = life?.lifeName

        val driverInt = driver?.driverInt
        val driverString = driver?.driverName

        // When there was a claim, all three groups and each group's count and name must be
        // present. A missing property group alone gives [42, 45, 46], since its fields are then
        // null too.
        if (hadClaim) {
            if (property == null)
                errorCodes.add(42)

            if (life == null)
                errorCodes.add(43)

            if (driver == null)
                errorCodes.add(44)

            if (propertyInt == null)
                errorCodes.add(45)

            if (propertyString.isNullOrEmpty())
                errorCodes.add(46)

            if (lifeInt == null)
                errorCodes.add(47)

            if (lifeString.isNullOrEmpty())
                errorCodes.add(48)

            if (driverInt == null)
                errorCodes.add(49)

            if (driverString.isNullOrEmpty())
                errorCodes.add(50)
        }

        if (errorCodes.isNotEmpty()) {
            return Pair(false, errorCodes)
        }

        if (hadClaim) {
            // Each count and name must equal the matching field of at least one array entry. Null
            // entries never match, because the values compared here are non-null after the
            // checkpoint above.
            if (listOfInts.none { it?.property == propertyInt })
                errorCodes.add(51)

            if (listOfStrings.none { it?.property == propertyString })
                errorCodes.add(52)

            if (listOfInts.none { it?.life == lifeInt })
                errorCodes.add(53)

            if (listOfStrings.none { it?.life == lifeString })
                errorCodes.add(54)

            if (listOfInts.none { it?.driver == driverInt })
                errorCodes.add(55)

            if (listOfStrings.none { it?.driver == driverString })
                errorCodes.add(56)

            // Negative counts are checked only after the membership checks. A count of -1 that
            // appears in listOfInts still fails, with 57, 58 or 59.
            if (propertyInt!! < 0)
                errorCodes.add(57)

            if (lifeInt!! < 0)
                errorCodes.add(58)

            if (driverInt!! < 0)
                errorCodes.add(59)
        }

        if (errorCodes.isNotEmpty()) {
            return Pair(false, errorCodes)
        }

        // With no claim, at least one of the three groups must be null. If all three are present,
        // the result is 60.
        if (!hadClaim && driver != null && life != null && property != null)
            errorCodes.add(60)

        if (errorCodes.isNotEmpty())
            return Pair(false, errorCodes)

        getConfig().previousCarInfo.loseDto = claimHistory
        return Pair(true, errorCodes)
    }

    override fun validateFromDate(policyDate: PersianDate?): Pair<Boolean, List<Int>> {
        val errorCodes = mutableListOf<Int>()
        // This requires validateToDate to have run first. The non-null assertion throws while
        // previousCarInfo.endDate is unset.
        val configDate = getConfig().previousCarInfo.endDate!!

        // The end date stored by validateToDate, pushed one more year ahead. It is used only when
        // policyDate is null.
        val nextYear = PersianDate(configDate.year + 1, configDate.month, configDate.day)

        // A null date is accepted. Since validateToDate set the end to start year plus one, this
        // makes it start year plus two.
        if (policyDate == null) {
            getConfig().previousCarInfo.endDate = nextYear
            return Pair(true, errorCodes)
        }

        if (policyDate.year < 0)
            errorCodes.add(18)

        if (policyDate.year > currentYear())
            errorCodes.add(19)

        if (policyDate.month !in 0..11)
            errorCodes.add(20)

        if (policyDate.day !in 1..31)
            errorCodes.add(21)

        if (errorCodes.isNotEmpty()) {
            return Pair(false, errorCodes)
        }

        // Months 0..5 allow days 1..31, and months 6..11 allow only 1..30. So day 31 in month 7
        // gives 22. Month 11 can then add 23 or 24 as well.
        if (policyDate.month in 0..5) {
            if (policyDate.day !in 1..31) {
                errorCodes.add(22)
            }
        }

        if (policyDate.month in 6..11) {
            if (policyDate.day !in 1..30) {
                errorCodes.add(22)
            }
        }

        if (policyDate.year.isJalaliLeapYear() && policyDate.month == 11) {
            if (policyDate.day !in 1..30)
                errorCodes.add(23)
        }

        if (!policyDate.year.isJalaliLeapYear() && policyDate.month == 11) {
            if (policyDate.day !in 1..29)
                errorCodes.add(24)
        }

        if (errorCodes.isNotEmpty()) {
            return Pair(false, errorCodes)
        }

        // The date must pass isRangeValid against the stored end date, not against the start date.
        // Otherwise the result is 27.
        val isValid = policyDate.isRangeValid(configDate)
        if (!isValid) {
            errorCodes.add(27)
            return Pair(false, errorCodes)
        }

        // On success, the given date replaces the stored end date.
        getConfig().previousCarInfo.endDate = policyDate
        return Pair(true, errorCodes)
    }

    /**
     * A null list gives 88 and an empty list gives 89. Each file lacking a name or guid adds its
     * own 90, so two such files give [90, 90].
     */
    override fun validateList(
        files: List<InsuranceFile>?,
        channelId: Int,
    ): Pair<Boolean, List<Int>> {
        val errorCodes = mutableListOf<Int>()

        files ?: run {
            errorCodes.add(88)
            return Pair(false, errorCodes)
        }

        if (files.isEmpty())
            errorCodes.add(89)

        if (errorCodes.isNotEmpty()) {
            return Pair(false, errorCodes)
        }

        files.forEach {
            if (it.fileName.isNullOrEmpty() || it.fileGuid.isNullOrEmpty()) {
                errorCodes.add(90)
            }
        }

        if (errorCodes.isNotEmpty()) {
            return Pair(false, errorCodes)
        }

        // The files are stored before the count check, so they stay in getStats() even when the
        // result below is false.
        getStats().insuranceImageFile = files

        // The call passes only when the number of files equals channelId. With 3 files and
        // channelId 2, it returns false with an empty error list.
        return if (files.size != channelId)
            Pair(false, errorCodes)
        else
            Pair(true, errorCodes)
    }

    /**
     * Digits are converted to English, one leading "0" is dropped, and the country prefix "98" is
     * added. The result is passed to the service's isValid.
     */
    private fun isPhoneNumberValid(phone: String): Boolean {
        var validPhone = phone.toEnglishDigits().removePrefix("0")
        validPhone = "98$validPhone"
        return validPhone.isNotEmpty() && phoneNumberHelper.isValid(validPhone)
    }
}
