/*
 * Abstract contract for registration, plus a static helper that lets callers leave out register's
 * error callback.
 */
package app.remote.register;

import io.reactivex.Observable;

import app.payment.request.RegisterRequest;
import app.payment.model.RegisterResponse;
import app.payment.model.RegisterResponseOtp;
import app.base.result.BaseRepository;
import app.base.result.Result;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class RegisterRepositoryBase
  extends BaseRepository
{
  // Default-argument bridge: bit 2 of the mask leaves onError as null.
  public static Observable register$default(RegisterRepositoryBase repository, RegisterRequest registerRequest, Function1 onError, int mask, Object handler)
  {
    // A non-null handler means a super call was requested, which this helper rejects.
    if (handler != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: register");
    }
    // For example, mask 2 gives register(request, null), while mask 0 forwards the given onError;
    // other mask bits have no effect here.
    return repository.register(registerRequest, (mask & 2) != 0 ? null : onError);
  }
  
  /**
   * Implementations can receive null for onError when the default is used, so they must check it
   * before invoking.
   */
  public abstract Observable<Result<RegisterResponse>> register(RegisterRequest registerRequest, Function1<? super Throwable, Unit> onError);
  
  public abstract Observable<Result<RegisterResponseOtp>> registerOtp(RegisterRequest registerRequest);
}
