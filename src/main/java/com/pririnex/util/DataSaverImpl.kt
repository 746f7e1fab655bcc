/*
 * Stores details of a finished order in per-operator setting managers and in purchase history, and
 * keeps the last used card. saveOrder routes first by order type and then by manufacturer to a
 * writer that puts the mobile number, amount and, for Irancell, extra keys into the matching
 * setting manager. Combinations with no branch write nothing. savePurchaseHistory builds an
 * OrderBase from the order, then either refreshes the date of a matching history record or adds a
 * new one. The class holds no state of its own; every write goes to the injected managers and DAL.
 */
package com.pririnex.util

import com.pririnex.data.local.irancellsettingmanager.IrancellSettingManager
import com.pririnex.data.local.mcisettingmanager.MciSettingManager
import com.pririnex.data.local.rightelsettingmanager.RightelSettingManager
import com.pririnex.data.local.shatelsettingmanager.ShatelSettingManager
import com.pririnex.data.local.taliyasettingmanager.TaliyaSettingManager
import com.pririnex.ui.wallet.dto.OrderDataModel
import com.pririnex.ui.wallet.dto.OrderType
import com.pririnex.util.payment.OrderBase
import java.util.Date
import org.lanraro.sdk.payment.Card
import org.lanraro.sdk.payment.CardManager
import org.lanraro.sdk.payment.PurchaseHistory
import org.lanraro.sdk.payment.PurchaseHistoryDalInterface
import org.lanraro.sdk.product.IrancellTopupTypeEnum
import org.lanraro.sdk.product.ManufacturerEnum

