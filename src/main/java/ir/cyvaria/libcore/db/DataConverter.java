/*
 * Turns payment and detail objects and string lists into JSON text and back through one
 * JsonConverter, so each value fits in a single TEXT column. The methods work in from/to pairs:
 * text written by fromProductDetail is read back by toProductDetail.
 */
package ir.cyvaria.libcore.db;

import ir.cyvaria.libcore.db.entity.NodeDetailEntity;

import java.util.List;

import app.charge.core.GsonJsonConverter;
import app.charge.core.JsonConverter;
import app.payment.model.DetailResponse;
import app.payment.model.RepeatPurchaseDetail;

import kotlin.collections.ArraysKt;

public final class DataConverter {
    /**
     * One converter instance, created with the object and reused by every method.
     */
    private final JsonConverter gson = new GsonJsonConverter();

    public final String detailResponseToJson(DetailResponse detailResponse) {
        return gson.toJson(detailResponse);
    }

    public final String fromPaymentDetail(NodeDetailEntity.PaymentDetailInfo paymentDetail) {
        return gson.toJson(paymentDetail);
    }

    public final String fromProductDetail(NodeDetailEntity.ProductDetailInfo productDetail) {
        return gson.toJson(productDetail);
    }

    public final String fromRepeatPurchaseDetail(RepeatPurchaseDetail repeatPurchaseDetail) {
        return gson.toJson(repeatPurchaseDetail);
    }

    public final String fromStringList(List<String> list) {
        return gson.toJson(list);
    }

    public final DetailResponse jsonToDetailResponse(String json) {
        return gson.fromJson(json, DetailResponse.class);
    }

    public final NodeDetailEntity.PaymentDetailInfo toPaymentDetail(String json) {
        return gson.fromJson(json, NodeDetailEntity.PaymentDetailInfo.class);
    }

    public final NodeDetailEntity.ProductDetailInfo toProductDetail(String json) {
        return gson.fromJson(json, NodeDetailEntity.ProductDetailInfo.class);
    }

    public final RepeatPurchaseDetail toRepeatPurchaseDetail(String json) {
        return gson.fromJson(json, RepeatPurchaseDetail.class);
    }

    // The list is stored as a JSON array and read back as a list view over it.
    public final List<String> toStringList(String json) {
        // Decodes to a String array, since a plain List class carries no element type.
        // ArraysKt.toList then turns the array into a List<String>, so an empty JSON array gives
        // an empty list.
        return ArraysKt.toList(gson.fromJson(json, String[].class));
    }
}
