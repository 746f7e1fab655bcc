package ir.cyvaria.librepository.services.services;

import o.c.r_2;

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

/**
 * Card-to-card endpoints: inquiry, transfer, the OTP request and the list of accepted cards.
 */
public interface RemoteCardToCardService {

    @POST("/api/v3/cardToCard/bankCardInquiry")
    r_2<CardInquiryResponse> inquiry(@Body CardInquiryRequest request);


    @POST("/api/v3/cardToCard/transfer")
    r_2<CardTransactionResponse> transfer(@Body TransferRequest request);

    /**
     * No body comes back, so the Response's HTTP status is the only result of the OTP request.
     */
    @POST("/api/v3/otp/send")
    r_2<Response<Void>> otp(@Body OtpRequest request);

    @GET("/api/v3/cardToCard/validBankCards")
    r_2<ValidCardsResponse> validCards();

}
