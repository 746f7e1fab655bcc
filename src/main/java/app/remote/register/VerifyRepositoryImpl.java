/*
 * Implements the verification flow over the authentication service and routes every call through
 * the inherited applySchedulers. The two verification calls also save the returned mobile number
 * and config into SettingManager for each emitted response. Fetching the encrypted id and
 * resending an OTP only pass on the service result. The saving side effect runs only when a
 * subscriber actually receives a response.
 */
package app.remote.register;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import app.payment.request.ResentRequest;
import app.payment.request.VerifyOtpRequest;
import app.payment.request.VerifyRequest;
import app.payment.model.EncryptedIdResponse;
import app.payment.model.ResentResponse;
import app.payment.model.VerifyResponse;
import app.charge.core.SettingManager;
import app.services.RemoteServiceProvider;

public final class VerifyRepositoryImpl
  extends VerifyRepository
{
  private final RemoteServiceProvider remoteServiceProvider;
  private final SettingManager settingManager;
  
  public VerifyRepositoryImpl(RemoteServiceProvider remoteServiceProvider, SettingManager settingManager)
  {
    this.remoteServiceProvider = remoteServiceProvider;
    this.settingManager = settingManager;
  }
  
  /**
   * Static accessor that the anonymous consumers below use to reach the stored SettingManager.
   */
  public static final SettingManager getSettingManager(VerifyRepositoryImpl repository)
  {
    return repository.settingManager;
  }
  
  @Override
  public Observable<EncryptedIdResponse> fetchEncryptedId()
  {
    return applySchedulers(remoteServiceProvider.getAuthenticateService().getEncryptedId());
  }
  
  @Override
  public Observable<VerifyResponse> verify(VerifyRequest verifyRequest)
  {
    // Store the verified mobile number and config as each response arrives.
    Observable<VerifyResponse> observable = remoteServiceProvider.getAuthenticateService().verify(verifyRequest).doOnNext(new Consumer<VerifyResponse>()
    {
      @Override
      public final void accept(VerifyResponse response)
      {
        VerifyRepositoryImpl.getSettingManager(VerifyRepositoryImpl.this).setMobileNumber(response.getMobileNumber());
        VerifyRepositoryImpl.getSettingManager(VerifyRepositoryImpl.this).setConfig(response.getConfig());
      }
    });
    // doOnNext is attached before applySchedulers, so the values are stored before downstream
    // subscribers see the response.
    return applySchedulers(observable);
  }
  
  @Override
  public Observable<ResentResponse> resendOtp(ResentRequest resentRequest)
  {
    return applySchedulers(remoteServiceProvider.getAuthenticateService().resentOtp(resentRequest));
  }
  
  @Override
  public Observable<VerifyResponse> verifyOtp(VerifyOtpRequest verifyRequest)
  {
    // Same saving as verify: the mobile number first, then the config, for each VerifyResponse.
    Observable<VerifyResponse> observable = remoteServiceProvider.getAuthenticateService().verifyOtp(verifyRequest).doOnNext(new Consumer<VerifyResponse>()
    {
      @Override
      public final void accept(VerifyResponse response)
      {
        VerifyRepositoryImpl.getSettingManager(VerifyRepositoryImpl.this).setMobileNumber(response.getMobileNumber());
        VerifyRepositoryImpl.getSettingManager(VerifyRepositoryImpl.this).setConfig(response.getConfig());
      }
    });
    return applySchedulers(observable);
  }
}
