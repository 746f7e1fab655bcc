package ir.cyvaria.libcore.db.importer;

import java.util.ArrayList;
import java.util.List;

import app.payment.model.ActionData;
import app.payment.model.AmountSubModel;
import app.payment.model.DetailResponse;
import app.payment.model.EmptyTransactions;
import app.payment.model.Node;
import app.payment.model.NodeResponse;
import app.payment.model.PaymentSubModel;
import app.payment.model.PhoneNumberSubModel;
import app.payment.model.ProductSubModel;
import app.payment.model.TitleSubModel;
import ir.cyvaria.libcore.db.entity.NodeDetailEntity;
import ir.cyvaria.libcore.db.entity.NodeEntity;
import ir.cyvaria.libcore.db.entity.RetryPurchaseEntity;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps the server models to the Room rows and back. The text columns are NOT NULL, so a null
 * string becomes "" and a null list an empty one on the way in; a missing sub-model is stored with
 * its defaults.
 */
public final class EntityMapper {

    private EntityMapper() {
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    private static List<String> list(List<String> value) {
        return value == null ? CollectionsKt.<String>emptyList() : value;
    }

    /**
     * Returns null for a null row, so a missing node reaches the subscriber as null.
     */
    public static Node mapNodeEntityToDto(NodeEntity entity) {
        if (entity == null) {
            return null;
        }
        return new Node(entity.getId(), entity.getParentNodeId(), entity.getIcon(), entity.getDisplayOrder(),
                entity.isEnabled(), entity.isVisible(), entity.getPageTitle(), entity.getNodeAction(),
                entity.getButtonText(), entity.getButtonBackColor(), entity.getButtonTextColor(),
                entity.getPageTitleBarColor(), entity.getPageTitleTextColor(), entity.getProductId(),
                entity.getPrice(), entity.getDescription(), entity.getGroupId(), entity.getGroupName(),
                entity.getGroupOrder(), entity.getCatId(),
                new ActionData(text(entity.getUrl()), text(entity.getBrowserType()), text(entity.getUrlAddress()),
                        text(entity.getInternetRequired())),
                entity.isFromNavView());
    }

    public static List<Node> mapNodeEntitiesToDto(List<NodeEntity> entities) {
        List<Node> nodes = new ArrayList<>();
        if (entities != null) {
            for (NodeEntity entity : entities) {
                nodes.add(mapNodeEntityToDto(entity));
            }
        }
        return nodes;
    }

    public static NodeEntity mapNodeDtoToEntity(Node node) {
        Intrinsics.checkNotNullParameter(node, "node");
        ActionData actionData = node.getActionData() != null ? node.getActionData() : new ActionData();
        return new NodeEntity(node.getId(), node.getParentNodeId(), text(node.getIcon()), node.getDisplayOrder(),
                node.isEnabled(), node.isVisible(), text(node.getPageTitle()), text(node.getNodeAction()),
                node.getButtonText(), node.getButtonBackColor(), node.getButtonTextColor(),
                node.getPageTitleBarColor(), node.getPageTitleTextColor(), node.getProductId(), node.getPrice(),
                node.getDescription(), node.getGroupId(), node.getGroupName(), node.getGroupOrder(), node.getCatId(),
                text(actionData.getUrl()), text(actionData.getBrowserType()), text(actionData.getUrlAddress()),
                text(actionData.getInternetRequired()), node.getFromNavView());
    }

    public static List<NodeEntity> convertToNodeEntities(NodeResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        List<NodeEntity> entities = new ArrayList<>();
        if (response.getNodes() != null) {
            for (Node node : response.getNodes()) {
                entities.add(mapNodeDtoToEntity(node));
            }
        }
        return entities;
    }

    /**
     * The row's _id is 0, so Room assigns a new one on insert.
     */
    public static NodeDetailEntity convertResponseToEntity(DetailResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        PhoneNumberSubModel phone = response.getPhoneNumberSubModel() != null ? response.getPhoneNumberSubModel() : new PhoneNumberSubModel();
        AmountSubModel amount = response.getAmountSubModel() != null ? response.getAmountSubModel() : new AmountSubModel();
        TitleSubModel title = response.getTitleSubModel() != null ? response.getTitleSubModel() : new TitleSubModel();
        ProductSubModel product = response.getProductSubModel() != null ? response.getProductSubModel() : new ProductSubModel();
        PaymentSubModel payment = response.getPaymentSubModel() != null ? response.getPaymentSubModel() : new PaymentSubModel();

        // The converter cannot store null, so a missing product detail is stored empty.
        NodeDetailEntity.ProductDetailInfo productDetail = new NodeDetailEntity.ProductDetailInfo("", "", "",
                CollectionsKt.<NodeDetailEntity.ProductDetailGranule>emptyList());
        ProductSubModel.ProductDetail detail = product.getProductDetail();
        if (detail != null) {
            List<NodeDetailEntity.ProductDetailGranule> granules = new ArrayList<>();
            if (detail.getDetails() != null) {
                for (ProductSubModel.ProductDetailGranule granule : detail.getDetails()) {
                    granules.add(new NodeDetailEntity.ProductDetailGranule(granule.getKey(), granule.getValue(),
                            granule.getCurrency(), granule.isCurrencyVisible()));
                }
            }
            productDetail = new NodeDetailEntity.ProductDetailInfo(detail.getTitle(), detail.getRightText(), detail.getLeftText(), granules);
        }
        PaymentSubModel.PaymentDetail paymentDetail = payment.getPaymentDetail();
        NodeDetailEntity.PaymentDetailInfo paymentDetailInfo = paymentDetail != null
                ? new NodeDetailEntity.PaymentDetailInfo(paymentDetail.getPayByPanVisible(), paymentDetail.getPayByWalletVisible())
                : new NodeDetailEntity.PaymentDetailInfo(false, false);

        return new NodeDetailEntity(0L, response.getProductId(), response.getNodeId(), amount.getFixedAmount(),
                amount.getAmountVisible(), text(phone.getPreDefinedNumber()), amount.getPreDefinedAmount(),
                text(amount.getCurrency()), amount.getMinAcceptableAmount(), amount.getMaxAcceptableAmount(),
                text(phone.getPhoneNumberDescription()), text(amount.getAmountDescription()), text(title.getPageTitle()),
                text(title.getTitleColor()), text(product.getProductTitle()), text(product.getProductDesc()),
                text(product.getPageIcon()), product.isDetailVisible(), productDetail, paymentDetailInfo,
                payment.getPaymentMethod(), text(payment.getUssdString()), payment.getWalletBalance(),
                amount.getFixedPrice(), amount.getVatPercent(), text(title.getPageTitleTextColor()),
                list(phone.getExclusivePrefixes()), list(phone.getForbiddenPrefixes()), list(phone.getAcceptablePrefixes()),
                list(amount.getRestrictedPrices()), response.getCatId(),
                payment.getRepeatPurchaseDetail() != null ? payment.getRepeatPurchaseDetail() : EmptyTransactions.createEmpty());
    }

    public static DetailResponse convertEntityToResponse(NodeDetailEntity entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        PhoneNumberSubModel phone = new PhoneNumberSubModel(text(entity.getPreDefinedNumber()), text(entity.getPhoneNumberDescription()),
                list(entity.getExclusivePrefixes()), list(entity.getForbiddenPrefixes()), list(entity.getAcceptablePrefixes()));
        AmountSubModel amount = new AmountSubModel(entity.isFixedAmount(), entity.isAmountVisible(), entity.getPreDefinedAmount(),
                text(entity.getCurrency()), entity.getMinAcceptableAmount(), entity.getMaxAcceptableAmount(),
                text(entity.getAmountDescription()), entity.getFixedPrice(), entity.getVatPercent(), list(entity.getRestrictedPrices()));
        TitleSubModel title = new TitleSubModel(text(entity.getPageTitle()), text(entity.getTitleColor()), text(entity.getPageTitleTextColor()));

        ProductSubModel.ProductDetail productDetail = null;
        NodeDetailEntity.ProductDetailInfo info = entity.getProductDetail();
        if (info != null) {
            List<ProductSubModel.ProductDetailGranule> granules = new ArrayList<>();
            if (info.getDetails() != null) {
                for (NodeDetailEntity.ProductDetailGranule granule : info.getDetails()) {
                    granules.add(new ProductSubModel.ProductDetailGranule(text(granule.getKey()), text(granule.getValue()),
                            text(granule.getCurrency()), granule.isCurrencyVisible()));
                }
            }
            productDetail = new ProductSubModel.ProductDetail(text(info.getTitle()), text(info.getRightText()), text(info.getLeftText()), granules);
        }
        ProductSubModel product = new ProductSubModel(text(entity.getProductTitle()), text(entity.getProductDesc()),
                text(entity.getPageIcon()), entity.isDetailVisible(), productDetail);

        NodeDetailEntity.PaymentDetailInfo detailInfo = entity.getPaymentDetail();
        PaymentSubModel.PaymentDetail paymentDetail = detailInfo != null
                ? new PaymentSubModel.PaymentDetail(detailInfo.isPayByPanVisible(), detailInfo.isPayByWalletVisible())
                : new PaymentSubModel.PaymentDetail(false, false);
        // A row without a repeat-purchase detail gets the empty one PaymentSubModel defaults to.
        PaymentSubModel payment = entity.getRepeatPurchaseDetail() != null
                ? new PaymentSubModel(paymentDetail, entity.getPaymentMethod(), text(entity.getUssdString()), entity.getWalletBalance(), entity.getRepeatPurchaseDetail())
                : new PaymentSubModel(paymentDetail, entity.getPaymentMethod(), text(entity.getUssdString()), entity.getWalletBalance(), null, 16, null);

        return new DetailResponse(entity.getProductId(), entity.getNodeId(), entity.getCatId(), phone, amount, title, product, payment, 0L);
    }

    /**
     * The row takes the detail's repeatPurchaseId as its key, so saving a repeated purchase again
     * replaces its row; 0 (a new purchase) lets Room assign one.
     */
    public static RetryPurchaseEntity convertToEntity(DetailResponse detailResponse) {
        Intrinsics.checkNotNullParameter(detailResponse, "detailResponse");
        return new RetryPurchaseEntity(detailResponse.getRepeatPurchaseId(), detailResponse, System.currentTimeMillis());
    }
}
