/*
 * Abstract contract for the verification flow: fetching an encrypted id, verifying, resending an
 * OTP and verifying an OTP, each as an Observable of the plain response type rather than a wrapped
 * Result.
 */
package app.remote.register;

import io.reactivex.Observable;

import app.payment.request.ResentRequest;
import app.payment.request.VerifyOtpRequest;
import app.payment.request.VerifyRequest;
import app.payment.model.EncryptedIdResponse;
import app.payment.model.ResentResponse;
import app.payment.model.VerifyResponse;
import app.base.result.BaseRepository;

public abstract class VerifyRepository
  extends BaseRepository
{
  public abstract Observable<EncryptedIdResponse> fetchEncryptedId();
  
  public abstract Observable<VerifyResponse> verify(VerifyRequest verifyRequest);
  
  public abstract Observable<ResentResponse> resendOtp(ResentRequest resentRequest);
  
  public abstract Observable<VerifyResponse> verifyOtp(VerifyOtpRequest verifyRequest);
}
