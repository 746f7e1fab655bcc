/*
 * Turns the authentication service's register and OTP calls into Observables of Result through the
 * inherited toResult, passing the same error handler and the same false flag to both. register
 * also lets the caller watch failures through an optional callback, which runs as a side effect
 * before the error reaches toResult.
 */
package app.remote.register;

import io.reactivex.Observable;

import app.payment.request.RegisterRequest;
import app.payment.model.RegisterResponse;
import app.payment.model.RegisterResponseOtp;
import app.ErrorHandler;
import app.services.RemoteServiceProvider;
import app.base.result.Result;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RegisterRepository
  extends RegisterRepositoryBase
{
  private final RemoteServiceProvider remoteServiceProvider;
  private final ErrorHandler errorHandlingMessage;
  
  public RegisterRepository(RemoteServiceProvider remoteServiceProvider, ErrorHandler errorHandlingMessage)
  {
    this.remoteServiceProvider = remoteServiceProvider;
    this.errorHandlingMessage = errorHandlingMessage;
  }
  
  @Override
  public Observable<Result<RegisterResponse>> register(RegisterRequest registerRequest, Function1<? super Throwable, Unit> onError)
  {
    // onError, when given, runs when the request fails; errorHandlingMessage still reaches toResult.
    return toResult(remoteServiceProvider.getAuthenticateService().register(registerRequest)
        .doOnError(e -> { if (onError != null) onError.invoke(e); }), false, errorHandlingMessage);
  }
  
  /**
   * Unlike register, this method has no error callback hook; failures go only through toResult
   * with the shared handler.
   */
  @Override
  public Observable<Result<RegisterResponseOtp>> registerOtp(RegisterRequest registerRequest)
  {
    return toResult(remoteServiceProvider.getAuthenticateService().registerOtp(registerRequest), false, errorHandlingMessage);
  }
}
