/*
 * Collects what an insurance purchase carries: the chosen package, policy id, fee, selected
 * package id, uploaded files, the person and an optional address. No field carries
 * @SerializedName, and most fields can be changed through setters. The defaults constructor fills
 * in a fee of -1, an empty file list and a Person from that class's own mask-31 constructor. A
 * request built with defaults therefore already meets the non-null rules on files and person.
 */
package app.payment.request;

import app.insurance.dto.Address;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class InsurancePaymentRequest {

    private Address address;
    /**
     * The defaults constructor sets -1 here, and nothing in this class checks the sign.
     */
    private long fee;
    private List<InsuranceFile> insuranceImageFile;
    /**
     * This is a boxed Long, so it may be null, which is also its default.
     */
    private Long insurancePolicyId;
    private PackageDto packageDto;
    /**
     * This field has no getter or setter. It is set only through the constructors and read only by
     * equals, hashCode and toString.
     */
    private String selectedPackageId;
    private Person person;

    public InsurancePaymentRequest() {
        // 127 sets all seven low bits, so every argument given on this line is ignored and
        // replaced by its default.
        this((PackageDto) null, (Long) null, 0L, (String) null, (List) null, (Person) null, (Address) null, 127, (kotlin.jvm.internal.DefaultConstructorMarker) null);
    }

    public InsurancePaymentRequest(PackageDto packageDto, Long insurancePolicyId, long fee, String selectedPackageId, List<InsuranceFile> insuranceImageFile, Person person, Address address) {
        Intrinsics.checkNotNullParameter(insuranceImageFile, "insuranceImageFile");
        Intrinsics.checkNotNullParameter(person, "person");
        this.packageDto = packageDto;
        this.insurancePolicyId = insurancePolicyId;
        this.fee = fee;
        this.selectedPackageId = selectedPackageId;
        this.insuranceImageFile = insuranceImageFile;
        this.person = person;
        this.address = address;
    }

    public InsurancePaymentRequest(PackageDto packageDto, Long insurancePolicyId, long fee, String selectedPackageId, List insuranceImageFile, Person person, Address address, int i, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Each bit of i picks the default for one parameter in declaration order: 1 packageDto, 2
        // insurancePolicyId, 4 fee (-1), 8 selectedPackageId, 16 insuranceImageFile (empty list),
        // 32 person, 64 address. For example, i = 4 | 16 = 20 keeps the given package, policy,
        // package id, person and address but uses fee -1 and an empty file list.
        this((i & 1) != 0 ? null : packageDto, (i & 2) != 0 ? null : insurancePolicyId, (i & 4) != 0 ? -1L : fee, (i & 8) != 0 ? null : selectedPackageId, (i & 16) != 0 ? kotlin.collections.CollectionsKt.emptyList() : insuranceImageFile, (i & 32) != 0 ? new Person(null, null, null, null, null, 31, null) : person, (i & 64) != 0 ? null : address);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof InsurancePaymentRequest) && Intrinsics.areEqual(this.packageDto, ((InsurancePaymentRequest) obj).packageDto) && Intrinsics.areEqual(this.insurancePolicyId, ((InsurancePaymentRequest) obj).insurancePolicyId) && this.fee == ((InsurancePaymentRequest) obj).fee && Intrinsics.areEqual(this.selectedPackageId, ((InsurancePaymentRequest) obj).selectedPackageId) && Intrinsics.areEqual(this.insuranceImageFile, ((InsurancePaymentRequest) obj).insuranceImageFile) && Intrinsics.areEqual(this.person, ((InsurancePaymentRequest) obj).person) && Intrinsics.areEqual(this.address, ((InsurancePaymentRequest) obj).address);
        }
        return true;
    }

    public final Address getAddress() {
        return this.address;
    }

    public final long getFee() {
        return this.fee;
    }

    public final List<InsuranceFile> getInsuranceImageFile() {
        return this.insuranceImageFile;
    }

    public final Long getInsurancePolicyId() {
        return this.insurancePolicyId;
    }

    public final PackageDto getPackageDto() {
        return this.packageDto;
    }

    public final Person getPerson() {
        return this.person;
    }

    public int hashCode() {
        PackageDto packageDto = this.packageDto;
        int i = 0;
        int hashCode = (packageDto != null ? packageDto.hashCode() : 0) * 31;
        Long insurancePolicyId = this.insurancePolicyId;
        // Folds in packageDto, insurancePolicyId and fee, then multiplies by 31 ready for the next
        // field. For the default fee of -1, Long.hashCode gives 0 because its two 32-bit halves
        // XOR to zero.
        int withFee = (((hashCode + (insurancePolicyId != null ? insurancePolicyId.hashCode() : 0)) * 31) + Long.hashCode(this.fee)) * 31;
        String selectedPackageId = this.selectedPackageId;
        int withSelectedPackageId = (withFee + (selectedPackageId != null ? selectedPackageId.hashCode() : 0)) * 31;
        List<InsuranceFile> insuranceImageFile = this.insuranceImageFile;
        // A list's hash depends on its elements, so changing an InsuranceFile inside it through
        // that file's setters also changes this request's hash.
        int withImageFile = (withSelectedPackageId + (insuranceImageFile != null ? insuranceImageFile.hashCode() : 0)) * 31;
        Person person = this.person;
        int withPerson = (withImageFile + (person != null ? person.hashCode() : 0)) * 31;
        Address address = this.address;
        if (address != null) {
            i = address.hashCode();
        }
        return withPerson + i;
    }

    public final void setAddress(Address address) {
        this.address = address;
    }

    public final void setFee(long fee) {
        this.fee = fee;
    }

    /**
     * Goes through the same Intrinsics.checkNotNullParameter call as the constructor argument, so both routes into
     * insuranceImageFile are checked alike.
     */
    public final void setInsuranceImageFile(List<InsuranceFile> insuranceImageFile) {
        Intrinsics.checkNotNullParameter(insuranceImageFile, "<set-?>");
        this.insuranceImageFile = insuranceImageFile;
    }

    public final void setInsurancePolicyId(Long insurancePolicyId) {
        this.insurancePolicyId = insurancePolicyId;
    }

    public final void setPackageDto(PackageDto packageDto) {
        this.packageDto = packageDto;
    }

    public final void setPerson(Person person) {
        // A null person is rejected here as in the constructor, so person stays non-null through
        // every path shown.
        Intrinsics.checkNotNullParameter(person, "<set-?>");
        this.person = person;
    }

    public String toString() {
        return "InsurancePaymentRequest(packageDto=" + this.packageDto + ", insurancePolicyId=" + this.insurancePolicyId + ", fee=" + this.fee + ", selectedPackageId=" + this.selectedPackageId + ", insuranceImageFile=" + this.insuranceImageFile + ", person=" + this.person + ", address=" + this.address + ")";
    }
}