class DataSaverImpl(
    private val cardManager: CardManager,
    private val irancellSettingManager: IrancellSettingManager,
    private val mciSettingManager: MciSettingManager,
    private val rightelSettingManager: RightelSettingManager,
    private val shatelSettingManager: ShatelSettingManager,
    private val taliyaSettingManager: TaliyaSettingManager,
    private val purchaseHistoryDal: PurchaseHistoryDalInterface
) : DataSaver {

    /**
     * Order types without a branch fall into the empty else, so saving them silently does nothing.
     */
    override fun saveOrder(data: OrderDataModel) {
        when (data.orderType) {
            OrderType.TOP_UP -> saveTopUp(data)
            OrderType.VOUCHER -> saveVoucher(data)
            OrderType.BOLTON -> saveBolton(data)
            else -> { }
        }
    }

    /**
     * Top-ups cover Irancell, MCI, Rightel and Shatel; Taliya and any other manufacturer write
     * nothing here.
     */
    private fun saveTopUp(data: OrderDataModel) {
        when (data.manufacturerEnum) {
            ManufacturerEnum.IRANCELL -> saveIrancellTopUp(data)
            ManufacturerEnum.MCI -> saveMciTopUp(data)
            ManufacturerEnum.RIGHTEL -> saveRightelTopUp(data)
            ManufacturerEnum.SHATEL -> saveShatelTopUp(data)
            else -> { }
        }
    }

    /**
     * Vouchers keep only the mobile number, through setNumberVoucher rather than setNumber; Shatel
     * has no voucher branch, while Taliya is handled only here.
     */
    private fun saveVoucher(data: OrderDataModel) {
        when (data.manufacturerEnum) {
            ManufacturerEnum.IRANCELL -> irancellSettingManager.setNumberVoucher(data.order.mobileNumber)
            ManufacturerEnum.MCI -> mciSettingManager.setNumberVoucher(data.order.mobileNumber)
            ManufacturerEnum.RIGHTEL -> rightelSettingManager.setNumberVoucher(data.order.mobileNumber)
            ManufacturerEnum.TALIYA -> taliyaSettingManager.setNumberVoucher(data.order.mobileNumber)
            else -> { }
        }
    }

    private fun saveBolton(data: OrderDataModel) {
        when (data.manufacturerEnum) {
            ManufacturerEnum.IRANCELL ->{
                // For Irancell, a nodeId of 6 stores the number through setLTENumber and any other
                // nodeId through setNumber; in both cases the nodeId and productId pair is then
                // recorded with setBoltonLevelTwoId.
                if (data.nodeId.toInt() == 6) {
                    irancellSettingManager.setLTENumber(data.order.mobileNumber)
                } else {
                    irancellSettingManager.setNumber(data.order.mobileNumber)
                }
                irancellSettingManager.setBoltonLevelTwoId(data.nodeId, data.order.productId)
            }
            // The other operators keep only the number for boltons, with no amount or product.
            ManufacturerEnum.MCI -> mciSettingManager.setNumber(data.order.mobileNumber)
            ManufacturerEnum.RIGHTEL -> rightelSettingManager.setNumber(data.order.mobileNumber)
            ManufacturerEnum.SHATEL -> shatelSettingManager.setNumber(data.order.mobileNumber)
            else -> { }
        }
    }

    private fun saveIrancellTopUp(data: OrderDataModel) {
        // Amazing top-ups write the amount through setAmazingAmount and all other types through
        // setAmount; the number and service-type key are written in every case.
        if (data.irancellTopupTypeEnum == IrancellTopupTypeEnum.AMAZING) {
            irancellSettingManager.setAmazingAmount(data.amount.toString())
        } else {
            irancellSettingManager.setAmount(data.amount.toString())
        }
        irancellSettingManager.setNumber(data.order.mobileNumber)
        // For example, a PERMANENT top-up of 50000 stores "50000" via setAmount and the
        // service-type key "3".
        irancellSettingManager.setTopUpServiceTypeKey(getIrancellTopupServiceType(data.irancellTopupTypeEnum))
    }

    private fun saveMciTopUp(data: OrderDataModel) {
        mciSettingManager.setNumber(data.order.mobileNumber)
        mciSettingManager.setAmount(data.amount.toString())
    }

    private fun saveRightelTopUp(data: OrderDataModel) {
        rightelSettingManager.setAmount(data.amount.toString())
        rightelSettingManager.setNumber(data.order.mobileNumber)
    }

    private fun saveShatelTopUp(data: OrderDataModel) {
        shatelSettingManager.setAmount(data.amount.toString())
        shatelSettingManager.setNumber(data.order.mobileNumber)
    }

    /**
     * Maps the top-up type to the key stored by setTopUpServiceTypeKey: NORMAL to "1", AMAZING to
     * "2", PERMANENT to "3"; any other value falls back to "1", the same as NORMAL.
     */
    private fun getIrancellTopupServiceType(irancellTopupType: IrancellTopupTypeEnum): String {
        return when (irancellTopupType) {
            IrancellTopupTypeEnum.NORMAL -> "1"
            IrancellTopupTypeEnum.AMAZING -> "2"
            IrancellTopupTypeEnum.PERMANENT -> "3"
            else -> "1"
        }
    }

    /**
     * Delegates to the card manager; the result of setLastCard becomes this method's result.
     */
    override fun saveCard(card: Card) = cardManager.setLastCard(card)

    /**
     * Builds an OrderBase from the order's number, product id and amount, plus the fixed "0" and
     * the caller's appVersion, then reduces the UI order type to the payment OrderType before
     * recording it.
     */
    override fun savePurchaseHistory(dataModel: OrderDataModel, appVersion: Int) {
        val orderBase = OrderBase(
            dataModel.order.mobileNumber,
            dataModel.order.productId,
            dataModel.amount,
            "0",
            appVersion
        )
        // TOP_UP and BOLTON share TOPUP_BOLTON; every other UI type, not only VOUCHER, is recorded
        // as VOUCHER.
        val orderType = when (dataModel.orderType) {
            OrderType.TOP_UP, OrderType.BOLTON -> com.pririnex.util.payment.OrderType.TOPUP_BOLTON
            else -> com.pririnex.util.payment.OrderType.VOUCHER
        }
        addPurchaseHistory(
            orderBase,
            manufacturerEnum = dataModel.manufacturerEnum,
            purchaseHistoryTitle = dataModel.productName,
            orderType
        )
    }

    private fun addPurchaseHistory(
        orderBase: OrderBase,
        manufacturerEnum: ManufacturerEnum,
        purchaseHistoryTitle: String,
        orderType: com.pririnex.util.payment.OrderType
    ) {
        // Looks up existing history by product id, price and mobile number, with the first two
        // passed as strings.
        val purchaseHistory =
            purchaseHistoryDal.get(orderBase.productId.toString(), orderBase.price.toString(), orderBase.mobileNumber)
        // A null result is treated like an empty list. When matches exist, only the first is
        // touched: its createDate is set to now and written back, so repeating the same purchase
        // refreshes the date instead of adding another record.
        if (purchaseHistory?.isNotEmpty() == true) {
            purchaseHistory[0].createDate = Date()
            purchaseHistoryDal.update(purchaseHistory[0])
        } else {
            // With no match, a new record is built holding the numeric manufacturer and order-type
            // values, the product name as title and the current date.
            purchaseHistoryDal.add(
                PurchaseHistory().apply {
                    this.setManufacturer(manufacturerEnum.getNumVal())
                    this.setMobileNumber(orderBase.mobileNumber)
                    this.setProductId(orderBase.productId.toString())
                    this.setCreateDate(Date())
                    this.setTitle(purchaseHistoryTitle)
                    this.setPrice(orderBase.price.toString())
                    this.setOrderTypeNumValue(orderType.getNumVal())
                }
            )
        }
    }
}
