/*
 * Declares the card-to-card calls for a Retrofit client: card inquiry, one-time password sending,
 * transfer and the accepted-card list.
 */
package ir.cyvaria.librepository.services.services;

import io.reactivex.Observable;

import app.model.CardInquiryRequest;
import app.model.CardInquiryResponse;
import app.model.CardTransactionResponse;
import app.model.OtpRequest;
import app.model.TransferRequest;
import app.model.ValidCardsResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface RemoteCardToCardService {

    @POST("/api/v3/cardToCard/bankCardInquiry")
    Observable<CardInquiryResponse> inquiry(@Body CardInquiryRequest request);


    @POST("/api/v3/cardToCard/transfer")
    Observable<CardTransactionResponse> transfer(@Body TransferRequest request);

    /**
     * Because the reply is Response<Void>, an error HTTP status arrives as a normal item and the
     * body is dropped, so callers must check isSuccessful.
     */
    @POST("/api/v3/otp/send")
    Observable<Response<Void>> otp(@Body OtpRequest request);

    @GET("/api/v3/cardToCard/validBankCards")
    Observable<ValidCardsResponse> validCards();

}
