/*
 * Abstract contract for card-to-card operations. getValidCards returns a holder for asynchronous
 * results directly, while inquiry, transfer and sendOtp return Observables; sendOtp's
 * Response<Void> carries status and headers but no body content.
 */
package app.remote.transfer;

import io.reactivex.Observable;

import app.model.CardInquiryRequest;
import app.model.CardInquiryResponse;
import app.model.CardTransactionResponse;
import app.model.DataValidCardsResponse;
import app.model.OtpRequest;
import app.model.TransferRequest;
import app.base.result.BaseRepository;

import retrofit2.Response;

public abstract class TransferRepositoryBase
  extends BaseRepository
{
  public abstract DataValidCardsResponse getValidCards();
  
  public abstract Observable<CardInquiryResponse> inquiry(CardInquiryRequest cardInquiryRequest);
  
  public abstract Observable<CardTransactionResponse> transfer(TransferRequest transferRequest);
  
  public abstract Observable<Response<Void>> sendOtp(OtpRequest otpRequest);
}
