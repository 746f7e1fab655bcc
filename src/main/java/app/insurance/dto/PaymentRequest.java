/*
 * Immutable value object for an insurance policy payment request. It carries the policy id and
 * amount, the payer's name, birth date, national code, mobile number and address, and a list of
 * attached files. Gson maps each field to the JSON key in its @SerializedName annotation. The
 * constructor rejects any null object argument. equals, hashCode and toString all cover the same
 * nine fields, so two requests built from equal values compare equal and hash alike.
 */
package app.insurance.dto;

import app.payment.request.InsuranceFile;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentRequest {
  /**
   * The JSON key comes from the annotation, not the field name, so renaming a field keeps the wire
   * format but editing an annotation value changes it.
   */
  @SerializedName("address")
  private final RequestAddress address;
  @SerializedName("amount")
  private final long amount;
  @SerializedName("birthDate")
  private final String birthDate;
  @SerializedName("files")
  private final List<InsuranceFile> files;
  @SerializedName("firstName")
  private final String firstName;
  @SerializedName("insurancePolicyId")
  private final long insurancePolicyId;
  @SerializedName("lastName")
  private final String lastName;
  @SerializedName("mobileNumber")
  private final String mobileNumber;
  @SerializedName("nationalCode")
  private final String nationalCode;

  /**
   * Argument order differs from field declaration order: insurancePolicyId comes first and amount
   * and files come last, so positional calls must follow this signature.
   */
  public PaymentRequest(long insurancePolicyId, RequestAddress address, String birthDate,
      String firstName, String lastName, String mobileNumber,
      String nationalCode, long amount, List<InsuranceFile> files) {
    // Only the object arguments go through Intrinsics.checkNotNullParameter. insurancePolicyId and amount are
    // primitive longs and cannot be null.
    Intrinsics.checkNotNullParameter(address, "address");
    Intrinsics.checkNotNullParameter(birthDate, "birthDate");
    Intrinsics.checkNotNullParameter(firstName, "firstName");
    Intrinsics.checkNotNullParameter(lastName, "lastName");
    Intrinsics.checkNotNullParameter(mobileNumber, "mobileNumber");
    Intrinsics.checkNotNullParameter(nationalCode, "nationalCode");
    Intrinsics.checkNotNullParameter(files, "files");
    this.insurancePolicyId = insurancePolicyId;
    this.address = address;
    this.birthDate = birthDate;
    this.firstName = firstName;
    this.lastName = lastName;
    this.mobileNumber = mobileNumber;
    this.nationalCode = nationalCode;
    this.amount = amount;
    this.files = files;
  }

  /**
   * Compares fields in constructor order: the longs by value and the objects with
   * Intrinsics.areEqual, which treats two nulls as equal. The files comparison uses the list's own
   * equals, so the same files in a different order make the requests unequal.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof PaymentRequest)) return false;
    PaymentRequest paymentRequest = (PaymentRequest) other;
    if (insurancePolicyId != paymentRequest.insurancePolicyId) return false;
    if (!Intrinsics.areEqual(address, paymentRequest.address)) return false;
    if (!Intrinsics.areEqual(birthDate, paymentRequest.birthDate)) return false;
    if (!Intrinsics.areEqual(firstName, paymentRequest.firstName)) return false;
    if (!Intrinsics.areEqual(lastName, paymentRequest.lastName)) return false;
    if (!Intrinsics.areEqual(mobileNumber, paymentRequest.mobileNumber)) return false;
    if (!Intrinsics.areEqual(nationalCode, paymentRequest.nationalCode)) return false;
    if (amount != paymentRequest.amount) return false;
    if (!Intrinsics.areEqual(files, paymentRequest.files)) return false;
    return true;
  }

  /**
   * Starts from the policy id hash and folds in each field with multiplier 31, in the same order
   * equals checks them, so equal requests hash alike; a null field adds 0. Example:
   * Long.hashCode(5) is 5, so after the address step the result is 155 plus the address hash.
   */
  @Override
  public int hashCode() {
    int result = Long.hashCode(insurancePolicyId);
    result = 31 * result + (address != null ? address.hashCode() : 0);
    result = 31 * result + (birthDate != null ? birthDate.hashCode() : 0);
    result = 31 * result + (firstName != null ? firstName.hashCode() : 0);
    result = 31 * result + (lastName != null ? lastName.hashCode() : 0);
    result = 31 * result + (mobileNumber != null ? mobileNumber.hashCode() : 0);
    result = 31 * result + (nationalCode != null ? nationalCode.hashCode() : 0);
    result = 31 * result + Long.hashCode(amount);
    result = 31 * result + (files != null ? files.hashCode() : 0);
    return result;
  }

  /**
   * Fields appear in constructor order, not declaration order.
   */
  @Override
  public String toString() {
    return "PaymentRequest(insurancePolicyId=" + insurancePolicyId + ", address=" + address + ", birthDate=" + birthDate + ", firstName=" + firstName + ", lastName=" + lastName + ", mobileNumber=" + mobileNumber + ", nationalCode=" + nationalCode + ", amount=" + amount + ", files=" + files + ")";
  }
}
