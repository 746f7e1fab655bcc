/*
 * Card-to-card transfer repository. inquiry, sendOtp and transfer return the service Observables
 * with applySchedulers applied and leave subscribing to the caller. getValidCards subscribes
 * itself, tracks the request through the inherited running and success state, and delivers the
 * cards through LiveData. Its subscription is registered with the inherited addDisposable.
 */
package app.remote.transfer;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import app.model.CardInquiryRequest;
import app.model.CardInquiryResponse;
import app.model.CardTransactionResponse;
import app.model.DataValidCardsResponse;
import app.model.OtpRequest;
import app.model.TransferRequest;
import app.model.ValidCardsResponse;
import app.services.RemoteServiceProvider;

import retrofit2.Response;

public final class TransferRepository
  extends TransferRepositoryBase
{
  private final RemoteServiceProvider remoteServiceProvider;
  
  public TransferRepository(RemoteServiceProvider remoteServiceProvider)
  {
    this.remoteServiceProvider = remoteServiceProvider;
  }
  
  @Override
  public Observable<CardInquiryResponse> inquiry(CardInquiryRequest cardInquiryRequest)
  {
    return applySchedulers(remoteServiceProvider.getCardToCardService().inquiry(cardInquiryRequest));
  }
  
  @Override
  public Observable<Response<Void>> sendOtp(OtpRequest otpRequest)
  {
    return applySchedulers(remoteServiceProvider.getCardToCardService().otp(otpRequest));
  }
  
  @Override
  public Observable<CardTransactionResponse> transfer(TransferRequest transferRequest)
  {
    return applySchedulers(remoteServiceProvider.getCardToCardService().transfer(transferRequest));
  }
  
  @Override
  public DataValidCardsResponse getValidCards()
  {
    // Holds the cards once they arrive and starts with no value.
    final MutableLiveData<ValidCardsResponse> liveData = new MutableLiveData<>();
    // The state is set to running before subscribing, so any later success or error update comes
    // after it.
    setRunning();
    Disposable disposable = applySchedulers(remoteServiceProvider.getCardToCardService().validCards()).subscribe(new Consumer<ValidCardsResponse>()
    {
      @Override
      public final void accept(ValidCardsResponse response)
      {
        // Loading ends here on success; on failure handleError ends it and posts the error.
        liveData.postValue(response);
        setSuccess();
      }
    }, new Consumer<Throwable>()
    {
      @Override
      public final void accept(Throwable throwable)
      {
        TransferRepository.this.handleError(throwable);
      }
    });
    addDisposable(disposable);
    // Returns at once, before the request completes; callers watch getResult() for loading state
    // and the LiveData for the cards.
    return new DataValidCardsResponse(getResult(), liveData);
  }
}
